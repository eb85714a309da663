/*
 * Stand-in endpoints of the smaller feature services: app.stores.service.StoresService (store units),
 * app.oblevio.api.ObleVioService (sotf products), app.stylist.data.rx.StylistApi (personal stylist: ps/...),
 * cyretor.service.CyreTorApi (the9/...) and app.addresses.service.AddressesService (shared-core/v1/...).
 * Data: records.json "features" (the stylist home lists the featured stylists, as StylistHome reads them).
 * Bookings and addresses are kept; addresses and bookings need the user, who sees only their own addresses.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.USER;
import static standin.StandInBackend.arr;
import static standin.StandInBackend.attrs;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.error;
import static standin.StandInBackend.json;
import static standin.StandInBackend.meta;
import static standin.StandInBackend.noContent;
import static standin.StandInBackend.obj;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class FeatureRoutes {
    static final String M = "/malls/([^/]+)";
    static final String ID = "/([^/]+)";
    static final String CORE = "/shared-core/v1/";

    private final StandInBackend b;
    private final JsonObject features;
    /**
     * Slots taken by stylist bookings, kept for this instance's lifetime. A slot is never
     * released, and service bookings never add to it.
     */
    private final Set<String> booked = new LinkedHashSet<>();

    private FeatureRoutes(StandInBackend backend) {
        this.b = backend;
        // This is the live "features" member of the backend's records, not a copy, so address
        // adds, edits and deletes below change what later requests see.
        this.features = backend.records.getAsJsonObject("features");
    }

    /**
     * The routes' lambdas close over the new instance, so its booked set lives as long as the
     * backend keeps the routes.
     */
    static void register(StandInBackend b) {
        new FeatureRoutes(b).routes();
    }

    private void routes() {
        b.route("GET", "/malls/moe/stores/units" + ID, ANYONE, r -> {
            // The first store record whose meta "unit" equals the unit in the path answers. This
            // route takes its mall from the fixed path, not from mallOr.
            JsonObject store = b.select("store", null, s -> r.param(0).equals(meta(s, "unit"))).stream().findFirst().orElse(null);
            if (store == null) {
                return error(404, "no store in unit " + r.param(0));
            }
            // Deep-copied so the three added properties never reach the stored record. The
            // record's extraFields must carry promoteToHomepage, or getAsBoolean has nothing to
            // read.
            JsonObject extra = obj(attrs(store), "extraFields").deepCopy();
            extra.addProperty("enableDigitalConcierge", false);
            extra.addProperty("openingHoursTitle", "Opening hours");
            extra.addProperty("promoteToCategorySection", extra.get("promoteToHomepage").getAsBoolean());
            return ok(json("data", json("id", str(store, "id"), "type", "store", "attributes", json("extraFields", extra))));
        });
        // A product matches on any of id, productId, rfidCode or qrCode, and the first match in
        // array order wins. For example, a scanned QR value finds the product whose qrCode equals
        // it.
        b.route("GET", M + "/sotf/products" + ID, ANYONE, r -> mallOr(r.param(0), () ->
                objects(features.getAsJsonArray("oblevio")).stream()
                        .filter(p -> r.param(1).equals(str(p, "id")) || r.param(1).equals(str(p, "productId"))
                                || r.param(1).equals(str(p, "rfidCode")) || r.param(1).equals(str(p, "qrCode")))
                        .findFirst().map(StandInBackend::ok).orElse(error(404, "product " + r.param(1) + " not found"))));
        JsonObject stylist = features.getAsJsonObject("stylist");
        // resultCount is the size of the array sent beside it.
        b.route("GET", M + "/ps/faq", ANYONE, r -> mallOr(r.param(0), () -> ok(json("resultCount", stylist.getAsJsonArray("faqs").size(),
                "faqs", stylist.getAsJsonArray("faqs")))));
        b.route("GET", M + "/ps/home", ANYONE, r -> mallOr(r.param(0), () -> {
            // Copied so that featuredStylists is added only to this answer. The featured list
            // takes stylists in record order, and every stylist needs an isFeatured flag.
            JsonObject home = stylist.getAsJsonObject("home").deepCopy();
            JsonArray featured = new JsonArray();
            objects(stylist.getAsJsonArray("stylists")).stream().filter(s -> s.get("isFeatured").getAsBoolean()).forEach(featured::add);
            home.add("featuredStylists", featured);
            return ok(home);
        }));
        b.route("GET", M + "/ps/stylists", ANYONE, r -> mallOr(r.param(0), () -> ok(json("resultCount", stylist.getAsJsonArray("stylists").size(),
                "stylists", stylist.getAsJsonArray("stylists")))));
        // The mall is checked before the booking is validated, so an unknown mall gives 404 even
        // for an incomplete form.
        b.route("POST", M + "/ps/order", USER, r -> mallOr(r.param(0), () -> scheduleStylist(r)));
        JsonObject cyretor = features.getAsJsonObject("cyretor");
        b.route("GET", M + "/the9/home", ANYONE, r -> mallOr(r.param(0), () -> ok(cyretor.getAsJsonObject("home"))));
        b.route("POST", M + "/the9/order", USER, r -> mallOr(r.param(0), () -> scheduleService(r)));

        b.route("GET", CORE + "addresses", USER, r -> {
            JsonArray all = b.mine(features.getAsJsonArray("addresses"), r);
            // The paging fields are fixed except count and reached_limit. For example, 10
            // addresses give count 10 and reached_limit true, and 9 give false.
            return ok(wrap(all, json("count", all.size(), "totalPages", 1, "currentPage", 1, "limit", 10, "reached_limit", all.size() >= 10)));
        });
        // Another user's address id gives the same 404 as one that does not exist.
        b.route("GET", CORE + "addresses" + ID, USER, r -> address(r.param(0), r) == null ? error(404, "address " + r.param(0) + " not found")
                : ok(wrap(address(r.param(0), r), null)));
        b.route("POST", CORE + "addresses", USER, r -> saveAddress(null, r));
        // PUT edits the stored object in place through saveAddress.
        b.route("PUT", CORE + "addresses" + ID, USER, r -> address(r.param(0), r) == null ? error(404, "address " + r.param(0) + " not found")
                : saveAddress(address(r.param(0), r), r));
        b.route("DELETE", CORE + "addresses" + ID, USER, r -> {
            JsonObject address = address(r.param(0), r);
            if (address == null) {
                return error(404, "address " + r.param(0) + " not found");
            }
            // Removal is from the shared array, so the address is gone for later GETs.
            features.getAsJsonArray("addresses").remove(address);
            return noContent();
        });
        b.route("GET", CORE + "countries", ANYONE, r -> ok(wrap(features.getAsJsonArray("countries"), null)));
        b.route("GET", CORE + "countries" + ID + "/cities", ANYONE, r -> {
            // Cities are keyed by two-letter code, so iso first turns "ARE" into the UAE's
            // two-letter key. A code with no key gives 404.
            JsonArray cities = obj(features, "cities").getAsJsonArray(iso(r.param(0)));
            return cities == null ? error(404, "unknown country " + r.param(0)) : ok(wrap(cities, null));
        });
        b.route("GET", CORE + "countries" + ID + "/cities" + ID + "/areas", ANYONE, r -> {
            JsonArray cities = obj(features, "cities").getAsJsonArray(iso(r.param(0)));
            // Areas are keyed by the upper-cased city code, but they are served only when that
            // city is in the country's list. A real city asked for under the wrong country gives
            // 404.
            JsonArray areas = obj(features, "areas").getAsJsonArray(r.param(1).toUpperCase());
            boolean inCountry = cities != null && objects(cities).stream().anyMatch(c -> r.param(1).equalsIgnoreCase(str(c, "city_code")));
            return !inCountry || areas == null ? error(404, "unknown city " + r.param(0) + "/" + r.param(1)) : ok(wrap(areas, null));
        });
    }

    /** The country's two-letter code, for its two- or three-letter code (the app asks for the UAE's cities as "ARE"). */
    private String iso(String code) {
        // Matching on iso3_code ignores case. A code with no match comes back upper-cased, so "ae"
        // becomes "AE" and "are" becomes the iso_code of the country whose iso3_code is ARE.
        return objects(features.getAsJsonArray("countries")).stream().filter(c -> code.equalsIgnoreCase(str(c, "iso3_code")))
                .map(c -> str(c, "iso_code")).findFirst().orElse(code.toUpperCase());
    }

    private StandInBackend.Answer mallOr(String mall, java.util.function.Supplier<StandInBackend.Answer> answer) {
        // The supplier runs only when some mall record's code equals the path's mall. Otherwise it
        // does not run, so no validation or booking happens.
        return b.select("mall", null, m -> mall.equals(str(attrs(m), "code"))).isEmpty() ? error(404, "unknown mall " + mall) : answer.get();
    }

    private JsonObject wrap(JsonElement data, JsonObject meta) {
        // The envelope's requestId draws on the same counter as booking and address ids, so each
        // wrapped answer also moves those ids on.
        return json("requestId", "req-" + b.sequence.incrementAndGet(), "timestamps", b.now().toString(), "data", data, "meta", meta);
    }

    // ---- bookings -------------------------------------------------------------------------------------------

    /** The guest fields every booking needs that are blank, plus a date/time check; empty when all is well. */
    private List<String> problems(JsonObject f, String... required) {
        // Each required field that is blank adds "<field> is required", in the order given.
        List<String> problems = new ArrayList<>();
        for (String field : required) {
            if (blank(str(f, field))) {
                problems.add(field + " is required");
            }
        }
        try {
            // A date before today in UTC is refused, but today is accepted. Text that does not
            // parse as MM/dd/yyyy, such as "13/01/2030", lands in the catch instead.
            if (!blank(str(f, "date")) && LocalDate.parse(str(f, "date"), java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
                    .isBefore(LocalDate.ofInstant(b.now(), java.time.ZoneOffset.UTC))) {
                problems.add("date is in the past");
            }
        } catch (RuntimeException e) {
            problems.add("date must be MM/dd/yyyy");
        }
        // The time check reads the "startTime" field. The pattern is 24-hour: "09:30" passes,
        // while "24:00" and "9:30" fail.
        if (!blank(str(f, "startTime")) && !str(f, "startTime").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            problems.add("startTime must be HH:mm");
        }
        // The email check only looks for an "@".
        if (!blank(str(f, "emailAddress")) && !str(f, "emailAddress").contains("@")) {
            problems.add("emailAddress is not valid");
        }
        return problems;
    }

    private static JsonObject guest(JsonObject f) {
        // membershipId is always empty. The other guest fields are echoed from the request.
        return json("membershipId", "", "firstName", str(f, "firstName"), "lastName", str(f, "lastName"), "mobileCode", str(f, "mobileCode"),
                "mobileNumber", str(f, "mobileNumber"), "emailAddress", str(f, "emailAddress"));
    }

    /**
     * Validation runs first, then lookup of the package and stylist, then the slot claim. Only a
     * request that clears all three gets a reservation.
     */
    private StandInBackend.Answer scheduleStylist(StandInBackend.Request r) {
        JsonObject f = r.fields();
        JsonObject stylist = features.getAsJsonObject("stylist");
        // These are the stylist form's required fields. The time field here is spelled
        // "starttime".
        List<String> problems = problems(f, "packageId", "stylistId", "date", "starttime", "emailAddress", "firstName", "lastName",
                "mobileCode", "mobileNumber");
        JsonObject pack = objects(arr(stylist.getAsJsonObject("home"), "packages")).stream()
                .filter(p -> str(p, "packageId").equals(str(f, "packageId"))).findFirst().orElse(null);
        JsonObject person = objects(stylist.getAsJsonArray("stylists")).stream().filter(s -> str(s, "id").equals(str(f, "stylistId")))
                .findFirst().orElse(null);
        // Unknown ids give 404 only when validation found nothing, so validation's 422 wins. When
        // both ids are unknown, the message names the package.
        if (problems.isEmpty() && (pack == null || person == null)) {
            return error(404, pack == null ? "package " + str(f, "packageId") + " not found" : "stylist " + str(f, "stylistId") + " not found");
        }
        // The slot key is stylist, date and time as sent. Only an identical time string collides:
        // "10:00" and "10:30" on the same day both book.
        String slot = "ps/" + str(f, "stylistId") + "/" + str(f, "date") + "T" + str(f, "starttime");
        // A slot is claimed only when the request is otherwise valid, so a rejected request
        // reserves nothing. A repeat of a booked slot joins the problems and ends in 422.
        if (problems.isEmpty() && !booked.add(slot)) {
            problems.add("the stylist is booked at that time");
        }
        if (!problems.isEmpty()) {
            return error(422, String.join("; ", problems));
        }
        String id = "PS-" + b.sequence.incrementAndGet();
        return ok(json("success", true, "message", "Your session is booked", "statusCode", "200", "result", json("reservationId", id,
                "coverImage", str(stylist.getAsJsonObject("home"), "coverImage"), "whatsappLink", str(stylist, "whatsappLink"),
                "sessionDetails", json("uniqueReference", id, "sessionDateTime", shownSessionTime(str(f, "date"), str(f, "starttime"), Locale.UK),
                        "packageDetails", pack, "stylistDetails", person, "guestDetails", guest(f)))));
    }

    /**
     * The session's day and hour as the app's confirm step words them (dd/MM/yy at hh:mma), from the MM/dd/yyyy and HH:mm
     * sent: the stylist's in the UK's "am", the lounge's in English "AM", as each contact form shows it.
     */
    private static String shownSessionTime(String date, String time, Locale locale) {
        // Parsing expects MM/dd/yyyy and 24-hour HH:mm and throws on other text.
        LocalDateTime at = LocalDateTime.parse(date + " " + time, DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm", locale));
        // For example, "03/15/2030" with "14:05" gives "15/03/30 at 02:05" followed by the
        // locale's PM marker.
        return at.format(DateTimeFormatter.ofPattern("dd/MM/yy 'at' hh:mma", locale));
    }

    private StandInBackend.Answer scheduleService(StandInBackend.Request r) {
        JsonObject f = r.fields();
        JsonObject cyretor = features.getAsJsonObject("cyretor");
        // These are the service form's required fields. Unlike the stylist form, the time field
        // here is "startTime", which problems also format-checks.
        List<String> problems = problems(f, "serviceId", "date", "startTime", "emailAddress", "firstName", "lastName", "mobileCode",
                "mobileNumber", "noOfPeople");
        // noOfPeople must be a positive whole number with no leading zero. "3" passes, while "0"
        // and "01" are refused.
        if (!blank(str(f, "noOfPeople")) && !str(f, "noOfPeople").matches("[1-9]\\d*")) {
            problems.add("noOfPeople must be at least 1");
        }
        JsonObject service = objects(arr(cyretor.getAsJsonObject("home"), "services")).stream()
                .filter(s -> str(s, "serviceId").equals(str(f, "serviceId"))).findFirst().orElse(null);
        // A sub-service is looked up only when the service was found and a subServiceId was sent.
        // Otherwise sub stays null, and that null is what subserviceDetails carries.
        JsonObject sub = service == null || blank(str(f, "subServiceId")) ? null : objects(arr(service, "subservices")).stream()
                .filter(s -> str(s, "id").equals(str(f, "subServiceId"))).findFirst().orElse(null);
        // 404 applies when the service is unknown, or when a subServiceId was sent but is not
        // among that service's subservices. Like the stylist path, it applies only after
        // validation passed.
        if (problems.isEmpty() && (service == null || (!blank(str(f, "subServiceId")) && sub == null))) {
            return error(404, "service " + str(f, "serviceId") + "/" + str(f, "subServiceId") + " not found");
        }
        if (!problems.isEmpty()) {
            return error(422, String.join("; ", problems));
        }
        // Services have no slot check, so sending the same request twice books twice, with ids
        // T9-n and a later T9-n.
        String id = "T9-" + b.sequence.incrementAndGet();
        return ok(json("success", true, "message", "Your service is booked", "statusCode", "200", "result", json("reservationId", id,
                "whatsappLink", str(cyretor, "whatsappLink"), "coverImage", str(cyretor.getAsJsonObject("home"), "coverImage"),
                "sessionDetails", json("uniqueReference", id, "noOfPeople", str(f, "noOfPeople"), "currency", "AED", "durationInHours", "2",
                        "sessionDateTime", shownSessionTime(str(f, "date"), str(f, "startTime"), Locale.ENGLISH), "comments", String.valueOf(str(f, "comments")),
                        "guestDetails", guest(f), "serviceDetails", json("serviceId", str(service, "serviceId"), "serviceName", str(service, "serviceName"),
                                "serviceImage", str(service, "image"), "servicePrice", str(service, "servicePrice"), "image", str(service, "image")),
                        "subserviceDetails", sub))));
    }

    // ---- addresses ------------------------------------------------------------------------------------------

    /** The signed-in user's address of that id. */
    private JsonObject address(String id, StandInBackend.Request r) {
        // The lookup searches only the caller's addresses, so another user's id gives null.
        return objects(b.mine(features.getAsJsonArray("addresses"), r)).stream().filter(a -> id.equals(str(a, "id"))).findFirst().orElse(null);
    }

    /** AddEditAddressRequest fields; street, zipcode, name, phone, city and country are required; default flags are exclusive. */
    private StandInBackend.Answer saveAddress(JsonObject existing, StandInBackend.Request r) {
        JsonObject f = r.fields();
        List<String> missing = new ArrayList<>();
        // A required field counts as missing only when it is blank in the request and also, for an
        // update, blank on the stored address. A PUT that sends only the street therefore keeps
        // the other stored fields and passes.
        for (String field : new String[]{"street", "zipcode", "full_contact_name", "phone_number", "city", "country_iso"}) {
            if (blank(str(f, field)) && (existing == null || blank(str(existing, field)))) {
                missing.add(field);
            }
        }
        if (!missing.isEmpty()) {
            return error(422, "missing " + String.join(", ", missing));
        }
        // A new address takes the next sequence number as its id and records the caller as its
        // user.
        JsonObject address = existing != null ? existing : json("id", b.sequence.incrementAndGet(), "user", b.caller(r));
        // Every request field is copied onto the address as sent.
        f.entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
        address.add("id", existing != null ? existing.get("id") : address.get("id"));
        // country_name comes from the country whose iso_code matches country_iso, ignoring case.
        // With no match, the address keeps whatever country_name it had.
        objects(features.getAsJsonArray("countries")).stream().filter(c -> str(c, "iso_code").equalsIgnoreCase(str(address, "country_iso")))
                .findFirst().ifPresent(c -> address.addProperty("country_name", str(c, "name")));
        // For each default flag set to "true", that flag is cleared on every other address of the
        // caller. This leaves at most one default billing and one default shipping address per
        // user.
        for (String flag : new String[]{"is_default_billing_address", "is_default_shipping_address"}) {
            if ("true".equals(str(address, flag))) {
                objects(b.mine(features.getAsJsonArray("addresses"), r)).stream().filter(a -> a != address).forEach(a -> a.addProperty(flag, false));
            }
        }
        // A new address joins the shared list only after validation passes. An update needs no
        // add, because it edited the stored object.
        if (existing == null) {
            features.getAsJsonArray("addresses").add(address);
        }
        return ok(wrap(address, null));
    }
}
