/*
 * Stand-in endpoints of the venue backend: app.data.network.api.MallApi, MallUserApi, ConfigApi (locales;
 * apps/{app}/config is in StandInBackend), ParkingApi and the API-gateway token call (POST /v1/oauth/token).
 * JSON:API answers for the schema types (com.landerel.maf.data.network.schemas, attribute names = Kotlin
 * property names); plain JSON (Moshi @Json / Gson @SerializedName names) for the wrapper and data classes.
 * Selection is by mall (meta.mall) and id, narrowed by q; pages are 1-based (page 0 reads as page 1).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.USER;
import static standin.StandInBackend.arr;
import static standin.StandInBackend.attrs;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.error;
import static standin.StandInBackend.intQuery;
import static standin.StandInBackend.json;
import static standin.StandInBackend.linked;
import static standin.StandInBackend.matches;
import static standin.StandInBackend.meta;
import static standin.StandInBackend.noContent;
import static standin.StandInBackend.obj;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class VenueRoutes {
    static final String M = "/malls/([^/]+)";
    static final String ID = "/([^/]+)";
    static final int PAGE_SIZE = 10;
    /** The attributes q is matched against. */
    static final String[] NAMES = {"name", "title", "category", "subcategory", "shortName"};

    private final StandInBackend b;

    private VenueRoutes(StandInBackend backend) {
        this.b = backend;
    }

    static void register(StandInBackend b) {
        new VenueRoutes(b).routes();
    }

    private void routes() {
        // Lists of one JSON:API type per mall, narrowed by a query parameter: {path, type, query parameter}.
        String[][] lists = {{M + "/announcements", "announcement", "q"}, {M + "/events", "event", "q"},
                {M + "/offers", "offer", "q"}, {M + "/giftcards", "giftcard", "q"}, {M + "/movies", "vox", "q"},
                {M + "/stores", "store", "q"}, {M + "/parking/search", "parking-bay", "plate"}};
        for (String[] list : lists) {
            b.route("GET", list[0], ANYONE, r -> b.document(b.select(list[1], r.param(0),
                    x -> matches(attrs(x), r.query(list[2]), list[2].equals("plate") ? new String[]{"plate"} : NAMES))));
        }
        // One JSON:API resource of a mall by id: {path, type}; 404 when the mall has no such resource.
        String[][] singles = {{M + "/events" + ID, "event"}, {M + "/offers" + ID, "offer"},
                {"/v2" + M + "/stores" + ID, "store"}, {M + "/categories" + ID, "category"}};
        for (String[] single : singles) {
            b.route("GET", single[0], ANYONE, r -> one(single[1], r.param(0), r.param(1)));
        }
        // The one resource each mall has of a type, by id prefix + mall.
        b.route("GET", M + "/home", ANYONE, r -> one("home-container", r.param(0), "home-" + r.param(0)));
        b.route("GET", M + "/parking", ANYONE, r -> one("parking", r.param(0), "parking-" + r.param(0)));
        b.route("GET", "/malls/moe/campaigns" + ID, ANYONE, r -> one("campaign", null, r.param(0)));
        b.route("GET", "/apps/([^/]+)/malls", ANYONE, r -> b.document(malls(r.param(0))));
        b.route("GET", "/apps/([^/]+)/malls/nearby", ANYONE, this::nearestMall);
        b.route("GET", M + "/trend-filter", ANYONE, r -> filterResult(r.param(0), "trend-filter-" + r.param(0),
                b.select("category-filter", r.param(0), c -> "true".equals(meta(c, "trend")) && matches(attrs(c), r.query("q"), NAMES))));
        b.route("GET", "/v2" + M + "/search", ANYONE, this::search);
        b.route("GET", M + "/giftcards/giftcardBalanceCheck", ANYONE, this::giftCardBalance);
        b.route("GET", M + "/locales", ANYONE, r -> record("locales", r.param(0)));
        b.route("GET", M + "/lookups/reserve-parking-category", ANYONE, r -> record("reservationCategories", r.param(0)));
        b.route("GET", M + "/stores" + ID + "/products", ANYONE, this::storeProducts);
        b.route("GET", M + "/stores" + ID + "/categories", ANYONE, this::storeCategories);
        b.route("GET", M + "/parking/calculate-fees", ANYONE, this::fees);
        b.route("GET", M + "/parking/slots/availability", USER, this::slots);
        b.route("GET", M + "/notifications", ANYONE, r -> notifications(r.param(0), intQuery(r, "page", 1)));
        b.route("GET", M + "/user/notifications", USER, r -> notifications(r.param(0), intQuery(r, "page", 1)));
        b.route("POST", M + "/user/notifications" + ID, USER, this::markRead);
        b.route("GET", M + "/user/preferences", USER, r -> preferences(r.param(0)));
        b.route("POST", M + "/user/preferences", USER, this::savePreferences);
        b.route("POST", M + "/user/preferences/mark-shown", USER, r -> {
            if (mall(r.param(0)) == null) {
                return error(404, "unknown mall " + r.param(0));
            }
            userState(r.param(0)).addProperty("preferencesShown", true);
            return noContent();
        });
        b.route("GET", M + "/user/favorites", USER, r -> b.document(b.select("favorite", r.param(0), x -> true)));
        b.route("POST", M + "/user/favorites", USER, this::addFavorite);
        b.route("DELETE", M + "/user/favorites", USER, this::removeFavorite);
        b.route("POST", M + "/trends/order", ANYONE, this::order);
        b.route("POST", M + "/user/trends/order", USER, this::order);
        b.route("POST", M + "/parking/reservation", USER, this::reserve);
        b.route("GET", M + "/parking/reservation", USER, this::reservations);
        b.route("DELETE", M + "/parking/reservations?" + ID, USER, r -> {
            JsonObject reservation = b.find("parking-reservation", r.param(0), r.param(1));
            if (reservation == null) {
                return error(404, "no reservation " + r.param(1));
            }
            b.byType("parking-reservation").remove(r.param(1));
            return noContent();
        });
        b.route("POST", "/v1/oauth/token", ANYONE, r -> {
            // Only the "Basic " prefix is checked here, and the encoded client id and secret are
            // never compared, whereas an OAuth 2.0 token endpoint must authenticate the client
            // before it issues a token.
            if (blank(r.authorization) || !r.authorization.startsWith("Basic ")) {
                return error(401, "client credentials (Basic) required");
            }
            if (!"client_credentials".equals(r.query("grant_type"))) {
                return error(422, "grant_type must be client_credentials");
            }
            String token = "standin-" + Long.toHexString(b.sequence.incrementAndGet() * 7919L + System.nanoTime());
            // expires_in and expiresIn are sent as the string "3599", whereas OAuth 2.0 defines
            // expires_in as a number of seconds.
            return ok(json("access_token", token, "accessToken", token, "token_type", "Bearer",
                    "expires_in", "3599", "expiresIn", "3599"));
        });
    }

    // ---- malls ----------------------------------------------------------------------------------------------

    private List<JsonObject> malls(String appId) {
        return b.select("mall", null, m -> appId.equals(meta(m, "app")));
    }

    /** The mall of that code, or null. */
    JsonObject mall(String code) {
        return b.select("mall", null, m -> code.equals(str(attrs(m), "code"))).stream().findFirst().orElse(null);
    }

    private StandInBackend.Answer one(String type, String mall, String id) {
        if (mall != null && mall(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        JsonObject resource = b.find(type, mall, id);
        return resource == null ? error(404, type + " " + id + " not found") : b.document(resource);
    }

    /** The mall nearest to "lat,lng" among the app's malls, by their "coordinates" attribute. */
    private StandInBackend.Answer nearestMall(StandInBackend.Request request) {
        double[] from = latLng(request.query("latlong"));
        if (from == null) {
            return error(422, "latlong must be \"lat,lng\"");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject mall : malls(request.param(0))) {
            double[] at = latLng(str(attrs(mall), "coordinates"));
            if (at != null && Math.hypot(at[0] - from[0], at[1] - from[1]) < best) {
                best = Math.hypot(at[0] - from[0], at[1] - from[1]);
                nearest = mall;
            }
        }
        return nearest == null ? error(404, "no mall") : b.document(nearest);
    }

    private static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A plain record of the mall from records.json (locales, reservation categories...), 404 if none. */
    private StandInBackend.Answer record(String section, String mall) {
        JsonElement record = b.records.getAsJsonObject(section).get(mall);
        return record == null ? error(404, "unknown mall " + mall) : ok(record);
    }

    JsonObject userState(String mall) {
        JsonObject users = b.records.has("user") ? b.records.getAsJsonObject("user") : new JsonObject();
        b.records.add("user", users);
        if (!users.has(mall)) {
            users.add(mall, json("preferencesShown", false, "selectedIds", new JsonArray(), "readNotifications", new JsonObject()));
        }
        return users.getAsJsonObject(mall);
    }

    // ---- search ---------------------------------------------------------------------------------------------

    /** v2 search: stores, categories and movies matching q, narrowed by categories, campaign and the shop filters. */
    private StandInBackend.Answer search(StandInBackend.Request r) {
        String mall = r.param(0);
        if (mall(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        String q = r.query("q");
        Set<String> categories = new LinkedHashSet<>();
        if (!blank(r.query("categories"))) {
            Arrays.stream(r.query("categories").split(",")).map(StandInBackend::norm).filter(c -> !c.isEmpty()).forEach(categories::add);
        }
        Set<String> campaignStores = new LinkedHashSet<>();
        if (!blank(r.query("campaign"))) {
            JsonObject campaign = b.find("campaign", null, r.query("campaign"));
            if (campaign == null) {
                return error(404, "campaign " + r.query("campaign") + " not found");
            }
            campaignStores.addAll(linked(campaign, "stores"));
        }
        boolean online = "true".equals(r.query("calneDexShopsFilter")) || "true".equals(r.query("calneDexFilter"));
        List<JsonObject> stores = b.select("store", mall, s -> {
            JsonObject a = attrs(s);
            return matches(a, q, NAMES)
                    && (categories.isEmpty() || categories.contains(StandInBackend.norm(str(a, "categoryId")))
                    || categories.contains(StandInBackend.norm(str(a, "category"))) || categories.contains(StandInBackend.norm(str(a, "subcategory")))
                    || categories.contains(StandInBackend.norm(categoryParent(mall, str(a, "categoryId")))))
                    && (campaignStores.isEmpty() || campaignStores.contains(str(s, "id")))
                    && (!"true".equals(r.query("trendShopsFilter")) || a.get("isTrend").getAsBoolean())
                    && (!online || a.get("hasOnlineShopping").getAsBoolean());
        });
        Set<String> storeIds = stores.stream().map(s -> str(s, "id")).collect(Collectors.toSet());
        if (r.query.containsKey("calneDexFilter")) {
            // searchMallFiltered: the category filters that hold a matching store.
            return filterResult(mall, "search-filter-" + mall, b.select("category-filter", mall, c -> {
                JsonObject category = b.find("category", mall, str(c, "id"));
                return category != null && linked(category, "stores").stream().anyMatch(storeIds::contains);
            }));
        }
        List<JsonObject> cats = b.select("category", mall, c -> !blank(q) && matches(attrs(c), q, NAMES));
        List<JsonObject> movies = b.select("movie", mall, m -> !blank(q) && matches(attrs(m), q, NAMES));
        JsonObject result = json("type", "search-result", "id", "search-" + mall, "attributes", new JsonObject(),
                "relationships", json("stores", links("store", stores), "categories", links("category", cats), "movies", links("movie", movies)));
        return b.document(result);
    }

    private String categoryParent(String mall, String categoryId) {
        JsonObject category = b.find("category", mall, categoryId);
        return category == null ? null : meta(category, "parent");
    }

    private StandInBackend.Answer filterResult(String mall, String id, List<JsonObject> filters) {
        if (mall(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        return b.document(json("type", "trend-filter-result", "id", id, "attributes", new JsonObject(),
                "relationships", json("categories", links("category-filter", filters))));
    }

    static JsonObject links(String type, List<JsonObject> resources) {
        JsonArray data = new JsonArray();
        resources.forEach(resource -> data.add(json("type", type, "id", str(resource, "id"))));
        return json("data", data);
    }

    // ---- gift cards, products, notifications, preferences ---------------------------------------------------

    private StandInBackend.Answer giftCardBalance(StandInBackend.Request r) {
        String number = r.query("cardNumber") == null ? "" : r.query("cardNumber").replaceAll("\\s", "");
        JsonObject balances = obj(b.records.getAsJsonObject("giftcardBalances"), r.param(0));
        if (balances == null) {
            return error(404, "unknown mall " + r.param(0));
        }
        if (!number.matches("\\d{16}")) {
            return error(422, "cardNumber must be 16 digits");
        }
        String balance = str(balances, number);
        return balance == null ? error(404, "gift card " + number + " not found")
                : b.document(json("type", "giftcard-balance", "id", number, "attributes", json("balance", balance)));
    }

    /** The store's trend products as StoreProduct rows, by categoryName, sorted by sort/dir, 10 a page. */
    private StandInBackend.Answer storeProducts(StandInBackend.Request r) {
        if (b.find("store", r.param(0), r.param(1)) == null) {
            return error(404, "store " + r.param(1) + " not found");
        }
        String category = r.query("categoryName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : b.select("trend-product", r.param(0), p -> r.param(1).equals(meta(p, "store")))) {
            JsonObject row = attrs(product).deepCopy();
            row.addProperty("id", str(product, "id"));
            row.add("isTrend", row.get("isTrendProduct"));
            if (blank(category) || "all".equalsIgnoreCase(category) || category.equalsIgnoreCase(str(row, "category"))) {
                rows.add(row);
            }
        }
        String sort = r.query("sort");
        if (!blank(sort)) {
            Comparator<JsonObject> order = "price".equals(sort) || "quantity".equals(sort)
                    ? Comparator.comparingDouble(row -> Double.parseDouble(str(row, sort) == null ? "0" : str(row, sort)))
                    : Comparator.comparing(row -> String.valueOf(str(row, sort)));
            rows.sort("desc".equalsIgnoreCase(r.query("dir")) ? order.reversed() : order);
        }
        return ok(page(rows, intQuery(r, "page", 1)));
    }

    /** BasePaginationWrapper: count, totalPages, nextPage, previousPage, currentPage, rows (1-based pages). */
    static JsonObject page(List<JsonObject> rows, int page) {
        int current = Math.max(page, 1);
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray slice = new JsonArray();
        rows.stream().skip((long) (current - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(slice::add);
        return json("count", rows.size(), "totalPages", pages, "nextPage", current < pages ? current + 1 : null,
                "previousPage", current > 1 ? current - 1 : null, "currentPage", current, "rows", slice);
    }

    private StandInBackend.Answer storeCategories(StandInBackend.Request r) {
        if (b.find("store", r.param(0), r.param(1)) == null) {
            return error(404, "store " + r.param(1) + " not found");
        }
        JsonArray categories = new JsonArray();
        b.select("trend-product", r.param(0), p -> r.param(1).equals(meta(p, "store"))).stream()
                .map(p -> str(attrs(p), "category")).distinct().forEach(c -> categories.add(json("category", c)));
        return ok(json("meta", json("mallCode", r.param(0), "total", categories.size()),
                "data", json("attributes", json("categories", categories))));
    }

    private StandInBackend.Answer notifications(String mall, int page) {
        JsonArray all = b.records.getAsJsonObject("notifications").getAsJsonArray(mall);
        if (all == null) {
            return error(404, "unknown mall " + mall);
        }
        JsonObject read = userState(mall).getAsJsonObject("readNotifications");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notification : objects(all)) {
            JsonObject row = notification.deepCopy();
            row.add("userAction", json("isRead", read.has(str(row, "id")) ? read.get(str(row, "id")).getAsInt() : 0));
            rows.add(row);
        }
        return ok(page(rows, page));
    }

    private StandInBackend.Answer markRead(StandInBackend.Request r) {
        JsonArray all = b.records.getAsJsonObject("notifications").getAsJsonArray(r.param(0));
        JsonObject notification = all == null ? null
                : objects(all).stream().filter(n -> r.param(1).equals(str(n, "id"))).findFirst().orElse(null);
        if (notification == null) {
            return error(404, "notification " + r.param(1) + " not found");
        }
        String read = str(r.fields(), "read");
        if (!"0".equals(read) && !"1".equals(read)) {
            return error(422, "read must be 0 or 1");
        }
        userState(r.param(0)).getAsJsonObject("readNotifications").addProperty(r.param(1), Integer.parseInt(read));
        JsonObject answer = notification.deepCopy();
        answer.add("userAction", json("isRead", Integer.parseInt(read)));
        return ok(answer);
    }

    /** Preferences: the mall's subcategories (categories with a parent), marked with the user's selection. */
    private StandInBackend.Answer preferences(String mall) {
        if (mall(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        JsonObject state = userState(mall);
        Set<String> selected = new LinkedHashSet<>();
        state.getAsJsonArray("selectedIds").forEach(id -> selected.add(id.getAsString()));
        JsonArray subCats = new JsonArray();
        for (JsonObject category : b.select("category", mall, c -> meta(c, "parent") != null)) {
            subCats.add(json("id", Integer.parseInt(str(category, "id")), "name", str(attrs(category), "name"),
                    "image", str(attrs(category), "icon"), "storesCount", attrs(category).get("storeCount"),
                    "selected", selected.contains(str(category, "id"))));
        }
        return ok(json("message", "", "isShown", state.get("preferencesShown"), "selectedCount", selected.size(), "subCats", subCats));
    }

    private StandInBackend.Answer savePreferences(StandInBackend.Request r) {
        String mall = r.param(0);
        if (mall(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        JsonElement ids = r.fields().get("ids");
        if (ids == null || !ids.isJsonArray()) {
            return error(422, "data.attributes.ids must be a list of subcategory ids");
        }
        JsonArray selected = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject category = b.find("category", mall, id.getAsString());
            if (category == null || meta(category, "parent") == null) {
                return error(422, "unknown subcategory " + id.getAsString());
            }
            selected.add(id.getAsString());
        }
        userState(mall).add("selectedIds", selected);
        return noContent();
    }

    // ---- favourites and orders ------------------------------------------------------------------------------

    private StandInBackend.Answer addFavorite(StandInBackend.Request r) {
        String mall = r.param(0);
        String type = str(r.fields(), "favoriteType");
        String id = str(r.fields(), "favoriteId");
        if (!Arrays.asList("store", "event", "offer").contains(type) || blank(id)) {
            return error(422, "favoriteType must be store, event or offer, with a favoriteId");
        }
        if (b.find(type, mall, id) == null) {
            return error(404, type + " " + id + " not found in " + mall);
        }
        JsonObject favorite = b.favorite(mall, type, id);
        if (favorite == null) {
            favorite = json("type", "favorite", "id", String.valueOf(b.sequence.incrementAndGet()), "meta", json("mall", mall),
                    "attributes", json("favoriteType", type, "favoriteId", Integer.parseInt(id), "userId", 1),
                    "relationships", json(type, json("data", json("type", type, "id", id))));
            b.put(favorite);
        }
        return b.document(favorite);
    }

    private StandInBackend.Answer removeFavorite(StandInBackend.Request r) {
        String type = str(r.fields(), "favoriteType");
        String id = str(r.fields(), "favoriteId");
        if (blank(type) || blank(id)) {
            return error(422, "favoriteType and favoriteId are required");
        }
        JsonObject favorite = b.favorite(r.param(0), type, id);
        if (favorite == null) {
            return error(404, type + " " + id + " is not a favourite");
        }
        b.byType("favorite").remove(str(favorite, "id"));
        return noContent();
    }

    /** A trends order: validates the guest and product, takes the quantity off the stock, keeps the order. */
    private StandInBackend.Answer order(StandInBackend.Request r) {
        String mall = r.param(0);
        JsonObject f = r.fields();
        JsonObject product = b.find("trend-product", mall, str(f, "productId"));
        if (product == null) {
            return error(404, "product " + str(f, "productId") + " not found");
        }
        JsonObject p = attrs(product);
        int quantity = f.has("quantity") && !f.get("quantity").isJsonNull() ? f.get("quantity").getAsInt() : 0;
        List<String> missing = new ArrayList<>();
        for (String field : new String[]{"firstName", "lastName", "emailAddress", "mobileCode", "mobileNumber"}) {
            if (blank(str(f, field))) {
                missing.add(field);
            }
        }
        JsonObject size = objects(arr(p, "sizes")).stream().filter(s -> str(s, "id").equals(str(f, "productSizeId"))).findFirst().orElse(null);
        if (!missing.isEmpty() || quantity < 1 || (str(f, "emailAddress") != null && !str(f, "emailAddress").contains("@"))
                || (str(f, "productSizeId") != null && size == null)) {
            return error(422, missing.isEmpty() ? "quantity, size or email is not valid" : "missing " + String.join(", ", missing));
        }
        if (quantity > p.get("quantity").getAsInt()) {
            return error(422, "only " + p.get("quantity").getAsInt() + " left");
        }
        p.addProperty("quantity", p.get("quantity").getAsInt() - quantity);
        JsonObject store = b.find("store", mall, meta(product, "store"));
        String orderId = String.valueOf(b.sequence.incrementAndGet());
        JsonObject guest = json("emailAddress", str(f, "emailAddress"), "firstName", str(f, "firstName"), "lastName", str(f, "lastName"),
                "gender", str(f, "gender"), "mobileCode", str(f, "mobileCode"), "mobileNumber", str(f, "mobileNumber"));
        JsonObject details = json("currency", "AED", "productId", str(product, "id"), "productPrice", str(p, "price"),
                "productSize", size == null ? null : str(size, "size"), "productSizeId", str(f, "productSizeId"),
                "productThumbnail", str(p, "thumbnail"), "productTitle", str(p, "title"), "quantity", quantity);
        JsonObject result = json("reservationId", "TR-" + orderId, "storeName", str(attrs(store), "name"),
                "storeImage", str(attrs(store), "logo"), "storePhone", str(attrs(store), "phone"),
                "orderDetails", json("productDetails", details, "orderStatus", json("id", "1", "text", "Placed"),
                        "createdDate", b.now().toString(), "customerId", blank(r.authorization) ? null : "user-1",
                        "uniqueReference", "TR-" + orderId, "guestDetails", guest));
        List<JsonObject> alsoOrdered = b.select("trend-product", mall, x -> meta(product, "store").equals(meta(x, "store"))
                && !str(x, "id").equals(str(product, "id"))).stream().limit(3).collect(Collectors.toList());
        JsonObject order = json("type", "trends-order", "id", orderId, "meta", json("mall", mall),
                "attributes", json("message", "Your order has been placed", "success", true, "result", result),
                "relationships", json("customersAlsoOrdered", links("trend-product", alsoOrdered)));
        b.put(order);
        return b.document(order);
    }

    // ---- parking: fees, reservations, slots -----------------------------------------------------------------

    private JsonObject rates(String mall) {
        return obj(b.records.getAsJsonObject("parkingRates"), mall);
    }

    private StandInBackend.Answer fees(StandInBackend.Request r) {
        JsonObject rates = rates(r.param(0));
        if (rates == null) {
            return error(404, "unknown mall " + r.param(0));
        }
        double hours;
        try {
            hours = Double.parseDouble(r.query("hours"));
        } catch (RuntimeException e) {
            hours = -1;
        }
        if (!(hours > 0)) {
            return error(422, "hours must be a positive number");
        }
        double fee = price(rates, hours);
        return ok(json("fees", String.format(Locale.ROOT, "%.2f", fee + tax(rates, fee)), "isFree", fee == 0));
    }

    private static double price(JsonObject rates, double hours) {
        return Math.max(0, Math.ceil(hours) - rates.get("freeHours").getAsDouble()) * rates.get("ratePerHour").getAsDouble();
    }

    private static double tax(JsonObject rates, double net) {
        return Math.round(net * rates.get("taxRate").getAsDouble() * 100) / 100.0;
    }

    static Instant time(String text) {
        if (blank(text)) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    private long overlapping(String mall, Instant start, Instant end) {
        return b.select("parking-reservation", mall, x -> time(meta(x, "startTime")).isBefore(end)
                && time(meta(x, "endTime")).isAfter(start)).size();
    }

    private StandInBackend.Answer reserve(StandInBackend.Request r) {
        String mall = r.param(0);
        JsonObject rates = rates(mall);
        if (rates == null) {
            return error(404, "unknown mall " + mall);
        }
        JsonObject f = r.fields();
        Instant start = time(str(f, "startTime"));
        Instant end = time(str(f, "endTime"));
        JsonObject category = objects(b.records.getAsJsonObject("reservationCategories").getAsJsonArray(mall)).stream()
                .filter(c -> str(c, "key").equals(str(f, "categoryKey"))).findFirst().orElse(null);
        if (start == null || end == null || !end.isAfter(start) || blank(str(f, "plate")) || category == null) {
            return error(422, "startTime < endTime (ISO-8601), plate and a known categoryKey are required");
        }
        if (overlapping(mall, start, end) >= rates.get("capacity").getAsInt()) {
            return error(400, "no parking slot left for that time");
        }
        double net = price(rates, Duration.between(start, end).toMinutes() / 60.0);
        double tax = tax(rates, net);
        String id = String.valueOf(b.sequence.incrementAndGet());
        JsonObject reservation = json("type", "parking-reservation", "id", id,
                "meta", json("mall", mall, "owner", b.caller(r), "plate", str(f, "plate"), "categoryKey", str(f, "categoryKey"),
                        "location", str(obj(category, "data"), "location"), "startTime", start.toString(), "endTime", end.toString()),
                "attributes", json("state", "Upcoming", "netPrice", net, "taxPrice", tax, "totalAmount", ShopRoutes.money(net + tax),
                        "currency", str(rates, "currency"), "earliestEntryTime", start.toString(), "latestExitTime", end.toString()));
        b.put(reservation);
        return b.document(reservation);
    }

    private String state(JsonObject reservation) {
        Instant now = b.now();
        return now.isBefore(time(meta(reservation, "startTime"))) ? "Upcoming"
                : now.isBefore(time(meta(reservation, "endTime"))) ? "Active" : "Ended";
    }

    /** How the reservation list gives times (UTC): "17 Dec 2026, 09:00", the form the app parses. */
    private static final java.time.format.DateTimeFormatter LISTED =
            java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale.ENGLISH).withZone(ZoneOffset.UTC);

    /** BaseWrapper<List<ZenmeTor>>: the user's reservations in the mall (totalAmount in hundredths), sorted, old ones left out on request. */
    private StandInBackend.Answer reservations(StandInBackend.Request r) {
        String mall = r.param(0);
        if (rates(mall) == null) {
            return error(404, "unknown mall " + mall);
        }
        boolean excludeOld = "true".equals(r.query("excludeOldReservations"));
        String sort = "endTime".equals(r.query("sort")) ? "endTime" : "startTime";
        Comparator<JsonObject> order = Comparator.comparing(x -> time(meta(x, sort)));
        String caller = b.caller(r);
        List<JsonObject> list = b.select("parking-reservation", mall, x -> caller.equals(meta(x, "owner"))
                && (!excludeOld || !"Ended".equals(state(x))));
        list.sort("desc".equalsIgnoreCase(r.query("dir")) ? order.reversed() : order);
        JsonArray data = new JsonArray();
        for (JsonObject x : list) {
            data.add(json("attributes", json("location", meta(x, "location"), "reservation", json("reservationId", str(x, "id"),
                    "accessInformations", json("carPlate", meta(x, "plate")), "state", state(x),
                    "startTime", LISTED.format(time(meta(x, "startTime"))), "endTime", LISTED.format(time(meta(x, "endTime"))),
                    "totalAmount", String.valueOf(Math.round(attrs(x).get("totalAmount").getAsDouble() * 100)),
                    "currency", str(attrs(x), "currency")))));
        }
        return ok(json("meta", json("mallCode", mall, "total", data.size()), "data", data));
    }

    /**
     * AvailableTimeSlotsResponse: one-hour-step slots of `duration` hours (or endTime - startTime) on `date` (or
     * startTime's day) that still have room; requestedTimeAvailability says whether startTime..endTime has room.
     */
    private StandInBackend.Answer slots(StandInBackend.Request r) {
        String mall = r.param(0);
        JsonObject rates = rates(mall);
        if (rates == null) {
            return error(404, "unknown mall " + mall);
        }
        Instant start = time(r.query("startTime"));
        Instant end = time(r.query("endTime"));
        LocalDate day;
        try {
            day = !blank(r.query("date")) ? LocalDate.parse(r.query("date"))
                    : start != null ? start.atOffset(ZoneOffset.UTC).toLocalDate() : b.now().atOffset(ZoneOffset.UTC).toLocalDate();
        } catch (RuntimeException e) {
            return error(422, "date must be yyyy-MM-dd");
        }
        long minutes = start != null && end != null ? Duration.between(start, end).toMinutes() : intQuery(r, "duration", 1) * 60L;
        if (minutes <= 0) {
            return error(422, "the requested time is empty");
        }
        JsonArray slots = new JsonArray();
        for (int hour = rates.get("opensAt").getAsInt(); hour * 60L + minutes <= rates.get("closesAt").getAsInt() * 60L; hour++) {
            Instant from = day.atStartOfDay().toInstant(ZoneOffset.UTC).plus(hour, ChronoUnit.HOURS);
            Instant to = from.plus(minutes, ChronoUnit.MINUTES);
            if (from.isAfter(b.now()) && overlapping(mall, from, to) < rates.get("capacity").getAsInt()) {
                slots.add(json("startTime", from.toString(), "endTime", to.toString()));
            }
        }
        boolean requested = start != null && end != null ? end.isAfter(start) && overlapping(mall, start, end) < rates.get("capacity").getAsInt()
                : slots.size() > 0;
        return ok(json("requestedTimeAvailability", requested, "slots", slots));
    }
}
