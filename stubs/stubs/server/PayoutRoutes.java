package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the user's payout methods ("payment_details":
 * bank transfer, PayPal, cheque) and VAT registration, and stand-ins for the check services the
 * payout forms call: IBAN (ibanv2.php), SWIFT code (swift/) and e-mail (check). A new or changed
 * method is unverified and is sent a code (VerificationRoutes); the bank details are checked here
 * too, with the same rules as the check services.
 */
final class PayoutRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern SWIFT = Pattern.compile("^[A-Z]{4}[A-Z]{2}[A-Z0-9]{2}([A-Z0-9]{3})?$");
    /** IBAN lengths of the countries the app serves; other countries' IBANs are 15 to 34 long. */
    private static final Map<String, Integer> IBAN_LENGTHS = Map.of("AE", 23, "SA", 24, "KW", 30, "GB", 22, "FR", 27,
            "BH", 22, "QA", 29, "OM", 23, "DE", 22, "IT", 27);
    private static final String[] DETAIL_FIELDS = {"payment_method", "name", "bank_name", "account_number", "iban", "swift_code",
            "branch_address", "intermediary_bank_name", "intermediary_swift_code", "postal_address", "currency", "country_id", "city",
            "state_province", "address", "post_code", "paypal_id", "cheque_delivery"};

    private PayoutRoutes() {
    }

    static void register(ApiServer server) {
        server.route("POST", "v3/users/{id}/payment-detail", request -> save(request, null))
                .route("PUT", "v3/users/{id}/payment-detail/{paymentId}", request -> save(request, request.param("paymentId")))
                .route("DELETE", "v3/users/{id}/payment-detail/{paymentId}", PayoutRoutes::delete)
                .route("POST", "v3/users/{id}/register-vat", PayoutRoutes::registerVat)
                .route("GET", "ibanv2.php", PayoutRoutes::ibanCheck)
                .route("GET", "swift", PayoutRoutes::swiftCheck)
                .route("GET", "check", PayoutRoutes::emailCheck);
    }

    /**
     * A new payout method, or a change of one. A change of its details makes it unverified again
     * and sends it a code; making it the default (is_default "1") unmarks the others. The first
     * method of a user is the default one.
     */
    private static Reply save(Request request, String paymentId) {
        JsonObject user = ProfileRoutes.owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject payment;
        if (paymentId == null) {
            payment = new JsonObject();
            payment.addProperty("id", ProfileRoutes.nextId(request, "payment_details"));
            payment.addProperty("user_id", user.get("id").getAsInt());
            payment.addProperty("is_default", ProfileRoutes.owned(request, "payment_details", user).length == 0 ? 1 : 0);
        } else {
            payment = request.data.find("payment_details", "id", paymentId);
            if (payment == null || payment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                throw new ApiError(404, "Payment method not found.");
            }
        }
        JsonObject details = new JsonObject();
        for (String field : DETAIL_FIELDS) {
            String value = ProfileRoutes.text(body.has(field) ? body : payment, field).trim();
            if (!value.isEmpty()) {
                details.addProperty(field, value);
            }
        }
        checkDetails(request, details);
        boolean changed = paymentId == null;
        for (String field : DETAIL_FIELDS) {
            if (!ProfileRoutes.text(details, field).equals(ProfileRoutes.text(payment, field))) {
                changed = true;
            }
            payment.remove(field);
        }
        for (Map.Entry<String, JsonElement> entry : details.entrySet()) {
            payment.add(entry.getKey(), entry.getValue());
        }
        if (paymentId == null) {
            request.data.array("payment_details").add(payment);
        }
        if (changed) {
            payment.addProperty("is_verified", 0);
            VerificationRoutes.issueCode(payment);
        }
        if ("1".equals(ProfileRoutes.text(body, "is_default"))) {
            for (JsonObject other : ProfileRoutes.owned(request, "payment_details", user)) {
                other.addProperty("is_default", other == payment ? 1 : 0);
            }
        }
        Reply reply = ProfileRoutes.changed(request, user, changed
                ? "A verification code has been sent to you." : "Your payment method has been saved.");
        reply.body.getAsJsonObject().getAsJsonObject("data").add("payment_detail", detail(payment));
        return reply;
    }

    /** What each kind of method needs; a bank transfer's IBAN and SWIFT code must pass their checks. */
    private static void checkDetails(Request request, JsonObject details) {
        String method = ProfileRoutes.text(details, "payment_method");
        switch (method) {
            case "Bank Transfer":
                if (ProfileRoutes.text(details, "name").isEmpty()) {
                    throw new ApiError(422, "Account holder name cannot be blank.");
                }
                String iban = ProfileRoutes.text(details, "iban").replace(" ", "").toUpperCase();
                if (iban.isEmpty() && ProfileRoutes.text(details, "account_number").isEmpty()) {
                    throw new ApiError(422, "IBAN or account number is required.");
                }
                if (!iban.isEmpty() && ibanError(iban) != null) {
                    throw new ApiError(422, "IBAN is invalid.");
                }
                String swift = ProfileRoutes.text(details, "swift_code").toUpperCase();
                if (!swift.isEmpty() && !SWIFT.matcher(swift).matches()) {
                    throw new ApiError(422, "SWIFT code is invalid.");
                }
                break;
            case "Paypal":
                if (!EMAIL.matcher(ProfileRoutes.text(details, "paypal_id")).matches()) {
                    throw new ApiError(422, "PayPal e-mail is not a valid email address.");
                }
                break;
            case "Cheque":
                if (ProfileRoutes.text(details, "name").isEmpty()) {
                    throw new ApiError(422, "Name cannot be blank.");
                }
                break;
            default:
                throw new ApiError(422, "Payment method is invalid.");
        }
        String countryId = ProfileRoutes.text(details, "country_id");
        if (!countryId.isEmpty() && request.data.find("countries", "id", countryId) == null) {
            throw new ApiError(422, "Country is invalid.");
        }
    }

    private static Reply delete(Request request) {
        JsonObject user = ProfileRoutes.owner(request);
        JsonObject payment = request.data.find("payment_details", "id", request.param("paymentId"));
        if (payment == null || payment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Payment method not found.");
        }
        request.data.array("payment_details").remove(payment);
        return ProfileRoutes.changed(request, user, "The payment method has been deleted.");
    }

    /**
     * A VAT registration (name, address, a TRN of 15 digits and a known country), kept with the
     * user; vat_registered 0 ends it.
     */
    private static Reply registerVat(Request request) {
        JsonObject user = ProfileRoutes.owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        if (body.has("vat_registered") && body.get("vat_registered").getAsInt() == 0) {
            user.remove("vat_registration");
            return ProfileRoutes.changed(request, user, "Your VAT registration has been removed.");
        }
        if (ProfileRoutes.text(body, "name").trim().isEmpty() || ProfileRoutes.text(body, "address").trim().isEmpty()) {
            throw new ApiError(422, "Name and address cannot be blank.");
        }
        if (!ProfileRoutes.text(body, "trn").trim().matches("\\d{15}")) {
            throw new ApiError(422, "The TRN must be 15 digits.");
        }
        if (request.data.find("countries", "id", ProfileRoutes.text(body, "country_id")) == null) {
            throw new ApiError(422, "Country is invalid.");
        }
        JsonObject registration = new JsonObject();
        registration.addProperty("name", ProfileRoutes.text(body, "name").trim());
        registration.addProperty("address", ProfileRoutes.text(body, "address").trim());
        registration.addProperty("trn", ProfileRoutes.text(body, "trn").trim());
        registration.addProperty("country_id", body.get("country_id").getAsInt());
        user.add("vat_registration", registration);
        return ProfileRoutes.changed(request, user, "You are now registered for VAT.");
    }

    /** The profile's payout methods, with the flags as the app reads them ("1" or "0"). */
    static JsonArray details(Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject payment : ProfileRoutes.owned(request, "payment_details", user)) {
            list.add(detail(payment));
        }
        return list;
    }

    private static JsonObject detail(JsonObject payment) {
        JsonObject item = payment.deepCopy();
        item.remove("user_id");
        item.remove("verify_code");
        item.addProperty("id", payment.get("id").getAsString());
        item.addProperty("is_verified", String.valueOf(ProfileRoutes.number(payment, "is_verified")));
        item.addProperty("is_default", String.valueOf(ProfileRoutes.number(payment, "is_default")));
        return item;
    }

    /** The profile's VAT state: registered 1 with the registration's details, or 0. */
    static JsonObject vat(JsonObject user) {
        JsonObject vat = new JsonObject();
        vat.addProperty("registered", user.has("vat_registration") ? 1 : 0);
        if (user.has("vat_registration")) {
            vat.add("information", user.get("vat_registration"));
        }
        return vat;
    }

    /** null for a valid IBAN, else "format" or "checksum" (ISO 13616: the number mod 97 is 1). */
    static String ibanError(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            return "format";
        }
        Integer length = IBAN_LENGTHS.get(iban.substring(0, 2));
        if (length != null && iban.length() != length) {
            return "format";
        }
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1 ? null : "checksum";
    }

    private static Reply ibanCheck(Request request) {
        String iban = request.query("iban") == null ? "" : request.query("iban").replace(" ", "").toUpperCase();
        String error = ibanError(iban);
        JsonObject answer = new JsonObject();
        answer.addProperty("valid", error == null);
        answer.addProperty("country_code", iban.length() >= 2 ? iban.substring(0, 2) : "");
        answer.addProperty("error", error == null ? "" : error);
        return new Reply(200, answer);
    }

    /** A SWIFT code is 8 or 11 letters and digits; letters 5 and 6 must be a country the data knows. */
    private static Reply swiftCheck(Request request) {
        String swift = request.query("swift") == null ? "" : request.query("swift").trim().toUpperCase();
        JsonObject answer = new JsonObject();
        String error = "";
        if (!SWIFT.matcher(swift).matches()) {
            error = "format";
        } else if (request.data.find("countries", "country_code", swift.substring(4, 6)) == null) {
            error = "not_found";
        }
        answer.addProperty("valid", error.isEmpty());
        answer.addProperty("country_code", swift.length() >= 6 ? swift.substring(4, 6) : "");
        answer.addProperty("error", error);
        return new Reply(200, answer);
    }

    /**
     * An e-mail is well formed or not; this stand-in reaches no mail server, so a well-formed
     * address counts as answering. Domains in "disposable_email_domains" are disposable.
     */
    private static Reply emailCheck(Request request) {
        String email = request.query("email") == null ? "" : request.query("email").trim();
        boolean format = EMAIL.matcher(email).matches();
        boolean disposable = false;
        if (format) {
            String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
            for (JsonElement d : request.data.array("disposable_email_domains")) {
                disposable |= d.getAsString().equals(domain);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("email", email);
        answer.addProperty("format_valid", format);
        answer.addProperty("smtp_check", format);
        answer.addProperty("disposable", disposable);
        return new Reply(200, answer);
    }
}
