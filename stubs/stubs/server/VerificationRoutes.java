package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the codes that verify a user's phone numbers
 * and payout methods. A phone ("user_phones") or payout method ("payment_details") waiting for
 * verification holds the code last sent for it in "verify_code"; the server would text or mail
 * it, this stand-in only keeps it. Asking again replaces it; the right code marks the item
 * verified, a wrong one is refused with 422.
 */
final class VerificationRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private VerificationRoutes() {
    }

    static void register(ApiServer server) {
        server.route("POST", "v3/user-phones/{id}/verify-code", VerificationRoutes::phoneCode)
                .route("POST", "v3/users/verify-change-phone", VerificationRoutes::changePhone)
                .route("POST", "v3/users/verify-code-payment-detail", VerificationRoutes::paymentCode);
    }

    /** A new code for the item, kept until it is used or replaced. */
    static String issueCode(JsonObject item) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        item.addProperty("verify_code", code);
        return code;
    }

    /**
     * With a body holding "code", checks the code of the user's phone {id}; with no body, sends
     * the phone a new code.
     */
    private static Reply phoneCode(Request request) {
        JsonObject user = request.user();
        String token = request.query("access-token");
        request.checkSignature(token);
        JsonObject phone = owned(request, "user_phones", request.param("id"), user, "Phone number not found.");
        if (request.body().trim().isEmpty()) {
            issueCode(phone);
            return Reply.ok(message("A verification code has been sent."));
        }
        checkCode(phone, request.json());
        return Reply.ok(withoutCode(phone));
    }

    /**
     * Moving the primary number: the codes sent to the old ("user_phone_id", "old_phone_code") and
     * to the new number ("new_user_phone_id", "new_phone_code") must both be right; the new number
     * then becomes the verified primary one.
     */
    private static Reply changePhone(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject oldPhone = owned(request, "user_phones", text(body, "user_phone_id"), user, "Phone number not found.");
        JsonObject newPhone = owned(request, "user_phones", text(body, "new_user_phone_id"), user, "Phone number not found.");
        if (!codeMatches(oldPhone, text(body, "old_phone_code")) || !codeMatches(newPhone, text(body, "new_phone_code"))) {
            throw new ApiError(422, "The verification code is incorrect.");
        }
        oldPhone.remove("verify_code");
        oldPhone.addProperty("is_primary", 0);
        newPhone.remove("verify_code");
        newPhone.addProperty("is_verified", 1);
        newPhone.addProperty("is_primary", 1);
        return Reply.ok(withoutCode(newPhone));
    }

    /**
     * With "code" in the body, checks the code of the user's payout method "payment_id"; without
     * it, sends the method's owner a new code.
     */
    private static Reply paymentCode(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject payment = owned(request, "payment_details", text(body, "payment_id"), user, "Payment method not found.");
        if (!body.has("code")) {
            issueCode(payment);
            return Reply.ok(message("A verification code has been sent."));
        }
        checkCode(payment, body);
        return Reply.ok(withoutCode(payment));
    }

    private static JsonObject owned(Request request, String array, String id, JsonObject user, String notFound) {
        JsonObject item = request.data.find(array, "id", id);
        if (item == null || item.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, notFound);
        }
        return item;
    }

    private static void checkCode(JsonObject item, JsonObject body) {
        if (!codeMatches(item, text(body, "code"))) {
            throw new ApiError(422, "The verification code is incorrect.");
        }
        item.remove("verify_code");
        item.addProperty("is_verified", 1);
    }

    private static boolean codeMatches(JsonObject item, String code) {
        JsonElement expected = item.get("verify_code");
        return expected != null && !expected.isJsonNull() && code != null && expected.getAsString().equals(code.trim());
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject withoutCode(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("verify_code");
        return copy;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }
}
