#!/usr/bin/env bash
# The Android part of the build, which Maven has no plugin for here. Run by exec-maven-plugin after
# maven-dependency-plugin has copied the AARs into target/aar/{main,test}/:
# - merges each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
#   so that kotlinc, javac and the tests find them on the class path;
# - links src/main/res with the AARs' resources through Debian's aapt against framework-res.apk,
#   writing R for the app and for each AAR's package, and the resource package Robolectric loads;
# - writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # unpack <aar> -> prints the folder it is unpacked in
  local d="${1%.aar}"
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    # aapt 1 reads no <id name="x"/> short form: write it as the <item type="id"> it stands for.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
  fi
  echo "$d"
}

merge() { # merge <aar dir> <classes dir>; a class compiled since (a stand-in of stubs/) is not replaced
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -quo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  return 0
}

res=(); pkgs=()
rm -rf $T/assets; mkdir -p $T/assets # the AARs' assets, then the app's, merged as the app ships them
for a in $T/aar/main/*.aar; do
  d=$(unpack "$a")
  merge "$d" $T/classes
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in $T/aar/test/*.aar; do
  [ -f "$a" ] && merge "$(unpack "$a")" $T/test-classes
done

[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
assets=(-A $T/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/$T/assets
android_custom_package=com.galnolio.playtq
PROPS
