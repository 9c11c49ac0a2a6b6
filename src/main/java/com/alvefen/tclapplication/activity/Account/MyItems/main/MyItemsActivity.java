/*
 * Runs the seller's item overview screen. It shows per-stage item totals, pending-action rows, a
 * search box, manage-your-prices opt-in controls, announcements and one-time notice dialogs.
 * onCreate binds views, builds both presenters, sets the opt-in and price-reduction layouts from
 * the account creation time, and asks for the profile, whose success leads to showPRNotice. Each
 * onResume asks for the item counts; onSuccess caches the response in mItemDataCount, then fills
 * the stage buttons and calls setupNotification, which is replayed from that cache after resumes
 * and opt-in or opt-out responses. isFirstCall stays true until the first onPause and decides
 * whether onFailed reports count failures.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AboutUsActivity;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.MultiSuperSalesActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.AnnouncementAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.dialog.MyItemShowPRNoticeDialog;
import com.alvefen.tclapplication.activity.Account.MyItems.dialog.MyItemShowUserTNCAgreement2024Dialog;
import com.alvefen.tclapplication.activity.Account.MyItems.dialog.MyItemShowUserTNCAgreementDialog;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale.ManageYourPriceDialog;
import com.alvefen.tclapplication.activity.Account.MyItems.itemsArchived.ItemsArchivedActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemNotificationsCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRNotice;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowUserAgreement;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomMangeYourPrices;
import com.alvefen.tclapplication.customs.CustomMangeYourPricesIntro;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomPriceReduction;
import com.alvefen.tclapplication.customs.CustomSelleItem;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as the view for both presenters, the toolbar back handler, the listener that
 * ManageYourPriceDialog calls for proceed and disable, and the announcement adapter's terms-link
 * callback.
 */
