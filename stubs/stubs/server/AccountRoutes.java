package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for accounts: register, log in (email and password,
 * Facebook, Google), log out, forgotten and changed passwords, the profile, the shipping country
 * and currency of the user, and the contact-us form. Users live in the data's "users"; the token a
 * login hands out is the one the later calls must carry ("access-token").
 */
final class AccountRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MIN_PASSWORD = 6;
    /** The My items notices of the profile, each with the notification type its answer is recorded under. */
    private static final String[][] NOTICES = {
            {"show_user_agreement", "user_agreement_popup"},
            {"option_price_reduction_scheduling", "optin_price_reduction_scheduling_popup_2024"},
            {"show_pr_notice", "price_reduction_popup"}};

    private AccountRoutes() {
    }

    static void register(ApiServer server) {
        server.route("POST", "v3/users/register", AccountRoutes::register)
                .route("POST", "v3/users/login", AccountRoutes::login)
                .route("POST", "v3/users/fb-login", request -> socialLogin(request, "facebook", "access_token"))
                .route("POST", "v3/users/gg-login", request -> socialLogin(request, "google", "id_token"))
                .route("DELETE", "v3/users/logout", AccountRoutes::logout)
                .route("POST", "v3/users/forgot-password", AccountRoutes::forgotPassword)
                .route("PUT", "v3/users/{id}/password", AccountRoutes::changePassword)
                .route("GET", "v3/users/{id}/profile", AccountRoutes::profile)
                .route("POST", "v3/users/{id}/save-shipping-country", AccountRoutes::saveCountry)
                .route("POST", "v3/user/save-currency", AccountRoutes::saveCurrency)
                .route("POST", "v3/contact-us", AccountRoutes::contactUs)
                .route("POST", "v3/vip-phones", AccountRoutes::vipPhone);
    }

    /**
     * A new account from a signed email, password, gender and promotion choice. A missing or
     * malformed email, a short password or an email already taken is a 422 with the message.
     */
    private static Reply register(Request request) {
        request.checkSignature("");
        JsonObject body = request.json();
        String email = text(body, "email").trim();
        String password = text(body, "password");
        if (email.isEmpty()) {
            throw new ApiError(422, "Email cannot be blank.");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(422, "Email is not a valid email address.");
        }
        if (password.length() < MIN_PASSWORD) {
            throw new ApiError(422, "Password should contain at least " + MIN_PASSWORD + " characters.");
        }
        if (request.data.find("users", "email", email) != null) {
            throw new ApiError(422, "Email \"" + email + "\" has already been taken.");
        }
        JsonObject user = newUser(request, email, "", "");
        user.addProperty("password", password);
        user.addProperty("gender", text(body, "gender"));
        user.addProperty("email_promo", body.has("email_promo") ? body.get("email_promo").getAsInt() : 0);
        return Reply.ok(session(request, user, true));
    }

    /** A signed email and password; the password must be the one the user chose. */
    private static Reply login(Request request) {
        request.checkSignature("");
        JsonObject body = request.json();
        String email = text(body, "email").trim();
        String password = text(body, "password");
        if (email.isEmpty() || password.isEmpty()) {
            throw new ApiError(422, "Email and password cannot be blank.");
        }
        JsonObject user = request.data.find("users", "email", email);
        if (user == null || !password.equals(text(user, "password"))) {
            throw new ApiError(422, "Incorrect email or password.");
        }
        return Reply.ok(session(request, user, false));
    }

    /**
     * A login with a token of a sign-in service: the token must be one the service handed out
     * ("social_accounts"); its account's email picks the user, who is created on first sign-in.
     */
    private static Reply socialLogin(Request request, String provider, String tokenField) {
        request.checkSignature("");
        JsonObject body = request.json();
        JsonObject account = null;
        for (JsonElement element : request.data.array("social_accounts")) {
            JsonObject a = element.getAsJsonObject();
            if (provider.equals(text(a, "provider")) && text(a, "token").equals(text(body, tokenField))) {
                account = a;
            }
        }
        if (account == null) {
            throw new ApiError(401, "The " + provider + " sign-in could not be verified.");
        }
        JsonObject user = request.data.find("users", "email", text(account, "email"));
        boolean signup = user == null;
        if (signup) {
            user = newUser(request, text(account, "email"), text(account, "first_name"), text(account, "last_name"));
        }
        return Reply.ok(session(request, user, signup));
    }

    /** Ends the session of the token: it no longer opens any call. */
    private static Reply logout(Request request) {
        request.user();
        request.data.revokeToken(request.query("access-token"));
        JsonObject data = new JsonObject();
        data.addProperty("message", "You have been logged out.");
        return Reply.ok(data);
    }

    private static Reply forgotPassword(Request request) {
        request.checkSignature("");
        String email = text(request.json(), "email").trim();
        if (email.isEmpty()) {
            throw new ApiError(422, "Email cannot be blank.");
        }
        if (request.data.find("users", "email", email) == null) {
            throw new ApiError(422, "There is no user with this email address.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", "We have sent a link to reset your password to " + email + ".");
        return Reply.ok(data);
    }

    /** The current password must match; the new one then opens the next login. */
    private static Reply changePassword(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        if (!text(user, "password").equals(text(body, "current_password"))) {
            throw new ApiError(422, "The current password is incorrect.");
        }
        String password = text(body, "new_password");
        if (password.length() < MIN_PASSWORD) {
            throw new ApiError(422, "Password should contain at least " + MIN_PASSWORD + " characters.");
        }
        user.addProperty("password", password);
        JsonObject data = new JsonObject();
        data.addProperty("message", "Your password has been changed.");
        return Reply.ok(data);
    }

    private static Reply profile(Request request) {
        JsonObject data = new JsonObject();
        data.add("information", information(request, owner(request)));
        return Reply.ok(data);
    }

    private static Reply saveCountry(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        String countryId = text(request.json(), "country_id");
        JsonObject country = request.data.find("countries", "id", countryId);
        if (country == null) {
            throw new ApiError(422, "Country is invalid.");
        }
        user.addProperty("country_code", text(country, "country_code"));
        JsonObject data = new JsonObject();
        data.addProperty("shipping_country", country.get("id").getAsInt());
        return Reply.ok(data);
    }

    private static Reply saveCurrency(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        String currency = text(request.json(), "currency");
        if (request.data.find("currencies", "currency", currency) == null) {
            throw new ApiError(422, "Currency is invalid.");
        }
        user.addProperty("currency", currency.toUpperCase());
        JsonObject data = new JsonObject();
        data.addProperty("currency", currency.toUpperCase());
        return Reply.ok(data);
    }

    /** A message for the support team, kept in "contact_messages"; name, email and message needed. */
    private static Reply contactUs(Request request) {
        JsonObject body = request.json();
        for (String field : new String[]{"name", "email", "message"}) {
            if (text(body, field).trim().isEmpty()) {
                throw new ApiError(422, Character.toUpperCase(field.charAt(0)) + field.substring(1) + " cannot be blank.");
            }
        }
        if (!EMAIL.matcher(text(body, "email").trim()).matches()) {
            throw new ApiError(422, "Email is not a valid email address.");
        }
        JsonObject message = body.deepCopy();
        message.addProperty("id", request.data.array("contact_messages").size() + 1);
        request.data.array("contact_messages").add(message);
        JsonObject data = new JsonObject();
        data.addProperty("message", "Thank you, we will get back to you soon.");
        return Reply.ok(data);
    }

    /**
     * A call-back request for the VIP sellers' team: a dial code and a phone number of digits,
     * kept in "vip_phones" (with the user when the request carries a token).
     */
    private static Reply vipPhone(Request request) {
        String token = request.query("access-token");
        request.checkSignature(token == null ? "" : token);
        JsonObject body = request.json();
        String dialCode = text(body, "dial_code").trim();
        String phone = text(body, "phone_number").trim();
        if (!dialCode.matches("\\+\\d{1,4}") || !phone.matches("\\d{6,14}")) {
            throw new ApiError(422, "Phone number is invalid.");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("dial_code", dialCode);
        entry.addProperty("phone_number", phone);
        JsonObject user = request.data.userByToken(token);
        if (user != null) {
            entry.addProperty("user_id", user.get("id").getAsInt());
        }
        request.data.array("vip_phones").add(entry);
        JsonObject data = new JsonObject();
        data.addProperty("message", "Our VIP team will call you soon.");
        return Reply.ok(data);
    }

    /** The token's user, who must be the user of the path's {id}. */
    private static JsonObject owner(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        return user;
    }

    private static JsonObject newUser(Request request, String email, String firstName, String lastName) {
        int id = 0;
        for (JsonElement u : request.data.array("users")) {
            id = Math.max(id, u.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("email", email);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("country_code", request.country() != null ? request.country() : "AE");
        user.addProperty("created_at", System.currentTimeMillis() / 1000);
        request.data.array("users").add(user);
        return user;
    }

    /** What a login answers: a new access token, the user's basics and the signup flag. */
    private static JsonObject session(Request request, JsonObject user, boolean signup) {
        JsonObject information = new JsonObject();
        information.addProperty("user_id", user.get("id").getAsInt());
        information.addProperty("email", text(user, "email"));
        information.addProperty("first_name", text(user, "first_name"));
        information.addProperty("last_name", text(user, "last_name"));
        information.addProperty("is_signup", signup);
        JsonObject data = new JsonObject();
        data.addProperty("access-token", request.data.issueToken(user));
        data.add("information", information);
        data.addProperty("profile_tooltip", signup ? "Complete your profile to sell faster." : "");
        data.addProperty("tlc_cash_earned", signup ? number(user, "tlc_cash", 0) : 0);
        return data;
    }

    /** The profile's fields as the app reads them; the store credit ("tlc_cash") in US dollars, as all amounts. */
    static JsonObject information(Request request, JsonObject user) {
        JsonObject country = request.data.find("countries", "country_code", text(user, "country_code"));
        String currency = user.has("currency") ? text(user, "currency")
                : country == null ? "USD" : text(country, "currency");
        double tlcCash = number(user, "tlc_cash", 0);

        JsonObject information = new JsonObject();
        information.addProperty("user_id", user.get("id").getAsInt());
        information.addProperty("status", 1);
        information.addProperty("email", text(user, "email"));
        information.addProperty("first_name", text(user, "first_name"));
        information.addProperty("last_name", text(user, "last_name"));
        information.addProperty("gender", text(user, "gender"));
        information.addProperty("email_promo", user.has("email_promo") ? user.get("email_promo").getAsInt() : 0);
        information.addProperty("manage_your_prices", user.has("manage_your_prices") ? user.get("manage_your_prices").getAsInt() : 0);
        information.addProperty("date_of_birth", text(user, "date_of_birth"));
        information.addProperty("brand_ids", text(user, "brand_ids"));
        information.addProperty("nationality_id", text(user, "nationality_id"));
        information.add("address", ProfileRoutes.addresses(request, user));
        information.addProperty("user_type", "customer");
        information.add("telephone", ProfileRoutes.telephones(request, user));
        information.add("payment_detail", new JsonObject());
        information.add("payment_details", PayoutRoutes.details(request, user));
        information.add("vat_registration", PayoutRoutes.vat(user));
        information.add("iqama", ProfileRoutes.iqamas(user));
        information.addProperty("show_iqama", "SA".equals(text(user, "country_code")));
        information.addProperty("currency", currency);
        information.addProperty("shipping_country", country == null ? -1 : country.get("id").getAsInt());
        information.addProperty("created_at", (long) number(user, "created_at", request.data.loadedAt / 1000));
        JsonObject cash = new JsonObject();
        cash.addProperty("total", String.format(java.util.Locale.US, "%.2f", tlcCash));
        cash.addProperty("my_cash", String.format(java.util.Locale.US, "%.2f", tlcCash));
        cash.addProperty("promo_cash", "0.00");
        information.add("tlc_cash", cash);
        // A notice of My items the user's data holds goes out until the seller has answered it.
        JsonObject answered = user.has("popup_status") ? user.getAsJsonObject("popup_status") : new JsonObject();
        for (String[] notice : NOTICES) {
            if (user.has(notice[0]) && !answered.has(notice[1])) {
                information.add(notice[0], user.get(notice[0]).deepCopy());
            }
        }
        return information;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject object, String field, double fallback) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? fallback : value.getAsDouble();
    }
}
