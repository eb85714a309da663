/*
 * Stand-in for the indoor-map venue server (JACS) that the map SDK's HttpClient and OAuthUtils call
 * (com.zentario.jmapandroidsdk.http.JacsApi): POST /JACS/api/auth/token (client_credentials, form body)
 * and the GET .../customer/{cid}/venue/{vid}/full and .../venue/{vid}/building/{bid}/full calls, plus the
 * customer's venue list, locales and profiles. Served from backend-data/venue-map.json: one small venue
 * (two floors, units, waypoints, paths, stairs and an elevator). The GETs need the Bearer token it issued.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.error;
import static standin.StandInBackend.json;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class MapRoutes {
    static final String C = "/JACS/api/customer/([^/]+)";

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private MapRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(StandInBackend b) {
        try (InputStream in = MapRoutes.class.getClassLoader().getResourceAsStream("backend-data/venue-map.json");
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            new MapRoutes(JsonParser.parseReader(reader).getAsJsonObject()).routes(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void routes(StandInBackend b) {
        b.route("POST", "/JACS/api/auth/token", ANYONE, r -> {
            JsonObject form = r.fields();
            JsonObject clients = data.getAsJsonObject("clients");
            String id = str(form, "client_id");
            if (!"client_credentials".equals(str(form, "grant_type")) || id == null || !clients.has(id)
                    || !clients.get(id).getAsString().equals(str(form, "client_secret"))) {
                // The SDK reads a "message" key as the server's error.
                return ok(json("message", "Invalid client credentials."));
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return ok(json("access_token", token, "token_type", "bearer", "expires_in", data.get("tokenSeconds").getAsInt(),
                    "scope", str(form, "scope")));
        });
        b.route("GET", C + "/venue/([^/]+)/full", ANYONE, r -> venue(r, data.getAsJsonObject("venues").getAsJsonObject(r.param(1))));
        b.route("GET", C + "/venue/([^/]+)/building/([^/]+)/full", ANYONE,
                r -> venue(r, data.getAsJsonObject("buildings").getAsJsonObject(r.param(1) + "/" + r.param(2))));
        b.route("GET", C + "/full", ANYONE, r -> {
            JsonArray venues = new JsonArray();
            data.getAsJsonObject("venues").entrySet().forEach(e -> {
                JsonObject v = e.getValue().getAsJsonObject();
                venues.add(json("id", v.get("id"), "name", v.get("name"), "customerId", v.get("customerId"), "mapId", v.get("mapId")));
            });
            return venue(r, json("items", venues));
        });
        b.route("GET", C + "/locale/full", ANYONE, r -> venue(r, json("items", new JsonArray())));
        b.route("GET", C + "/profile/full", ANYONE, r -> venue(r, json("items", new JsonArray())));
    }

    /** The answer of a GET: 401 without a token it issued, 404 for another customer or an unknown id. */
    private StandInBackend.Answer venue(StandInBackend.Request r, JsonObject body) {
        String auth = r.authorization;
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            return error(401, "no valid Bearer token");
        }
        if (!data.get("customerId").getAsString().equals(r.param(0)) || body == null) {
            return error(404, "not found");
        }
        return ok(body);
    }
}