public class MyItemsActivity extends BaseActivity implements IMyItemView,
        IMyItemRequestView,
        CustomToolbar.OnActionLeftClickListener, ManageYourPriceDialog.OnManageYourPricesListener, AnnouncementAdapter.ViewTaC {

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.buttonItemSubmitted)
    CustomSelleItem buttonItemSubmitted;

    @BindView(R.id.buttonItemReceived)
    CustomSelleItem buttonItemReceived;

    @BindView(R.id.buttonItemOnSale)
    CustomSelleItem buttonOnSale;

    @BindView(R.id.buttonItemSold)
    CustomSelleItem buttonSold;

    @BindView(R.id.buttonReturnedWithdraw)
    CustomSelleItem buttonReturnedWithdraw;

    @BindView(R.id.buttonArchive)
    CustomSelleItem buttonArchive;

    @BindView(R.id.buttonSuggestPriceReduction)
    CustomMyItemNotification buttonSuggestPriceReduction;

    @BindView(R.id.buttonReadyQuotationApproval)
    CustomMyItemNotification buttonReadyQuotationApproval;

    @BindView(R.id.buttonBuyerOffersApproval)
    CustomMyItemNotification buttonBuyerOffersApproval;

    @BindView(R.id.buttonReadyForPayment)
    CustomMyItemNotification buttonReadyForPayment;

    @BindView(R.id.buttonSuperSale)
    CustomMyItemNotification buttonSuperSale;

    @BindView(R.id.tvEmptyWishList)
    TextView tvEmptyWishList;

    @BindView(R.id.containItemMainButton)
    LinearLayout containItemMainButton;

    @BindView(R.id.lineCenter)
    View lineCenter;

    @BindView(R.id.search_key_product)
    EditText searchBar;

    @BindView(R.id.search_remove)
    ImageView imageSearchRemove;

    @BindView(R.id.manageYourPricesLayout)
    CustomMangeYourPrices manageYourPricesLayout;

    @BindView(R.id.manageMyPriceIntroLayout)
    CustomMangeYourPricesIntro manageMyPriceIntroLayout;

    @BindView(R.id.priceReductionLayout)
    CustomPriceReduction priceReductionLayout;

    /**
     * Set true in onCreate and false at the first onPause, with nothing setting it back. It is
     * passed to every count request, and onFailed drops any failure that arrives while it is
     * false.
     */
    private boolean isFirstCall;
    private IMyItemPresenter mMyItemPresenter;
    private ManageYourPriceDialog dialog;
    private IMyItemRequestPresenter mRequestPresenter;
    /**
     * Assigned this instance in onCreate, so code holding the class can reach the live screen
     * without a reference to it.
     */
    public static Activity mMyItemActivity = null;
    /**
     * Latest count response, null until the first onSuccess. onResume and onRequestMyItemSuccess
     * redraw the notification rows from it only when it is non-null.
     */
    private MyItemDataCount mItemDataCount;
    private Intent mIntent;

    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";
    /**
     * Notification block most recently passed to setupNotification. It is written to the
     * saved-state bundle and read back on restore. The next setupNotification call overwrites it.
     */
    private MyItemNotificationsCount notifications;
    /**
     * Quotation popup built by displayPopupWindow. cTimer dismisses it after the countdown.
     */
    PopupWindow popup;
    CountDownTimer cTimer = null;
    /**
     * Set in displayPopupWindow and never reset, so the quotation popup appears at most once per
     * activity instance even though setupNotification runs on every count response and resume.
     */
    boolean popupAlreadyShowed = false;
    /**
     * Creation time of the logged-in account. A value of zero or less hides the price-reduction
     * layout and leaves the manage-prices layout visible. It also gates the last announcement and
     * the intro layout in onSuccess.
     */
    private long createdAt;
    /**
     * True when the count response has a super-sale count of exactly one. It picks the button label
     * and decides which screen a tap opens.
     */
    boolean isOnlyOneSuperSale = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_items);
        ButterKnife.bind(this);
        createSearchBar();
        mMyItemActivity = this;
        mMyItemPresenter = new MyItemPresenter(this);
        customToolbar.setOnActionLeftClickListener(this);
        // Starts the first-call phase before any count request is made; onResume sends the first
        // request with true.
        isFirstCall = true;
        Utils.setTypeFace(this, tvEmptyWishList, "ProximaNova-Regular.ttf");
        dialog = new ManageYourPriceDialog(this, this);
        mRequestPresenter = new MyItemRequestPresenter(this);

        // Visible by default; it is hidden only when the creation time is known, a revamp time is
        // stored and non-empty, and the Utils difference between them is positive.
        manageYourPricesLayout.setVisibility(View.VISIBLE);
        createdAt = MyApplication.getUserStorage().getLoggedUser().getCreatedAt();
        String revampTime = MyApplication.getSessionManager().getManagePriceUserRevampTime();
        if (createdAt > 0 && revampTime != null && !revampTime.isEmpty() &&
                Utils.getDifferenceOfUserCreatedAndManagePriceRevampTime(createdAt,Long.parseLong(revampTime))>0) {

            manageYourPricesLayout.setVisibility(View.GONE);
        }

        // An unknown creation time always hides the price-reduction panel; otherwise
        // Utils.showPriceReduction decides.
        if (createdAt > 0) {
            priceReductionLayout.setVisibility(Utils.showPriceReduction(createdAt) ? View.VISIBLE : View.GONE);
        } else {
            priceReductionLayout.setVisibility(View.GONE);
        }

        priceReductionLayout.setOnPriceReductionClickListener(new CustomPriceReduction.OnPriceReductionClickListener() {
            @Override
            public void onPriceResuctionReadMore() {
                startActivity(new Intent(MyItemsActivity.this, HowPriceReductionWorksActivity.class)
                        .putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS));
            }
        });

        // The new switch state picks the dialog step: unchecked goes to proceedManageYourPrice and
        // checked to disableProceedManageYourPrice. The dialog was built with this activity as its
        // listener, so onProceed and onDisable below are where the network requests start.
        manageYourPricesLayout.setOnManageYourPricesClickListener(new CustomMangeYourPrices.OnManageYourPricesClickListener() {
            @Override
            public void onReadMore() {
                dialog.readMore();
            }

            @Override
            public void onSwitcherChanged(boolean isChecked) {
                if (!isChecked) {
                    dialog.proceedManageYourPrice();
                }
                else {
                    dialog.disableProceedManageYourPrice();
                }
            }
        });


        // Each action on the intro panel hides the panel first. The switch then routes exactly as
        // on the main manage-prices layout.
        manageMyPriceIntroLayout.setOnManageYourPricesIntroClickListener(new CustomMangeYourPricesIntro.OnManageYourPricesIntroClickListener() {
            @Override
            public void onReadMore() {
                manageMyPriceIntroLayout.setVisibility(View.GONE);
                dialog.readMore();
            }

            @Override
            public void onUpdateLayouHideStatus() {
                manageMyPriceIntroLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSwitcherChanged(boolean isChecked) {
                manageMyPriceIntroLayout.setVisibility(View.GONE);
                if (!isChecked) {
                    dialog.proceedManageYourPrice();
                }
                else {
                    dialog.disableProceedManageYourPrice();
                }
            }
        });

        // The profile is requested once per creation; onProfileSuccess then decides which notice
        // dialog, if any, to show.
        mMyItemPresenter.getProfile(this,MyApplication.getSessionManager().getToken(),MyApplication.getUserStorage().getLoggedUser().getId());
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.MY_ITEMS.toString(), null,
                null, null);
    }

    /**
     * Shows the quotation hint under the anchor row as a focusable popup that closes on an outside
     * touch. It records that the popup has been shown and starts the auto-dismiss countdown.
     */
    private void displayPopupWindow(View anchorView) {
        popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.quotation_popup, null);
        popup.setContentView(layout);
        popup.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setElevation(3f);

        // The transparent drawable becomes the popup background, so only the inflated quotation
        // layout is visible around the anchor.
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.transparent_bg);

        popup.setBackgroundDrawable(drawable);
        popup.showAsDropDown(anchorView);
        popupAlreadyShowed  = true;
        expirationTimeCounter();
    }

    // Dismisses the quotation popup after ten seconds
    private void expirationTimeCounter() {
        // Counts 10000 ms in 1000 ms ticks; the ticks do nothing and only onFinish acts.
        cTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The popup may already be closed by an outside touch, so dismiss runs only while
                // it is still showing.
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        };
        cTimer.start();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Nothing is saved before the first notification block arrives, so a restore then finds no
        // key and leaves the field null.
        if(notifications != null) {
            savedInstanceState.putSerializable(NOTIFICATION_DATA, notifications);
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the field is restored; the rows are redrawn when setupNotification next runs from a
        // fresh or cached count response.
        if(savedInstanceState != null && savedInstanceState.containsKey(NOTIFICATION_DATA)) {
            notifications = (MyItemNotificationsCount) savedInstanceState.getSerializable(NOTIFICATION_DATA);
        }
    }

    /**
     * The empty-state layout gets a click binding with no body, so taps on it have no effect.
     */
    @OnClick(R.id.layoutMyItemEmpty)
    public void layoutMyItemEmpty() {
    }


    /**
     * Sends the local sell-items broadcast first, then finishes the about-us and account-home
     * screens when their static references are set, and finally this screen.
     */
    @OnClick(R.id.btn_start_selling)
    public void startSelling() {

        Intent startSellingIntent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(startSellingIntent);

        if (AboutUsActivity.activity != null) {
            AboutUsActivity.activity.finish();
        }

        if (HomeAccountActivity.Companion.getMActivity() != null) {
            HomeAccountActivity.Companion.getMActivity().finish();
        }

        finish();

    }

    private void createSearchBar() {

        // The keyboard's search action runs the same doSearch as the search button. Returning true
        // consumes that action; any other action returns false and keeps the default handling.
        this.searchBar.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MyItemsActivity.this.doSearch();
                return true;
            }

            return false;

        });

        // The clear icon shows only while the box has text. INVISIBLE rather than GONE keeps its
        // space, so the search bar layout does not shift.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    MyItemsActivity.this.imageSearchRemove.setVisibility(View.VISIBLE);
                } else {
                    MyItemsActivity.this.imageSearchRemove.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds a centred HTML label of the literal "%" followed by the localized super-sale string.
     * It is used when the super-sale count is anything other than exactly one.
     */
    public void setButtonSuperSale() {

        buttonSuperSale.setVisibility(View.VISIBLE);
        manageMyPriceIntroLayout.setButtonSuperSaleVisibility(View.VISIBLE);
        String superlux = "<body>\n" +
                "<p align=\"center\">% SUPER_SALE</p></body>"
                .replace("SUPER_SALE", getString(R.string.super_luxe_sale));

        buttonSuperSale.getName().setText(Html.fromHtml(superlux));

    }

    /**
     * Puts the given month name before the super-sale string. SUPER_SALE is replaced first, so the
     * later MONTH replacement also runs over the inserted resource text.
     */
    public void setButtonSuperSale(String month) {

        buttonSuperSale.setVisibility(View.VISIBLE);
        manageMyPriceIntroLayout.setButtonSuperSaleVisibility(View.VISIBLE);
        String superlux = "<body>\n" +
                "<p align=\"center\">MONTH SUPER_SALE</p></body>"
                .replace("SUPER_SALE", getString(R.string.super_luxe_sale)).replace("MONTH", month);

        buttonSuperSale.getName().setText(Html.fromHtml(superlux));

    }

    /**
     * Rebuilds the five pending-action rows from one notification block. Each count above zero
     * shows its row, sets its label, counter and tap target, and mirrors the visibility onto the
     * intro panel; a count of zero or less hides both. Rows lower in the list decide whether rows
     * above them keep a bottom divider.
     */
    private void setupNotification(MyItemNotificationsCount responseItem,MyItemDataCount countResponse) {


        notifications = responseItem;

        int forPayment = responseItem.getPaymentReady();
        int quotation = responseItem.getReadyForQuotationApproval();
        int priceReductionCounter = responseItem.getPriceReduction();
        int buyerOffers = responseItem.getBuyerOffers();

        // Example: an amount of 0 hides the centre divider, while any other value, including a
        // negative one, shows it.
        if (responseItem.getAmount() != 0) {
            lineCenter.setVisibility(View.VISIBLE);
        } else {
            lineCenter.setVisibility(View.GONE);
        }

        // The flag is read from countResponse, but the visibility check below uses responseItem.
        // Every caller here passes countResponse.getNotification() as responseItem, so both read
        // the same block.
        isOnlyOneSuperSale = countResponse.getNotification().getSuperSales() == 1;
        if (responseItem.getSuperSales()>0) {

            buttonSuperSale.setSuperLuxeSale();
            buttonSuperSale.setVisibility(View.VISIBLE);
            // Example: 3 super sales shows the counter "3" and the percent label, and a tap opens
            // MultiSuperSalesActivity. Exactly 1 shows the month label, and a tap opens the view
            // pager with type 28.
            buttonSuperSale.setCounter(String.valueOf(responseItem.getSuperSales()));
            buttonSuperSale.setCounterTextColor(getResources().getColor(R.color.red));
            manageMyPriceIntroLayout.setButtonSuperSaleVisibility(View.VISIBLE);
            if (!isOnlyOneSuperSale) {
                setButtonSuperSale();
            }
            else { // we only have one super sale event
                // Uses the device's current date and default locale, so "MMMM" gives the full
                // localized name of the current month.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
                String month = month_date.format(c.getTime());
                setButtonSuperSale(month);
            }

            // The click handler reads isOnlyOneSuperSale when tapped, not when attached, so a
            // later response changes where the same listener goes.
            buttonSuperSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (!isOnlyOneSuperSale) {
                        intent = new Intent(MyItemsActivity.this, MultiSuperSalesActivity.class);
                    }
                    else {
                        intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                        intent.putExtra("MY_ITEM_TYPE", 28);
                    }

                    startActivity(intent);
                }
            });
        }
        else {
            buttonSuperSale.setVisibility(View.GONE);
            manageMyPriceIntroLayout.setButtonSuperSaleVisibility(View.GONE);
        }

        if (quotation > 0) {

            buttonReadyQuotationApproval.setVisibility(View.VISIBLE);
            manageMyPriceIntroLayout.setButtonReadyQuotationApprovalVisibility(View.VISIBLE);
            buttonReadyQuotationApproval
                    .setButtonName(getString(R.string.quotations_ready_notification));
            buttonReadyQuotationApproval.setCounter(String.valueOf(quotation));

            // The divider under the quotation row is hidden only when neither the buyer-offers row
            // nor the payment row will appear below it.
            if (forPayment == 0 && buyerOffers == 0) {
                buttonReadyQuotationApproval.showLineBottom(false);
            }

            buttonReadyQuotationApproval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                    intent.putExtra("MY_ITEM_TYPE", 1);
                    startActivity(intent);
                }
            });

            // Any cash-buy value other than "0" (compared ignoring case) shows the line under the
            // name. Example: "2" shows it, and on the first such response of this instance it also
            // opens the quotation popup under the row.
            if (!responseItem.getCashbuy().equalsIgnoreCase("0")) {
                buttonReadyQuotationApproval.setNameBellowVisible(true);
                if (!popupAlreadyShowed) {
                    displayPopupWindow(buttonReadyQuotationApproval);
                }
            }
            else {
                buttonReadyQuotationApproval.setNameBellowVisible(false);
            }
        }
        else {
            buttonReadyQuotationApproval.setVisibility(View.GONE);
            manageMyPriceIntroLayout.setButtonReadyQuotationApprovalVisibility(View.GONE);
        }

        if (priceReductionCounter > 0) {

            buttonSuggestPriceReduction.setVisibility(View.VISIBLE);
            manageMyPriceIntroLayout.setButtonSuggestPriceReductionVisibility(View.VISIBLE);
            buttonSuggestPriceReduction
                    .setButtonName(getString(R.string.on_sale_notification_price_reduction));
            buttonSuggestPriceReduction.setCounter(String.valueOf(priceReductionCounter));

            // The buyer-offers row may still appear below this one, but only the payment count
            // decides whether this divider is hidden.
            if (forPayment == 0) {
                buttonSuggestPriceReduction.showLineBottom(false);
            }

            // Type 7 is also the destination opened after a successful result with request code
            // 11111 in onActivityResult.
            buttonSuggestPriceReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                    intent.putExtra("MY_ITEM_TYPE", 7);
                    startActivity(intent);

                }
            });
        }
        else {
            buttonSuggestPriceReduction.setVisibility(View.GONE);
            manageMyPriceIntroLayout.setButtonSuggestPriceReductionVisibility(View.GONE);
        }

        if (buyerOffers > 0) {

            buttonBuyerOffersApproval.setVisibility(View.VISIBLE);
            manageMyPriceIntroLayout.setButtonBuyerOffersApprovalVisibility(View.VISIBLE);
            buttonBuyerOffersApproval.setButtonName(getString(R.string.on_sale_notification_buyer_offer));
            buttonBuyerOffersApproval.setCounter(String.valueOf(buyerOffers));

            // As with the price-reduction row, only a missing payment row hides this divider.
            if (forPayment == 0) {
                buttonBuyerOffersApproval.showLineBottom(false);
            }

            buttonBuyerOffersApproval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                    intent.putExtra("MY_ITEM_TYPE", 8);
                    startActivity(intent);

                }
            });
        }
        else {
            buttonBuyerOffersApproval.setVisibility(View.GONE);
            manageMyPriceIntroLayout.setButtonBuyerOffersApprovalVisibility(View.GONE);
        }

        // The payment row is last in the list, so its divider is never adjusted here.
        if (forPayment > 0) {

            buttonReadyForPayment.setVisibility(View.VISIBLE);
            manageMyPriceIntroLayout.setButtonReadyForPaymentVisibility(View.VISIBLE);
            buttonReadyForPayment
                    .setButtonName(getString(R.string.sold_notification));
            buttonReadyForPayment.setCounter(String.valueOf(forPayment));

            buttonReadyForPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                    intent.putExtra("MY_ITEM_TYPE", 10);
                    startActivity(intent);

                }
            });
        }
        else {
            buttonReadyForPayment.setVisibility(View.GONE);
            manageMyPriceIntroLayout.setButtonReadyForPaymentVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard, then trims the text. Example: "  bag " opens SearchItemActivity with
     * "bag" under SEARCH_KEY_INTENT, while blank or whitespace-only input shows the input-required
     * error dialog instead.
     */
    @OnClick(R.id.buttonSearch)
    public void doSearch() {

        Utils.hideKeyBoard(this);

        String keySearch = MyItemsActivity.this.searchBar.getText().toString().trim();
        if (!keySearch.isEmpty()){

            mIntent = new Intent(MyItemsActivity.this, SearchItemActivity.class);
            mIntent.putExtra("SEARCH_KEY_INTENT", keySearch);
            startActivity(mIntent);

        } else {
            Utils.showErrorDialog(this, getString(R.string.msg_input));
        }

    }

    @OnClick(R.id.search_remove)
    public void clearSearchBar() {
        // Setting empty text fires the TextWatcher, which hides the clear icon again.
        this.searchBar.setText("");
    }

    /**
     * Each stage button opens the item view pager with its own type. These setup methods run on
     * every onSuccess, so the listener is replaced each time rather than stacked.
     */
    private void setupItemsSubmitted(){

        buttonItemSubmitted.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {

                Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                intent.putExtra("MY_ITEM_TYPE", 0);
                startActivity(intent);
            }
        });
    }

    private void setupSoldItem(){

        buttonSold.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {
                Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                intent.putExtra("MY_ITEM_TYPE", 9);
                startActivity(intent);

            }
        });
    }

    /**
     * The archive screen receives the archived count captured here. Because this runs on every
     * onSuccess, the count comes from the latest response, not from a live value.
     */
    private void setupItemsArchive(int archivedCount){

        buttonArchive.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {

                mIntent = new Intent(MyItemsActivity.this, ItemsArchivedActivity.class);
                mIntent.putExtra("ITEM_NO_EVENT_TYPE", 5);
                mIntent.putExtra("ITEM_NO_EVENT_COUNT", archivedCount);
                startActivity(mIntent);
            }
        });
    }

    private void setupItemsOnSale(){

        buttonOnSale.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {


                Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                intent.putExtra("MY_ITEM_TYPE", 6);
                startActivity(intent);
            }
        });
    }

    private void setupItemsReceived(){

        buttonItemReceived.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {

                Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                intent.putExtra("MY_ITEM_TYPE", 4);
                startActivity(intent);
            }
        });
    }

    private void setupItemsReturnedWithdrawn(){

        buttonReturnedWithdraw.setListener(new CustomSelleItem.IOnClickButton() {
            @Override
            public void onClickButton() {

                Intent intent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                intent.putExtra("MY_ITEM_TYPE", 12);
                startActivity(intent);
            }
        });
    }

    /**
     * Code 30 turns the switch off and stores 0 as the manage-price flag. Code 29 shows the
     * success view anchored to the main button container, turns the switch on and stores 1. Any
     * other code changes nothing, but the rows are still redrawn.
     */
    @Override
    public void onRequestMyItemSuccess(String action, int code, String message) {
        switch (code) {
            case 30: {
                manageYourPricesLayout.setSwitcher(false);
                MyApplication.getUserStorage().setManageYourPrice(0);
                break;
            }
            case 29:
                dialog.proceedManageYourPriceSuccess(containItemMainButton, this);
                manageYourPricesLayout.setSwitcher(true);
                MyApplication.getUserStorage().setManageYourPrice(1);
                break;
        }

        // The rows are replayed from the cached counts so their intro-panel mirrors stay in step
        // with the switch change. Before the first count response there is nothing to replay.
        if (mItemDataCount != null) {
            setupNotification(mItemDataCount.getNotification(),mItemDataCount);
        }

    }

    @Override
    public void onRequestMyItemFailed(MessageError error) {

        // The error is mapped before the finishing check, but nothing is shown once the activity
        // is finishing.
        CommonError commonError = CommonError.fromInt(error.getCode());
        if (isFinishing()) {
            return;
        }
        switch (commonError) {
            case NETWORK_ERROR:
                // The retry re-requests the item counts, not the opt-in or opt-out request that
                // failed; cancel does nothing.
                Utils.showRetryDialog(this,
                        getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mMyItemPresenter.getMyItemCount(MyApplication.getSessionManager().getToken(),
                                        MyApplication.getUserStorage().getLoggedUser().getId(), isFirstCall);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                break;

            case DATA_ERROR:
                Toast.makeText(MyItemsActivity.this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
            case SERVER_ERROR:
                Toast.makeText(MyItemsActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            // Finishes this screen before opening login, so back from login does not return here.
            case SESSION_EXPIRED:
                finish();
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;
        }
    }

    /**
     * A notice is shown only if the user is still logged in after the profile refresh.
     */
    @Override
    public void onProfileSuccess() {
        if(MyApplication.getUserStorage().isLoggedIn()){
            showPRNotice();
        }
    }

    /**
     * Order matters: announcements, switch and intro panel come first, then the count response is
     * cached before setupNotification so later replays use the same data, then the stage listeners
     * and totals are set.
     */
    @Override
    public void onSuccess(MyItemDataCount responseItem) {



        setImportantAnnouncement();
        manageYourPricesLayout.setSwitcher(MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices());
        // The intro appears only for users not opted in whose stored intro status is not 1 and for
        // whom showPriceReduction is false. If that last check alone fails, the intro keeps its
        // current visibility, because the else branch covers only the opted-in or status-1 cases.
        if (!MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices() && MyApplication.getUserStorage().getManagePriceInroShowStatus() != 1) {
            if (!Utils.showPriceReduction(createdAt)) {
                manageMyPriceIntroLayout.setVisibility(View.VISIBLE);
            }
        } else {
            manageMyPriceIntroLayout.setVisibility(View.GONE);
        }

        // The main button container stays hidden until the first successful count response.
        if (containItemMainButton.getVisibility() != View.VISIBLE) {
            containItemMainButton.setVisibility(View.VISIBLE);
        }

        mItemDataCount = responseItem;

        setupNotification(responseItem.getNotification(),responseItem);

        setupItemsSubmitted();
        setupItemsOnSale();
        setupSoldItem();
        // The archived count goes both into the archive listener and into that button's summary.
        setupItemsArchive(responseItem.getSummary().getArchived());
        setupItemsReturnedWithdrawn();
        setupItemsReceived();

        buttonItemSubmitted.setSummary(responseItem.getSummary().getAllSubmitted());
        buttonItemReceived.setSummary(responseItem.getSummary().getAllReceived());
        buttonOnSale.setSummary(responseItem.getSummary().getAllOnsale());
        buttonSold.setSummary(responseItem.getSummary().getAllSold());
        buttonReturnedWithdraw.setSummary(responseItem.getSummary().getAllReturnwithdrawn());
        buttonArchive.setSummary(responseItem.getSummary().getArchived());

    }


    /**
     * Rebuilds the announcement list and adapter on every count success. A layout direction of 0
     * picks the English list and any other value the Arabic one; this activity is passed to the
     * adapter as its terms-link handler.
     */
    private void setImportantAnnouncement() {

        ArrayList<String> announcementList;
        int language = MyApplication.getSessionManager().getLayoutDirection();

        if (language == 0) {
            announcementList = getAnnouncementEn();
        } else {
            announcementList = getAnnouncementAr();
        }
        RecyclerView recyclerView = findViewById(R.id.rv_announce);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AnnouncementAdapter adapter = new AnnouncementAdapter(announcementList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the English announcements in a fixed order. The final entry is added only when
     * createdAt is below the fixed cutoff, which also holds for an unknown creation time of 0.
     */
    private ArrayList<String> getAnnouncementEn() {

        ArrayList<String> announcementList = new ArrayList<>();


        announcementList.add("Effective June 24, 2024, we have made changes to the Seller Terms & Conditions.");
        announcementList.add("Effective Sep 30, 2022, we have made changes to Seller Terms & Conditions.");

        String info3 = "Effective March 11, 2022: Changes have been made to the Automatic Price Reduction schedule to help boost the sale of your items. To find out more about the updates,";

        announcementList.add(info3);
        String info2 = "Effective Feb 25, 2022: Velvet Vault will enroll all unsold items listed for over 6 months in the automated 2 month Price Reduction Schedule. Prices will reduce every 15 days, and the first price reduction will occur on March 12th, 2022. This will ensure your item is selling at a competitive price and help boost its sale.";
        announcementList.add(info2);

        String in4 = "Effective Sept 1, 2021: Velvet Vault will bear shipping costs, import duties and administration charges for all the items that do not pass the quality check and are to be returned to the seller(s).";
        announcementList.add(in4);

        // The same cutoff and comparison appear in getAnnouncementAr, so both languages list the
        // same number of entries for a given account.
        if (createdAt < 1584316800000L) {
            String in5 = "Our data since 2020 shows that items under auto price reduction schedule sell twice as fast as items which are not. Hence, all items being listed since Apr 6, 2021 will undergo an automatic price reduction schedule. It will improve the chances of selling your items faster.";
            announcementList.add(in5);
        }

        return  announcementList;

    }

    /**
     * Arabic list in the same order, with the same conditional last entry, as getAnnouncementEn.
     */
    private ArrayList<String> getAnnouncementAr() {

        ArrayList<String> announcementList = new ArrayList<>();


        announcementList.add("بدءًا من 24 يونيو، 2024، قمنا بعمل تغييرات بالشروط والأحكام الخاصة بالبائع");
        announcementList.add("اعتبارًا من 30 سبتمبر 2022 ، قمنا بإجراء تغييرات على الشروط والأحكام الخاصة بالبائع.");

        String info3 = "بدءًا من 11 مارس 2022: سيتم إجراء تغييرات على جدول تخفيض الأسعار التلقائي للمساعدة على بيع منتجاتك بشكل أسرع. لمعرفة المزيد حول التحديثات ،";

        announcementList.add(info3);
        String info2 = "بدءًا من 25 فبراير 2022: سيقوم فلفت فولت بإدراج جميع المنتجات غير المباعة المعروضة منذ أكثر من 6 أشهر في جدول تخفيض الأسعار التلقائي لمدة شهرين. سيتم تخفيض الأسعار كل 15 يومًا ، وسيتم إجراء أول تخفيض للسعر في 12 مارس 2022. سيضمن هذا بيع المنتجات الخاص بك بسعر منافس وبشكل أسرع.";
        announcementList.add(info2);

        String in4 = "بدءًا من 1 سبتمبر 2021: سيتحمل فلفت فولت كافة مصاريف الشحن والإستيراد والرسوم الإدارية لكل المنتجات التي لم تمر فحص الجودة بنجاح ويتم إرجاعها إلى البائع.";
        announcementList.add(in4);

        if (createdAt < 1584316800000L) {
            String in5 = "تُظهر بياناتنا منذ عام 2020 أن المنتجات التي تخضع لتخفيض السعر التلقائي تُباع أسرع مرتين من المنتجات التي لا يتم تخفيضها. وبالتالي، ستخضع جميع المنتجات التي يتم إدراجها منذ 6 أبريل 2021 لجدول زمني لخفض الأسعار تلقائيًا. سيؤدي ذلك إلى تحسين فرص بيع المنتجات الخاصة بك بشكل أسرع.";
            announcementList.add(in5);
        }

        return announcementList;

    }

    /**
     * Checks the stored notice strings in a fixed priority: user agreement, then scheduling
     * notice, then price-reduction notice. Only the first non-null string is parsed, so at most
     * one dialog opens per call, and a string that parses to null blocks the ones after it.
     */
    private void showPRNotice() {

        if (MyApplication.getUserStorage().getUserAgreementPopUpData() != null) {

            ShowUserAgreement responseItem = getUserTNCAgreement(MyApplication.getUserStorage().getUserAgreementPopUpData());
            if (responseItem != null) {

                // When this dialog calls its callback, the profile is fetched again. That success
                // returns to onProfileSuccess, which runs this priority check once more.
                final Dialog dialog = new MyItemShowUserTNCAgreementDialog(this, responseItem, () ->
                        mMyItemPresenter.getProfile(this,
                                MyApplication.getSessionManager().getToken(),
                                MyApplication.getUserStorage().getLoggedUser().getId()));

                // Each dialog has a transparent window and cannot be cancelled by back or an
                // outside touch, so it closes only through its own controls.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        }
        else if (MyApplication.getUserStorage().getPRSchedulingNoticeData() != null) {

            ShowUserAgreement responseItem = getPRSchedulingNotice(MyApplication.getUserStorage().getPRSchedulingNoticeData());
            if (responseItem != null) {

                final Dialog dialog = new MyItemShowUserTNCAgreement2024Dialog(this, responseItem);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        }
        else if (MyApplication.getUserStorage().getPRNoticeData() != null) {

            ShowPRNotice responseItem = getPRNotice(MyApplication.getUserStorage().getPRNoticeData());
            if (responseItem != null) {

                final Dialog dialog = new MyItemShowPRNoticeDialog(this, responseItem);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        }

    }

    /**
     * Each helper parses a stored JSON string through the shared Gson manager; the parameter named
     * id holds that JSON. Malformed JSON raises Gson's JsonSyntaxException, which these helpers do
     * not catch.
     */
    private ShowPRNotice getPRNotice(String id) {
        Type userDataType = new TypeToken<ShowPRNotice>() {}.getType();
        return Utils.getGsonManager().fromJson(id, userDataType);
    }

    /**
     * Parses into ShowUserAgreement, the same type as getUserTNCAgreement below; only the dialog
     * built from the result differs.
     */
    private ShowUserAgreement getPRSchedulingNotice(String id) {
        Type userDataType = new TypeToken<ShowUserAgreement>() {}.getType();
        return Utils.getGsonManager().fromJson(id, userDataType);
    }

    private ShowUserAgreement getUserTNCAgreement(String id) {
        Type userDataType = new TypeToken<ShowUserAgreement>() {}.getType();
        return Utils.getGsonManager().fromJson(id, userDataType);
    }

    @Override
    public void onTabCountSuccess(String action, MyItemTabDataCount tabDataCount) {

    }

    @Override
    public void onFailed(MessageError error) {

        // After the first onPause, count failures produce no message, dialog or redirect.
        if (!isFirstCall) return;
        CommonError commonError = CommonError.fromInt(error.getCode());
        if (isFinishing()) {
            return;
        }
        switch (commonError) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(this,
                        getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The retry sends isFirstCall as it stands when tapped, which is
                                // still true because failures are only handled in that phase.
                                mMyItemPresenter.getMyItemCount(MyApplication.getSessionManager().getToken(),
                                        MyApplication.getUserStorage().getLoggedUser().getId(),
                                        isFirstCall);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                break;

            case DATA_ERROR:
                Toast.makeText(MyItemsActivity.this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
            case SERVER_ERROR:
                Toast.makeText(MyItemsActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;

            case SESSION_EXPIRED:
                finish();
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 11111 with RESULT_OK is handled: it calls the presenter's proceed with
        // the session token, then opens the view pager with type 7, the same screen as the
        // price-reduction row.
        if (requestCode == 11111) {
            if (resultCode == RESULT_OK) {
                mMyItemPresenter.proceed(MyApplication.getSessionManager().getToken());
                mIntent = new Intent(MyItemsActivity.this, MyItemViewPagerActivity.class);
                mIntent.putExtra("MY_ITEM_TYPE", 7);
                startActivity(mIntent);

            }
        }

    }

    @Override
    public void OnToolbarActionLeftClick() {
        // Any exception from the back navigation is printed rather than propagated out of the
        // toolbar click.
        try {
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The counts are requested on every resume. onSuccess then redraws the screen when the
        // response arrives.
        mMyItemPresenter.getMyItemCount(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), isFirstCall);
        // The switch is synced from the stored user at once, before the count response arrives.
        manageYourPricesLayout.setSwitcher(MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices());

        // Redraws the rows from the previous response so they show straight away on return. On the
        // first resume the cache is still null and this is skipped.
        if (mItemDataCount != null) {
            setupNotification(mItemDataCount.getNotification(),mItemDataCount);
        }

        GtmUtils.openScreenEvent(this, "My Account - My Items");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the first-call phase for good; only onCreate sets it true again.
        isFirstCall = false;
        // Cancelling stops the pending onFinish, so the countdown never fires while the screen is
        // paused.
        if (cTimer != null)
            cTimer.cancel();
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    @Override
    public void onProceed() {
        // Sends the opt-in request with the session token and the user id as a string. This
        // activity is the request presenter's view, and its results arrive in
        // onRequestMyItemSuccess or onRequestMyItemFailed.
        mRequestPresenter.OptIn(this, MyApplication.getSessionManager().getToken(),
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
    }

    @Override
    public void onDisable() {
        // Opt-out counterpart of onProceed, sending the same token and id arguments.
        mRequestPresenter.OptOut(this, MyApplication.getSessionManager().getToken(),
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void viewTermsAndCondition() {
        // Opens the same in-app browser activity as the price-reduction read-more link, loading a
        // fixed terms page at its price-reduction section.
        startActivity(new Intent(this, HowPriceReductionWorksActivity.class)
                .putExtra("UrlBrowser", "https://shop.example/pages/terms-and-conditions#olditemspricereduction"));
    }

    @Override
    public Activity getActivity() {
        // Gives the announcement adapter this screen as the context it needs.
        return this;
    }

}
