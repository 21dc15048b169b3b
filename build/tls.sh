#!/usr/bin/env bash
# The TLS material of the stand-in game servers (stubs/gameserver), made once per clean build with
# the JDK's keytool: target/tls/server.p12 holds a key and a self-signed certificate for localhost
# and 127.0.0.1, which the servers present; target/tls/trust.p12 holds only that certificate, and
# the test run and the start command trust it through javax.net.ssl.trustStore (pom.xml, argLine).
# Usage: build/tls.sh <java.home>
set -euo pipefail
cd "$(dirname "$0")/.."
KEYTOOL="$1/bin/keytool"
D=target/tls
PASS=playtq-local
[ -f $D/trust.p12 ] && exit 0
mkdir -p $D
rm -f $D/server.p12 $D/server.cer $D/keytool.log
keytool() { "$KEYTOOL" "$@" >>$D/keytool.log 2>&1 || { cat $D/keytool.log >&2; exit 1; }; }
keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 \
  -storetype PKCS12 -keystore $D/server.p12 -storepass $PASS -keypass $PASS
keytool -exportcert -alias localhost -keystore $D/server.p12 -storepass $PASS -file $D/server.cer
keytool -importcert -noprompt -alias localhost -file $D/server.cer \
  -storetype PKCS12 -keystore $D/trust.p12 -storepass $PASS
