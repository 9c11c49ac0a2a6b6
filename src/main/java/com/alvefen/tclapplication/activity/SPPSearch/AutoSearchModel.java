/*
 * Every request follows one path: apis() builds the Retrofit interface, the session supplies
 * language, country and token, and an Answer subclass turns the body's data into a Runnable that
 * calls the listener. The model keeps one piece of state, wishlistIds, which wishlist pages fill
 * and the toggle updates. The toggle reads that set to choose between remove and add, so wishlist
 * pages must be loaded first for a listed product to be removed rather than added again. Calls are
 * asynchronous, and each answers through its own listener method or through onApiFailure.
 */
package com.alvefen.tclapplication.activity.SPPSearch;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.object.wishlist.WishlistResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The search screen's calls: the search home (page/search-home), a page of the user's wishlist,
 * the products of a search, the suggestions for a query (the names the server finds) and the
 * wishlist toggle. A failure names its request with one of the CASE_ values.
 */
public class AutoSearchModel implements IAutoSearchModel {
    /**
     * Handed to onApiFailure so that one listener serving several requests can tell which of them
     * failed.
     */
    public static final int CASE_SEARCH_HOME = 1;
    public static final int CASE_WISHLIST = 2;
    public static final int CASE_PRODUCT_LIST = 3;
    public static final int CASE_SUGGESTIONS = 4;
    public static final int CASE_WISHLIST_TOGGLE = 5;
    /**
     * Page size sent with the wishlist and product list requests.
     */
    private static final int PER_PAGE = 20;

    /** The ids of the wishlist's products loaded so far; the toggle takes off a product in it, else adds it. */
    private final Set<String> wishlistIds = new HashSet<>();

    /** The search home is the same for every category, so category_Id is not sent. */
    @Override
    public void getSearchHome(Context context, int category_Id, OnGetAutoSearchFinishListener listener) {
        apis().getSearchHome(language(), country(), token()).enqueue(new Answer(CASE_SEARCH_HOME, listener) {
            @Override
            Runnable read(JsonElement data) {
                // A TypeToken keeps the element type, which a plain List.class would lose to
                // erasure.
                List<AutoSearchItemDo> list = TlcGson.gson().fromJson(data, new TypeToken<List<AutoSearchItemDo>>() {
                }.getType());
                return () -> listener.onGetSearchHomeSuccess(list);
            }
        });
    }

    @Override
    public void getSearchWishlist(Context context, int pageIndex, OnGetAutoSearchFinishListener listener) {
        apis().getSearchWishList(language(), country(), userId(), token(), pageIndex, PER_PAGE).enqueue(new Answer(CASE_WISHLIST, listener) {
            @Override
            Runnable read(JsonElement data) {
                // Ids are recorded while reading, before the listener runs, so a toggle issued
                // from that callback already sees this page.
                List<Wishlist> items = Utils.getGsonManager().fromJson(data, WishlistResponse.class).getWishlists();
                for (Wishlist item : items) {
                    wishlistIds.add(item.getId());
                }
                return () -> listener.onGetSearchWishlistSuccess(items);
            }
        });
    }

    /** The products the search key finds, as the server lists them for searchParam. */
    @Override
    public void getSearchProductList(Context context, int category_Id, String searchParam, OnGetAutoSearchFinishListener listener) {
        apis().searchProductList(language(), country(), searchParam, token(), PER_PAGE).enqueue(new Answer(CASE_PRODUCT_LIST, listener) {
            @Override
            Runnable read(JsonElement data) {
                List<MultipleProduct> items = TlcGson.gson().fromJson(data, MultipleProductResponse.class).getMultipleProducts();
                return () -> listener.onGetSearchProductListSuccess(items);
            }
        });
    }

