/*
 * Stand-in endpoints of the ticketless-parking (TPS, app.data.network.api.TpsApi, base URL .../vms/) and the
 * payment/loyalty (PMS, app.data.network.api.PmsApi, base URL .../pms/) backends, for the signed-in user:
 * vehicles (outstandingBalance in hundredths, charged to a card when one is linked or a payment is triggered), parking
 * cards, transactions (amount in hundredths) and limits; PMS cards, account holder and loyalty member details.
 * Plain JSON in the classes' names (TPS: BaseTpsSchema {data: {id, type, attributes}}; PMS: PmsBaseWrapper with
 * the @Json snake_case names). The PMS routes also serve app.cards.service.CardsService (pms/v1/card, DELETE and
 * PATCH too), each signed-in user's PMS cards and TPS vehicles (with their cards) their own. Everything needs the Authorization header (but a guest's new card, with its shop session); what is posted is kept.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.USER;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.error;
import static standin.StandInBackend.intQuery;
import static standin.StandInBackend.json;
import static standin.StandInBackend.noContent;
import static standin.StandInBackend.norm;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class WalletRoutes {
    static final String TPS = "(?:/vms)?/";
    static final String PMS = "(?:/pms)?/";
    static final String ID = "([^/]+)";
    static final int TPS_PAGE_SIZE = 10;

    private final StandInBackend b;
    private final JsonObject tps;
    private final JsonObject pms;

    private WalletRoutes(StandInBackend backend) {
        this.b = backend;
        this.tps = backend.records.getAsJsonObject("tps");
        this.pms = backend.records.getAsJsonObject("pms");
    }

    static void register(StandInBackend b) {
        new WalletRoutes(b).routes();
    }

    private void routes() {
        b.route("GET", TPS + "vehicles", USER, r -> tps("vehicles", "user-1", vehicles(r)));
        b.route("GET", TPS + "vehicles/" + ID, USER, r -> vehicle(r.param(0), r) == null ? missing("vehicle", r.param(0))
                : tps("vehicle", r.param(0), vehicle(r.param(0), r)));
        b.route("GET", TPS + "vehicle/" + ID + "/card", USER, r -> {
            JsonObject vehicle = vehicle(r.param(0), r);
            JsonObject card = vehicle == null ? null : card(str(vehicle, "associatedCard"));
            return vehicle == null ? missing("vehicle", r.param(0)) : card == null ? error(404, "vehicle " + r.param(0) + " has no card")
                    : tps("card", str(card, "uuid"), card);
        });
        b.route("POST", TPS + "vehicles/is-available", USER, r -> {
            String invalid = invalidPlate(r.fields());
            return invalid != null ? error(422, invalid) : tps("vehicle-availability", plate(r.fields()), sameVehicle(r.fields()) == null);
        });
        b.route("POST", TPS + "vehicle", USER, this::addVehicle);
        b.route("DELETE", TPS + "vehicle/" + ID, USER, r -> vehicle(r.param(0), r) == null ? missing("vehicle", r.param(0))
                : removed(tps.getAsJsonArray("vehicles"), "uuid", r.param(0)));
        b.route("PUT", TPS + "card/" + ID + "/replace/" + ID, USER, r -> {
            if (card(r.param(0)) == null || card(r.param(1)) == null) {
                return missing("card", card(r.param(0)) == null ? r.param(0) : r.param(1));
            }
            objects(vehicles(r)).stream().filter(v -> r.param(0).equals(str(v, "associatedCard")))
                    .forEach(v -> v.addProperty("associatedCard", r.param(1)));
            return noContent();
        });
        b.route("PUT", TPS + "vehicle/" + ID + "/card/" + ID + "/replace/" + ID, USER, r -> {
            JsonObject vehicle = vehicle(r.param(0), r);
            // A vehicle without a card takes any old id: the app then sends a fixed placeholder id.
            if (vehicle == null || str(vehicle, "associatedCard") != null && !r.param(1).equals(str(vehicle, "associatedCard"))) {
                return vehicle == null ? missing("vehicle", r.param(0)) : error(404, "vehicle " + r.param(0) + " has no card " + r.param(1));
            }
            if (card(r.param(2)) == null) {
                return missing("card", r.param(2));
            }
            link(vehicle, r.param(2));
            return noContent();
        });
        b.route("DELETE", TPS + "card/" + ID, USER, r -> {
            if (card(r.param(0)) == null && pmsCard(r.param(0), r) == null) {
                return missing("card", r.param(0));
            }
            objects(vehicles(r)).stream().filter(v -> r.param(0).equals(str(v, "associatedCard")))
                    .forEach(v -> v.add("associatedCard", null));
            pms.getAsJsonArray("cards").remove(pmsCard(r.param(0), r));
            tps.getAsJsonArray("cards").remove(card(r.param(0)));
            return noContent();
        });
        b.route("GET", TPS + "parking/transactions", USER, r -> {
            List<JsonObject> mine = objects(vehicles(r));
            List<JsonObject> all = objects(tps.getAsJsonArray("transactions")).stream() // the caller's vehicles' parkings
                    .filter(t -> mine.stream().anyMatch(v -> str(v, "uuid").equals(str(t, "vehicleUuid")))).toList();
            int page = Math.max(intQuery(r, "page", 0), 0);
            JsonArray contents = new JsonArray();
            all.stream().skip((long) page * TPS_PAGE_SIZE).limit(TPS_PAGE_SIZE).forEach(contents::add);
            return tps("transactions", String.valueOf(page), json("contents", contents, "pageNumber", page,
                    "pageSize", TPS_PAGE_SIZE, "totalCount", all.size()));
        });
        b.route("GET", TPS + "card/" + ID + "/isRegistered", USER, r -> tps("card-registration", r.param(0),
                objects(vehicles(r)).stream().anyMatch(v -> r.param(0).equals(str(v, "associatedCard")))));
        b.route("GET", TPS + "limits", USER, r -> ok(tps.getAsJsonObject("limits")));
        b.route("POST", TPS + "skip/vehicle/" + ID + "/card", USER, r -> mark(r.param(0), "cardSkipped", r));
        b.route("POST", TPS + "trigger/vehicle/" + ID, USER, r -> {
            JsonObject vehicle = vehicle(r.param(0), r);
            if (vehicle != null && str(vehicle, "associatedCard") != null) {
                link(vehicle, str(vehicle, "associatedCard"));
            }
            return mark(r.param(0), "triggered", r);
        });
        b.route("POST", TPS + "register/vehicle/" + ID + "/card/" + ID, USER, this::registerCard);
        b.route("POST", TPS + "sync", USER, r -> {
            if (blank(str(r.fields(), "memberId"))) {
                return error(422, "memberId is required");
            }
            tps.add("sharedData", r.fields().deepCopy());
            return noContent();
        });

        b.route("GET", PMS + "v1/share/member-details-by-memberId", USER, r -> {
            String memberId = r.headers.get("memberid");
            JsonObject member = member("member_id", memberId);
            return blank(memberId) ? pmsError(422, "MissingMemberId", "memberId header is required")
                    : member == null ? pmsError(404, "MemberNotFound", "no member " + memberId)
                    : ok(member);
        });
        // The opt-in enrols the e-mail (the member that has it, else a new one with no points) and records the member id
        // on the signed-in user under the claim the app reads it from (Auth0AuthManager.refreshToken), for their next sign-in.
        b.route("GET", PMS + "v1/share/optin", USER, r -> {
            JsonObject member = member("email", r.query("email"));
            if (blank(r.query("email")) || blank(r.query("sponsor_id"))) {
                return pmsError(422, "InvalidRequest", "email and sponsor_id are required");
            }
            if (member == null) {
                String id;
                do {
                    id = "M-" + b.sequence.incrementAndGet();
                } while (member("member_id", id) != null);
                member = json("member_id", id, "email", r.query("email"), "membership_stage", "Blue", "member_type", "Individual",
                        "balance_points", 0.0, "balance_currency", "AED", "balance_currency_amount", 0.0);
                pms.getAsJsonArray("members").add(member);
            }
            String memberId = str(member, "member_id");
            objects(b.records.getAsJsonObject("auth").getAsJsonArray("users")).stream().filter(u -> str(u, "user_id").equals(b.caller(r)))
                    .forEach(u -> u.addProperty("https://maf.gravty.auth/dev/api/memberId", memberId));
            return ok(json("memberId", memberId, "message", "Opted in with sponsor " + r.query("sponsor_id")));
        });
        b.route("GET", PMS + "v1/user/account-holder", USER, r -> pms(json("account_holder_id", str(pms, "accountHolderId"))));
        b.route("GET", PMS + "v1/card", USER, r -> pms(b.mine(pms.getAsJsonArray("cards"), r)));
        // A guest at the shop's checkout adds the card with its shop session (x-session-id) and no Authorization.
        b.route("POST", PMS + "v1/card", ANYONE, r -> blank(r.authorization) && blank(r.headers.get("x-session-id"))
                ? error(401, "sign in first: no Authorization header") : addPmsCard(r));
        b.route("DELETE", PMS + "v1/card/" + ID, USER, r -> {
            JsonObject card = pmsCard(r.param(0), r);
            if (card == null) {
                return pmsError(404, "CardNotFound", "no card " + r.param(0));
            }
            pms.getAsJsonArray("cards").remove(card);
            JsonArray removed = new JsonArray();
            removed.add(json("status", "deleted"));
            return pms(removed);
        });
        b.route("PATCH", PMS + "v1/card/" + ID, USER, r -> {
            JsonObject card = pmsCard(r.param(0), r);
            if (card == null) {
                return pmsError(404, "CardNotFound", "no card " + r.param(0));
            }
            if (!r.fields().has("is_default") || r.fields().get("is_default").isJsonNull()) {
                return pmsError(422, "ValidationError", "is_default is required");
            }
            if (r.fields().get("is_default").getAsBoolean()) {
                objects(b.mine(pms.getAsJsonArray("cards"), r)).forEach(c -> c.addProperty("is_default", false));
            }
            card.addProperty("is_default", r.fields().get("is_default").getAsBoolean());
            return pms(card);
        });
    }

    // ---- TPS ------------------------------------------------------------------------------------------------

    private static StandInBackend.Answer tps(String type, String id, Object attributes) {
        return ok(json("data", json("id", id, "type", type, "attributes", attributes)));
    }

    private static StandInBackend.Answer missing(String what, String id) {
        return error(404, what + " " + id + " not found");
    }

    /** The signed-in user's vehicles (their "user"). */
    private JsonArray vehicles(StandInBackend.Request r) {
        return b.mine(tps.getAsJsonArray("vehicles"), r);
    }

    private JsonObject vehicle(String uuid, StandInBackend.Request r) {
        return objects(vehicles(r)).stream().filter(v -> uuid.equals(str(v, "uuid"))).findFirst().orElse(null);
    }

    private JsonObject card(String uuid) {
        return uuid == null ? null : objects(tps.getAsJsonArray("cards")).stream().filter(c -> uuid.equals(str(c, "uuid"))).findFirst().orElse(null);
    }

    private static StandInBackend.Answer removed(JsonArray array, String key, String id) {
        for (int i = 0; i < array.size(); i++) {
            if (id.equals(str(array.get(i).getAsJsonObject(), key))) {
                array.remove(i);
                return noContent();
            }
        }
        return missing(key, id);
    }

    private StandInBackend.Answer mark(String vehicleId, String flag, StandInBackend.Request r) {
        JsonObject vehicle = vehicle(vehicleId, r);
        if (vehicle == null) {
            return missing("vehicle", vehicleId);
        }
        JsonObject marks = tps.has("marks") ? tps.getAsJsonObject("marks") : new JsonObject();
        tps.add("marks", marks);
        marks.addProperty(vehicleId + "/" + flag, marks.has(vehicleId + "/" + flag) ? marks.get(vehicleId + "/" + flag).getAsInt() + 1 : 1);
        return noContent();
    }

    private static String plate(JsonObject body) {
        return (norm(str(body, "country")) + "-" + norm(str(body, "state")) + "-" + norm(str(body, "code")) + norm(str(body, "number")))
                .toUpperCase(Locale.ROOT);
    }

    /** A vehicle of that plate, whoever registered it. */
    private JsonObject sameVehicle(JsonObject body) {
        return objects(tps.getAsJsonArray("vehicles")).stream().filter(v -> plate(v).equals(plate(body))).findFirst().orElse(null);
    }

    /** Checks the plate against limits.statePlateMetaData (country, state, code, number length); null if valid. */
    private String invalidPlate(JsonObject body) {
        if (blank(str(body, "number")) || blank(str(body, "state")) || blank(str(body, "country"))) {
            return "country, state and number are required";
        }
        for (JsonObject country : objects(tps.getAsJsonObject("limits").getAsJsonArray("statePlateMetaData"))) {
            for (JsonObject state : objects(country.getAsJsonArray("states"))) {
                if (norm(str(country, "country")).equals(norm(str(body, "country"))) && norm(str(state, "name")).equals(norm(str(body, "state")))) {
                    String number = str(body, "number");
                    boolean codeOk = blank(str(body, "code")) || state.getAsJsonArray("codes").contains(new JsonPrimitive(str(body, "code")));
                    boolean lengthOk = number.length() >= state.get("minLength").getAsInt() && number.length() <= state.get("maxLength").getAsInt();
                    boolean charsOk = state.get("isAlphanumeric").getAsBoolean() ? number.matches("[A-Za-z0-9]+") : number.matches("\\d+");
                    return codeOk && lengthOk && charsOk ? null : "plate " + str(body, "code") + " " + number + " is not valid for " + str(state, "name");
                }
            }
        }
        return "unknown country/state " + str(body, "country") + "/" + str(body, "state");
    }

    private StandInBackend.Answer addVehicle(StandInBackend.Request r) {
        JsonObject body = r.fields();
        String invalid = invalidPlate(body);
        boolean rental = body.has("isRental") && !body.get("isRental").isJsonNull() && body.get("isRental").getAsBoolean();
        if (invalid == null && rental && (date(str(body, "startDate")) == null || date(str(body, "endDate")) == null
                || date(str(body, "endDate")).isBefore(date(str(body, "startDate"))))) {
            invalid = "a rental vehicle needs startDate <= endDate (yyyy-MM-dd...)";
        }
        if (invalid == null && sameVehicle(body) != null) {
            invalid = "vehicle " + str(body, "code") + " " + str(body, "number") + " is already registered";
        }
        long sameKind = objects(vehicles(r)).stream().filter(v -> v.get("isRental").getAsBoolean() == rental).count();
        int limit = tps.getAsJsonObject("limits").get(rental ? "maxNumberOfRentalVehicle" : "maxNumberOfPrivateVehicle").getAsInt();
        if (invalid == null && sameKind >= limit) {
            invalid = "at most " + limit + (rental ? " rental" : " private") + " vehicles";
        }
        if (invalid != null) {
            return error(422, invalid);
        }
        String state = str(body, "state");
        JsonObject vehicle = json("uuid", "veh-" + b.sequence.incrementAndGet(), "code", str(body, "code"), "number", str(body, "number"),
                "country", str(body, "country"), "state", state, "isRental", rental,
                "stateCode", state.replaceAll("[^A-Za-z]", "").substring(0, Math.min(3, state.replaceAll("[^A-Za-z]", "").length())).toUpperCase(Locale.ROOT),
                "startDate", str(body, "startDate"), "endDate", str(body, "endDate"), "outstandingBalance", 0, "currency", "AED", "user", b.caller(r));
        vehicle.add("associatedCard", null);
        tps.getAsJsonArray("vehicles").add(vehicle);
        return tps("vehicle", str(vehicle, "uuid"), vehicle);
    }

    private static LocalDate date(String text) {
        try {
            return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Links a card to a vehicle; a PMS card the TPS doesn't know yet is registered with the TPS first. */
    private StandInBackend.Answer registerCard(StandInBackend.Request r) {
        JsonObject vehicle = vehicle(r.param(0), r);
        if (vehicle == null) {
            return missing("vehicle", r.param(0));
        }
        if (card(r.param(1)) == null) {
            JsonObject pmsCard = pmsCard(r.param(1), r);
            if (pmsCard == null) {
                return missing("card", r.param(1));
            }
            String[] expiry = String.valueOf(str(pmsCard, "expiry")).split("/");
            tps.getAsJsonArray("cards").add(json("uuid", r.param(1), "userId", "user-1", "maskedPan", str(pmsCard, "masked_card"),
                    "scheme", str(pmsCard, "scheme"), "cardHolderName", str(pmsCard, "holder_name"),
                    "expiryYear", expiry.length == 2 ? 2000 + Integer.parseInt(expiry[1].trim()) : null,
                    "expiryMonth", expiry.length == 2 ? Integer.parseInt(expiry[0].trim()) : null));
        }
        link(vehicle, r.param(1));
        return noContent();
    }

    /** Links the card to the vehicle and charges the vehicle's outstanding balance to it, which clears the balance. */
    private static void link(JsonObject vehicle, String card) {
        vehicle.addProperty("associatedCard", card);
        vehicle.addProperty("outstandingBalance", 0);
    }

    // ---- PMS ------------------------------------------------------------------------------------------------

    private StandInBackend.Answer pms(JsonElement data) {
        return ok(json("requestId", "req-" + b.sequence.incrementAndGet(), "data", data));
    }

    private StandInBackend.Answer pmsError(int status, String name, String detail) {
        return new StandInBackend.Answer(status, json("requestId", "req-" + b.sequence.incrementAndGet(),
                "errors", json("errorName", name, "exception", detail)));
    }

    /** The signed-in user's PMS card of that uuid. */
    private JsonObject pmsCard(String uuid, StandInBackend.Request r) {
        return objects(b.mine(pms.getAsJsonArray("cards"), r)).stream().filter(c -> uuid.equals(str(c, "uuid"))).findFirst().orElse(null);
    }

    private JsonObject member(String key, String value) {
        return value == null ? null : objects(pms.getAsJsonArray("members")).stream()
                .filter(m -> value.equalsIgnoreCase(str(m, key))).findFirst().orElse(null);
    }

    /**
     * AddCardRequest (PmsApi: token, card_number, card_holdername, expiry MM/YY, scheme, is_temporary; CardsService:
     * card_holder_name, is_primary_card); the card is kept, the first or primary one as the default.
     */
    private StandInBackend.Answer addPmsCard(StandInBackend.Request r) {
        JsonObject body = r.fields();
        String number = String.valueOf(str(body, "card_number")).replaceAll("\\s", "");
        List<String> problems = new ArrayList<>();
        if (blank(str(body, "token"))) {
            problems.add("token is required");
        }
        if (!number.matches("[0-9*]{12,19}")) {
            problems.add("card_number is not valid");
        }
        if (str(body, "expiry") == null || !str(body, "expiry").matches("(0[1-9]|1[0-2])/(\\d{2}|\\d{4})")) {
            problems.add("expiry must be MM/YY");
        }
        if (!problems.isEmpty()) {
            return pmsError(422, "ValidationError", String.join("; ", problems));
        }
        String masked = number.contains("*") ? number : number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4);
        // A guest's card (no Authorization) pays their order only: it is answered, not listed among the signed-in user's cards.
        boolean guest = blank(r.authorization);
        boolean primary = guest || b.mine(pms.getAsJsonArray("cards"), r).size() == 0 || "true".equals(str(body, "is_primary_card")) || "true".equals(str(body, "is_default"));
        if (primary && !guest) {
            objects(b.mine(pms.getAsJsonArray("cards"), r)).forEach(c -> c.addProperty("is_default", false));
        }
        JsonObject card = json("uuid", "pms-card-" + b.sequence.incrementAndGet(),
                "holder_name", blank(str(body, "card_holdername")) ? str(body, "card_holder_name") : str(body, "card_holdername"),
                "expiry", str(body, "expiry"), "masked_card", masked, "scheme", blank(str(body, "scheme")) ? "VISA" : str(body, "scheme"),
                "is_default", primary, "user", b.caller(r));
        if (!guest) {
            pms.getAsJsonArray("cards").add(card);
        }
        return pms(card);
    }
}
