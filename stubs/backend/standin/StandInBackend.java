/*
 * Stand-in for the mall backend that can't be had here: the venue API (apps/{app}/malls, malls/{id}/...),
 * the config API, the user API, the parking (reservations) API, the TPS (vms/) and PMS (pms/) APIs, the shop
 * (smbu/) API, the feature services (stylist, the9, sotf, store units, shared-core addresses), the Auth0
 * authentication API, the API-gateway token call and the MAF Pay payment gateway (mafpay/). It serves on loopback, from the
 * data files under stubs/backend-data (shipped on the test class path as backend-data/), and does the real
 * work: it selects by app, mall, id and query, pages, validates, and keeps what is posted for later reads (the
 * shop's orders, addresses and cards, and parking reservations, each signed-in user's own). This file is the core:
 * server, routing, the JSON:API store and the user's state;
 * VenueRoutes, WalletRoutes, ShopRoutes, PayRoutes, FeatureRoutes and AuthRoutes hold the endpoints.
 * JSON:API endpoints answer JSON:API documents (data + included, relationships followed); the others plain JSON.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StandInBackend implements AutoCloseable {

    /** What a route handler answers: an HTTP status and a JSON body (null: no body). */
    public static final class Answer {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Handler {
        Answer handle(Request request);
    }

    /** One incoming request: its path parameters, query, headers and body. */
    public static final class Request {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        /** Every value of each query parameter (for repeated ones such as product[]=1&product[]=2). */
        final Map<String, List<String>> queryAll = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonElement body;
        String authorization;

        String param(int index) {
            return params.get(index);
        }

        String query(String name) {
            return query.get(name);
        }

        /** The posted fields: data.attributes of a JSON:API body, else the plain body object (never null). */
        JsonObject fields() {
            JsonObject body = this.body != null && this.body.isJsonObject() ? this.body.getAsJsonObject() : new JsonObject();
            JsonObject data = obj(body, "data");
            return data != null && obj(data, "attributes") != null ? obj(data, "attributes") : data != null ? data : body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean user;
        final Handler handler;

        Route(String method, String pattern, boolean user, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.user = user;
            this.handler = handler;
        }
    }

    static final boolean USER = true;
    static final boolean ANYONE = false;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    /** JSON:API resources by type, then by id, as the data files hold them (plus what was posted). */
    final Map<String, Map<String, JsonObject>> resources = new ConcurrentHashMap<>();
    /** The plain-JSON records (notifications, rates, TPS and PMS data...), mutated by what is posted. */
    final JsonObject records;
    private final JsonObject configs;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final AtomicInteger sequence = new AtomicInteger(1000);
    volatile Clock clock = Clock.systemUTC();
    private final AuthRoutes auth;

    private StandInBackend(HttpServer server) {
        this.server = server;
        for (JsonElement element : readJson("resources.json").getAsJsonArray()) {
            put(element.getAsJsonObject());
        }
        records = readJson("records.json").getAsJsonObject();
        configs = readJson("config.json").getAsJsonObject();
        route("GET", "/apps/([^/]+)/config", ANYONE, r -> {
            JsonObject config = configs.getAsJsonObject(r.param(0));
            return config == null ? error(404, "unknown app " + r.param(0)) : ok(config);
        });
        VenueRoutes.register(this);
        WalletRoutes.register(this);
        ShopRoutes.register(this);
        PayRoutes.register(this);
        FeatureRoutes.register(this);
        MapRoutes.register(this);
        auth = AuthRoutes.register(this);
        server.createContext("/", this::serve);
    }

    /** Starts the stand-in on a free loopback port. */
    public static StandInBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInBackend backend = new StandInBackend(server);
        server.start();
        return backend;
    }

    /** The base URL the app's venue/config base-URL setting is pointed at, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Base URL for the TPS (vms) API; the same routes are also served from baseUrl() itself. */
    public String tpsBaseUrl() {
        return baseUrl() + "vms/";
    }

    /** Base URL for the PMS API; the same routes are also served from baseUrl() itself. */
    public String pmsBaseUrl() {
        return baseUrl() + "pms/";
    }

    /** Base URL for the MAF Pay payment gateway; the same routes are also served from baseUrl() itself. */
    public String payBaseUrl() {
        return baseUrl() + "mafpay/";
    }

    /** Replaces one app's config (apps/{app}/config), e.g. to name a newer minimum version. */
    public void setConfig(String appId, JsonObject config) {
        configs.add(appId, config);
    }

    public JsonObject config(String appId) {
        return configs.getAsJsonObject(appId);
    }

    /** Sets the backend's "now" (reservation states, order dates); the system UTC clock by default. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * Signs the user of that email in without the browser (as the Auth0 code exchange would): the Auth0
     * credentials {access_token, id_token, refresh_token, token_type, expires_in, scope}, for the app's
     * credentials store; null for an unknown email.
     */
    public JsonObject credentialsFor(String email, String clientId) {
        return auth.credentialsFor(email, clientId);
    }

    /** Who sent the request: the signed-in user its access token was issued to, else its Authorization header. */
    String caller(Request r) {
        String user = auth.userOf(r.authorization);
        return user != null ? user : r.authorization;
    }

    /** Those of the records that belong to the caller (their "user"): a signed-in user's own addresses, cards... */
    JsonArray mine(JsonArray records, Request r) {
        JsonArray mine = new JsonArray();
        String caller = caller(r);
        objects(records).stream().filter(x -> caller != null && caller.equals(str(x, "user"))).forEach(mine::add);
        return mine;
    }

    /** The one-time code POST /passwordless/start last sent to that email or phone number (null if none). */
    public String lastOtp(String emailOrPhone) {
        return auth.lastOtp(emailOrPhone);
    }

    /** Every request served so far, as "METHOD /path?query", oldest first. */
    public List<String> requests() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    void route(String method, String pattern, boolean user, Handler handler) {
        routes.add(new Route(method, pattern, user, handler));
    }

    // ---- the JSON:API store --------------------------------------------------------------------------------

    void put(JsonObject resource) {
        resources.computeIfAbsent(str(resource, "type"), t -> new ConcurrentHashMap<>()).put(str(resource, "id"), resource);
    }

    Map<String, JsonObject> byType(String type) {
        return resources.getOrDefault(type, Map.of());
    }

    /** The resources of a type that belong to the mall (meta.mall), in id order, narrowed by the filter. */
    List<JsonObject> select(String type, String mall, Predicate<JsonObject> filter) {
        return byType(type).values().stream()
                .filter(r -> mall == null || mall.equals(meta(r, "mall")))
                .filter(filter)
                .sorted((a, b) -> compareIds(str(a, "id"), str(b, "id")))
                .collect(Collectors.toList());
    }

    /** The resource of that type and id, if it belongs to the mall (any mall when mall is null). */
    JsonObject find(String type, String mall, String id) {
        JsonObject resource = id == null ? null : byType(type).get(id);
        return resource == null || (mall != null && !mall.equals(meta(resource, "mall"))) ? null : resource;
    }

    static int compareIds(String a, String b) {
        boolean numbers = a.matches("\\d+") && b.matches("\\d+");
        return numbers ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b);
    }

    static String meta(JsonObject resource, String name) {
        return str(obj(resource, "meta"), name);
    }

    static JsonObject attrs(JsonObject resource) {
        return resource.getAsJsonObject("attributes");
    }

    /** The ids a relationship of the resource links to. */
    static List<String> linked(JsonObject resource, String relationship) {
        List<String> ids = new ArrayList<>();
        JsonObject relation = obj(obj(resource, "relationships"), relationship);
        JsonElement data = relation == null ? null : relation.get("data");
        if (data != null && data.isJsonArray()) {
            data.getAsJsonArray().forEach(link -> ids.add(str(link.getAsJsonObject(), "id")));
        } else if (data != null && data.isJsonObject()) {
            ids.add(str(data.getAsJsonObject(), "id"));
        }
        return ids;
    }

    /** A JSON:API document of one resource, with every resource its relationships reach in included. */
    Answer document(JsonObject resource) {
        return document(200, resource);
    }

    Answer document(int status, JsonObject resource) {
        JsonObject document = new JsonObject();
        document.add("data", wire(resource));
        document.add("included", included(List.of(resource)));
        return new Answer(status, document);
    }

    /** A JSON:API document of a list of resources, with every resource their relationships reach. */
    Answer document(List<JsonObject> list) {
        JsonObject document = new JsonObject();
        JsonArray data = new JsonArray();
        list.forEach(resource -> data.add(wire(resource)));
        document.add("data", data);
        document.add("included", included(list));
        return new Answer(200, document);
    }

    private JsonArray included(List<JsonObject> primary) {
        Set<String> seen = new LinkedHashSet<>();
        primary.forEach(resource -> seen.add(key(resource)));
        JsonArray included = new JsonArray();
        List<JsonObject> queue = new ArrayList<>(primary);
        while (!queue.isEmpty()) {
            JsonObject resource = queue.remove(0);
            JsonObject relationships = obj(resource, "relationships");
            if (relationships == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> relationship : relationships.entrySet()) {
                JsonElement data = relationship.getValue().getAsJsonObject().get("data");
                List<JsonElement> links = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    data.getAsJsonArray().forEach(links::add);
                } else if (data != null && data.isJsonObject()) {
                    links.add(data);
                }
                for (JsonElement link : links) {
                    JsonObject linked = byType(str(link.getAsJsonObject(), "type")).get(str(link.getAsJsonObject(), "id"));
                    if (linked != null && seen.add(key(linked))) {
                        included.add(wire(linked));
                        queue.add(linked);
                    }
                }
            }
        }
        return included;
    }

    private static String key(JsonObject resource) {
        return str(resource, "type") + "/" + str(resource, "id");
    }

    /** The resource as the wire shows it: without the stand-in's own meta, with the user's isFavorite. */
    private JsonObject wire(JsonObject resource) {
        JsonObject copy = resource.deepCopy();
        copy.remove("meta");
        JsonObject attributes = obj(copy, "attributes");
        String type = str(resource, "type");
        if (attributes != null && attributes.has("isFavorite")) {
            attributes.addProperty("isFavorite", favorite(meta(resource, "mall"), type, str(resource, "id")) != null);
        }
        return copy;
    }

    /** The user's favourite of that mall pointing at type/id, or null. */
    JsonObject favorite(String mall, String type, String id) {
        for (JsonObject favorite : select("favorite", mall, r -> true)) {
            if (type.equals(str(attrs(favorite), "favoriteType")) && id.equals(str(attrs(favorite), "favoriteId"))) {
                return favorite;
            }
        }
        return null;
    }

    // ---- plain JSON helpers --------------------------------------------------------------------------------

    static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    static Answer noContent() {
        return new Answer(204, null);
    }

    static Answer error(int status, String detail) {
        return new Answer(status, json("errors", List.of(json("status", String.valueOf(status), "detail", detail))));
    }

    /** A JSON object from name/value pairs; values go through Gson (null values are left out). */
    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
            }
        }
        return object;
    }

    private static final Gson GSON = new Gson();

    static JsonObject obj(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value instanceof JsonNull || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static boolean blank(String text) {
        return text == null || text.isBlank();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    /** Lower-case letters and digits only, so "A 12345" matches "a12345" and "urban thr" matches "Urban Threads". */
    static String norm(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /** Whether one of the named fields of the object contains the query (blank query: everything). */
    static boolean matches(JsonObject object, String query, String... fields) {
        if (blank(query)) {
            return true;
        }
        for (String field : fields) {
            if (norm(str(object, field)).contains(norm(query))) {
                return true;
            }
        }
        return false;
    }

    static int intQuery(Request request, String name, int fallback) {
        try {
            return blank(request.query(name)) ? fallback : Integer.parseInt(request.query(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    Instant now() {
        return clock.instant();
    }

    // ---- serving ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = dispatch(exchange);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        served.add(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Request request = new Request();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                request.params.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
            }
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    request.query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    request.queryAll.computeIfAbsent(name, n -> new ArrayList<>()).add(request.query.get(name));
                }
            }
            exchange.getRequestHeaders().forEach((name, values) ->
                    request.headers.put(name.toLowerCase(Locale.ROOT), values.isEmpty() ? "" : values.get(0)));
            request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                try {
                    request.body = text.isBlank() ? null : String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"))
                            .startsWith("application/x-www-form-urlencoded") ? form(text) : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    return error(400, "body is not JSON");
                }
            }
            if (route.user && blank(request.authorization)) {
                return error(401, "sign in first: no Authorization header");
            }
            return route.handler.handle(request);
        }
        return pathKnown ? error(405, exchange.getRequestMethod() + " not allowed on " + path)
                : error(404, exchange.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path + " is not served");
    }

    /** A form body (a=1&b=2) as a JSON object of its fields. */
    private static JsonObject form(String text) {
        JsonObject fields = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            fields.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static JsonElement readJson(String name) {
        InputStream in = StandInBackend.class.getClassLoader().getResourceAsStream("backend-data/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file backend-data/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