    /** The first limit suggestions for the query. */
    @Override
    public void getSearchSuggestions(Context context, int limit, String query, OnGetAutoSearchFinishListener listener) {
        apis().serachSuggestionsList(language(), country(), token(), query).enqueue(new Answer(CASE_SUGGESTIONS, listener) {
            @Override
            Runnable read(JsonElement data) {
                List<String> names = TlcGson.gson().fromJson(data, new TypeToken<List<String>>() {
                }.getType());
                // Example: with limit 10, a list of 25 names keeps the first 10 and a list of 4
                // keeps all 4. If data is absent, Gson returns null, names.size() throws, and
                // Answer reports DATA_ERROR.
                List<String> first = names.subList(0, Math.min(limit, names.size()));
                // The query goes back with the names so the caller can match the answer to what it
                // asked.
                return () -> listener.onGetSearchSuggestionsSuccess(query, first);
            }
        });
    }

    @Override
    public void addRemoveItemFromWishlist(Context context, int Id, String sku, OnGetAutoSearchFinishListener listener) {
        String productId = String.valueOf(Id);
        // Decided when the call is made, from the ids known at that moment, and reused when the
        // answer arrives.
        boolean remove = wishlistIds.contains(productId);
        Call<JsonObject> call;
        if (remove) {
            call = apis().removeItemToWishListV3(userId(), productId, language(), country(), token());
        } else {
            JsonObject body = new JsonObject();
            body.addProperty(Constants.MultipleProduct.PRODUCT_ID.toString(), productId);
            // The add request carries the body and a signature that Utils.authenticate computes
            // from the body's exact string and the token; the remove request passes the id as an
            // argument instead.
            call = apis().addItemToWishListV3(userId(), token(), Utils.authenticate(body.toString(), token()), language(), country(), body);
        }
        call.enqueue(new Answer(CASE_WISHLIST_TOGGLE, listener) {
            @Override
            Runnable read(JsonElement data) {
                // The set changes only after the server accepts, so a failed toggle leaves it as
                // it was.
                if (remove) {
                    wishlistIds.remove(productId);
                } else {
                    wishlistIds.add(productId);
                }
                // The count is the size of the set after the change: 3 known ids plus an add gives
                // 4. It counts only ids this model has seen.
                return () -> listener.onAddRemoveItemFromWishlistSuccess(sku, wishlistIds.size());
            }
        });
    }

    /**
     * Reads the answer's "data" and runs what hands it to the listener; a refused or unreadable
     * answer, or none, goes to onApiFailure.
     */
    private abstract static class Answer implements Callback<JsonObject> {
        private final int caseAPI;
        private final OnGetAutoSearchFinishListener listener;

        Answer(int caseAPI, OnGetAutoSearchFinishListener listener) {
            this.caseAPI = caseAPI;
            this.listener = listener;
        }

        abstract Runnable read(JsonElement data);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // A non-OK status or a missing body is reported from the response itself, without
            // looking at data.
            if (response.code() != CommonError.OK.getValue() || response.body() == null) {
                listener.onApiFailure(MessageError.of(response), caseAPI);
                return;
            }
            Runnable answer;
            try {
                // Only parsing sits inside the try; the Runnable runs after it, so an exception
                // thrown by the listener is not caught here or mistaken for unreadable data.
                answer = read(response.body().get("data"));
            } catch (RuntimeException e) {
                MessageError error = new MessageError();
                error.setCode(CommonError.DATA_ERROR.getValue());
                // Parsing failures carry DATA_ERROR with an empty message.
                error.setMessage("");
                listener.onApiFailure(error, caseAPI);
                return;
            }
            answer.run();
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Reached when the call produced no usable response, such as on a network error; the
            // throwable becomes the error.
            listener.onApiFailure(MessageError.of(t), caseAPI);
        }
    }

    private static Apis apis() {
        // Builds a new Apis proxy from retrofitV3 on every call.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    private static String userId() {
        return String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
    }

    private static String token() {
        return MyApplication.getSessionManager().getToken();
    }

    private static String language() {
        // A direction value of 1 selects "ar"; any other value selects "en".
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    private static String country() {
        return MyApplication.getSessionManager().getCurrentUserCountryCode();
    }
}
