/*
 * Stand-in endpoints of the shop backend (app.api.ApiService, paths smbu/...; Gson with snake_case names, as
 * app.network.ApiClient reads them): sessions, user counts, categories, filters, product list/details/options/tracking,
 * similar products, size charts, notify-me, appointments, wishlist, cart, orders (list, details, create from the cart,
 * reorder, cancel, cancel items, return items with reasons, invoices, delivery time), store policy, market timing and
 * the cms category/store-by-path look-ups. Data: records.json "shop". A guest is known by the
 * x-session-id from POST smbu/v1/sessions, the signed-in user by the Authorization header; the cart belongs to
 * either (merged into the user's on smbu/v1/user/logged-in), the wishlist to the signed-in user only, each their own; an order to
 * the guest session or the user its bearer token was issued to (its "user"), who alone sees it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.USER;
import static standin.StandInBackend.arr;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.error;
import static standin.StandInBackend.intQuery;
import static standin.StandInBackend.json;
import static standin.StandInBackend.matches;
import static standin.StandInBackend.obj;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class ShopRoutes {
    static final String S = "/smbu/";
    static final String ID = "([^/]+)";

    private final StandInBackend b;
    private final JsonObject shop;
    private final Set<String> sessions = new LinkedHashSet<>();
    /** Cart lines by owner (the signed-in user or a session id): cart_id, product_id, quantity, options. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private final Map<String, Set<Long>> wishlists = new LinkedHashMap<>();
    /** What POST smbu/v1/product/notifyme and smbu/v1/appointment kept. */
    private final List<JsonObject> notifyMe = new ArrayList<>();
    private final List<JsonObject> appointments = new ArrayList<>();

    private ShopRoutes(StandInBackend backend) {
        this.b = backend;
        this.shop = backend.records.getAsJsonObject("shop");
    }

    static void register(StandInBackend b) {
        new ShopRoutes(b).routes();
    }

    private void routes() {
        b.route("POST", S + "v1/sessions", ANYONE, r -> {
            String id = "sess-" + Long.toHexString(b.sequence.incrementAndGet() * 104729L);
            sessions.add(id);
            return ok(json("data", json("session_id", id)));
        });
        b.route("POST", S + "v1/user/logged-in", USER, r -> {
            List<JsonObject> guest = carts.remove(r.headers.getOrDefault("x-session-id", ""));
            if (guest != null) {
                guest.forEach(line -> addLine(owner(r), line));
            }
            return StandInBackend.noContent();
        });
        b.route("GET", S + "v1/user/counts", ANYONE, r -> owner(r) == null ? unknownOwner()
                : ok(json("cart_count", count(owner(r)), "wishlist_count", wishlist(owner(r)).size())));
        // The category tree twice: as the new screens read it, and under data as the legacy categories screen reads it.
        b.route("GET", S + "v1/categories", ANYONE, r -> ok(json("categories", categories(null), "data", json("categories", categories(null)))));
        b.route("GET", S + "v2/categories", ANYONE, r -> ok(json("categories", categories(ids(r.query("ids"))))));
        b.route("GET", S + "v3/filters", ANYONE, this::filters);
        b.route("GET", S + "v5/product", ANYONE, this::productList);
        b.route("GET", S + "v[12]/product/" + "(\\d+)", ANYONE, r -> {
            JsonObject product = product(r.param(0));
            return product == null ? error(404, "product " + r.param(0) + " not found")
                    : ok(json("data", view(product, owner(r)), "meta", json("gift_message_maximum", 250, "currency", shop.get("currency"),
                    "is_tabby_applicable", product.get("price").getAsDouble() >= 100)));
        });
        b.route("GET", S + "v1/product/tracking", ANYONE, r -> {
            JsonArray products = new JsonArray();
            for (String id : r.queryAll.getOrDefault("product[]", List.of())) {
                JsonObject p = product(id);
                if (p != null) {
                    products.add(json("id", p.get("id"), "name", str(p, "name"), "sku", str(p, "sku"), "price", p.get("price"),
                            "discount", p.get("discount"), "store", store(p.get("store_id").getAsLong()), "categories", p.get("categories")));
                }
            }
            return ok(json("data", json("products", products), "meta", json("currency", shop.get("currency"))));
        });
        b.route("GET", S + "v1/wishlist", USER, this::wishlist);
        b.route("POST", S + "v1/wishlist", USER, r -> {
            JsonObject product = product(str(r.fields(), "product_id"));
            if (product == null) {
                return error(404, "product " + str(r.fields(), "product_id") + " not found");
            }
            wishlist(owner(r)).add(product.get("id").getAsLong());
            return ok(json("message", "Added to your wishlist"));
        });
        b.route("DELETE", S + "v1/wishlist/" + ID, USER, r -> {
            JsonObject product = product(r.param(0));
            return product == null || !wishlist(owner(r)).remove(product.get("id").getAsLong())
                    ? error(404, "product " + r.param(0) + " is not in the wishlist") : ok(json("message", "Removed from your wishlist"));
        });
        b.route("GET", S + "v1/wishlist/products", USER, r -> {
            JsonArray answer = new JsonArray();
            for (String id : ids(r.query("ids"))) {
                JsonObject product = product(id);
                if (product != null) {
                    answer.add(json("product_id", product.get("id"), "in_wishlist", wishlist(owner(r)).contains(product.get("id").getAsLong())));
                }
            }
            return ok(answer);
        });
        b.route("GET", S + "v1/cart", ANYONE, r -> {
            if (owner(r) == null) {
                return unknownOwner();
            }
            JsonObject cart = cart(owner(r));
            JsonObject data = obj(cart, "data");
            double redeem = blank(r.query("cart_redeem_amount")) ? 0 : Double.parseDouble(r.query("cart_redeem_amount"));
            double balance = b.records.getAsJsonObject("pms").getAsJsonArray("members").get(0).getAsJsonObject().get("balance_currency_amount").getAsDouble();
            if (redeem < 0 || (redeem > 0 && (sessions.contains(owner(r)) || redeem > balance || redeem > data.get("total").getAsDouble()))) {
                return error(422, "up to " + Math.min(balance, data.get("total").getAsDouble()) + " can be redeemed");
            }
            data.addProperty("cart_total_estimated_earned_points", Math.floor(data.get("subTotal_with_saving").getAsDouble()));
            data.addProperty("cart_total_redeem_points", redeem * 100);
            data.addProperty("total", money(data.get("total").getAsDouble() - redeem));
            return ok(cart);
        });
        b.route("POST", S + "v1/cart", ANYONE, r -> {
            if (owner(r) == null) {
                return unknownOwner();
            }
            JsonObject line = json("product_id", str(r.fields(), "product_id"), "quantity",
                    r.fields().has("quantity") ? r.fields().get("quantity") : 1, "options", obj(r.fields(), "options"));
            StandInBackend.Answer invalid = invalidLine(owner(r), line, null);
            return invalid != null ? invalid : ok(cart(addLine(owner(r), line)));
        });
        b.route("PUT", S + "v1/cart/" + ID, ANYONE, r -> {
            JsonObject line = owner(r) == null ? null : line(owner(r), r.param(0));
            if (line == null) {
                return owner(r) == null ? unknownOwner() : error(404, "cart item " + r.param(0) + " not found");
            }
            JsonObject changed = line.deepCopy();
            if (r.fields().has("quantity")) {
                changed.add("quantity", r.fields().get("quantity"));
            }
            if (obj(r.fields(), "options") != null) {
                changed.add("options", obj(r.fields(), "options"));
            }
            StandInBackend.Answer invalid = invalidLine(owner(r), changed, line);
            if (invalid != null) {
                return invalid;
            }
            changed.entrySet().forEach(e -> line.add(e.getKey(), e.getValue()));
            return ok(cart(owner(r)));
        });
        b.route("DELETE", S + "v1/cart/" + ID, ANYONE, r -> {
            JsonObject line = owner(r) == null ? null : line(owner(r), r.param(0));
            if (line == null) {
                return owner(r) == null ? unknownOwner() : error(404, "cart item " + r.param(0) + " not found");
            }
            carts.get(owner(r)).remove(line);
            return ok(cart(owner(r)));
        });
        b.route("GET", S + "v1/store/" + ID + "/policy", ANYONE, r -> {
            JsonObject policy = obj(shop.getAsJsonObject("policies"), r.param(0));
            return policy == null ? error(404, "store " + r.param(0) + " not found") : ok(json("data", policy));
        });
        // Both as the app parses them (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC); the cut-off is today's, at the data's hour.
        b.route("GET", S + "v1/market/timing-info", ANYONE, r -> ok(json("currentTime",
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(b.now()),
                "cuttingOffTime", b.now().atZone(java.time.ZoneOffset.UTC).toLocalDate() + "T" + str(shop, "cuttingOffTime") + ":00.000Z")));
        b.route("GET", S + "v3/product/(\\d+)/options", ANYONE, this::productOptions);
        b.route("GET", S + "v1/product/(\\d+)/similar", ANYONE, r -> {
            JsonObject product = product(r.param(0));
            if (product == null) {
                return error(404, "product " + r.param(0) + " not found");
            }
            JsonArray categories = arr(product, "categories");
            String category = categories.size() == 0 ? null : str(categories.get(categories.size() - 1).getAsJsonObject(), "id");
            JsonArray similar = new JsonArray();
            objects(shop.getAsJsonArray("products")).stream().filter(p -> p != product && p.get("in_stock").getAsBoolean())
                    .filter(p -> category != null ? inCategory(p, category) : str(p, "store_id").equals(str(product, "store_id")))
                    .limit(Math.max(0, intQuery(r, "by", 10))).forEach(p -> similar.add(view(p, owner(r))));
            return ok(json("data", similar, "meta", json("gift_message_maximum", 250, "currency", shop.get("currency"), "is_tabby_applicable", false)));
        });
        b.route("GET", S + "v1/product/(\\d+)/sizechart", ANYONE, r -> {
            JsonObject product = product(r.param(0));
            JsonObject chart = product == null || !product.get("sizechart_exists").getAsBoolean() ? null
                    : objects(arr(product, "categories")).stream().map(c -> obj(shop.getAsJsonObject("sizeCharts"), str(c, "id")))
                    .filter(c -> c != null).reduce((first, second) -> second).orElse(null);
            return chart == null ? error(404, "product " + r.param(0) + " has no size chart") : ok(json("data", chart));
        });
        b.route("POST", S + "v1/product/notifyme", ANYONE, r -> {
            JsonObject product = product(str(r.fields(), "product_id"));
            String email = str(r.fields(), "user_email");
            if (product == null) {
                return error(404, "product " + str(r.fields(), "product_id") + " not found");
            }
            if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error(422, "enter a valid email address");
            }
            List<String> chosen = new ArrayList<>();
            arr(r.fields(), "options_values_ids").forEach(id -> chosen.add(id.getAsString()));
            List<JsonObject> values = objects(arr(product, "options")).stream().flatMap(o -> objects(arr(o, "values")).stream())
                    .filter(v -> chosen.contains(str(v, "option_value_id"))).collect(Collectors.toList());
            if (values.size() != chosen.size()) {
                return error(422, "unknown option of product " + str(product, "id"));
            }
            boolean available = values.isEmpty() ? product.get("in_stock").getAsBoolean() : values.stream().allMatch(v -> v.get("in_stock").getAsBoolean());
            if (available) {
                return error(422, "this product is in stock");
            }
            notifyMe.add(json("product_id", product.get("id"), "user_email", email, "options_values_ids", chosen));
            return ok(json("data", json("success", true)));
        });
        b.route("POST", S + "v1/appointment", ANYONE, this::appointment);
        b.route("GET", "/cms/malls/moe/categoryIdbypath", ANYONE, r -> {
            for (JsonObject top : objects(shop.getAsJsonArray("categories"))) {
                for (JsonObject c : subcategoriesWith(top)) {
                    String path = slug(str(top, "name")) + (c == top ? "" : "/" + slug(str(c, "name")));
                    if (path.equals(trimPath(r.query("path")))) {
                        return ok(json("success", true, "status_code", 200, "result", json("category_id", c.get("id")), "total_result_count", 1));
                    }
                }
            }
            return new StandInBackend.Answer(404, json("success", false, "status_code", 404, "error_message", "no category at " + r.query("path")));
        });
        b.route("GET", "/cms/malls/moe/storeIdbystorepath", ANYONE, r -> {
            JsonObject store = objects(shop.getAsJsonArray("stores")).stream().filter(s -> slug(str(s, "name")).equals(trimPath(r.query("path"))))
                    .findFirst().orElse(null);
            JsonObject location = store == null ? null : obj(shop.getAsJsonObject("storeLocations"), str(store, "id"));
            if (location == null) {
                return new StandInBackend.Answer(404, json("success", false, "status_code", 404, "error_message", "no store at " + r.query("path")));
            }
            JsonArray result = new JsonArray();
            result.add(location);
            return ok(json("success", true, "status_code", 200, "result", result, "total_result_count", 1, "page", 1, "limit", 10));
        });
        // ---- orders (the signed-in user's; an order is also created from a guest's cart) ----
        b.route("GET", S + "v1/order", USER, r -> {
            List<JsonObject> all = objects(b.mine(shop.getAsJsonArray("orders"), r)).stream()
                    .sorted(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed()).collect(Collectors.toList());
            int limit = Math.max(1, intQuery(r, "limit", 10));
            int page = Math.max(1, intQuery(r, "page", 1));
            int pages = (all.size() + limit - 1) / limit;
            JsonArray items = new JsonArray();
            all.stream().skip((long) (page - 1) * limit).limit(limit).forEach(o -> items.add(listItem(o)));
            return ok(json("data", json("items", items, "count", items.size(), "totalItems", all.size(), "totalPages", pages,
                    "currentPage", page, "nextPage", page < pages ? page + 1 : null), "meta", json("currency", shop.get("currency"))));
        });
        b.route("GET", S + "v1/order/delivery-time", ANYONE, r -> {
            JsonObject order = blank(r.query("order_uuid")) ? null : order(r.query("order_uuid"), r);
            if (!blank(r.query("order_uuid")) && order == null) {
                return error(404, "order " + r.query("order_uuid") + " not found");
            }
            // Asked for an order without a city, the order's own shipping city is used.
            String city = !blank(r.query("city")) || order == null ? r.query("city") : str(obj(order, "shipping_address"), "city");
            if (blank(city)) {
                return error(422, "city is required");
            }
            JsonObject times = shop.getAsJsonObject("deliveryTimes");
            JsonObject time = obj(times, StandInBackend.norm(city)) != null ? obj(times, StandInBackend.norm(city)) : obj(times, "default");
            return ok(json("data", json("estimatedDeliveryLabel", str(time, "label"), "estimatedDeliveryFlag", time.get("flag"))));
        });
        b.route("GET", S + "v1/order/" + ID, USER, r -> order(r.param(0), r) == null ? noOrder(r.param(0)) : ok(orderDocument(order(r.param(0), r))));
        b.route("POST", S + "v1/order/" + ID, USER, r -> {
            JsonObject order = order(r.param(0), r);
            if (order == null) {
                return noOrder(r.param(0));
            }
            int added = 0;
            for (JsonObject item : items(order)) {
                JsonObject line = json("product_id", str(item, "product_id"), "quantity", item.get("quantity"), "options", obj(item, "options"));
                if (invalidLine(owner(r), line, null) == null) {
                    addLine(owner(r), line);
                    added++;
                }
            }
            return added == 0 ? error(422, "none of the order's products can be ordered again") : StandInBackend.noContent();
        });
        b.route("GET", S + "v1/order/" + ID + "/invoices", USER, r -> {
            JsonObject order = order(r.param(0), r);
            if (order == null) {
                return noOrder(r.param(0));
            }
            JsonArray invoices = new JsonArray();
            objects(arr(order, "sub_orders")).stream().filter(sub -> !blank(str(sub, "invoice")))
                    .forEach(sub -> invoices.add(json("suborder_id", sub.get("id"), "invoice", str(sub, "invoice"))));
            return ok(json("data", invoices));
        });
        b.route("POST", S + "v1/order/" + ID + "/invoices", USER, r -> {
            JsonObject order = order(r.param(0), r);
            if (order == null) {
                return noOrder(r.param(0));
            }
            List<JsonObject> subs = new ArrayList<>();
            for (JsonElement id : arr(r.fields(), "suborders_id")) {
                JsonObject sub = subOrder(order, id.getAsString());
                if (sub == null) {
                    return error(404, "sub-order " + id.getAsString() + " is not part of order " + r.param(0));
                }
                if (!"orderDelivered".equals(str(sub, "status")) && !"orderCollected".equals(str(sub, "status"))) {
                    return error(422, "sub-order " + id.getAsString() + " has not been delivered yet");
                }
                subs.add(sub);
            }
            if (subs.isEmpty()) {
                return error(422, "name the sub-orders to invoice");
            }
            subs.forEach(sub -> sub.addProperty("invoice", "https://invoices.mall.example/" + r.param(0) + "/" + str(sub, "id") + ".pdf"));
            return StandInBackend.noContent();
        });
        b.route("POST", S + "v2/order", ANYONE, this::createOrder);
        b.route("POST", S + "v1/order/" + ID + "/cancel", USER, r -> {
            JsonObject order = order(r.param(0), r);
            if (order == null) {
                return noOrder(r.param(0));
            }
            List<JsonObject> open = items(order).stream().filter(i -> !"cancelled".equals(str(i, "status"))).collect(Collectors.toList());
            if (open.isEmpty() || !open.stream().allMatch(i -> CANCELLABLE.contains(str(i, "status")))) {
                return error(422, "order " + r.param(0) + " can no longer be cancelled");
            }
            open.forEach(i -> i.addProperty("status", "cancelled"));
            settle(order);
            return StandInBackend.noContent();
        });
        b.route("POST", S + "v1/order/" + ID + "/items/cancel", USER, r -> {
            JsonObject order = order(r.param(0), r);
            if (order == null) {
                return noOrder(r.param(0));
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : arr(r.fields(), "items_id")) {
                JsonObject item = items(order).stream().filter(i -> id.getAsString().equals(str(i, "id"))).findFirst().orElse(null);
                if (item == null) {
                    return error(404, "item " + id.getAsString() + " is not part of order " + r.param(0));
                }
                if (!CANCELLABLE.contains(str(item, "status"))) {
                    return error(422, "item " + id.getAsString() + " can no longer be cancelled");
                }
                chosen.add(item);
            }
            if (chosen.isEmpty()) {
                return error(422, "choose the items to cancel");
            }
            chosen.forEach(i -> i.addProperty("status", "cancelled"));
            settle(order);
            return StandInBackend.noContent();
        });
        b.route("GET", S + "v2/reasons", ANYONE, r -> ok(json("reasons", shop.get("returnReasons"))));
        b.route("POST", S + "v1/order/" + ID + "/items/return", USER, this::returnItems);
    }

    // ---- product options, appointments, paths -----------------------------------------------------------------

    /** ProductOptions: the options with what the chosen values (options=ids) leave enabled, and the price/stock of that choice. */
    private StandInBackend.Answer productOptions(StandInBackend.Request r) {
        JsonObject product = product(r.param(0));
        if (product == null) {
            return error(404, "product " + r.param(0) + " not found");
        }
        List<String> chosen = ids(r.query("options"));
        List<JsonObject> values = objects(arr(product, "options")).stream().flatMap(o -> objects(arr(o, "values")).stream())
                .filter(v -> chosen.contains(str(v, "option_value_id"))).collect(Collectors.toList());
        if (values.size() != chosen.size()) {
            return error(422, "unknown option of product " + r.param(0));
        }
        long quantity = Math.max(1, intQuery(r, "quantity", 1));
        boolean inStock = product.get("in_stock").getAsBoolean() && values.stream().allMatch(v -> v.get("in_stock").getAsBoolean())
                && quantity <= product.get("product_quantity").getAsLong();
        JsonObject lite = json("product_quantity", product.get("product_quantity"), "minimum_quantity", product.get("minimum_quantity"),
                "maximum_quantity", product.get("maximum_quantity"), "low_in_stock", product.get("low_in_stock"), "is_low_in_stock",
                product.get("is_low_in_stock"), "in_stock", inStock, "is_combination", product.get("is_combination"), "price", product.get("price"),
                "discount", product.get("discount"), "discounted_price", price(product), "share_estimation_points", product.get("share_estimation_points"),
                "product_images", product.get("product_images"), "is_price_upon_request", product.get("is_price_upon_request"));
        return ok(json("data", json("product", lite, "options", arr(product, "options"))));
    }

    /** Appointment: a free hour of the store's slots, on a coming day, for a product of that store. */
    private StandInBackend.Answer appointment(StandInBackend.Request r) {
        JsonObject f = r.fields();
        JsonObject product = product(str(f, "product_id"));
        if (product == null) {
            return error(404, "product " + str(f, "product_id") + " not found");
        }
        if (!blank(str(f, "store_id")) && !str(f, "store_id").equals(str(product, "store_id"))) {
            return error(422, "product " + str(product, "id") + " is not sold by store " + str(f, "store_id"));
        }
        for (String field : List.of("appointment_date", "appointment_hour", "first_name", "last_name", "email", "phone")) {
            if (blank(str(f, field))) {
                return error(422, field + " is required");
            }
        }
        java.time.LocalDate date;
        try {
            // The app sends the day as MM-dd-yyyy; yyyy-MM-dd is taken too.
            String day = str(f, "appointment_date");
            date = day.matches("\\d{2}-\\d{2}-\\d{4}")
                    ? java.time.LocalDate.parse(day, java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy"))
                    : java.time.LocalDate.parse(day);
        } catch (java.time.format.DateTimeParseException e) {
            return error(422, "appointment_date must be MM-dd-yyyy or yyyy-MM-dd");
        }
        // The app sends the hour as "hh:mm a" ("03:00 PM"); the slots are kept as "HH:mm".
        try {
            f.addProperty("appointment_hour", java.time.LocalTime.parse(str(f, "appointment_hour").toUpperCase(java.util.Locale.ROOT),
                    java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)).toString());
        } catch (java.time.format.DateTimeParseException e) {
            // already "HH:mm" (or not an hour: then no slot matches)
        }
        if (!date.isAfter(java.time.LocalDate.ofInstant(b.now(), java.time.ZoneOffset.UTC))) {
            return error(422, "choose a day after today");
        }
        boolean slot = shop.getAsJsonArray("appointmentHours").contains(new com.google.gson.JsonPrimitive(str(f, "appointment_hour")));
        if (!slot || appointments.stream().anyMatch(a -> str(a, "store_id").equals(str(product, "store_id"))
                && str(a, "appointment_date").equals(str(f, "appointment_date")) && str(a, "appointment_hour").equals(str(f, "appointment_hour")))) {
            return error(422, "the hour " + str(f, "appointment_hour") + " is not available");
        }
        JsonObject appointment = f.deepCopy();
        appointment.add("store_id", product.get("store_id"));
        appointment.addProperty("id", b.sequence.incrementAndGet());
        appointment.addProperty("uuid", "apt-" + appointment.get("id").getAsLong());
        appointments.add(appointment);
        return ok(json("data", appointment));
    }

    /** "Women's Dresses" -> "womens-dresses". */
    private static String slug(String name) {
        return name == null ? "" : name.toLowerCase(java.util.Locale.ROOT).replace("'", "").replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static String trimPath(String path) {
        return path == null ? "" : path.toLowerCase(java.util.Locale.ROOT).replaceAll("^/+|/+$", "");
    }

    /** The category itself, then its subcategories. */
    private List<JsonObject> subcategoriesWith(JsonObject top) {
        List<JsonObject> list = new ArrayList<>(List.of(top));
        list.addAll(objects(arr(shop.getAsJsonObject("subcategories"), str(top, "id"))));
        return list;
    }

    // ---- orders ---------------------------------------------------------------------------------------------

    /** Item statuses from which an item can still be cancelled. */
    private static final Set<String> CANCELLABLE = Set.of("NA", "accepted", "preparing");

    /** The order of that uuid placed by the one asking: the signed-in user's own (its "user"), or a guest session's. */
    private JsonObject order(String uuid, StandInBackend.Request r) {
        String owner = owner(r);
        return objects(shop.getAsJsonArray("orders")).stream().filter(o -> uuid.equals(str(o, "order_uuid")) && owner != null
                && owner.equals(str(o, sessions.contains(owner) ? "owner" : "user"))).findFirst().orElse(null);
    }

    private static StandInBackend.Answer noOrder(String uuid) {
        return error(404, "order " + uuid + " not found");
    }

    private static List<JsonObject> items(JsonObject order) {
        return objects(arr(order, "sub_orders")).stream().flatMap(sub -> objects(arr(sub, "items")).stream()).collect(Collectors.toList());
    }

    private static JsonObject subOrder(JsonObject order, String id) {
        return objects(arr(order, "sub_orders")).stream().filter(sub -> id.equals(str(sub, "id"))).findFirst().orElse(null);
    }

    /** After items changed: a sub-order whose items are all cancelled is cancelled, and so is an order of cancelled sub-orders. */
    private static void settle(JsonObject order) {
        for (JsonObject sub : objects(arr(order, "sub_orders"))) {
            if (objects(arr(sub, "items")).stream().allMatch(i -> "cancelled".equals(str(i, "status")))) {
                sub.addProperty("status", "orderCancelled");
            }
        }
        if (objects(arr(order, "sub_orders")).stream().allMatch(sub -> "orderCancelled".equals(str(sub, "status")))) {
            order.addProperty("status", "8");
        }
    }

    private double itemPrice(JsonObject item, boolean discounted) {
        JsonObject p = product(str(item, "product_id"));
        String paid = discounted ? "discounted_price" : "price";
        return item.has(paid) ? item.get(paid).getAsDouble() : discounted ? price(p) : p.get("price").getAsDouble();
    }

    /** Totals over the items that are not cancelled: [with saving, without saving]. */
    private double[] totals(JsonObject order) {
        double[] sums = new double[2];
        items(order).stream().filter(i -> !"cancelled".equals(str(i, "status"))).forEach(i -> {
            sums[0] += itemPrice(i, true) * i.get("quantity").getAsLong();
            sums[1] += itemPrice(i, false) * i.get("quantity").getAsLong();
        });
        return sums;
    }

    private double total(JsonObject order) {
        double redeem = order.has("redeem_amount") ? order.get("redeem_amount").getAsDouble() : 0;
        return money(Math.max(0, totals(order)[0] + Double.parseDouble(str(order, "shipping_fee")) - redeem));
    }

    private JsonObject status(JsonObject order) {
        String code = str(order, "status");
        return json("name", str(shop.getAsJsonObject("orderStatuses"), code), "slug", str(shop.getAsJsonObject("orderSlugs"), code));
    }

    private String deliveryLabel(JsonObject order) {
        JsonObject times = shop.getAsJsonObject("deliveryTimes");
        String city = StandInBackend.norm(str(obj(order, "shipping_address"), "city"));
        return str(obj(times, city) != null ? obj(times, city) : obj(times, "default"), "label");
    }

    /** OrderListItem. */
    private JsonObject listItem(JsonObject order) {
        JsonArray images = new JsonArray();
        items(order).forEach(i -> images.add(str(product(str(i, "product_id")), "image")));
        return json("total", total(order), "saving_amount", money(totals(order)[1] - totals(order)[0]), "shipping_fee", str(order, "shipping_fee"),
                "order_uuid", str(order, "order_uuid"), "user_id", 1, "delivery_method", str(order, "delivery_method"),
                "shipping_method", str(order, "shipping_method"), "payment_method", str(order, "payment_method"),
                "online_payment_type", str(order, "online_payment_type"), "created_at", str(order, "created_at"), "order_status", status(order),
                "images", images, "has_returned_items", items(order).stream().anyMatch(i -> str(i, "status").startsWith("return")),
                "estimatedDeliveryLabel", deliveryLabel(order));
    }

    /** Order: data (OrderData with its sub-orders and their products), meta (currency). */
    private JsonObject orderDocument(JsonObject order) {
        JsonArray subs = new JsonArray();
        long productCount = 0;
        for (JsonObject sub : objects(arr(order, "sub_orders"))) {
            JsonArray products = new JsonArray();
            for (JsonObject item : objects(arr(sub, "items"))) {
                JsonObject p = product(str(item, "product_id"));
                long quantity = item.get("quantity").getAsLong();
                products.add(json("id", item.get("id"), "quantity", quantity, "price", itemPrice(item, false), "discounted_price", itemPrice(item, true),
                        "total_price", money(itemPrice(item, true) * quantity), "tax", 0, "wrapping_fee", 0, "order_level_id", Long.parseLong(str(order, "order_uuid")),
                        "sub_order_level_id", sub.get("id"), "product_id", p.get("id"), "store_id", p.get("store_id"),
                        "options", json("id", p.get("id"), "quantity", quantity, "values", optionValues(p, obj(item, "options")), "sku", str(p, "sku")),
                        "categories", p.get("categories"), "discount", p.get("discount"), "title", str(p, "name"), "image", str(p, "image"),
                        "description", str(p, "description"), "manufacture_name", str(p, "store_name"), "return_reason", str(item, "return_reason"),
                        "created_at", str(order, "created_at"), "product_order_status", json("name", str(shop.getAsJsonObject("itemStatuses"), str(item, "status")),
                        "slug", str(item, "status")), "product", json("sizechart_unit", p.get("sizechart_exists").getAsBoolean() ? "cm" : null)));
                productCount += quantity;
            }
            subs.add(json("id", sub.get("id"), "store_id", sub.get("store_id"), "store_name", str(store(sub.get("store_id").getAsLong()), "name"),
                    "tracking_number", str(sub, "tracking_number"), "products_number", products.size(),
                    "quantity", objects(arr(sub, "items")).stream().mapToLong(i -> i.get("quantity").getAsLong()).sum(),
                    "sub_order_status", json("name", str(shop.getAsJsonObject("subOrderStatuses"), str(sub, "status")), "slug", str(sub, "status")),
                    "products", products));
        }
        double[] sums = totals(order);
        JsonObject address = obj(order, "shipping_address");
        return json("data", json("total", total(order), "subTotal_with_saving", money(sums[0]), "subTotal_without_saving", money(sums[1]),
                "saving_amount", money(sums[1] - sums[0]), "tax", 0, "wrapping_fee", 0, "shipping_fee", str(order, "shipping_fee"),
                "order_uuid", str(order, "order_uuid"), "user_id", sessions.contains(str(order, "owner")) ? null : 1,
                "session_id", sessions.contains(str(order, "owner")) ? str(order, "owner") : null,
                "user_name", address == null ? null : str(address, "fullContactName"), "user_email", str(obj(order, "user_info"), "email"), "user_phone", address == null || str(address, "phoneNumber") == null ? null
                        : String.valueOf(str(address, "countryCode")).replace("null", "") + str(address, "phoneNumber"), "status", str(order, "status"),
                "shipping_address", address, "billing_address", obj(order, "billing_address"), "shipments_number", subs.size(),
                "products_number", productCount, "shipping_method", str(order, "shipping_method"), "card_details", obj(order, "card_details"),
                "payment_method", str(order, "payment_method"), "online_payment_type", str(order, "online_payment_type"),
                "delivery_method", str(order, "delivery_method"), "delivery_method_slug", str(order, "delivery_method_slug"),
                "delivery_method_id", "clickAndCollect".equals(str(order, "delivery_method_slug")) ? 1
                        : "homeDelivery".equals(str(order, "delivery_method_slug")) ? 2 : null,
                "reorder", items(order).stream().anyMatch(i -> product(str(i, "product_id")).get("in_stock").getAsBoolean()),
                "order_status", status(order), "shipments", subs, "sub_orders", subs, "member_id", str(order, "member_id"),
                "created_at", str(order, "created_at"), "redeem_amount", order.get("redeem_amount"), "token", str(order, "token"), "threeDSecure", str(order, "three_d_secure"),
                "payment_status", "30".equals(str(order, "status")) ? json("provider_status", "PENDING", "provider_message", "Awaiting payment") : null),
                "meta", json("currency", shop.get("currency")));
    }

    /**
     * OrderRequest -> Order: the owner's cart becomes an order, one sub-order per store; cash on delivery is placed at once,
     * any other payment method waits for the payment gateway (payment processing, with a checkout token the gateway knows).
     * The order keeps the cart's delivery fee whatever the delivery method: the app tells the cart no method and shows, pays
     * and confirms the cart's total.
     */
    private StandInBackend.Answer createOrder(StandInBackend.Request r) {
        String owner = owner(r);
        if (owner == null) {
            return unknownOwner();
        }
        JsonObject f = r.fields();
        JsonObject cart = obj(cart(owner), "data");
        boolean collect = f.has("is_click_and_collect") && f.get("is_click_and_collect").getAsBoolean();
        if (count(owner) == 0) {
            return error(422, "the cart is empty");
        }
        if (!cart.get("can_checkout").getAsBoolean()) {
            return error(422, "the order is over the maximum of " + shop.get("maximumOrderValue").getAsDouble());
        }
        if (blank(str(f, "payment_method"))) {
            return error(422, "choose a payment method");
        }
        if (!collect && obj(f, "shipping_address") == null) {
            return error(422, "add a shipping address");
        }
        double redeem = f.has("redeem_amount") && !f.get("redeem_amount").isJsonNull() ? f.get("redeem_amount").getAsDouble() : 0;
        if (redeem < 0 || redeem > cart.get("total").getAsDouble()) {
            return error(422, "the redeemed amount is more than the order total");
        }
        String uuid = String.valueOf(100000 + b.sequence.incrementAndGet());
        Map<String, JsonObject> subs = new LinkedHashMap<>();
        for (JsonObject line : carts.get(owner)) {
            JsonObject p = product(str(line, "product_id"));
            subs.computeIfAbsent(str(p, "store_id"), s -> json("id", b.sequence.incrementAndGet(), "store_id", p.get("store_id"),
                    "status", "orderPlaced", "items", new JsonArray()))
                    .getAsJsonArray("items").add(json("id", b.sequence.incrementAndGet(), "product_id", p.get("id"), "quantity", line.get("quantity"),
                            "options", obj(line, "options"), "price", p.get("price"), "discounted_price", price(p), "status", "accepted"));
        }
        JsonArray subOrders = new JsonArray();
        subs.values().forEach(subOrders::add);
        boolean cash = "cod".equalsIgnoreCase(str(f, "payment_method")) || "cash".equalsIgnoreCase(str(f, "payment_method"));
        JsonObject order = json("order_uuid", uuid, "owner", owner, "user", b.caller(r), "created_at", b.now().toString(), "status", cash ? "2" : "30",
                "payment_method", str(f, "payment_method"), "card_details", obj(f, "card_info"), "shipping_method", str(f, "shipping_method"),
                "delivery_method", collect ? "Click and collect" : "Home delivery", "delivery_method_slug", collect ? "clickAndCollect" : "homeDelivery",
                "shipping_fee", str(cart, "shipping_fee"), "shipping_address", obj(f, "shipping_address"),
                "billing_address", obj(f, "billing_address") != null ? obj(f, "billing_address") : obj(f, "shipping_address"),
                "member_id", str(f, "member_id"), "redeem_amount", redeem > 0 ? redeem : null, "user_info", obj(f, "user_info"), "sub_orders", subOrders);
        if (!cash) {
            String token = "chk-" + uuid;
            order.addProperty("token", token);
            // A saved card the gateway knows as a challenge card (its test cards, matched by BIN and last four) pays through its 3-D Secure page;
            // one whose record has threeDsFlow "sdk" carries the id of a 3-D Secure authentication that the payment SDK runs instead.
            String masked = String.valueOf(str(obj(f, "card_info"), "masked_card"));
            if ("card".equalsIgnoreCase(str(f, "payment_method")) && masked.length() > 10 && objects(b.records.getAsJsonObject("mafpay").getAsJsonArray("testCards")).stream()
                    .anyMatch(c -> "challenge".equals(str(c, "threeDs")) && str(c, "number").startsWith(masked.substring(0, 6)) && str(c, "number").endsWith(masked.substring(masked.length() - 4)))) {
                order.addProperty("three_d_secure", b.baseUrl() + "mafpay/acs/order/" + uuid);
            }
            JsonObject sdkCard = !"card".equalsIgnoreCase(str(f, "payment_method")) || masked.length() <= 10 ? null : objects(b.records.getAsJsonObject("mafpay").getAsJsonArray("testCards")).stream()
                    .filter(c -> "sdk".equals(str(c, "threeDsFlow")) && str(c, "number").startsWith(masked.substring(0, 6)) && str(c, "number").endsWith(masked.substring(masked.length() - 4))).findFirst().orElse(null);
            JsonObject sdkAuth = sdkCard == null ? null : json("id", "3ds-" + b.sequence.incrementAndGet(), "checkout", token,
                    "challenge", "challenge".equals(str(sdkCard, "threeDs")), "declined", sdkCard.has("declined"), "processor", str(sdkCard, "processor"));
            if (sdkAuth != null) {
                order.addProperty("three_d_secure", str(sdkAuth, "id"));
            }
            b.records.getAsJsonObject("mafpay").getAsJsonObject("checkouts").add(token, json("amount", total(order), "currency",
                    str(shop.getAsJsonObject("currency"), "code"), "order_uuid", uuid, "paymentOptions", List.of("CARD", "GOOGLE_PAY", "TABBY", "TAMARA"),
                    "products", json("TABBY", List.of("installments"), "TAMARA", List.of("PAY_BY_INSTALMENTS")), "mid", "MID-" + uuid, "threeDsAuth", sdkAuth));
        }
        shop.getAsJsonArray("orders").add(order);
        carts.remove(owner);
        return ok(orderDocument(order));
    }

    /**
     * ReturnOrderItemsRequest: delivered items of one sub-order, each with a known reason, within the store's return
     * policy days of the delivery; they become return requests.
     */
    private StandInBackend.Answer returnItems(StandInBackend.Request r) {
        JsonObject order = order(r.param(0), r);
        if (order == null) {
            return noOrder(r.param(0));
        }
        JsonObject f = r.fields();
        JsonObject sub = blank(str(f, "suborder_id")) ? null : subOrder(order, str(f, "suborder_id"));
        if (sub == null) {
            return error(404, "sub-order " + str(f, "suborder_id") + " is not part of order " + r.param(0));
        }
        if (blank(str(f, "method")) || ("pickup".equalsIgnoreCase(str(f, "method")) && obj(f, "return_address") == null)) {
            return error(422, "choose how the items come back (a pickup needs the return address)");
        }
        JsonObject policy = obj(shop.getAsJsonObject("policies"), str(sub, "store_id"));
        long days = policy == null || blank(str(policy, "return_policy_days")) ? 14 : Long.parseLong(str(policy, "return_policy_days").replaceAll("\\D", ""));
        if (blank(str(sub, "delivered_at")) || java.time.LocalDate.parse(str(sub, "delivered_at")).plusDays(days)
                .isBefore(java.time.LocalDate.ofInstant(b.now(), java.time.ZoneOffset.UTC))) {
            return error(422, "the items of sub-order " + str(sub, "id") + " can no longer be returned");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : arr(f, "items")) {
            JsonObject item = objects(arr(sub, "items")).stream().filter(i -> id.getAsString().equals(str(i, "id"))).findFirst().orElse(null);
            if (item == null) {
                return error(404, "item " + id.getAsString() + " is not part of sub-order " + str(sub, "id"));
            }
            String reason = str(obj(f, "reasons"), id.getAsString());
            JsonObject known = objects(shop.getAsJsonArray("returnReasons")).stream().filter(x -> str(x, "slug").equals(reason) || str(x, "name").equals(reason)).findFirst().orElse(null);
            if (!"delivered".equals(str(item, "status")) || known == null) {
                return error(422, known == null ? "choose a return reason for item " + id.getAsString() : "item " + id.getAsString() + " cannot be returned");
            }
            item.addProperty("return_reason", str(known, "name"));
            chosen.add(item);
        }
        if (chosen.isEmpty()) {
            return error(422, "choose the items to return");
        }
        chosen.forEach(i -> i.addProperty("status", "returnRequest"));
        order.addProperty("status", "12");
        return StandInBackend.noContent();
    }

    // ---- who is asking --------------------------------------------------------------------------------------

    /** The signed-in user (StandInBackend.caller), else the known x-session-id, else null. */
    private String owner(StandInBackend.Request r) {
        if (!blank(r.authorization)) {
            return b.caller(r);
        }
        String session = r.headers.get("x-session-id");
        return session != null && sessions.contains(session) ? session : null;
    }

    private static StandInBackend.Answer unknownOwner() {
        return error(401, "sign in or send the x-session-id of POST smbu/v1/sessions");
    }

    // ---- catalogue ------------------------------------------------------------------------------------------

    private static List<String> ids(String text) {
        return blank(text) ? List.of() : Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private JsonObject product(String id) {
        return id == null ? null : objects(shop.getAsJsonArray("products")).stream().filter(p -> id.equals(str(p, "id"))).findFirst().orElse(null);
    }

    private JsonObject store(long id) {
        return objects(shop.getAsJsonArray("stores")).stream().filter(s -> s.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    private static double price(JsonObject product) {
        JsonObject discount = obj(product, "discount");
        return discount != null ? discount.get("price").getAsDouble() : product.get("price").getAsDouble();
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static boolean inCategory(JsonObject product, String category) {
        return objects(arr(product, "categories")).stream().anyMatch(c -> category.equals(str(c, "id"))
                || StandInBackend.norm(category).equals(StandInBackend.norm(str(c, "name"))));
    }

    /** The ProductData the app reads: the product with in_wishlist for the signed-in user. */
    private JsonObject view(JsonObject product, String owner) {
        JsonObject copy = product.deepCopy();
        copy.addProperty("in_wishlist", wishlist(owner).contains(product.get("id").getAsLong()));
        return copy;
    }

    /** The products the ProductRequest / FiltersRequest query selects, leaving out the named parameter. */
    private Predicate<JsonObject> selection(StandInBackend.Request r, String except) {
        return p -> (!"category".equals(except) && !blank(r.query("category")) ? ids(r.query("category")).stream().anyMatch(c -> inCategory(p, c)) : true)
                && (blank(r.query("category_id")) || inCategory(p, r.query("category_id")))
                && (!"store_id".equals(except) && !blank(r.query("store_id")) ? ids(r.query("store_id")).contains(str(p, "store_id")) : true)
                && (!"brand_id".equals(except) && !blank(r.query("brand_id")) ? ids(r.query("brand_id")).contains(str(p, "store_id")) : true)
                && (!"gender".equals(except) && !blank(r.query("gender")) ? ids(r.query("gender")).contains(str(p, "gender")) : true)
                && (!"true".equals(r.query("exclude_out_of_stock")) || p.get("in_stock").getAsBoolean())
                && (!"true".equals(r.query("has_discounted_price")) || obj(p, "discount") != null)
                && (blank(r.query("from_price")) || price(p) >= Double.parseDouble(r.query("from_price")))
                && (blank(r.query("to_price")) || price(p) <= Double.parseDouble(r.query("to_price")))
                && ("option".equals(except) || optionsMatch(p, r.query("option"), null))
                && matches(p, r.query("q"), "name", "description", "store_name");
    }

    /** ProductList: data {items, count, totalItems, min, max, totalPages, currentPage, nextPage, plp_title}, meta {currency}. */
    private StandInBackend.Answer productList(StandInBackend.Request r) {
        List<JsonObject> all = objects(shop.getAsJsonArray("products")).stream().filter(selection(r, null)).collect(Collectors.toList());
        // sorting price (the price paid) or date_added, in the given direction; any other sort keeps the data's order.
        if ("price".equals(r.query("sorting")) || "date_added".equals(r.query("sorting"))) {
            Comparator<JsonObject> order = "price".equals(r.query("sorting")) ? Comparator.comparingDouble(ShopRoutes::price)
                    : Comparator.comparing(p -> str(p, "date_added"));
            all.sort("desc".equalsIgnoreCase(r.query("direction")) ? order.reversed() : order);
        }
        int limit = Math.max(1, intQuery(r, "limit", 10));
        int page = Math.max(1, intQuery(r, "page", 1));
        int pages = (all.size() + limit - 1) / limit;
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * limit).limit(limit).forEach(p -> items.add(view(p, owner(r))));
        String title = blank(r.query("category")) ? "All products"
                : categoriesFlat().stream().filter(c -> ids(r.query("category")).contains(str(c, "id"))).map(c -> str(c, "name"))
                .findFirst().orElse(r.query("category"));
        return ok(json("data", json("items", items, "count", items.size(), "totalItems", all.size(),
                "min", all.stream().mapToDouble(ShopRoutes::price).min().orElse(0), "max", all.stream().mapToDouble(ShopRoutes::price).max().orElse(0),
                "totalPages", pages, "currentPage", page, "nextPage", page < pages ? page + 1 : null, "plp_title", title),
                "meta", json("currency", shop.get("currency"))));
    }

    private List<JsonObject> categoriesFlat() {
        List<JsonObject> flat = new ArrayList<>(objects(shop.getAsJsonArray("categories")));
        shop.getAsJsonObject("subcategories").entrySet().forEach(e -> flat.addAll(objects(e.getValue().getAsJsonArray())));
        return flat;
    }

    private long quantity(String categoryId, Predicate<JsonObject> products) {
        return objects(shop.getAsJsonArray("products")).stream().filter(products).filter(p -> inCategory(p, categoryId)).count();
    }

    /** CategoriesList: the top categories with their children, product counts as quantity; narrowed to ids if given. */
    private JsonArray categories(List<String> only) {
        JsonArray list = new JsonArray();
        for (JsonObject top : objects(shop.getAsJsonArray("categories"))) {
            JsonArray children = new JsonArray();
            for (JsonObject child : objects(arr(shop.getAsJsonObject("subcategories"), str(top, "id")))) {
                JsonObject c = child.deepCopy();
                c.addProperty("quantity", quantity(str(child, "id"), p -> true));
                c.add("children", new JsonArray());
                if (only != null && only.contains(str(child, "id")) && !only.contains(str(top, "id"))) {
                    list.add(c);
                }
                children.add(c);
            }
            JsonObject t = top.deepCopy();
            t.addProperty("quantity", quantity(str(top, "id"), p -> true));
            t.add("children", children);
            t.add("subCategories", children);
            if (only == null || only.contains(str(top, "id"))) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Filters under the keys the app reads (CATEGORIES with subCategories, BRANDS, STORES, GENDERS, and the option
     * filters color, size, material), each value counted over the other parameters; a shop's brand is its store.
     */
    private StandInBackend.Answer filters(StandInBackend.Request r) {
        Predicate<JsonObject> forCategories = selection(r, "category");
        JsonArray categoryValues = new JsonArray();
        for (JsonObject top : objects(shop.getAsJsonArray("categories"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject child : objects(arr(shop.getAsJsonObject("subcategories"), str(top, "id")))) {
                long n = quantity(str(child, "id"), forCategories);
                if (n > 0) {
                    subs.add(json("id", child.get("id"), "name", str(child, "name"), "category_title", str(child, "category_title"),
                            "quantity", n, "image", str(child, "image"), "app_banner", str(child, "app_banner"), "subCategories", new JsonArray()));
                }
            }
            long n = quantity(str(top, "id"), forCategories);
            if (n > 0) {
                categoryValues.add(json("id", top.get("id"), "name", str(top, "name"), "category_title", str(top, "category_title"),
                        "quantity", n, "image", str(top, "image"), "app_banner", str(top, "app_banner"), "subCategories", subs));
            }
        }
        Predicate<JsonObject> forStores = selection(r, "store_id");
        JsonArray storeValues = new JsonArray();
        for (JsonObject store : objects(shop.getAsJsonArray("stores"))) {
            long n = objects(shop.getAsJsonArray("products")).stream().filter(forStores)
                    .filter(p -> p.get("store_id").getAsLong() == store.get("id").getAsLong()).count();
            if (n > 0) {
                storeValues.add(json("id", store.get("id"), "name", str(store, "name"), "quantity", n));
            }
        }
        JsonArray brandValues = facet(r, "brand_id", shop.getAsJsonArray("stores"), "store_id");
        JsonArray genderValues = facet(r, "gender", shop.getAsJsonArray("genders"), "gender");
        JsonArray filters = new JsonArray();
        filters.add(json("title", "Category", "param_key", "category", "key", "CATEGORIES", "values", categoryValues));
        filters.add(json("title", "Brand", "param_key", "brand_id", "key", "BRANDS", "values", brandValues));
        filters.add(json("title", "Store", "param_key", "store_id", "key", "STORES", "values", storeValues));
        filters.add(json("title", "Gender", "param_key", "gender", "key", "GENDERS", "values", genderValues));
        Map<String, String[]> optionValues = optionValues();
        for (String key : OPTION_KEYS) {
            JsonArray values = new JsonArray();
            optionValues.forEach((id, value) -> {
                long n = value[0].equals(key) ? objects(shop.getAsJsonArray("products")).stream().filter(selection(r, "option"))
                        .filter(p -> optionsMatch(p, r.query("option"), key) && optionNames(p, key).contains(value[1])).count() : 0;
                if (n > 0) {
                    values.add(json("id", Long.parseLong(id), "name", value[1], "quantity", n));
                }
            });
            if (values.size() > 0) {
                filters.add(json("title", Character.toUpperCase(key.charAt(0)) + key.substring(1), "param_key", "option", "key", key, "values", values));
            }
        }
        return ok(json("data", json("filters", filters)));
    }

    /** The option filters (param option): a product's Color and Material attributes and its sizes in stock. */
    private static final List<String> OPTION_KEYS = List.of("color", "size", "material");

    /** The product's values of an option filter: the attribute of that name, or the option's values in stock. */
    private static List<String> optionNames(JsonObject p, String key) {
        List<String> names = new ArrayList<>();
        objects(arr(p, "attributes")).stream().filter(a -> key.equalsIgnoreCase(str(a, "key"))).forEach(a -> names.add(str(a, "value")));
        objects(arr(p, "options")).stream().filter(o -> key.equals(str(o, "key"))).forEach(o -> objects(arr(o, "values")).stream()
                .filter(v -> v.get("in_stock").getAsBoolean()).forEach(v -> names.add(str(v, "name"))));
        return names;
    }

    /** Id -> {key, name} of each option value the products hold: 900 + 100 * the key's place + the value's place. */
    private Map<String, String[]> optionValues() {
        Map<String, String[]> values = new LinkedHashMap<>();
        for (int k = 0; k < OPTION_KEYS.size(); k++) {
            List<String> names = new ArrayList<>();
            for (JsonObject p : objects(shop.getAsJsonArray("products"))) {
                optionNames(p, OPTION_KEYS.get(k)).stream().filter(n -> !names.contains(n)).forEach(names::add);
            }
            for (int i = 0; i < names.size(); i++) {
                values.put(String.valueOf(900 + 100 * k + i), new String[]{OPTION_KEYS.get(k), names.get(i)});
            }
        }
        return values;
    }

    /** Whether the product holds one of the chosen values of each option filter (bar skipKey) that has any chosen. */
    private boolean optionsMatch(JsonObject p, String option, String skipKey) {
        if (blank(option)) {
            return true;
        }
        Map<String, String[]> all = optionValues();
        Map<String, List<String>> chosen = new LinkedHashMap<>();
        for (String id : ids(option)) {
            String[] value = all.get(id);
            if (value != null && !value[0].equals(skipKey)) {
                chosen.computeIfAbsent(value[0], k -> new ArrayList<>()).add(value[1]);
            }
        }
        return chosen.entrySet().stream().allMatch(e -> optionNames(p, e.getKey()).stream().anyMatch(e.getValue()::contains));
    }

    /** The values (id, name) that products selected without the parameter hold in that field, with their counts. */
    private JsonArray facet(StandInBackend.Request r, String parameter, JsonArray values, String field) {
        JsonArray list = new JsonArray();
        for (JsonObject value : objects(values)) {
            long n = objects(shop.getAsJsonArray("products")).stream().filter(selection(r, parameter))
                    .filter(p -> str(p, field).equals(str(value, "id"))).count();
            if (n > 0) {
                list.add(json("id", value.get("id"), "name", str(value, "name"), "quantity", n));
            }
        }
        return list;
    }

    // ---- wishlist -------------------------------------------------------------------------------------------

    /** The owner's wishlist: a signed-in user's own (a guest's stays empty). */
    private Set<Long> wishlist(String owner) {
        return wishlists.computeIfAbsent(owner, o -> new LinkedHashSet<>());
    }

    private StandInBackend.Answer wishlist(StandInBackend.Request r) {
        List<JsonObject> items = wishlist(owner(r)).stream().map(id -> product(String.valueOf(id)))
                .filter(p -> p != null && (blank(r.query("category")) || inCategory(p, r.query("category"))))
                .filter(p -> matches(p, r.query("search"), "name", "store_name"))
                .collect(Collectors.toList());
        if ("price".equals(r.query("sorting")) || "name".equals(r.query("sorting"))) {
            Comparator<JsonObject> order = "price".equals(r.query("sorting")) ? Comparator.comparingDouble(ShopRoutes::price)
                    : Comparator.comparing(p -> str(p, "name"));
            items.sort("desc".equalsIgnoreCase(r.query("direction")) ? order.reversed() : order);
        }
        int page = Math.max(1, intQuery(r, "page", 1));
        int pages = (items.size() + 9) / 10;
        JsonArray slice = new JsonArray();
        items.stream().skip((page - 1) * 10L).limit(10).forEach(p -> slice.add(view(p, owner(r))));
        Map<String, JsonElement> categories = new LinkedHashMap<>();
        items.forEach(p -> objects(arr(p, "categories")).forEach(c -> categories.putIfAbsent(str(c, "id"), c)));
        JsonArray categoryList = new JsonArray();
        categories.values().forEach(categoryList::add);
        return ok(json("data", json("items", slice, "count", slice.size(), "totalItems", items.size(), "totalPages", pages,
                "currentPage", page, "nextPage", page < pages ? page + 1 : null, "categories", categoryList),
                "meta", json("currency", shop.get("currency"))));
    }

    // ---- cart -----------------------------------------------------------------------------------------------

    private JsonObject line(String owner, String cartId) {
        return carts.getOrDefault(owner, List.of()).stream().filter(l -> cartId.equals(str(l, "cart_id"))).findFirst().orElse(null);
    }

    private long count(String owner) {
        return carts.getOrDefault(owner, List.of()).stream().mapToLong(l -> l.get("quantity").getAsLong()).sum();
    }

    /** 404 for an unknown product, 422 for a bad quantity, stock, option or cart size; null when the line is fine. */
    private StandInBackend.Answer invalidLine(String owner, JsonObject line, JsonObject replacing) {
        JsonObject product = product(str(line, "product_id"));
        if (product == null) {
            return error(404, "product " + str(line, "product_id") + " not found");
        }
        long quantity = line.get("quantity").getAsLong();
        long already = carts.getOrDefault(owner, List.of()).stream().filter(l -> l != replacing && str(l, "product_id").equals(str(line, "product_id")))
                .mapToLong(l -> l.get("quantity").getAsLong()).sum();
        if (quantity < 1 || !product.get("in_stock").getAsBoolean() || quantity + already > product.get("product_quantity").getAsLong()
                || quantity + already > product.get("maximum_quantity").getAsLong()) {
            return error(422, "quantity " + quantity + " of product " + str(product, "id") + " is not available");
        }
        if (product.get("has_options").getAsBoolean() && obj(line, "options") == null) {
            return error(422, "choose the product's options first");
        }
        if (count(owner) - (replacing == null ? 0 : replacing.get("quantity").getAsLong()) + quantity > shop.get("maximumCartQuantity").getAsLong()) {
            return error(422, "the cart holds at most " + shop.get("maximumCartQuantity").getAsLong() + " items");
        }
        return null;
    }

    /** Adds the line, or adds its quantity to the same product+options line already there. */
    private String addLine(String owner, JsonObject line) {
        List<JsonObject> cart = carts.computeIfAbsent(owner, o -> new ArrayList<>());
        JsonObject same = cart.stream().filter(l -> str(l, "product_id").equals(str(line, "product_id"))
                && String.valueOf(l.get("options")).equals(String.valueOf(line.get("options")))).findFirst().orElse(null);
        if (same != null) {
            same.addProperty("quantity", same.get("quantity").getAsLong() + line.get("quantity").getAsLong());
        } else {
            JsonObject copy = line.deepCopy();
            copy.addProperty("cart_id", String.valueOf(b.sequence.incrementAndGet()));
            cart.add(copy);
        }
        return owner;
    }

    /** The CartOptionValues of the chosen options ({option_id: option_value_id}) of the product. */
    private static JsonArray optionValues(JsonObject p, JsonObject chosen) {
        JsonArray values = new JsonArray();
        for (JsonObject option : objects(arr(p, "options"))) {
            for (JsonObject value : objects(arr(option, "values"))) {
                if (chosen != null && str(value, "option_value_id").equals(str(chosen, str(option, "option_id")))) {
                    values.add(json("option_value_id", value.get("option_value_id"), "option_id", option.get("option_id"),
                            "key", str(option, "key"), "name", str(option, "name"), "type", str(option, "type"), "value", str(value, "name")));
                }
            }
        }
        return values;
    }

    /** Cart: data (totals, stores with their items), meta (currency...), computed from the owner's lines. */
    private JsonObject cart(String owner) {
        Map<Long, JsonArray> byStore = new LinkedHashMap<>();
        double withSaving = 0;
        double withoutSaving = 0;
        for (JsonObject line : carts.getOrDefault(owner, List.of())) {
            JsonObject p = product(str(line, "product_id"));
            long quantity = line.get("quantity").getAsLong();
            withSaving += price(p) * quantity;
            withoutSaving += p.get("price").getAsDouble() * quantity;
            JsonArray values = optionValues(p, obj(line, "options"));
            byStore.computeIfAbsent(p.get("store_id").getAsLong(), s -> new JsonArray()).add(json("cart_id", Long.parseLong(str(line, "cart_id")),
                    "product_id", p.get("id"), "product_quantity", p.get("product_quantity"), "quantity", quantity, "title", str(p, "name"),
                    "description", str(p, "description"), "image", str(p, "image"), "price", p.get("price"), "discounted_price", price(p),
                    "total_price", money(price(p) * quantity), "in_stock", p.get("in_stock"), "low_in_stock", p.get("low_in_stock"),
                    "is_low_in_stock", p.get("is_low_in_stock"), "fulfillment", p.get("fulfillment"), "gifted", false, "wrapped", false,
                    "giftable", p.get("giftable"), "wrappable", p.get("wrappable"), "click_and_collect", p.get("click_and_collect"),
                    "minimum_quantity", p.get("minimum_quantity"), "maximum_quantity", p.get("maximum_quantity"),
                    "in_wishlist", wishlist(owner).contains(p.get("id").getAsLong()), "categories", p.get("categories"),
                    "options", json("id", p.get("id"), "quantity", quantity, "values", values, "sku", str(p, "sku")),
                    "discount", p.get("discount"), "attributes", new JsonArray(), "errors", new JsonArray()));
        }
        JsonArray stores = new JsonArray();
        byStore.forEach((id, items) -> stores.add(json("id", id, "name", str(store(id), "name"), "count", items.size(), "items", items)));
        double shipping = withSaving == 0 || withSaving >= shop.get("freeShippingFrom").getAsDouble() ? 0 : Double.parseDouble(str(shop, "shippingFee"));
        return json("data", json("customer_id", sessions.contains(owner) ? null : 1, "market_id", 1,
                "session_id", sessions.contains(owner) ? owner : null, "cartCount", count(owner), "subTotal_with_saving", money(withSaving),
                "subTotal_without_saving", money(withoutSaving), "saving_amount", money(withoutSaving - withSaving), "wrapping_fee", 0,
                "shipping_fee", String.format(java.util.Locale.ROOT, "%.2f", shipping), "errors", new JsonArray(),
                "maximum_cart_quantity", shop.get("maximumCartQuantity"), "maximum_order_value", shop.get("maximumOrderValue"),
                "stores", stores, "can_checkout", withSaving > 0 && withSaving <= shop.get("maximumOrderValue").getAsDouble(),
                "is_click_and_collect", false, "total", money(withSaving + shipping)),
                "meta", json("gift_message_maximum", 250, "currency", shop.get("currency"), "is_tabby_applicable", withSaving >= 100,
                        "restricted_payment_methods", new JsonArray()));
    }
}
