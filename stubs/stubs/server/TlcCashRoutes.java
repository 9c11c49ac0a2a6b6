package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the TLC cash history: the token's user's
 * transactions, newest first, a page at a time, with the balance they add up to. Transactions live
 * in the data's "tlc_cash_history": the user, a signed "amount", its "kind" (cash from a "refund"
 * or "promo" cash), the "date" and the credited cash's "expiry_date" in seconds, and its terms.
 */
final class TlcCashRoutes {

    static final int PAGE_SIZE = 10;

    private TlcCashRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/storecredit/cashhistory", TlcCashRoutes::history);
    }

    /**
     * The page asked for ("page", from 1) and the balance: "my_cash" the refund cash, "promo_cash"
     * the promotional cash, and "expiry_soon" the credit that expires next (none when nothing
     * credited is still to expire).
     */
    private static Reply history(Request request) {
        JsonObject user = request.user();
        int page = Math.max(1, request.queryInt("page", 1));
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> transactions = new ArrayList<>();
        double myCash = 0;
        double promoCash = 0;
        JsonObject expirySoon = null;
        for (JsonElement element : request.data.array("tlc_cash_history")) {
            JsonObject transaction = element.getAsJsonObject();
            if (transaction.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                continue;
            }
            transactions.add(transaction);
            double amount = transaction.get("amount").getAsDouble();
            if ("refund".equals(transaction.get("kind").getAsString())) {
                myCash += amount;
            } else {
                promoCash += amount;
            }
            if (amount > 0 && transaction.has("expiry_date")) {
                long expiry = transaction.get("expiry_date").getAsLong();
                if (expiry > now && (expirySoon == null || expiry < expirySoon.get("date").getAsLong())) {
                    expirySoon = new JsonObject();
                    expirySoon.addProperty("amount", String.valueOf(amount));
                    expirySoon.addProperty("date", String.valueOf(expiry));
                }
            }
        }
        transactions.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));

        JsonArray history = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, transactions.size()); i++) {
            JsonObject shown = ApiData.localized(transactions.get(i), request.language());
            shown.remove("user_id");
            shown.addProperty("amount", shown.get("amount").getAsString());
            shown.addProperty("date", shown.get("date").getAsString());
            if (shown.has("expiry_date")) {
                shown.addProperty("expiry_date", shown.get("expiry_date").getAsString());
            }
            history.add(shown);
        }
        JsonObject totalCash = new JsonObject();
        totalCash.addProperty("my_cash", String.valueOf(myCash));
        totalCash.addProperty("promo_cash", String.valueOf(promoCash));
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", transactions.size());
        meta.addProperty("pageCount", (transactions.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        meta.addProperty("currentPage", page);
        meta.addProperty("perPage", PAGE_SIZE);

        JsonObject data = new JsonObject();
        data.add("transaction_history", history);
        data.add("total_cash", totalCash);
        if (expirySoon != null) {
            data.add("expiry_soon", expirySoon);
        }
        data.add("_meta", meta);
        return Reply.ok(data);
    }
}
