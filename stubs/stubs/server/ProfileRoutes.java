package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the user's profile: personal info, addresses
 * ("user_addresses"; adding and editing one is CheckoutRoutes'), phone numbers ("user_phones", with the codes of VerificationRoutes). A
 * change answers with a message and the user's whole profile ("information", as the profile
 * route gives it), which the app keeps. The profile's address, telephone and payout method lists
 * are built here from the data.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ApiServer server) {
        server.route("POST", "v3/users/{id}/update-personal-info", ProfileRoutes::personalInfo)
                .route("PUT", "v3/users/{id}/address/primary", ProfileRoutes::primaryAddress)
                .route("DELETE", "v3/users/{id}/address/{addressId}", ProfileRoutes::deleteAddress)
                .route("POST", "v3/users/{id}/phone", request -> savePhone(request, null))
                .route("PUT", "v3/users/{id}/phone/{phoneId}", request -> savePhone(request, request.param("phoneId")))
                .route("DELETE", "v3/users/{id}/phone/{phoneId}", ProfileRoutes::deletePhone)
                .route("POST", "v3/users/change-phone-otp", ProfileRoutes::changePhone)
                .route("POST", "v3/users/iqma", ProfileRoutes::iqama);
    }

    /** Names are needed; gender is "male" or "female"; the date of birth, when given, is y-M-d in the past. */
    private static Reply personalInfo(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        checkPersonalInfo(body);
        for (String field : new String[]{"first_name", "last_name", "gender", "date_of_birth", "nationality_id", "brand_ids"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                user.addProperty(field, body.get(field).getAsString().trim());
            }
        }
        return changed(request, user, "Your personal information has been updated.");
    }

    private static void checkPersonalInfo(JsonObject body) {
        if (text(body, "first_name").trim().isEmpty() || text(body, "last_name").trim().isEmpty()) {
            throw new ApiError(422, "First name and last name cannot be blank.");
        }
        String gender = text(body, "gender");
        if (!gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) {
            throw new ApiError(422, "Gender is invalid.");
        }
        String dob = text(body, "date_of_birth");
        if (!dob.isEmpty()) {
            try {
                String[] parts = dob.split("-");
                java.time.LocalDate date = java.time.LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                if (!date.isBefore(java.time.LocalDate.now())) {
                    throw new ApiError(422, "Date of birth must be in the past.");
                }
            } catch (RuntimeException e) {
                if (e instanceof ApiError) {
                    throw e;
                }
                throw new ApiError(422, "Date of birth is invalid.");
            }
        }
    }

    /**
     * The personal info screen's save of the primary address: its fields replace those of the
     * user's primary address (made when there is none).
     */
    private static Reply primaryAddress(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject address = null;
        for (JsonObject a : addressesOf(request, user)) {
            if (a.get("primary").getAsInt() == 1) {
                address = a;
            }
        }
        return storeAddress(request, user, body, address, "Your address has been saved.");
    }

    /**
     * Street, city and a known country are needed (a postal code too in the US). The first address
     * of a user, or one sent as primary, becomes the primary one.
     */
    private static Reply storeAddress(Request request, JsonObject user, JsonObject body, JsonObject address, String message) {
        JsonObject country = request.data.find("countries", "id", text(body, "country_id"));
        if (country == null) {
            throw new ApiError(422, "Country is invalid.");
        }
        if (text(body, "street").trim().isEmpty() || text(body, "city").trim().isEmpty()) {
            throw new ApiError(422, "Street and city cannot be blank.");
        }
        if ("US".equals(text(country, "country_code")) && text(body, "zip").trim().isEmpty()) {
            throw new ApiError(422, "Postal code cannot be blank.");
        }
        boolean primary = addressesOf(request, user).length == 0 || "1".equals(text(body, "primary"))
                || "primary".equals(text(body, "type"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", nextId(request, "user_addresses"));
            address.addProperty("user_id", user.get("id").getAsInt());
            request.data.array("user_addresses").add(address);
        }
        for (String field : new String[]{"first_name", "last_name", "street", "city", "state", "state_code", "zip", "dial_code", "phone"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                address.addProperty(field, body.get(field).getAsString().trim());
            }
        }
        address.addProperty("country_id", country.get("id").getAsInt());
        if (primary) {
            for (JsonObject other : addressesOf(request, user)) {
                other.addProperty("primary", 0);
            }
        }
        address.addProperty("primary", primary ? 1 : (address.has("primary") ? address.get("primary").getAsInt() : 0));
        return changed(request, user, message);
    }

    private static Reply deleteAddress(Request request) {
        JsonObject user = owner(request);
        JsonObject address = request.data.find("user_addresses", "id", request.param("addressId"));
        if (address == null || address.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Address not found.");
        }
        request.data.array("user_addresses").remove(address);
        return changed(request, user, "The address has been deleted.");
    }

    /**
     * A new phone, or a change of one: a number of digits that no other phone of the user has.
     * It is unverified until the code sent to it (VerificationRoutes.issueCode) comes back; the
     * first phone of a user is the primary one. A verified primary number is moved through
     * change-phone-otp instead.
     */
    private static Reply savePhone(Request request, String phoneId) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String dialCode = text(body, "dial_code").trim();
        String number = text(body, "phone").trim();
        checkNumber(request, user, dialCode, number, phoneId);
        JsonObject phone;
        if (phoneId == null) {
            phone = new JsonObject();
            phone.addProperty("id", nextId(request, "user_phones"));
            phone.addProperty("user_id", user.get("id").getAsInt());
            phone.addProperty("is_primary", phonesOf(request, user).length == 0 ? 1 : 0);
            request.data.array("user_phones").add(phone);
        } else {
            phone = request.data.find("user_phones", "id", phoneId);
            if (phone == null || phone.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                throw new ApiError(404, "Phone number not found.");
            }
            if (number(phone, "is_verified") == 1 && number(phone, "is_primary") == 1) {
                throw new ApiError(422, "A verified primary number is changed with a code to each number.");
            }
        }
        phone.addProperty("dial_code", dialCode);
        phone.addProperty("phone", number);
        phone.addProperty("is_verified", 0);
        VerificationRoutes.issueCode(phone);
        Reply reply = changed(request, user, "A verification code has been sent to " + dialCode + number + ".");
        reply.body.getAsJsonObject().getAsJsonObject("data").add("phone", telephone(phone));
        return reply;
    }

    private static void checkNumber(Request request, JsonObject user, String dialCode, String number, String phoneId) {
        if (!dialCode.matches("\\+\\d{1,4}") || !number.matches("\\d{6,14}")) {
            throw new ApiError(422, "Phone number is invalid.");
        }
        for (JsonObject other : phonesOf(request, user)) {
            if (!other.get("id").getAsString().equals(phoneId) && dialCode.equals(text(other, "dial_code"))
                    && number.equals(text(other, "phone"))) {
                throw new ApiError(422, "This phone number has already been added.");
            }
        }
    }

    private static Reply deletePhone(Request request) {
        JsonObject user = owner(request);
        JsonObject phone = request.data.find("user_phones", "id", request.param("phoneId"));
        if (phone == null || phone.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Phone number not found.");
        }
        if (number(phone, "is_primary") == 1) {
            throw new ApiError(422, "The primary phone number cannot be deleted.");
        }
        request.data.array("user_phones").remove(phone);
        return changed(request, user, "The phone number has been deleted.");
    }

    /**
     * Moving the verified primary number to a new one: the new number is added unverified and each
     * of the two is sent a code; verify-change-phone (VerificationRoutes) then swaps them.
     */
    private static Reply changePhone(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject primary = null;
        for (JsonObject phone : phonesOf(request, user)) {
            if (number(phone, "is_primary") == 1 && number(phone, "is_verified") == 1) {
                primary = phone;
            }
        }
        if (primary == null) {
            throw new ApiError(422, "There is no verified primary phone number to change.");
        }
        String dialCode = text(body, "dial_code").trim();
        String number = text(body, "phone").trim();
        checkNumber(request, user, dialCode, number, null);
        JsonObject phone = new JsonObject();
        phone.addProperty("id", nextId(request, "user_phones"));
        phone.addProperty("user_id", user.get("id").getAsInt());
        phone.addProperty("dial_code", dialCode);
        phone.addProperty("phone", number);
        phone.addProperty("is_primary", 0);
        phone.addProperty("is_verified", 0);
        request.data.array("user_phones").add(phone);
        VerificationRoutes.issueCode(primary);
        VerificationRoutes.issueCode(phone);
        JsonObject data = new JsonObject();
        data.addProperty("user_phone_id", primary.get("id").getAsString());
        data.addProperty("new_user_phone_id", phone.get("id").getAsString());
        data.addProperty("dial_code", dialCode);
        return Reply.ok(data);
    }

    /**
     * A new iqama (Saudi residence id) of the user: an id of 10 digits and an expiry ("expiry",
     * seconds since 1970) after today. It is kept with the user's earlier ones ("iqamas").
     */
    private static Reply iqama(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String id = text(body, "iqmaId").trim();
        if (!id.matches("[12]\\d{9}")) {
            throw new ApiError(422, "The Iqama ID must have 10 digits and start with 1 (citizen) or 2 (resident).");
        }
        long expiry = body.has("expiry") ? body.get("expiry").getAsLong() : 0;
        if (expiry <= System.currentTimeMillis() / 1000) {
            throw new ApiError(422, "The Iqama expiry date must be in the future.");
        }
        if (!user.has("iqamas")) {
            user.add("iqamas", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("iqma_id", id);
        entry.addProperty("expiry", expiry);
        user.getAsJsonArray("iqamas").add(entry);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Your Iqama details have been saved.");
        JsonObject data = new JsonObject();
        data.add("information", AccountRoutes.information(request, user));
        answer.add("data", data);
        return new Reply(200, answer);
    }

    /** The user's iqamas as the profile lists them, the expired ones marked. */
    static JsonArray iqamas(JsonObject user) {
        JsonArray list = new JsonArray();
        if (user.has("iqamas")) {
            for (JsonElement element : user.getAsJsonArray("iqamas")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("is_expired", item.get("expiry").getAsLong() <= System.currentTimeMillis() / 1000);
                list.add(item);
            }
        }
        return list;
    }

    /** The user's addresses as the profile lists them. */
    static JsonArray addresses(Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject address : addressesOf(request, user)) {
            JsonObject item = address.deepCopy();
            item.remove("user_id");
            item.addProperty("id", address.get("id").getAsString());
            item.addProperty("country_id", address.get("country_id").getAsString());
            item.addProperty("primary", address.get("primary").getAsString());
            list.add(item);
        }
        return list;
    }

    /** The user's phones as the profile lists them (primary first). */
    static JsonArray telephones(Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject phone : phonesOf(request, user)) {
            if (number(phone, "is_primary") == 1) {
                list.add(telephone(phone));
            }
        }
        for (JsonObject phone : phonesOf(request, user)) {
            if (number(phone, "is_primary") != 1) {
                list.add(telephone(phone));
            }
        }
        return list;
    }

    private static JsonObject telephone(JsonObject phone) {
        JsonObject item = new JsonObject();
        item.addProperty("id", phone.get("id").getAsString());
        item.addProperty("dial_code", text(phone, "dial_code"));
        item.addProperty("phone", text(phone, "phone"));
        item.addProperty("primary", number(phone, "is_primary"));
        item.addProperty("verified", number(phone, "is_verified"));
        return item;
    }

    /** A change's answer: its message and the user's profile as it now is. */
    static Reply changed(Request request, JsonObject user, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        data.add("information", AccountRoutes.information(request, user));
        return Reply.ok(data);
    }

    static JsonObject[] addressesOf(Request request, JsonObject user) {
        return owned(request, "user_addresses", user);
    }

    static JsonObject[] phonesOf(Request request, JsonObject user) {
        return owned(request, "user_phones", user);
    }

    static JsonObject[] owned(Request request, String array, JsonObject user) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement element : request.data.array(array)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                list.add(item);
            }
        }
        return list.toArray(new JsonObject[0]);
    }

    static int nextId(Request request, String array) {
        int id = 0;
        for (JsonElement element : request.data.array(array)) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    /** The token's user, who must be the user of the path's {id}. */
    static JsonObject owner(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        return user;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
