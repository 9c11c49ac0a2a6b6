/*
 * Shows one searched "my item" result in a single-column list, with a link that opens the full
 * page for that item's category. The adapter reports user actions (edit, approve, reject, reduce
 * price, request payment, delay price reduction) back to this fragment, which passes them to
 * MyItemRequestPresenter. The presenter answers through onRequestMyItemSuccess, keyed by a request
 * code, or through onRequestMyItemFailed. Flows that need another screen first (phone number, VAT
 * registration, payment method, editing) start that screen for a result and continue in
 * onActivityResult; approvals keep their pending payout on the host activity between these steps.
 * Super-sale categories 15–17 fetch the super-sale list, and onSuccess either records the matching
 * sale window in ssFrom/ssTo or, when isGoFull is set, adds that sale to mIntent and opens the
 * full page.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.result;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.CashBuy.CashBuyReadMoreActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.CashBuy.NormalReadmoreActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.DubaiCaresActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.IMultiSuperSale;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.MultiSuperSalePresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleListResponse;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.activity.Account.MyItems.editItems.EditItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.itemsArchived.ItemsArchivedActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ApprovePayout;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.BaseSearchFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search.SearchItemResult;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.RequestPaymentMethodActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistrationActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.checkout.payment.TermAndConditionActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhoneView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethodManager;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemResultFragment extends BaseSearchFragment implements ItemResultAdapter.OnItemResultClickListener
        , IMyItemRequestView, IPhoneView, IMultiSuperSale {
    /**
     * Cached root view, so onCreateView inflates and binds only once per fragment instance;
     * onDestroyView detaches it from its old parent so it can be returned again.
     */
    private View view;
    private ItemResultAdapter mItemAdapter;
    private SearchItemResult searchItemResult;
    /**
     * Proposal chosen in onRequest, kept until the payment-method screen returns with request code
     * 22 and requestPayment is sent for it.
     */
    private String mRequestProposalId = "";
    /**
     * Category code from the search result's target type; it picks the link label, the analytics
     * key, the branch taken on link click and how request code 21 is handled.
     */
    private int mCurrentItemType = 0;

    @BindView(R.id.recyclerView_SearchItem)
    RecyclerView rclSearchItem;
    @BindView(R.id.hyperLink)
    TextView hyperLink;
    @BindView(R.id.containHyperLink)
    RelativeLayout containHyperLink;

    @BindView(R.id.tvStrip)
    TextView tvStrip;

    private IMyItemRequestPresenter mMyItemRequestPresenter;
    /**
     * Intent for the full category page, built in onCreateView; code 14 swaps it for the archive
     * activity, and onSuccess adds super-sale extras to it before starting it.
     */
    private Intent mIntent;
    /**
     * The receiver this fragment currently has registered, if any; it is replaced on each
     * registration and unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Whether the pending-action item acted on is the main item; written just before the approve
     * or reject request and read when request codes 16 and 17 succeed.
     */
    private boolean mainItem;
    /**
     * Set in onPendingActionApproval: true when there is no sale result, or when that result's
     * validity window overlaps the stored ssFrom..ssTo window.
     */
    private boolean isOverLoadingTime;
    /**
     * Sale window bounds in seconds (they are multiplied by 1000 to build Dates), parsed in
     * onSuccess from the super sale whose id matches this item's sale; they stay 0 until such a
     * response arrives.
     */
    long ssFrom;
    long ssTo;
    /**
     * Selects the onSuccess branch: true means open the full page with sale extras, false means
     * only record ssFrom and ssTo.
     */
    boolean isGoFull = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls, after the view was destroyed but the fragment kept, skip all setup and
        // return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_item, container, false);
            ButterKnife.bind(this, view);
            mMyItemRequestPresenter = new MyItemRequestPresenter(this);
            Bundle bundle = getArguments();
            // Without arguments no adapter is attached and the link gets no click listener, so the
            // screen stays empty.
            if (bundle != null) {
                searchItemResult = (SearchItemResult) bundle.getSerializable("SEARCH_ITEM_BUNDLE");
                String search = bundle.getString("SEARCH_KEY_INTENT");
                // A span count of 1 lays the results out in one column.
                rclSearchItem.setLayoutManager(new GridLayoutManager(mActivity, 1));
                boolean allowShowPriceReduction;
                // Price reduction is shown only when the user has a positive creation timestamp
                // and Utils.showPriceReduction accepts it; a value of 0 or less gives false
                // without calling it.
                if (MyApplication.getUserStorage().getLoggedUser().getCreatedAt() > 0) {
                    allowShowPriceReduction = Utils.showPriceReduction(MyApplication.getUserStorage().getLoggedUser().getCreatedAt());
                } else {
                    allowShowPriceReduction = false;
                }
                mItemAdapter = new ItemResultAdapter(mActivity, searchItemResult, this, allowShowPriceReduction);
                rclSearchItem.setAdapter(mItemAdapter);
                String myItemName = "";

                String strHyperLink = getString(R.string.my_item_go_to_full);
                // The full pager is the default target; MY_ITEM_TYPE tells it which category tab
                // to use.
                mIntent = new Intent(mActivity, MyItemViewPagerActivity.class);
                mCurrentItemType = searchItemResult.getTargetType(getContext()).getType();
                mIntent.putExtra("MY_ITEM_TYPE", mCurrentItemType);
                // Codes 0 to 17 pick the category label; any other code leaves myItemName empty,
                // so the link shows '' between its two quotes.
                switch (mCurrentItemType) {
                    case 0:
                        myItemName = getString(R.string.mi_items_submitted_awaiting_quotation);
                        break;
                    case 1:
                        myItemName = getString(R.string.mi_items_submitted_quotation_ready);
                        break;
                    case 2:
                        myItemName = getString(R.string.mi_items_submitted_unaccepted);
                        break;
                    case 3:
                        myItemName = getString(R.string.mi_items_submitted_pending_pickup);
                        break;
                    case 4:
                        myItemName = getString(R.string.mi_items_received_in_process);
                        break;
                    case 5:
                        myItemName = getString(R.string.mi_items_received_to_be_returned);
                        break;
                    case 6:
                        myItemName = getString(R.string.mi_items_on_sale);
                        break;
                    case 7:
                        myItemName = getString(R.string.mi_items_on_sale_under_price_reduction);
                        break;
                    case 8:
                        myItemName = getString(R.string.mi_items_on_sale_buyer_offers);
                        break;
                    case 9:
                        myItemName = getString(R.string.mi_items_sold_payment_not_ready);
                        break;
                    case 10:
                        myItemName = getString(R.string.mi_items_sold_payment_ready);
                        break;
                    case 11:
                        myItemName = getString(R.string.mi_items_sold_paid);
                        break;
                    case 12:
                        myItemName = getString(R.string.mi_items_returned);
                        break;
                    case 13:
                        myItemName = getString(R.string.mi_items_withdrawn);
                        break;
                    case 14:
                        myItemName = getString(R.string.my_item_archive);
                        mIntent = new Intent(mActivity, ItemsArchivedActivity.class);
                        break;
                    case 15:
                        // Category 15 fetches the super-sale list as soon as the view is built, so
                        // onSuccess can fill ssFrom and ssTo before the user approves a pending
                        // action; isGoFull false sends the response to that branch.
                        MultiSuperSalePresenter presenter = new MultiSuperSalePresenter(this);
                        presenter.setSuperSales(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId());
                        myItemName = getString(R.string.mi_pending_action);
                        isGoFull = false;
                        break;
                    case 16:
                        myItemName = getString(R.string.mi_approved_action);
                        break;
                    case 17:
                        myItemName = getString(R.string.mi_rejected_action);
                        break;
                }

                // Logs a screen view with the category key from getMyItemsData, marked as coming
                // from search, with the lowercased search text.
                FirebaseAnalyticsUtils.viewScreenEvent(getMyItemsData(mCurrentItemType), FirebaseConstants.Parameter.SEARCH.toString(), null, search.toLowerCase());
                // The link text is the go-to-full string, the category label in single quotes,
                // then the page string, e.g. "<go to full> 'On sale' <page>".
                strHyperLink = strHyperLink + " '" + myItemName + "' " + getString(R.string.my_item_page);
                hyperLink.setText(strHyperLink);

                containHyperLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mIntent != null) {
                            // Categories 0 and 10 register a receiver before opening the full
                            // page, so a payment request or proposal change made there is applied
                            // to this result when the user comes back.
                            if (mCurrentItemType == 10 || mCurrentItemType == 0) {
                                registerChangeReadyPaymentBroadcast();
                                startActivity(mIntent);
                            } else if (mCurrentItemType == 15 || mCurrentItemType == 16 ||
                                    mCurrentItemType == 17) {
                                // Categories 15–17 fetch the list again behind a loading dialog,
                                // which onSuccess cancels.
                                JsDialogLoading.show(mActivity);
                                // the super sale list response opens the full page
                                isGoFull = true;
                                MultiSuperSalePresenter presenter = new MultiSuperSalePresenter(ItemResultFragment.this);
                                presenter.setSuperSales(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId());
                            } else {

                                startActivity(mIntent);
                            }
                        }
                    }
                });
            }
        }
        return view;
    }

    /**
     * Maps a category code to the MyItemType key used for analytics; codes without a case give an
     * empty string, and so does any exception thrown while building the key.
     */
    private String getMyItemsData(int type) {
        try {
            switch (type) {
                case 0:
                    return MyItemType.MyItem.AWAITING_QUOTATION.toString();
                case 1:
                    return MyItemType.MyItem.QUOTATION_READY.toString();
                case 2:
                    // Some codes go through getItemType or getMyItemKey, which use their own
                    // numbering, e.g. 5 → getItemType(8) → TO_BE_RETURNED and 9 → getMyItemKey(7)
                    // → PAYMENT_NOT_READY.
                    return getItemType(0);
                case 3:
                    return getItemType(1);
                case 4:
                    return getItemType(2);
                case 5:
                    return getItemType(8);
                case 6:
                    return MyItemType.MyItem.ON_SALE.toString();
                case 7:
                    return MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString();
                case 8:
                    return MyItemType.MyItem.BUYER_OFFER.toString();
                case 9:
                    return getMyItemKey(7);
                case 10:
                    return getMyItemKey(6);
                case 11:
                    return MyItemType.MyItem.PAID.toString();
                case 12:
                    return getItemType(3);
                case 13:
                    return getItemType(4);
                case 15:
                case 28:
                    return MyItemType.MyItem.SS_PENDING_ACTION.toString();
                case 16:
                    return MyItemType.MyItem.SS_APPROVAL.toString();
                case 17:
                    return MyItemType.MyItem.SS_REJECT.toString();
                default:
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    private String getMyItemKey(int type) {
        switch (type) {
            case 6:
                return MyItemType.MyItem.PAYMENT_READY.toString();
            case 7:
                return MyItemType.MyItem.PAYMENT_NOT_READY.toString();
            default:
                return "";
        }
    }

    private String getItemType(int type) {
        switch (type) {
            case 0:
                return MyItemType.MyItem.UNACCEPTED_ITEMS.toString();
            case 1:
                return MyItemType.MyItem.PENDING_PICKUP.toString();
            case 2:
                return MyItemType.MyItem.IN_PROCESS.toString();
            case 8:
                return MyItemType.MyItem.TO_BE_RETURNED.toString();
            case 3:
                return MyItemType.MyItem.RETURNED.toString();
            case 4:
                return MyItemType.MyItem.WITHDRAWN.toString();
            default:
                return "";

        }
    }

    /**
     * Builds a PaymentMethodManager from the stored payment details: the exists flag is set when
     * the list has at least one entry, and the default flag and info come from the first entry
     * whose verified and isDefault fields both equal "1". The loop stops at that first match, and
     * an empty list leaves both flags at the manager's own initial values.
     */
    private PaymentMethodManager checkPaymentMethod() {
        PaymentMethodManager manager = new PaymentMethodManager();
        List<PaymentInfo> paymentInfos = getPaymentInfo();
        if (paymentInfos != null && paymentInfos.size() > 0) {
            manager.setExistPaymentMethod(true);
            for (PaymentInfo info : paymentInfos) {
                if (info.getVerified() != null && info.getVerified().equals("1") &&
                        info.getIsDefault() != null && info.getIsDefault().equals("1")) {
                    manager.setSelectedDefaultAndVerifyPaymentMethod(true);
                    manager.setDefaultPaymentInfo(info);
                    break;
                }
            }
        }
        return manager;
    }

    /**
     * Parses the logged user's payment details JSON into a list of PaymentInfo; an empty string
     * returns a new empty list without parsing.
     */
    private List<PaymentInfo> getPaymentInfo() {
        String paymentStr = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!paymentStr.equals("")) {
            Type mLisName = new TypeToken<List<PaymentInfo>>() {
            }.getType();
            return Utils.getGsonManager().fromJson(paymentStr, mLisName);
        }
        return new ArrayList<>();
    }

    /**
     * Listens for the two local actions that the full page can send; any receiver already
     * registered here is unregistered first, so at most one is active.
     */
    private void registerChangeReadyPaymentBroadcast() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("CHANGE_READY_PAYMENT_STATUS");
        filter.addAction("CHANGE_PROPOSAL_DATA");

        if (mBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // CHANGE_READY_PAYMENT_STATUS marks the result as payment requested ("true") and
                // reloads the search list; CHANGE_PROPOSAL_DATA applies the ProposalData extra
                // only when that extra is present.
                String action = intent.getAction().trim();
                switch (action) {
                    case "CHANGE_READY_PAYMENT_STATUS":
                        SearchItemResult itemResult = mItemAdapter.getSearchItemResult();
                        itemResult.setPaymentRequested(String.valueOf(true));
                        mItemAdapter.setSearchItemResult(itemResult);
                        mActivity.getSearchMyItemsFragment().onChangeData(true);
                        break;
                    case "CHANGE_PROPOSAL_DATA":
                        if (intent.hasExtra("ACTION_UPDATE_PROPOSAL")) {
                            ProposalData mProposalUpdate = (ProposalData) intent.getSerializableExtra("ACTION_UPDATE_PROPOSAL");
                            mItemAdapter.onProposalChangeData(mProposalUpdate);
                            mActivity.getSearchMyItemsFragment().onChangeData(true);
                        }
                        break;
                }
                // After handling any broadcast the receiver unregisters itself, so each
                // registration handles a single broadcast; clicking the link again registers a new
                // one.
                if (mBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcastReceiver, filter);
    }

    private boolean isEmptyAddress() {
        boolean isEmptyAddress;
        String address = MyApplication.getUserStorage().getLoggedUser().getAddress();
        Type mListType = new TypeToken<List<UserAddress>>() {
        }.getType();
        List<UserAddress> userAddressList = Utils.getGsonManager().fromJson(address, mListType);
        isEmptyAddress = userAddressList == null || userAddressList.size() == 0;
        Log.e("isEmptyAddress()", String.valueOf(isEmptyAddress));

        return isEmptyAddress;
    }

    @Override
    public void onDismissKeyboard() {
        Utils.hideKeyBoard(mActivity);
    }

    // Edit items
    @Override
    public void onEditClicked(String proposalId) {
        // Request code 27; onActivityResult reloads the list and applies the edited ProposalData
        // returned by the edit screen.
        Intent intent = new Intent(getContext(), EditItemsActivity.class);
        intent.putExtra("PROPOSAL_ID", proposalId);
        startActivityForResult(intent, 27);
    }

    @Override
    public void onUnderPriceReductionReject(String proposalId, String rejectReason) {
        // Reject and approve share one presenter call and differ in the action string and request
        // code: "reject_requested_payout" with 20 here, "approve_requested_payout" with 19 below;
        // the code comes back to onRequestMyItemSuccess.
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), proposalId,
                "reject_requested_payout", 20, rejectReason);
    }

    @Override
    public void onUnderPriceReductionReturnItem(String proposalId) {
        mMyItemRequestPresenter.returnItem(MyApplication.getSessionManager().getToken(), proposalId);
    }

    @Override
    public void onUnderPriceReductionApproval(String proposalId, String comment) {
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), proposalId,
                "approve_requested_payout", 19, comment);
    }

    @Override
    public void onReduceYourPrice(String proposalId, String currency, double newGP) {
        // The keyboard is hidden first because the new price comes from a text field in the
        // adapter.
        Utils.hideKeyBoard(mActivity);
        mMyItemRequestPresenter.reducePayout(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), proposalId, "reduce_payout",
                currency, newGP);
    }

    @Override
    public void onRequest(String proposalId) {
        // The id must be stored before the check, because the payment-method screen returns
        // through onActivityResult and only this field carries the proposal to requestPayment.
        mRequestProposalId = proposalId;
        mMyItemRequestPresenter.checkPersonalPaymentInfo(mActivity, MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId());
    }

    @Override
    public void onQuotationApproval(String proposalId, String currency, String charity, double newGP) {
        Utils.hideKeyBoard(mActivity);
        // The payout is stored on the host activity before any branch, so onApprovePayout can
        // resend it after a request code 23 result; quote id 0 and status "" mark a non-cash-buy
        // approval.
        mActivity.setApprovePayout(new ApprovePayout(proposalId, currency, 0, "", charity, newGP));
        // Checks run in order: a missing phone number opens the profile screen with type 111;
        // otherwise, with no VAT registration and the VAT screen not yet shown, that screen opens;
        // otherwise the approval is sent at once. Both screens use request code 23, so returning
        // OK continues in onApprovePayout.
        if (Helpers.isEmptyUserPhoneNumber(Helpers.getUserPhoneNumber())) {
            Intent intent = new Intent(getActivity(), MyProfileActivity.class);
            intent.putExtra("IS_APPROVE_PAYOUT", true);
            intent.putExtra("APPROVE_PAYOUT_TYPE", 111);
            startActivityForResult(intent, 23);
        } else if (Helpers.getVatRegistration() == null && !MyApplication.getSessionManager().isShowedVATRegister()) {
            Intent intent = new Intent(getActivity(), VATRegistrationActivity.class);
            intent.putExtra("IS_APPROVE_PAYOUT", true);
            startActivityForResult(intent, 23);
        } else {
            mMyItemRequestPresenter.requestPayoutApproval(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(), proposalId, "approve_quoted",
                    currency, charity, newGP);
        }
    }

    @Override
    public void onPendingActionApproval(String proposalId, boolean mainItem, SuperSaleResult result) {
        this.mainItem = mainItem;
        if (result == null) {
            isOverLoadingTime = true;
        } else {
            // Sale times are seconds in strings. Example: result valid 100..200, stored window
            // 150..300 → 100 ≤ 300 and 200 ≥ 150, so the windows overlap and isOverLoadingTime is
            // true.
            isOverLoadingTime = isOverlapping(new Date(Long.parseLong(result.getValidFrom()) * 1000),
                    new Date(Long.parseLong(result.getValidTo()) * 1000), new Date(ssFrom * 1000), new Date(ssTo * 1000));
        }
        mMyItemRequestPresenter.pendingActionApproval(proposalId);
    }

    @Override
    public void onPendingActionReject(String proposalId, boolean mainItem) {
        // Only mainItem is recorded here; isOverLoadingTime keeps its last value and is read only
        // for request code 16.
        this.mainItem = mainItem;
        mMyItemRequestPresenter.pendingActionReject(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), proposalId);
    }

    @Override
    public void onPriceReductionKnowMore() {
        mActivity.startActivity(new Intent(mActivity, HowPriceReductionWorksActivity.class)
                .putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS));
    }

    @Override
    public void onShowValidTill() {
        Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), mActivity.getString(R.string.msg_payout_valid));

    }

    @Override
    public void showWebBrowser(boolean isDubaiCareTC) {
        Intent mDubaiCares = new Intent(mActivity, DubaiCaresActivity.class);
        mDubaiCares.putExtra("DUBAI_CARES_TC", isDubaiCareTC);
        startActivity(mDubaiCares);
    }

    @Override
    public void openSPPPage(String productId) {
        Intent i = new Intent(mActivity, NewSPPActivity.class);
        i.putExtra("product_id", productId);
        mActivity.startActivity(i);
    }

    @Override
    public void openTermsAndConditions() {
        mActivity.startActivity(new Intent(mActivity, TermAndConditionActivity.class));
    }

    @Override
    public void showInformationForCashBuy(boolean isCashBuy) {
        if (isCashBuy) {
            mActivity.startActivity(new Intent(mActivity, CashBuyReadMoreActivity.class));
        } else {
            mActivity.startActivity(new Intent(mActivity, NormalReadmoreActivity.class));
        }
    }

    @Override
    public void onApprovalCashBuyItem(String proposalId, String code, int fastCash, String fastCashReference, String charityPercent, double timesGP) {
        // These values go into the stored payout, fastCash and its reference as its quote and
        // status. On return through request code 23, onApprovePayout sends the cash-buy request.
        ApprovePayout approvePayout = new ApprovePayout(proposalId, code, fastCash, fastCashReference, charityPercent, timesGP);
        approvePayout.setCashBuy(true);
        mActivity.setApprovePayout(approvePayout);
        // Same prerequisite order as onQuotationApproval; request code 23 then continues in
        // onApprovePayout, which sees the cash-buy flag.
        if (Helpers.isEmptyUserPhoneNumber(Helpers.getUserPhoneNumber())) {
            Intent intent = new Intent(getActivity(), MyProfileActivity.class);
            intent.putExtra("IS_APPROVE_PAYOUT", true);
            intent.putExtra("APPROVE_PAYOUT_TYPE", 111);
            startActivityForResult(intent, 23);
        } else if (Helpers.getVatRegistration() == null && !MyApplication.getSessionManager().isShowedVATRegister()) {
            Intent intent = new Intent(getActivity(), VATRegistrationActivity.class);
            intent.putExtra("IS_APPROVE_PAYOUT", true);
            startActivityForResult(intent, 23);
        } else {
            mMyItemRequestPresenter.requestPayoutApprovalForCashBuyItem(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(), proposalId, code, fastCash,
                    fastCashReference, charityPercent, timesGP);
        }
    }

    @Override
    public void onNextDelayPriceReduction(int delayOption, String proposalId) {
        // Request code 32 on success carries a server message that onRequestMyItemSuccess shows in
        // the strip.
        mMyItemRequestPresenter.nextDelayPriceReduction(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), "allow_delay_pr",
                delayOption, proposalId);
    }

    @Override
    public void onOptionAlreadySelected() {
        showStripNextDelayPriceReduction(ContextCompat.getString(mActivity, R.string.this_option_already_selected));
    }

    /**
     * Shows the message in the strip and hides it 3 seconds later via a delayed post on the view;
     * each call schedules its own hide, so an earlier call's hide can end a later message early.
     */
    private void showStripNextDelayPriceReduction(String message) {
        tvStrip.setVisibility(View.VISIBLE);
        tvStrip.setText(message);
        tvStrip.postDelayed(() -> tvStrip.setVisibility(View.GONE), 3000);
    }


    /**
     * Resends the approval stored on the host activity; it relies on onQuotationApproval or
     * onApprovalCashBuyItem having stored one before the code 23 screen returned. The cash-buy
     * flag picks the endpoint.
     */
    public void onApprovePayout() {
        ApprovePayout approvePayout = mActivity.getApprovePayout();
        if (approvePayout.isCashBuy()) {
            mMyItemRequestPresenter.requestPayoutApprovalForCashBuyItem(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(), approvePayout.getProposalId(), approvePayout.getCurrency(),
                    approvePayout.getQuoteId(), approvePayout.getStatus(), approvePayout.getCharityPercent(), approvePayout.getPayout());
            return;
        }
        mMyItemRequestPresenter.requestPayoutApproval(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), approvePayout.getProposalId(), "approve_quoted",
                approvePayout.getCurrency(), approvePayout.getCharityPercent(), approvePayout.getPayout());
    }

    @Override
    public void onRequestMyItemSuccess(String data, int requestCode, String currency) {
        // Request codes are passed through from the presenter; most branches reload the search
        // list, then show a confirmation whose positive button goes back.
        switch (requestCode) {
            case 23:
                mActivity.getSearchMyItemsFragment().onChangeData(true);
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.msg_approve_payout_for_my_item_success), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        mActivity.onBackPressed();
                    }
                });
                break;
            case 24:
                mActivity.getSearchMyItemsFragment().onChangeData(true);
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), getString(R.string.msg_request_for_my_item_success), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        SearchItemResult itemResult = mItemAdapter.getSearchItemResult();
                        itemResult.setPaymentRequested(String.valueOf(true));
                        // Request time is stored in seconds: e.g. 1700000000123 ms / 1000 →
                        // 1700000000.
                        itemResult.setPaymentRequestedTime(Calendar.getInstance().getTimeInMillis() / 1000);
                        mItemAdapter.setSearchItemResult(itemResult);
                    }
                });
                break;
            case 20:
                mActivity.getSearchMyItemsFragment().onChangeData(true);
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.mi_items_reject_proposal_success), mActivity.getString(R.string.mi_items_reject_proposal_success), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        SearchItemResult searchItemResult = mItemAdapter.getSearchItemResult();
                        // After a reject, an item flagged is75D stays open and shows the return
                        // option; any other item goes back.
                        if (searchItemResult.isIs75D()) {
                            searchItemResult.setShowReturnMyItem(true);
                            mItemAdapter.setSearchItemResult(searchItemResult);
                        } else {
                            mActivity.onBackPressed();
                        }
                    }
                });
                break;
            case 21:
                String msg = getString(R.string.msg_request_reduce_payout_for_my_item_success);
                // Only category 7 reloads and goes back here; other categories update the price in
                // place through onReduceYourPriceSuccess.
                if (mCurrentItemType == 7) {
                    mActivity.getSearchMyItemsFragment().onChangeData(true);
                    Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), msg, new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() {
                            mActivity.onBackPressed();
                        }
                    });
                } else {
                    onReduceYourPriceSuccess(msg, data);
                }
                break;
            case 19:
                mActivity.getSearchMyItemsFragment().onChangeData(true);
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.msg_approve_payout_for_my_item_success), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        mActivity.onBackPressed();
                    }
                });
                break;
            case 18:
                mActivity.getSearchMyItemsFragment().onChangeData(true);
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.msg_request_return_this_item_success), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        mActivity.onBackPressed();
                    }
                });
                break;
            case 32:
                // The strip appears only when the top-level message is "success" and data is an
                // object that has a message; parse errors are printed and otherwise ignored.
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getString("message").equalsIgnoreCase("success")) {
                        if (object.has("data") && object.get("data") instanceof JSONObject) {
                            JSONObject dataDelayPR = object.getJSONObject("data");
                            if (dataDelayPR.has("message")) {
                                showStripNextDelayPriceReduction(dataDelayPR.getString("message"));
                            }
                        }
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case 16:
                // Approval reloads the list only for the main item or when the sale windows
                // overlap; reject (code 17) reloads only for the main item.
                if (mainItem || isOverLoadingTime) {
                    mActivity.getSearchMyItemsFragment().onChangeData(true);
                }
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.mi_pending_action_approval_success)
                        , new JsAlertDialog.OnSetPositiveListener() {
                            @Override
                            public void setPositive() {
                                mActivity.onBackPressed();
                            }
                        });
                break;
            case 17:
                if (mainItem) {
                    mActivity.getSearchMyItemsFragment().onChangeData(true);
                }
                Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.mi_pending_action_reject_success)
                        , new JsAlertDialog.OnSetPositiveListener() {
                            @Override
                            public void setPositive() {
                                mActivity.onBackPressed();
                            }
                        });
                break;
            default:
                // Any other request code just goes back.
                mActivity.onBackPressed();
                break;
        }

    }

    private void onReduceYourPriceSuccess(String msg, String data) {
        Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), msg, new JsAlertDialog.OnSetPositiveListener() {
            @Override
            public void setPositive() {
                // Both values start at 0 and keep it when the JSON cannot be parsed;
                // String.valueOf turns a double such as 250.0 into "250.0".
                double newSP = 0, newGP = 0;
                try {
                    JSONObject object = new JSONObject(data);
                    newSP = object.getDouble("new_product_selling_price");
                    newGP = object.getDouble("new_product_payout");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SearchItemResult searchItemResult = mItemAdapter.getSearchItemResult();
                searchItemResult.setProductPayout(String.valueOf(newGP));
                searchItemResult.setProductSellingPrice(String.valueOf(newSP));
                searchItemResult.setFocused(false);
                mItemAdapter.setSearchItemResult(searchItemResult);
                mActivity.getSearchMyItemsFragment().onChangeData(true);
            }
        });
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {
        // With at least one payment method the picker opens as type 103; with none it opens as
        // type 101 in select-default mode. Both return with request code 22.
        if (checkPaymentMethod().isExistPaymentMethod()) {
            Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
            intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 103);
            intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
            startActivityForResult(intent, 22);
        } else {
            Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
            intent.putExtra("IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD", true);
            intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
            intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
            startActivityForResult(intent, 22);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is attempted whenever a receiver was ever created, even if it already
        // unregistered itself after a broadcast; failures are printed and ignored.
        if (mBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestMyItemFailed(MessageError messageError) {
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        // Nothing is shown once the fragment is detached, since getString and the dialogs need it
        // attached.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case REDUCE_PAYOUT_FAILED:
                    Utils.showErrorDialog(getActivity(), getString(R.string.my_item_reduce_payout_message));
                    break;
                case REQUEST_ITEM_READY_PAYMENT_FAILED:
                    // This failure code is treated like a success: the confirmation is shown and
                    // the result is marked payment requested, as the broadcast does.
                    Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), mActivity.getString(R.string.msg_request_for_my_item_success), new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() {
                            SearchItemResult itemResult = mItemAdapter.getSearchItemResult();
                            itemResult.setPaymentRequested(String.valueOf(true));
                            mItemAdapter.setSearchItemResult(itemResult);
                            mActivity.getSearchMyItemsFragment().onChangeData(true);
                        }
                    });
                    break;
                case SESSION_EXPIRED:
                    mActivity.startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;
                default:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; cancelled screens leave the pending request unsent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if (data != null && data.hasExtra("REQUEST_PAYMENT_ID")) {
                        String chequeDeliveryTime = "";
                        String paymentMethod = data.getStringExtra("REQUEST_PAYMENT_METHOD");
                        // Only the "Cheque" method adds a delivery time; other methods send an
                        // empty string.
                        if (paymentMethod.equals("Cheque")) {
                            chequeDeliveryTime = data.getStringExtra("REQUEST_PAYMENT_CHEQUE_DELIVERY");
                        }
                        mMyItemRequestPresenter.requestPayment(MyApplication.getSessionManager().getToken(),
                                MyApplication.getUserStorage().getLoggedUser().getId(), mRequestProposalId, data.getStringExtra("REQUEST_PAYMENT_ID"),
                                MyApplication.getSessionManager().getCurrencySettings(), chequeDeliveryTime);
                    }
                    break;
                case 23:
                    // Code 23 returns from the profile screen, the VAT screen or the phone
                    // verification step.
                    onApprovePayout();
                    break;
                case 27:
                    mActivity.getSearchMyItemsFragment().onChangeData(true);
                    ProposalData proposalData = (ProposalData) data.getSerializableExtra("ACTION_UPDATE_PROPOSAL");
                    if (proposalData != null) {
                        mItemAdapter.onProposalChangeData(proposalData);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int isResent, String country, String phoneNumber) {
        // After a verify code is sent, the profile screen opens with type 222 and the number;
        // request code 23 lets the approval continue when it returns OK.
        Intent intent = new Intent(getActivity(), MyProfileActivity.class);
        intent.putExtra("IS_APPROVE_PAYOUT", true);
        intent.putExtra("APPROVE_PAYOUT_TYPE", 222);
        intent.putExtra("PRIMARY_TELEPHONE_ID", phoneNumber);
        startActivityForResult(intent, 23);
    }

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse response) {

    }

    @Override
    public void OnFailed(MessageError messageError, int errorCode, boolean isChangePhoneNumber, String currency) {
        // Same mapping as onRequestMyItemFailed, except RESULT_ERROR shares the server message and
        // other codes show nothing.
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailed(MessageError messageError) {
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
    }

    @Override
    public void quotationReadyError() {
    }

    @Override
    public void onSuccess(SuperSaleListResponse response) {
        // The loading dialog is cancelled on every response, including the one fetched at creation
        // for category 15 when no dialog was shown.
        JsDialogLoading.cancel();
        if (isGoFull) {
            for (int i = 0; i < response.getNotifications().getSuperSales().getResult().size(); i++) {
                // Matching compares this item's sale id with each super sale id; with no match the
                // full page still opens, only without the super-sale extras.
                if (searchItemResult.getSaleProduct().getSaleId().equals(response.getNotifications().getSuperSales().getResult().get(i).getId())) {
                    mIntent.putExtra("SUPER_SALE_ID", searchItemResult.getSaleProduct().getSaleId());
                    mIntent.putExtra("SUPER_SALE_FROM", response.getNotifications().getSuperSales().getResult().get(i).getValidFrom());
                    mIntent.putExtra("SUPER_SALE_TO", response.getNotifications().getSuperSales().getResult().get(i).getValidTo());
                    mIntent.putExtra("SUPER_SALE_OBJECT", (Serializable) response.getNotifications().getSuperSales().getResult().get(i));
                    break;
                }
            }
            // Reset before starting so a later response, such as the fetch at creation, goes to
            // the window branch.
            isGoFull = false;
            startActivity(mIntent);
        } else {
            for (int i = 0; i < response.getNotifications().getSuperSales().getResult().size(); i++) {
                if (searchItemResult.getSaleProduct().getSaleId().equals(response.getNotifications().getSuperSales().getResult().get(i).getId())) {
                    // If no sale matches, ssFrom and ssTo keep their previous values.
                    ssFrom = Long.parseLong(response.getNotifications().getSuperSales().getResult().get(i).getValidFrom());
                    ssTo = Long.parseLong(response.getNotifications().getSuperSales().getResult().get(i).getValidTo());
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // The cached view must leave its old parent, or returning it from the next
            // onCreateView would add a child that already has a parent and throw.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroyView();
    }

    private boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
        // Bounds are inclusive, so touching windows count: [100, 200] and [200, 300] → 100 ≤ 300
        // and 200 ≥ 200 → true.
        return start1.compareTo(end2) <= 0 && end1.compareTo(start2) >= 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
