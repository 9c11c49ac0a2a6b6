/*
 * Shows a blocking popup for a shopping cart that is about to expire or has already expired, and
 * drives the extend and proceed-to-checkout requests started from it. In reminder mode it parses
 * the cart JSON stored in the session manager into an item list, starts a per-second countdown and
 * offers close, extend and checkout buttons. Extend and checkout both call the update endpoint,
 * then reload the cart into the session; extend ends with a toast and a local broadcast, and
 * checkout goes on to fetch delivery ranges and opens CheckoutActivity. The session manager's cart
 * JSON, countdown seconds and extension count are shared with the rest of the app and are reset on
 * every failure path. The constructor only builds the dialog, so callers must call show() to
 * display it.
 */
package com.alvefen.tclapplication.customs.cart_popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.cart.ReminderItemsAdapter;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.NormalCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTime;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.application.CartExpireClickListener;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a non-cancelable Dialog rather than extending it, so every close goes through one of the
 * button handlers or the request callbacks below.
 */
public class CartExpireDialog {

    private Button btn10MoreMin;
    private RelativeLayout btnClose;
    /**
     * Told when the reminder is closed, when the expired notice is acknowledged, and when checkout
     * is chosen while the host is already CheckoutActivity.
     */
    CartExpireClickListener listener;
    /**
     * Kept as an Activity, not a plain Context, because the code needs isFinishing() and starts
     * activities from it.
     */
    Activity mContext;
    private String mOpenFrom;
    private Dialog dialog;

    Button btnProcessToCheckout;
    RecyclerView lvProducts;
    /**
     * The two content layouts are switched so that the item list with countdown and the expired
     * notice are not shown together.
     */
    RelativeLayout layoutExpired,layoutExpiredWarning,root;
    TextView tvTitle,tvMeassage,btnPositive;
    
    /**
     * Shows "+N More" in reminder mode; tapping it rebuilds the list with every cart item.
     */
    TextView tvMore;
    
    TextView tvCartExpirationTime;
    /**
     * Null until expirationTimeCounter runs, which happens only in reminder mode; cancelTimer
     * checks for that.
     */
    private CountDownTimer cTimer = null;
    /**
     * Seconds left on the countdown, written on each tick and saved to the session when the
     * reminder is closed.
     */
    private long remaining =0;
    /**
     * Full sorted item list built by setupView; checkoutForNormalItem reads it later to build the
     * checkout payload.
     */
    private ArrayList<MyCart> myCartsNormal;
    /**
     * This field and countryAllInclusive are filled by updateUserCountry and keep their previous
     * values (null and 0 at first) when no country matches.
     */
    private String selectedCountryCode;
    private int countryAllInclusive;
    /**
     * Intent extra key; checkoutForNormalItem puts it with the value 1000 so the checkout screen
     * can tell it was opened from this dialog.
     */
    public static final String USER_CHECKOUT_FROM_REMINDER = "USER_CHECKOUT_FROM_REMINDER";

    /**
     * A type of 1 opens the reminder with its countdown, and any other value opens the expired
     * notice. The content view must be set before initDialogViw, because findViewById only finds
     * views after inflation, and the views must exist before initOnClickListener attaches handlers
     * to them.
     */
    public CartExpireDialog( Activity context,int type,String from, CartExpireClickListener listener) {
        Log.e("CartExpireDialog","Visible");
        mContext = context;
        this.listener=listener;
        dialog = new Dialog(context,R.style.CartExpireDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_cart_expire);
        // With cancelable off, back presses and outside taps do nothing, so the dialog closes only
        // through the handlers and callbacks in this class.
        dialog.setCancelable(false);
        mOpenFrom=from;
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initDialogViw();
        initOnClickListener();
        if (type==1){
            showReminder();
        }else {
            showExpiredWarning();
        }
    }

