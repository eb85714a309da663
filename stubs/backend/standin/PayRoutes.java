/*
 * Stand-in for the MAF Pay payment gateway (com.quaritro.mafpay.data.APIEndpoints, base URL .../mafpay/, also served
 * from the root): card tokenization with its verification (none, a random amount, or 3-D Secure through
 * data-collection-details and resume/sdk/v2, which also run an order's card payment that smbu/v2/order hands to the SDK's
 * 3-D Secure), the `api` commands (saved cards, default card, banks, amount
 * confirmation), checkouts (checkout/{token}, checkout/processing for Tabby, Tamara, Spotii, Google Pay, bank transfer,
 * Binance, and their resume/acknowledgment calls). Data: records.json "mafpay"; a checkout made by smbu/v2/order pays
 * its order. The gateway answers HTTP 200 with a responseCode, as the SDK's ResponseHandlerInterceptor reads it:
 * "000" succeeds; "147" is a wrong verification amount (verificationAttemptsLeft), "151" a failed verification (the
 * token's fields beside it), "606" a customer not eligible for instalments, "700" a declined payment; 101-103 a bad
 * card number, expiry or security code; 400/401/404/410 a bad, unauthorised, unknown or finished request.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.arr;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.json;
import static standin.StandInBackend.obj;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class PayRoutes {
    static final String P = "(?:/mafpay)?/";

    private final StandInBackend b;
    private final JsonObject pay;
    /** Tokens made by tokenize/sdk, by card token: the TokenResponse fields plus the verification state. */
    private final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    /** 3-D Secure authentications by threeDsAuthId: cardToken, challenge, declined, challenged. */
    private final Map<String, JsonObject> authentications = new LinkedHashMap<>();
    /** Instalment sessions (Tabby tabbyId, Spotii checkoutId) -> checkout token. */
    private final Map<String, String> sessions = new LinkedHashMap<>();

    private PayRoutes(StandInBackend backend) {
        this.b = backend;
        this.pay = backend.records.getAsJsonObject("mafpay");
    }

    static void register(StandInBackend b) {
        new PayRoutes(b).routes();
    }

    private void routes() {
        b.route("POST", P + "tokenize/sdk", ANYONE, r -> "linkBank".equals(str(r.fields(), "command")) ? linkBank(r) : tokenize(r));
        b.route("POST", P + "api", ANYONE, this::command);
        b.route("GET", P + "data-collection-details", ANYONE, r -> {
            JsonObject auth = authentication(String.valueOf(r.query("threeDSId")));
            return auth == null ? code("404", "unknown 3-D Secure authentication " + r.query("threeDSId"))
                    : success(json("accessToken", "acs-" + r.query("threeDSId"), "deviceDataCollectionUrl",
                    b.baseUrl() + "mafpay/acs/collect/" + r.query("threeDSId"), "paymentProcessor", auth.has("processor") ? str(auth, "processor") : str(pay, "paymentProcessor")));
        });
        b.route("POST", P + "resume/sdk/v2", ANYONE, this::resume);
        b.route("GET", P + "checkout/([^/]+)", ANYONE, r -> {
            JsonObject checkout = obj(checkouts(), r.param(0));
            if (checkout == null || checkout.has("paid")) {
                return checkout == null ? code("404", "unknown checkout " + r.param(0)) : code("410", "checkout " + r.param(0) + " is finished");
            }
            JsonObject google = json("mid", str(checkout, "mid"), "paymentOptions", List.of("VISA", "MASTERCARD"), "paymentProcessor", str(pay, "paymentProcessor"));
            return success(json("paymentOptions", checkout.get("paymentOptions"), "token", r.param(0), "products", checkout.get("products"),
                    "paymentRouteDetails", json("GOOGLEPAY", google), "amount", checkout.get("amount"), "currency", str(checkout, "currency")));
        });
        b.route("POST", P + "checkout/processing", ANYONE, this::processing);
        b.route("GET", P + "resumeTabbyAuth", ANYONE, r -> finishSession(r.query("tabbyId")));
        b.route("GET", P + "resume-spotii", ANYONE, r -> finishSession(r.query("checkoutId")));
        b.route("POST", P + "lean/acknowledgment", ANYONE, r -> {
            JsonObject bank = bank(str(r.fields(), "bankToken"));
            if (bank == null) {
                return code("404", "unknown bank " + str(r.fields(), "bankToken"));
            }
            if ("true".equals(str(r.fields(), "result"))) {
                bank.addProperty("status", "LINKED");
            }
            return success(new JsonObject());
        });
        b.route("POST", P + "lean/pay-acknowledgment", ANYONE, r -> {
            JsonObject checkout = obj(checkouts(), String.valueOf(str(r.fields(), "checkoutSessionToken")));
            if (checkout == null || !"BANKTRANSFER".equals(str(checkout, "pending"))) {
                return code("404", "no bank transfer for checkout " + str(r.fields(), "checkoutSessionToken"));
            }
            paid(checkout, "SUCCESS".equals(str(r.fields(), "leanCallbackStatus")));
            return success(new JsonObject());
        });
    }

    // ---- answers --------------------------------------------------------------------------------------------

    private static StandInBackend.Answer code(String code, String message) {
        return ok(json("responseCode", code, "responseMessage", message));
    }

    private static StandInBackend.Answer success(JsonObject body) {
        body.addProperty("responseCode", "000");
        body.addProperty("responseMessage", "Success");
        return ok(body);
    }

    private JsonObject checkouts() {
        return pay.getAsJsonObject("checkouts");
    }

    private JsonObject bank(String token) {
        return token == null ? null : objects(pay.getAsJsonArray("banks")).stream().filter(x -> token.equals(str(x, "bankToken"))).findFirst().orElse(null);
    }

    /** The saved card of that token ({card, cardToken}), or null. */
    private JsonObject saved(String token) {
        return token == null ? null : objects(pay.getAsJsonArray("cards")).stream().filter(c -> token.equals(str(c, "cardToken"))).findFirst().orElse(null);
    }

    /** Null when the call names a merchant or partner and carries the user's Authorization or an API key; else the error. */
    private static StandInBackend.Answer unidentified(StandInBackend.Request r, boolean needsUser) {
        boolean identified = !blank(r.headers.get("merchant-id")) || !blank(r.headers.get("partner-id"))
                || !blank(str(r.fields(), "merchantId")) || !blank(str(r.fields(), "partnerId"));
        boolean credentials = !blank(r.authorization) || (!needsUser && !blank(str(r.fields(), "apiKey")));
        return !identified ? code("401", "Merchant-Id or Partner-Id is required") : !credentials ? code("401", "Authorization is required") : null;
    }

    // ---- cards ----------------------------------------------------------------------------------------------

    /** tokenize: validates the card, makes a token and starts the verification asked for (NO, AUTH, THREEDS). */
    private StandInBackend.Answer tokenize(StandInBackend.Request r) {
        JsonObject f = r.fields();
        StandInBackend.Answer refused = unidentified(r, false);
        if (refused != null) {
            return refused;
        }
        String number = String.valueOf(str(f, "cardNumber")).replaceAll("\\s", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return code("101", "Invalid Card Number");
        }
        YearMonth expiry;
        try {
            int year = Integer.parseInt(str(f, "expiryYear"));
            // The card form sends the two-digit year typed (MM/YY); the token answers it the same way, as the app reads MM/yy.
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(str(f, "expiryMonth")));
        } catch (RuntimeException e) {
            return code("102", "Invalid Expiry Date");
        }
        if (expiry.isBefore(YearMonth.from(b.now().atZone(ZoneOffset.UTC)))) {
            return code("102", "Invalid Expiry Date");
        }
        if (!String.valueOf(str(f, "securityCode")).matches(number.startsWith("3") ? "\\d{4}" : "\\d{3}")) {
            return code("103", "Invalid Security Code");
        }
        JsonObject test = objects(pay.getAsJsonArray("testCards")).stream().filter(c -> number.equals(str(c, "number"))).findFirst()
                .orElse(json("brand", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : "AMEX", "type", "CREDIT", "threeDs", "frictionless"));
        String verify = blank(str(f, "verifyCard")) ? "NO" : str(f, "verifyCard");
        String cardToken = "tok-" + number.substring(number.length() - 4) + "-" + b.sequence.incrementAndGet();
        JsonObject token = json("accountHolderId", blank(str(f, "accountHolderId")) ? str(pay, "accountHolderId") : str(f, "accountHolderId"),
                "cardBin", number.substring(0, 6), "cardBrand", str(test, "brand"), "cardHolderName", String.valueOf(str(f, "cardHolderName")).trim(),
                "cardMaskedNumber", number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4),
                "cardType", str(test, "type"), "cardToken", cardToken, "expiryMonth", String.format("%02d", expiry.getMonthValue()),
                "expiryYear", String.format("%02d", expiry.getYear() % 100), "status", "NO".equals(verify) ? "UNVERIFIED" : "PENDING_VERIFICATION",
                "rememberCard", str(f, "rememberCard"), "defaultCard", str(f, "defaultCard"));
        tokens.put(cardToken, token);
        if ("NO".equals(verify)) {
            keep(token);
        } else if ("AUTH".equals(verify)) {
            token.addProperty("attemptsLeft", pay.get("verificationAttempts").getAsInt());
            token.addProperty("declined", test.has("declined"));
        } else if ("THREEDS".equals(verify)) {
            String authId = "3ds-" + b.sequence.incrementAndGet();
            authentications.put(authId, json("cardToken", cardToken, "challenge", "challenge".equals(str(test, "threeDs")), "declined", test.has("declined"),
                    "processor", str(test, "processor")));
            token.addProperty("threeDsAuthId", authId);
            token.addProperty("threeDsVersion", "2");
            token.addProperty("threeDsUrl", b.baseUrl() + "mafpay/acs/" + authId);
        } else {
            return code("400", "verifyCard must be NO, AUTH or THREEDS");
        }
        return success(wire(token));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    /** The TokenResponse fields of a token (without the stand-in's verification state). */
    private static JsonObject wire(JsonObject token) {
        JsonObject copy = token.deepCopy();
        copy.remove("attemptsLeft");
        copy.remove("declined");
        return copy;
    }

    /** A verified (or unverified, when no verification was asked) token the user wants remembered joins the saved cards. */
    private void keep(JsonObject token) {
        if (!"Y".equals(str(token, "rememberCard")) || saved(str(token, "cardToken")) != null) {
            return;
        }
        boolean makeDefault = "Y".equals(str(token, "defaultCard")) || pay.getAsJsonArray("cards").size() == 0;
        if (makeDefault) {
            objects(pay.getAsJsonArray("cards")).forEach(c -> c.getAsJsonObject("card").addProperty("defaultCard", "N"));
        }
        JsonObject card = json("cardBin", str(token, "cardBin"), "cardBrand", str(token, "cardBrand"), "cardMaskedNumber", str(token, "cardMaskedNumber"),
                "cardType", str(token, "cardType"), "expiryMonth", str(token, "expiryMonth"), "expiryYear", str(token, "expiryYear"),
                "status", str(token, "status"), "cardHolderName", str(token, "cardHolderName"), "defaultCard", makeDefault ? "Y" : "N");
        pay.getAsJsonArray("cards").add(json("cardToken", str(token, "cardToken"), "card", card));
    }

    /** A verification that failed: 151 with the token's fields, as the SDK hands them to its caller. */
    private static StandInBackend.Answer failed(JsonObject token, String message) {
        token.addProperty("status", "VERIFICATION_FAILED");
        JsonObject body = wire(token);
        body.addProperty("responseCode", "151");
        body.addProperty("responseMessage", message);
        return ok(body);
    }

    /** The `api` commands (JSON or form body). */
    private StandInBackend.Answer command(StandInBackend.Request r) {
        JsonObject f = r.fields();
        String command = String.valueOf(str(f, "command"));
        StandInBackend.Answer refused = unidentified(r, true);
        if (refused != null) {
            return refused;
        }
        switch (command) {
            case "getAccountHolderTokens":
                return success(json("permanentCards", pay.getAsJsonArray("cards")));
            case "getAccountHolderBanks":
                return success(json("banks", pay.getAsJsonArray("banks")));
            case "deleteToken":
            case "setDefaultToken": {
                JsonObject card = saved(str(f, "cardToken"));
                if (card == null) {
                    return code("404", "unknown card token " + str(f, "cardToken"));
                }
                JsonArray cards = pay.getAsJsonArray("cards");
                boolean wasDefault = "Y".equals(str(card.getAsJsonObject("card"), "defaultCard"));
                if ("deleteToken".equals(command)) {
                    cards.remove(card);
                    if (wasDefault && cards.size() > 0) {
                        cards.get(0).getAsJsonObject().getAsJsonObject("card").addProperty("defaultCard", "Y");
                    }
                } else {
                    objects(cards).forEach(c -> c.getAsJsonObject("card").addProperty("defaultCard", c == card ? "Y" : "N"));
                }
                return success(new JsonObject());
            }
            case "confirmVerification": {
                JsonObject token = tokens.get(String.valueOf(str(f, "cardToken")));
                if (token == null || !token.has("attemptsLeft") || !"PENDING_VERIFICATION".equals(str(token, "status"))) {
                    return code("404", "no amount verification pending for card " + str(f, "cardToken"));
                }
                double amount;
                try {
                    amount = Double.parseDouble(String.valueOf(str(f, "amount")).trim());
                } catch (NumberFormatException e) {
                    return code("400", "amount must be a number");
                }
                if (!token.get("declined").getAsBoolean() && Math.abs(amount - pay.get("verificationAmount").getAsDouble()) < 0.005) {
                    token.addProperty("status", "VERIFIED");
                    keep(token);
                    return success(new JsonObject());
                }
                int left = token.get("attemptsLeft").getAsInt() - 1;
                token.addProperty("attemptsLeft", left);
                return left > 0 ? ok(json("responseCode", "147", "responseMessage", "The amount does not match", "verificationAttemptsLeft", String.valueOf(left)))
                        : failed(token, "No verification attempts left");
            }
            default:
                return code("400", "unknown command " + command);
        }
    }

    /** A card's 3-D Secure authentication, or the one an order's checkout carries for its card (threeDsAuth), by id; or null. */
    private JsonObject authentication(String id) {
        return authentications.containsKey(id) ? authentications.get(id) : checkouts().entrySet().stream().map(c -> obj(c.getValue().getAsJsonObject(), "threeDsAuth"))
                .filter(a -> a != null && id.equals(str(a, "id"))).findFirst().orElse(null);
    }

    /**
     * resume/sdk/v2: a challenge card first gets its 3-D Secure step-up; then the verification ends with the token or 151,
     * and an order's payment with the payment ("000" paid, "700" declined).
     */
    private StandInBackend.Answer resume(StandInBackend.Request r) {
        JsonObject auth = authentication(String.valueOf(str(r.fields(), "threeDsAuthId")));
        JsonObject checkout = auth == null || !auth.has("checkout") ? null : obj(checkouts(), str(auth, "checkout"));
        JsonObject token = auth == null || checkout != null ? null : tokens.get(str(auth, "cardToken"));
        if (checkout == null ? token == null || !"PENDING_VERIFICATION".equals(str(token, "status")) : checkout.has("paid") || auth.has("done")) {
            return code("404", "no 3-D Secure authentication " + str(r.fields(), "threeDsAuthId") + " pending");
        }
        String status = str(r.fields(), "status");
        if (auth.get("challenge").getAsBoolean() && status == null && !auth.has("challenged")) {
            auth.addProperty("challenged", true);
            String id = str(r.fields(), "threeDsAuthId");
            if (auth.has("processor")) {
                // A CyberSource card of the test set takes the 3-D Secure 1 step-up: the ACS page, which ends on a MafPay URL
                // carrying threeDsVersion=2, threeDsAuthId and the ACS status (the SDK then resumes with that status).
                return success(json("type", "3ds", "3ds", json("threeDSVersion", "1", "threeDsUrl", b.baseUrl() + "mafpay/acs/challenge/" + id,
                        "threeDsAuthId", id, "paymentProcessor", str(auth, "processor"))));
            }
            return success(json("type", "3ds", "3ds", json("threeDSVersion", "2", "stepUpUrl", b.baseUrl() + "mafpay/acs/challenge/" + id,
                    "accessToken", "creq-" + id, "threeDsAuthId", id, "paymentProcessor", str(pay, "paymentProcessor"))));
        }
        boolean authenticated = !auth.get("declined").getAsBoolean()
                && (status == null ? !auth.get("challenge").getAsBoolean() : List.of("Y", "SUCCESS", "AUTHENTICATED", "000").contains(status.toUpperCase()));
        if (checkout != null) {
            auth.addProperty("done", true);
            paid(checkout, authenticated);
            return success(json("type", "payment", "payment", json("responseCode", authenticated ? "000" : "700",
                    "responseMessage", authenticated ? "Approved" : "Declined", "orderReference", str(checkout, "order_uuid"))));
        }
        if (!authenticated) {
            return failed(token, "3-D Secure authentication failed");
        }
        token.addProperty("status", "VERIFIED");
        keep(token);
        return success(json("type", "cardTokenize", "token", wire(token)));
    }

    // ---- bank accounts ----------------------------------------------------------------------------------------

    private StandInBackend.Answer linkBank(StandInBackend.Request r) {
        StandInBackend.Answer refused = unidentified(r, false);
        if (refused != null) {
            return refused;
        }
        String bankToken = str(r.fields(), "bankToken");
        if (bankToken != null && bank(bankToken) == null) {
            return code("404", "unknown bank " + bankToken);
        }
        String holder = blank(str(r.fields(), "accountHolderId")) ? str(pay, "accountHolderId") : str(r.fields(), "accountHolderId");
        return success(json("accountHolderBankingId", "ahb-" + holder, "accountHolderId", holder, "apiKey", "lean-app-key",
                "bankToken", bankToken, "bankingAppToken", "lean-" + b.sequence.incrementAndGet(), "storeBankingId", "store-banking-1"));
    }

    // ---- checkouts --------------------------------------------------------------------------------------------

    /** checkout/processing: starts the chosen payment option of the checkout (within the option's amount limits). */
    private StandInBackend.Answer processing(StandInBackend.Request r) {
        JsonObject f = r.fields();
        String token = String.valueOf(str(f, "token"));
        JsonObject checkout = obj(checkouts(), token);
        String option = String.valueOf(str(f, "paymentOption"));
        if (checkout == null || checkout.has("paid")) {
            return checkout == null ? code("404", "unknown checkout " + token) : code("410", "checkout " + token + " is finished");
        }
        if (!arr(checkout, "paymentOptions").contains(new com.google.gson.JsonPrimitive(option))) {
            return code("400", option + " is not offered for this checkout");
        }
        double amount = checkout.get("amount").getAsDouble();
        JsonObject limits = obj(obj(pay, "installmentLimits"), option);
        if (limits != null && (amount < limits.get("min").getAsDouble() || amount > limits.get("max").getAsDouble())) {
            return code("606", "The customer is not eligible for " + option);
        }
        String reference = "ref-" + b.sequence.incrementAndGet();
        String currency = str(checkout, "currency");
        String order = str(checkout, "order_uuid") == null ? token : str(checkout, "order_uuid");
        checkout.addProperty("pending", option);
        switch (option) {
            case "TABBY": {
                if (!arr(obj(checkout, "products"), "TABBY").contains(new com.google.gson.JsonPrimitive(String.valueOf(str(f, "product"))))) {
                    return code("400", "unknown Tabby product " + str(f, "product"));
                }
                String tabbyId = "tabby-" + b.sequence.incrementAndGet();
                sessions.put(tabbyId, token);
                return success(json("amount", Math.round(amount), "currency", currency, "description", "Order " + order, "orderReference", order,
                        "paymentOption", option, "productList", arr(obj(checkout, "products"), "TABBY"), "tabbyId", tabbyId,
                        "tabbySessionId", "sess-" + tabbyId, "transactionReference", reference));
            }
            case "SPOTII": {
                String checkoutId = "spotii-" + b.sequence.incrementAndGet();
                sessions.put(checkoutId, token);
                return success(json("amount", Math.round(amount), "checkoutId", checkoutId, "checkoutToken", token, "currency", currency,
                        "customerPhone", str(obj(pay, "customer"), "phone"), "description", "Order " + order, "gatewayId", "spotii",
                        "orderReference", order, "paymentOption", option, "transactionReference", reference));
            }
            case "TAMARA":
                return success(json("checkoutUrl", b.baseUrl() + "mafpay/tamara/" + token, "checkoutToken", token));
            case "GOOGLE_PAY": {
                JsonObject wallet = obj(f, "walletPaymentToken");
                if (wallet == null || blank(str(wallet, "data")) || blank(str(f, "walletCardBrand"))) {
                    return code("400", "walletPaymentToken.data and walletCardBrand are required");
                }
                paid(checkout, true);
                return success(json("transactionReference", reference));
            }
            case "BANKTRANSFER":
                if (!blank(str(f, "bankToken")) && bank(str(f, "bankToken")) == null) {
                    return code("404", "unknown bank " + str(f, "bankToken"));
                }
                return success(json("bankingAppToken", "lean-" + b.sequence.incrementAndGet(), "paymentIntentId", "pi-" + reference));
            case "BINANCE": {
                JsonObject customer = obj(pay, "customer");
                return success(json("amount", String.valueOf(amount), "binanceMerchantId", "binance-merchant", "certSn", "cert-1",
                        "checkoutUrl", b.baseUrl() + "mafpay/binance/" + token, "command", "PURCHASE", "currency", currency,
                        "customerEmail", str(customer, "email"), "customerIp", str(customer, "ip"), "customerPhone", str(customer, "phone"),
                        "deeplink", "bnc://app.binance.com/payment/" + reference, "description", "Order " + order, "eci", "ECOMMERCE",
                        "extraData", "", "nonceStr", Long.toHexString(b.sequence.incrementAndGet() * 7919L), "orderReference", order,
                        "paymentOption", option, "prepayId", "prepay-" + reference, "qrContent", "binance:" + reference,
                        "qrcodeLink", b.baseUrl() + "mafpay/binance/qr/" + reference, "signature", "sig-" + reference,
                        "timeStamp", b.now().toEpochMilli(), "transactionReference", reference,
                        "universalUrl", "https://app.binance.com/payment/" + reference));
            }
            default:
                return code("400", option + " is not processed here");
        }
    }

    /** Tabby's and Spotii's resume: the customer finished with the provider, so the checkout is paid. */
    private StandInBackend.Answer finishSession(String id) {
        String token = id == null ? null : sessions.remove(id);
        if (token == null) {
            return code("404", "unknown session " + id);
        }
        paid(obj(checkouts(), token), true);
        return success(new JsonObject());
    }

    /** Ends the checkout; its order (if smbu/v2/order made it) is placed, or its payment rejected. */
    private void paid(JsonObject checkout, boolean success) {
        checkout.remove("pending");
        if (success) {
            checkout.addProperty("paid", true);
        }
        String uuid = str(checkout, "order_uuid");
        objects(b.records.getAsJsonObject("shop").getAsJsonArray("orders")).stream().filter(o -> uuid != null && uuid.equals(str(o, "order_uuid")))
                .forEach(o -> o.addProperty("status", success ? "2" : "4"));
    }
}
