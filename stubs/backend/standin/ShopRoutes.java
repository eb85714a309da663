/*
 * Stand-in endpoints of the shop backend (app.api.ApiService, paths smbu/...; Gson with snake_case names, as
 * app.network.ApiClient reads them): sessions, user counts, categories, filters, product list/details/tracking,
 * wishlist, cart, store policy and market timing. Data: records.json "shop". A guest is known by the
 * x-session-id from POST smbu/v1/sessions, the signed-in user by the Authorization header; the cart belongs to
 * either (merged into the user's on smbu/v1/user/logged-in), the wishlist to the signed-in user only.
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
    static final String SIGNED_IN = "user";

    private final StandInBackend b;
    private final JsonObject shop;
    private final Set<String> sessions = new LinkedHashSet<>();
    /** Cart lines by owner ("user" or a session id): cart_id, product_id, quantity, options. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private final Set<Long> wishlist = new LinkedHashSet<>();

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
                guest.forEach(line -> addLine(SIGNED_IN, line));
            }
            return StandInBackend.noContent();
        });
        b.route("GET", S + "v1/user/counts", ANYONE, r -> owner(r) == null ? unknownOwner()
                : ok(json("cart_count", count(owner(r)), "wishlist_count", SIGNED_IN.equals(owner(r)) ? wishlist.size() : 0)));
        b.route("GET", S + "v1/categories", ANYONE, r -> ok(json("categories", categories(null))));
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
            wishlist.add(product.get("id").getAsLong());
            return ok(json("message", "Added to your wishlist"));
        });
        b.route("DELETE", S + "v1/wishlist/" + ID, USER, r -> {
            JsonObject product = product(r.param(0));
            return product == null || !wishlist.remove(product.get("id").getAsLong())
                    ? error(404, "product " + r.param(0) + " is not in the wishlist") : ok(json("message", "Removed from your wishlist"));
        });
        b.route("GET", S + "v1/wishlist/products", USER, r -> {
            JsonArray answer = new JsonArray();
            for (String id : ids(r.query("ids"))) {
                JsonObject product = product(id);
                if (product != null) {
                    answer.add(json("product_id", product.get("id"), "in_wishlist", wishlist.contains(product.get("id").getAsLong())));
                }
            }
            return ok(answer);
        });
        b.route("GET", S + "v1/cart", ANYONE, r -> owner(r) == null ? unknownOwner() : ok(cart(owner(r))));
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
        b.route("GET", S + "v1/market/timing-info", ANYONE, r -> ok(json("currentTime", b.now().toString(),
                "cuttingOffTime", str(shop, "cuttingOffTime"))));
    }

    // ---- who is asking --------------------------------------------------------------------------------------

    /** "user" when signed in, else the known x-session-id, else null. */
    private String owner(StandInBackend.Request r) {
        if (!blank(r.authorization)) {
            return SIGNED_IN;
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
        copy.addProperty("in_wishlist", SIGNED_IN.equals(owner) && wishlist.contains(product.get("id").getAsLong()));
        return copy;
    }

    /** The products the ProductRequest / FiltersRequest query selects, leaving out the named parameter. */
    private Predicate<JsonObject> selection(StandInBackend.Request r, String except) {
        return p -> (!"category".equals(except) && !blank(r.query("category")) ? ids(r.query("category")).stream().anyMatch(c -> inCategory(p, c)) : true)
                && (blank(r.query("category_id")) || inCategory(p, r.query("category_id")))
                && (!"store_id".equals(except) && !blank(r.query("store_id")) ? ids(r.query("store_id")).contains(str(p, "store_id")) : true)
                && (blank(r.query("brand_id")) || ids(r.query("brand_id")).contains(str(p, "store_id")))
                && (blank(r.query("gender")) || r.query("gender").equals(str(p, "gender")))
                && (!"true".equals(r.query("exclude_out_of_stock")) || p.get("in_stock").getAsBoolean())
                && (!"true".equals(r.query("has_discounted_price")) || obj(p, "discount") != null)
                && (blank(r.query("from_price")) || price(p) >= Double.parseDouble(r.query("from_price")))
                && (blank(r.query("to_price")) || price(p) <= Double.parseDouble(r.query("to_price")))
                && matches(p, r.query("q"), "name", "description", "store_name");
    }

    /** ProductList: data {items, count, totalItems, min, max, totalPages, currentPage, nextPage, plp_title}, meta {currency}. */
    private StandInBackend.Answer productList(StandInBackend.Request r) {
        List<JsonObject> all = objects(shop.getAsJsonArray("products")).stream().filter(selection(r, null)).collect(Collectors.toList());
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
            if (only == null || only.contains(str(top, "id"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** Filters: a category filter (with subCategories) and a brand filter, counted over the other parameters. */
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
        JsonArray filters = new JsonArray();
        filters.add(json("title", "Category", "param_key", "category", "key", "category", "values", categoryValues));
        filters.add(json("title", "Brand", "param_key", "store_id", "key", "store", "values", storeValues));
        return ok(json("data", json("filters", filters)));
    }

    // ---- wishlist -------------------------------------------------------------------------------------------

    private StandInBackend.Answer wishlist(StandInBackend.Request r) {
        List<JsonObject> items = wishlist.stream().map(id -> product(String.valueOf(id)))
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
        items.stream().skip((page - 1) * 10L).limit(10).forEach(p -> slice.add(view(p, SIGNED_IN)));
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
            JsonArray values = new JsonArray();
            JsonObject chosen = obj(line, "options");
            for (JsonObject option : objects(arr(p, "options"))) {
                for (JsonObject value : objects(arr(option, "values"))) {
                    if (chosen != null && str(value, "option_value_id").equals(str(chosen, str(option, "option_id")))) {
                        values.add(json("option_value_id", value.get("option_value_id"), "option_id", option.get("option_id"),
                                "key", str(option, "key"), "name", str(option, "name"), "type", str(option, "type"), "value", str(value, "name")));
                    }
                }
            }
            byStore.computeIfAbsent(p.get("store_id").getAsLong(), s -> new JsonArray()).add(json("cart_id", Long.parseLong(str(line, "cart_id")),
                    "product_id", p.get("id"), "product_quantity", p.get("product_quantity"), "quantity", quantity, "title", str(p, "name"),
                    "description", str(p, "description"), "image", str(p, "image"), "price", p.get("price"), "discounted_price", price(p),
                    "total_price", money(price(p) * quantity), "in_stock", p.get("in_stock"), "low_in_stock", p.get("low_in_stock"),
                    "is_low_in_stock", p.get("is_low_in_stock"), "fulfillment", p.get("fulfillment"), "gifted", false, "wrapped", false,
                    "giftable", p.get("giftable"), "wrappable", p.get("wrappable"), "click_and_collect", p.get("click_and_collect"),
                    "minimum_quantity", p.get("minimum_quantity"), "maximum_quantity", p.get("maximum_quantity"),
                    "in_wishlist", SIGNED_IN.equals(owner) && wishlist.contains(p.get("id").getAsLong()), "categories", p.get("categories"),
                    "options", json("id", p.get("id"), "quantity", quantity, "values", values, "sku", str(p, "sku")),
                    "discount", p.get("discount"), "attributes", new JsonArray(), "errors", new JsonArray()));
        }
        JsonArray stores = new JsonArray();
        byStore.forEach((id, items) -> stores.add(json("id", id, "name", str(store(id), "name"), "count", items.size(), "items", items)));
        double shipping = withSaving == 0 || withSaving >= shop.get("freeShippingFrom").getAsDouble() ? 0 : Double.parseDouble(str(shop, "shippingFee"));
        return json("data", json("customer_id", SIGNED_IN.equals(owner) ? 1 : null, "market_id", 1,
                "session_id", SIGNED_IN.equals(owner) ? null : owner, "cartCount", count(owner), "subTotal_with_saving", money(withSaving),
                "subTotal_without_saving", money(withoutSaving), "saving_amount", money(withoutSaving - withSaving), "wrapping_fee", 0,
                "shipping_fee", String.format(java.util.Locale.ROOT, "%.2f", shipping), "errors", new JsonArray(),
                "maximum_cart_quantity", shop.get("maximumCartQuantity"), "maximum_order_value", shop.get("maximumOrderValue"),
                "stores", stores, "can_checkout", withSaving > 0 && withSaving <= shop.get("maximumOrderValue").getAsDouble(),
                "is_click_and_collect", false, "total", money(withSaving + shipping)),
                "meta", json("gift_message_maximum", 250, "currency", shop.get("currency"), "is_tabby_applicable", withSaving >= 100,
                        "restricted_payment_methods", new JsonArray()));
    }
}