    /**
     * Every button that starts or ends the flow stops the countdown first, so onFinish cannot
     * clear the cart while a request is running or after the user has chosen.
     */
    private void initOnClickListener() {
        tvMore.setOnClickListener(view -> {
            tvMore.setVisibility(View.GONE);
            // Passing false shows all items and skips the timer start inside setupView, so
            // expanding the list does not create a second countdown.
            setupView(false);
        });
        btnProcessToCheckout.setOnClickListener(view -> {
            cancelTimer();
            // The "proceed" value is passed on to getMyCart, which uses it to take the checkout
            // branch instead of the extend branch.
            doUpdateCart("proceed");
            // The loading dialog shown here is closed by the request callbacks, on success and on
            // error.
            JsDialogLoading.show(mContext);


        });
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            MyApplication.getSessionManager().setUserDontWantToShowReminder(true);

            // Saving the seconds left lets the countdown go on from the same value elsewhere once
            // this dialog is gone.
            MyApplication.getSessionManager().setTimeCountdownCart(remaining,"CartExpireDialog");
            listener.onCartExpireReminderDialogCloseClick();
           cancelTimer();
        });
        btn10MoreMin.setOnClickListener(view -> {
            cancelTimer();
            doUpdateCart("extend");
            JsDialogLoading.show(mContext);

            // Clearing the opt-out flag lets the reminder appear again once the extended time runs
            // low.
            MyApplication.getSessionManager().setUserDontWantToShowReminder(false);

        });


        btnPositive.setOnClickListener(view -> {
           cancelTimer();
           dialog.dismiss();
           // The cart counts as expired, so the stored cart JSON is emptied before the listener is
           // told.
           MyApplication.getSessionManager().setMyCartData("");
           listener.onCartExpiredDialogCloseClick();
        });
    }

    /**
     * Sends a JSON body whose only property, "type", is the given action. The signature is
     * computed from body.toString() and the session token and sent with it. Language is "ar" when
     * the layout direction is 1 and "en" otherwise. On success the cart is reloaded; on any error
     * the stored cart and countdown are reset.
     */
    private void doUpdateCart(String extend) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        JsonObject body = new JsonObject();
        body.addProperty("type", extend);
        String sig = Utils.authenticate(body.toString(), MyApplication.getSessionManager().getToken());

        apis.updateCartV3(   MyApplication.getSessionManager().getLayoutDirection()==1?"ar":"en",
                MyApplication.getSessionManager().getSettingsShippingCountry(),
                MyApplication.getSessionManager().getToken(),sig,
                body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code()== CommonError.OK.getValue()){
                        // The action string is passed through so getMyCart knows whether to finish
                        // as an extend or as a checkout; "delivery" is sent as the cart request's
                        // last argument.
                        getMyCart(extend,"delivery");
                        
                    }else {
                        // On a non-OK status the local cart is dropped and both dialogs close
                        // before the server's "message" field is read from the error body and
                        // shown as a toast.
                        MyApplication.getSessionManager().setMyCartData("");
                        MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                        JsDialogLoading.cancel();
                        dialog.dismiss();
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    MyApplication.getSessionManager().setMyCartData("");
                    MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                    JsDialogLoading.cancel();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MyApplication.getSessionManager().setMyCartData("");
                MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                JsDialogLoading.cancel();
                dialog.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reloads the cart and rewrites the session's cart JSON, extension count and countdown from
     * it, then finishes the flow picked by extend. The from argument is sent as the request's last
     * parameter.
     */
    public void getMyCart(String extend,String from) {


        RetrofitUtils.retrofitV3().create(Apis.class).getAllItemInCartV3( MyApplication.getSessionManager().getLayoutDirection()==1?"ar":"en"
                , MyApplication.getSessionManager().getSettingsShippingCountry(),
                MyApplication.getSessionManager().getToken(),from).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {


                        try {

                            if (response.body().getAsJsonObject("data") != null) {
                                // The raw data object is stored first and then read back from the
                                // session, so the checks below work on exactly what later steps
                                // such as getExpectedTime and setupView will parse.
                                MyApplication.getSessionManager().setMyCartData(response.body().getAsJsonObject("data").toString());
                                JSONObject dataObject = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
                                if (dataObject.has("cartExtended")) {
                                    // A missing cartExtended key counts as zero extensions.
                                    MyApplication.getSessionManager().setCartExtended(dataObject.getInt("cartExtended"));
                                } else
                                    MyApplication.getSessionManager().setCartExtended(0);
                                // Only a positive cartExpiresIn keeps the cart. For example, 600
                                // stores a 600-second countdown and stamps the current time in
                                // milliseconds; 0, a negative value or a missing key clears the
                                // cart as expired.
                                if (dataObject.has("cartExpiresIn") && dataObject.getInt("cartExpiresIn")>0) {
                                    MyApplication.getSessionManager().setTimeCountdownCart(dataObject.getInt("cartExpiresIn"), "CartExpireDialog1");

                                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                                }else {
                                    MyApplication.getSessionManager().setMyCartData("");
                                    MyApplication.getSessionManager().setCartExtended(0);
                                    MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                                }
                            } else {

                                MyApplication.getSessionManager().setMyCartData("");
                                MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                                MyApplication.getSessionManager().setCartExtended(0);
                            }

                           // The flow goes on here even if the cart was just cleared. For "extend"
                           // it confirms the update and sends a local broadcast so registered
                           // screens can refresh their cart.
                           if (extend.equals("extend")){
                               Toast.makeText(mContext, mContext.getString(R.string.your_cart_updated), Toast.LENGTH_SHORT).show();
                               dialog.dismiss();
                               JsDialogLoading.cancel();
                               Intent intent = new Intent("com.alvefen.BROADCAST_CART_UPDATE");
                               LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                           }else {

                               // Inside CheckoutActivity no new checkout screen is opened; the
                               // dialog closes and the listener is told as if the reminder had
                               // been closed.
                               if (mContext instanceof CheckoutActivity){
                                   dialog.dismiss();
                                   JsDialogLoading.cancel();
                                   listener.onCartExpireReminderDialogCloseClick()           ;
                               }else
                               getExpectedTime();
                           }
                        } catch (Exception e) {

                            e.printStackTrace();
                            exceptionCase();
                        }

                    } else{

                        // A non-OK cart response becomes RESULT_ERROR, which shows a generic
                        // request-failed toast.
                        MessageError error = new MessageError();
                        error.setCode(CommonError.RESULT_ERROR.getValue());

                        showError(error);
                        exceptionCase();

                    }
                }
                catch (final Exception e) {

                    e.printStackTrace();
                    MessageError error = new MessageError();
                    error.setCode(CommonError.DATA_ERROR.getValue());
                    error.setMessage("");

                    showError(error);
                    exceptionCase();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError error = new MessageError();
                error.setMessage("");
                // An unknown host is treated as having no connection and shows a popup; any other
                // failure shows a toast.
                if (t instanceof UnknownHostException) {
                    error.setCode(CommonError.NETWORK_ERROR.getValue());
                } else {
                    error.setCode(CommonError.SERVER_ERROR.getValue());
                }
                showError(error);
                exceptionCase();
            }
        });
    }

    /**
     * Resets the same three session values that a successful reload would set, so other screens
     * see no cart after a failed reload. It also closes the loading dialog and this dialog.
     */
    private void exceptionCase() {
        MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
        MyApplication.getSessionManager().setMyCartData("");
        MyApplication.getSessionManager().setCartExtended(0);
        JsDialogLoading.cancel();
        dialog.dismiss();
    }

    /**
     * Closes the loading dialog before showing anything. The code is mapped through
     * CommonError.fromInt; a value not handled by one of the five cases shows nothing, and
     * SESSION_EXPIRED opens the login screen from the host activity.
     */
    private void showError(MessageError error) {
        JsDialogLoading.cancel();
        switch (CommonError.fromInt(error.getCode())) {
            case NETWORK_ERROR:
                Utils.showPopUp(mContext, mContext.getString(R.string.dialog_close), mContext.getString(R.string.msg_no_internet_connection));
                break;
            case SERVER_ERROR:
                Toast.makeText(mContext, mContext.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(mContext, mContext.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
                Toast.makeText(mContext, mContext.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                mContext.startActivity(new Intent(mContext, LoginRegisterActivity.class));
                break;
        }
    }

    /**
     * Builds a comma-separated id list from the stored cart, for example ids 12 and 34 give
     * "12,34", then finds a country id and asks for delivery ranges. If the cart is empty, no
     * request is sent and both the loading dialog and this dialog are closed here.
     */
    private void getExpectedTime() {
        try {
            String productIds = "";
            String token = MyApplication.getSessionManager().getToken();
            String address = "";
         
            // An empty or whitespace-only cart leaves productIds empty, which leads to the branch
            // that closes the dialogs.
            if (!MyApplication.getSessionManager().getMyCartData().trim().isEmpty()) {

                JSONObject dataObject = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());


                JSONArray cartItems = dataObject.getJSONArray("items");

                if (cartItems.length() > 0) {

                    for (int i = 0; i < cartItems.length(); i++) {

                        // Each id gets a trailing comma, so ids 12 and 34 first build "12,34,";
                        // the last comma is stripped below.
                        productIds += cartItems.getJSONObject(i).getString(Constants.WishList.ID.toString()).concat(",");

                    }
                }
            }
            if (productIds.length() > 0) {
                productIds = productIds.substring(0, productIds.length() - 1);


                // In single-country mode the country comes from the user's first saved address, or
                // else from the stored country list. In multi-country mode it is looked up from
                // the shipping country code.
                if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                    Type type = new TypeToken<List<UserAddress>>() {}.getType();

                    List<UserAddress> userAddressList = Utils.getGsonManager().fromJson(MyApplication.getUserStorage().getLoggedUser().getAddress(), type);
                    // Only the first saved address is used, even when the user has several.
                    if (userAddressList != null && userAddressList.size() > 0) {
                        address = userAddressList.get(0).getCountryId();

                    } else {// no saved address: look up the user's country in the country list
                        try {
                            String currentCountry = Utils.getUserCountry(mContext);
                            JSONArray countryArrays = new JSONArray(MyApplication.getSessionManager().getCountryCode());

                            for (int i = 0; i < countryArrays.length(); i++) {


                                // The first country whose code equals the user's country, ignoring
                                // case, supplies the id; with no match the address stays empty.
                                if (countryArrays.getJSONObject(i).getString(Constants.CountryCode.COUNTRY_CODE.toString()).equalsIgnoreCase(currentCountry)) {
                                    address = countryArrays.getJSONObject(i).getString(Constants.CountryCode.ID.toString());
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }else {
                    address = Helpers.getCountryIdByCountryCode( MyApplication.getSessionManager()
                            .getSettingsShippingCountry());
                }

                // When no country id was found by either route, this fixed id is used instead so
                // the request is still sent.
                if (address == null || address.equals("")) {
                    address = "225";
                }

                getExpectedRange(productIds, address, token);
            } else {
                JsDialogLoading.cancel();
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the stored cart JSON into MyCart items and binds them to the list. When isRiminder is
     * true, only the first item of the sorted list is shown, tvMore shows how many are hidden, and
     * the countdown starts. When it is false, every item is shown and no timer starts. If any
     * parse step outside the per-field try blocks fails, the outer catch only logs it and the view
     * is left as it was.
     */
    private void setupView(boolean isRiminder) {
        try {

            if (!MyApplication.getSessionManager().getMyCartData().isEmpty()) {


                JSONObject dataObject = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());


                // A missing "items" array throws and skips the rest of the setup through the outer
                // catch.
                JSONArray cartItems = dataObject.getJSONArray("items");
                myCartsNormal = new ArrayList<>();
                ArrayList<MyCart> myCarts =new ArrayList<>();

                if (cartItems.length() > 0) {
                    for (int i = 0; i < cartItems.length(); i++) {


                        MyCart productItem = new MyCart();

                        // Id, name, condition, schedule, no-return flag, quantity, installments
                        // and installment availability are required. A missing one throws and
                        // stops the whole list from being built.
                        productItem.setpId(cartItems.getJSONObject(i).getInt(Constants.WishList.ID.toString()));
                        productItem.setpName(cartItems.getJSONObject(i).getString(Constants.WishList.NAME.toString()));
                        String imageUrl = null;
                        try {
                            // Image URL and position are taken only from the first image and stay
                            // null when there are no images or the key is missing.
                            if (cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).length() > 0) {
                                if (cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).has(Constants.WishList.URL.toString()))
                                    imageUrl = cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).getString(Constants.WishList.URL.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        productItem.setpImageUrl(imageUrl);
                        String imPos = null;
                        try {
                            if (cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).length() > 0) {
                                if (cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).has(Constants.WishList.POSITION.toString()))
                                    imPos = cartItems.getJSONObject(i).getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).getString(Constants.WishList.POSITION.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        productItem.setpImagePosition(imPos);
                        productItem.setpConditionId(cartItems.getJSONObject(i).getInt(Constants.WishList.CONDITION_ID.toString()));
                        productItem.setpActivateSchedule(cartItems.getJSONObject(i).getString(Constants.Cart.ACTIVATE_SCHEDULE.toString()));
                        productItem.setIsNoReturn(cartItems.getJSONObject(i).getString(Constants.Cart.IS_NO_RETURN.toString()));
                        // This field is optional; if it is missing, the item is still built.
                        try {
                            productItem.setInstallmentsPayfort(cartItems.getJSONObject(i).getString(Constants.Cart.INSTALLMENT_PAYFORT.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        productItem.setQuantity(cartItems.getJSONObject(i).getString(Constants.Cart.QUANTITY.toString()));
                        productItem.setInstallments(cartItems.getJSONObject(i).getString(Constants.Cart.INSTALLMENTS.toString()));
                        productItem.setInstallmentAvailableIn(cartItems.getJSONObject(i).getInt(Constants.Cart.INSTALLMENT_AVAILABLE_IN.toString()));

                        // The fields in this block are optional as a group. An exception part-way
                        // leaves the later fields unset, but the item is still added.
                        try{
                            productItem.setDisplayPrice(cartItems.getJSONObject(i).getDouble(Constants.Cart.DISPLAY_PRICE.toString()));
                            productItem.setConditionName(cartItems.getJSONObject(i).getString(Constants.Cart.CONDITION_NAME.toString()));
                            productItem.setBrandName(cartItems.getJSONObject(i).getString(Constants.Cart.BRAND_NAME.toString()));
                            productItem.setInWishlist(cartItems.getJSONObject(i).getBoolean(Constants.Cart.IS_IN_WISHLIST.toString()));
                            productItem.setHasPayAndReserve(cartItems.getJSONObject(i).getBoolean(Constants.Cart.HAVE_PAY_RESERVE.toString()));

                            String size = cartItems.getJSONObject(i).getString(Constants.Cart.SIZE.toString());

                            if (size != null && !size.isEmpty()){
                                productItem.setSize( cartItems.getJSONObject(i).getString(Constants.Cart.SIZE.toString()));
                            }else {productItem.setSize("");}


                            productItem.setSize( cartItems.getJSONObject(i).getString(Constants.Cart.SIZE.toString()));
                            productItem.setInventoryId(cartItems.getJSONObject(i).getString("inventory_id"));

                        }catch (Exception e){
                            e.printStackTrace();

                        }

                        myCartsNormal.add(productItem);
                        // The list is ordered by MyCart's own comparison, so the single reminder
                        // item is the first in that order, not necessarily the first in the JSON.
                        Collections.sort(myCartsNormal);
                    }
                    if (isRiminder){
                        // get(0) cannot fail here because this branch runs only when the items
                        // array is non-empty.
                        myCarts.add(myCartsNormal.get(0));
                    }else {
                        myCarts =myCartsNormal;
                    }




                    // Must run before the adapter is created, because the adapter takes the
                    // country fields it fills.
                    updateUserCountry();
                    ReminderItemsAdapter reminderItemsAdapter = new ReminderItemsAdapter(mContext,myCarts,countryAllInclusive,selectedCountryCode);

                    lvProducts.setLayoutManager(new LinearLayoutManager(mContext));
                    lvProducts.setAdapter(reminderItemsAdapter);
                    if (isRiminder){
                        if (cartItems.length()>1){
                            // For example, three cart items show one item and the text "+2 More";
                            // with one item the link is hidden.
                            tvMore.setText("+"+(cartItems.length()-1) +" More");
                        }else
                            tvMore.setVisibility(View.GONE);
                    }



                    layoutExpired.setVisibility(View.VISIBLE);
                   if (isRiminder)
                    expirationTimeCounter(MyApplication.getSessionManager().getTimeCountdownCart());





                }

            }else {
                // With no stored cart the item area is hidden and no timer starts.
                layoutExpired.setVisibility(View.GONE);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches AppSettings.getUserSelectedCountry() against the stored country list, ignoring case,
     * and takes the first match's all-inclusive value and code. A parse failure is caught and only
     * logged.
     */
    private void updateUserCountry() {
        try {

      String     userSelectedCountry = AppSettings.getUserSelectedCountry();
        List<CountryCode> countryCodes = new ArrayList<>();
        Type type1 = new TypeToken<List<CountryCode>>() {}.getType();

        countryCodes = Utils.getGsonManager().fromJson(
                MyApplication.getSessionManager().getCountryCode(), type1);


        for (int i=0;i<countryCodes.size();i++){
            if (countryCodes.get(i).getCountry_code().equalsIgnoreCase(userSelectedCountry)){
                countryAllInclusive    =countryCodes.get(i).getAll_inclusive();
                selectedCountryCode =countryCodes.get(i).getCountry_code();
                break;
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both at construction and when the countdown ends, so the expired notice can replace the
     * reminder inside an already visible dialog.
     */
    private void showExpiredWarning(){
        root.setBackgroundColor(Color.TRANSPARENT);
        layoutExpired.setVisibility(View.GONE);
        layoutExpiredWarning.setVisibility(View.VISIBLE);
        tvTitle.setText(  mContext.getString(R.string.the_luxury_closet));

        tvMeassage.setText(mContext.getString(R.string.label_cart_expired));}
        /**
         * Gives the root a coloured backdrop and builds the reminder list, which also starts the
         * countdown.
         */
        private void showReminder(){
        root.setBackgroundColor(Color.parseColor("#99000000"));
          setupView(true);

        }

    /**
     * Takes seconds, not milliseconds, and ticks once a second. Remaining seconds are rounded
     * down, so 124,999 ms left counts as 124. For example, 125 seconds shows "02:05", or "05:02"
     * when the layout direction is 1.
     */
    private void expirationTimeCounter(long time) {
        cTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                remaining = millisUntilFinished / 1000;
                // The session is updated on every tick, even while the app is in the background,
                // so the stored countdown keeps pace with the timer.
                MyApplication.getSessionManager().setTimeCountdownCart(remaining,"CartExpireDialog2");

                int min = (int) (remaining / 60);
                int sec = (int) (remaining % 60);


                    // The label is updated only while the app is in the foreground.
                    if (!MyApplication.getSessionManager().isAppInBackground()){
                        String min2Digits = String.format(Locale.US, "%02d", min);
                        String sec2Digits = String.format(Locale.US, "%02d", sec);

                        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                            tvCartExpirationTime.setText(sec2Digits +":"+ min2Digits);
                        } else {
                            tvCartExpirationTime.setText(min2Digits +":"+ sec2Digits);
                        }
                    }


            }

            @Override
            public void onFinish() {

                // When the countdown ends in the foreground, the dialog switches to the expired
                // notice and the stored cart is cleared. If it ends while the app is in the
                // background, none of these steps run.
                if (!MyApplication.getSessionManager().isAppInBackground()){
                    showExpiredWarning();
                  cTimer.cancel();
                     MyApplication.getSessionManager().setUserDontWantToShowReminder(false);
                     MyApplication.getSessionManager().setTimeCountdownCart(0,getClass().getSimpleName());
                     MyApplication.getSessionManager().setMyCartData("");
                }

            }
        }.start();
    }
    /**
     * The null check is needed because only reminder mode creates a timer.
     */
    private void cancelTimer() {
        if(cTimer!=null)
            cTimer.cancel();
    }

    /**
     * Asks for delivery and pickup ranges for the comma-separated product ids in the given
     * country, then passes them to checkoutForNormalItem. Error codes go through showError, and
     * the loading dialog is closed after every outcome.
     */
    private void getExpectedRange(String productIds, String countryID, String token) {

        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.getExpectedTimeRangeV3(   MyApplication.getSessionManager().getLayoutDirection()==1?"ar":"en"
                ,MyApplication.getSessionManager().getSettingsShippingCountry(),
                productIds, countryID, token , 1).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    int code = response.code();

                    if (code == CommonError.OK.getValue()) {
                        List<ExpectedTime> expectedTimes = new ArrayList<>();
                        // Each entry needs id, inventory fields and all four keys of
                        // "expected_time_range"; a missing key throws and is reported as
                        // DATA_ERROR.
                        JSONArray dataArray = new JSONArray(response.body().getAsJsonArray("data").toString());

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            ExpectedTime expectedTime = new ExpectedTime();

                            expectedTime.setId(dataObject.getString("id"));
                            expectedTime.setInventoryId(dataObject.getString("inventory_id"));
                            expectedTime.setInventoryPriority(dataObject.getString("inventory_priority"));

                            ExpectedTimeRange expectedTimeRange = new ExpectedTimeRange();
                            expectedTimeRange.setExpectedDeliveryFrom(dataObject.getJSONObject("expected_time_range").getString("expected_delivery_from"));
                            expectedTimeRange.setExpectedDeliveryTo(dataObject.getJSONObject("expected_time_range").getString("expected_delivery_to"));
                            expectedTimeRange.setExpectedPickupFrom(dataObject.getJSONObject("expected_time_range").getString("expected_pickup_from"));
                            expectedTimeRange.setExpectedPickupTo(dataObject.getJSONObject("expected_time_range").getString("expected_pickup_to"));
                            expectedTime.setExpectedTimeRange(expectedTimeRange);
                            expectedTimes.add(expectedTime);
                        }
                        ExpectedTimeResponse expectedTimeResponse = new ExpectedTimeResponse();
                        expectedTimeResponse.setExpectedTimeList(expectedTimes);
                        checkoutForNormalItem(expectedTimeResponse);

                    } else {

                        // An expired session sends the user to the login screen; any other status
                        // shows the generic request-failed toast.
                        if (code == CommonError.SESSION_EXPIRED.getValue()) {
                            MessageError error = new MessageError();
                            error.setCode(CommonError.SESSION_EXPIRED.getValue());

                            showError(error);

                        } else {
                            MessageError error = new MessageError();
                            error.setCode(CommonError.SERVER_ERROR.getValue());

                            showError(error);

                        }


                    }
                } catch (final Exception e) {
                    e.printStackTrace();

                    MessageError error = new MessageError();
                    error.setCode(CommonError.DATA_ERROR.getValue());
                    error.setMessage("");

                    showError(error);

                }
                // Runs after success as well; on error paths showError has already closed the
                // loading dialog, and calling cancel again here does no harm.
                JsDialogLoading.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError error = new MessageError();
                error.setMessage("");
                if (t instanceof UnknownHostException) {
                    error.setCode(CommonError.NETWORK_ERROR.getValue());
                } else {
                    error.setCode(CommonError.SERVER_ERROR.getValue());
                }

                showError(error);
                JsDialogLoading.cancel();

            }
        });
    }

    /**
     * Turns the items parsed by setupView into checkout entries, attaches each item's delivery
     * data, and opens CheckoutActivity with the result. myCartsNormal must already be filled,
     * which the reminder mode's setupView does.
     */
    private void checkoutForNormalItem(ExpectedTimeResponse expectedTimeResponse) {

        NormalCheckout normalCheckout = new NormalCheckout();
        List<ProductCheckout> productCheckouts = new ArrayList<>();

        if (myCartsNormal.size() > 0) {

            for (MyCart myCart : myCartsNormal) {
                ProductCheckout productCheckout = new ProductCheckout( myCart.getpId()+"", myCart.getpName(),myCart.getBrandName(), myCart.getpImageUrl(),
                         myCart.getpConditionId()+"",myCart.getpActivateSchedule(), myCart.getIsCCPPOnly(),
                        myCart.getQuantity(),
                        myCart.getInstallments(), myCart.getProductSize(),
                        myCart.getIsNoReturn().equals("true"), isSuperSaleItem(myCart), myCart.getDisplayPrice(),
                        myCart.getDisplayOrp(),myCart.getEstimatePrice(), Helpers.getCategoryFromLevels(myCart),myCart.isExpressLogo());
                productCheckouts.add(productCheckout);
            }

            for (ProductCheckout productCheckout : productCheckouts) {
                for (ExpectedTime expectedTime : expectedTimeResponse.getExpectedTimeList()) {
                    // Ids are compared as strings, so a product id of 12 becomes "12" and matches
                    // a range whose id is "12". An item with no match keeps empty delivery data,
                    // and if several ranges match, the last one wins.
                    if (expectedTime.getId().equals(productCheckout.getpId())) {
                        productCheckout.setInventoryId(expectedTime.getInventoryId());
                        productCheckout.setInventoryPriority(expectedTime.getInventoryPriority());
                        productCheckout.setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                    }
                }
            }

        }

        // The entries are sorted by ProductCheckout's own ordering before they are handed to
        // checkout.
        Collections.sort(productCheckouts);
        normalCheckout.setProductCheckouts(productCheckouts);

        DeliveryObject deliveryObject = new DeliveryObject();
        deliveryObject.setNormalCheckout(normalCheckout);
        // Marked as a normal checkout, not an installment one.
        deliveryObject.setIsInstallmentCheckout(false);
        Intent intent = new Intent(mContext, CheckoutActivity.class);
        intent.putExtra("CHECKOUT_CONTENT", deliveryObject);
        intent.putExtra(USER_CHECKOUT_FROM_REMINDER,1000);
        mContext.startActivity(intent);
        // The dialog closes only after the checkout activity has been started.
        dialog.dismiss();
    }



    /**
     * Returns false for a null item and true only for a super-sale discount greater than zero.
     */
    private boolean isSuperSaleItem(MyCart productItem) {
        return productItem != null && productItem.getSuperSaleDiscount() > 0;
    }

    /**
     * Finds the views in the dialog's inflated content, so it must run after setContentView. It
     * starts with the item list visible and the expired notice hidden.
     */
    private void initDialogViw() {
          root= dialog.findViewById(R.id.root);
          layoutExpired= dialog.findViewById(R.id.layoutExpired);
        layoutExpiredWarning= dialog.findViewById(R.id.layoutExpiredWarning);
          tvMore= dialog.findViewById(R.id.tvMore);
          tvCartExpirationTime= dialog.findViewById(R.id.tvCartExpirationTime);
          btnProcessToCheckout= dialog.findViewById(R.id.btnProcessToCheckout);
          lvProducts= dialog.findViewById(R.id.lvProducts);
           btnClose= dialog.findViewById(R.id.btnClose);
          btn10MoreMin= dialog.findViewById(R.id.btn10MoreMin);

           tvTitle= dialog.findViewById(R.id.tvTitle);
           tvMeassage= dialog.findViewById(R.id.tvMeassage);
           btnPositive= dialog.findViewById(R.id.btnPositive);

        layoutExpired.setVisibility(View.VISIBLE);
         layoutExpiredWarning.setVisibility(View.GONE);


    }

    /**
     * The dialog is not shown when the host activity is finishing, because a dialog cannot be
     * attached to an activity that is closing.
     */
    public void show() {
    if (!mContext.isFinishing())
        dialog.show();
    }
}
