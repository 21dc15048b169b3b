/*
 * Runs a loopback HTTP server that records each request's Authorization header and path, and
 * answers with a fixed username-validation JSON. It then calls the REST service built by
 * APIServiceFactory twice. With a non-empty token, the request must carry it as a bearer header
 * and hit validate_username under the base URL. With an empty token, the request must carry no
 * header.
 */
package com.galnolio.playtq.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galnolio.playtq.onboarding.model.ValidateUsername;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** REST calls go to the base URL given, with the user's token as a bearer header when there is one. */
public class APIServiceFactoryTest {

    @Test
    public void callsCarryTheTokenToTheBaseUrl() throws Exception {
        AtomicReference<String> authorization = new AtomicReference<>();
        AtomicReference<String> path = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            path.set(exchange.getRequestURI().getPath());
            byte[] body = "{\"username\":\"ada\",\"valid\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort() + "/api/";
            ValidateUsername reply = APIServiceFactory.INSTANCE.createAPIService("t0k3n", base, base)
                    .checkUsername(new ValidateUsername("ada", null, null)).blockingGet();
            assertTrue(reply.getValid());
            assertEquals("Bearer t0k3n", authorization.get());
            assertEquals("/api/users/validate_username", path.get());

            // The reference still holds the first call's header unless the handler overwrites it.
            // A null afterwards therefore means the second request was received and had no
            // Authorization header.
            APIServiceFactory.INSTANCE.createAPIService("", base, base)
                    .checkUsername(new ValidateUsername("ada", null, null)).blockingGet();
            assertNull(authorization.get());
        } finally {
            server.stop(0);
        }
    }
}
