/*
 * Shows one tab of the user's sold items, either payment-ready or payment-not-ready depending on
 * the argument type, as a paged list with a sort panel and a payment-request flow. Loading starts
 * in setUserVisibleHint or on a sort choice, which request page 1, and continues from the scroll
 * listener through startLoadMore. Results come back through onSuccess or onFailed, which share
 * mCurrentPage, mCountItem, isReloadData and the loading flags with those callers. A payment
 * request runs from the adapter's onRequest, through an optional personal-info check and a
 * payment-method screen, into onActivityResult, and ends in onRequestMyItemSuccess or
 * onRequestMyItemFailed. That whole chain is tied together by mRequestPaymentPosition.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.paymentReady;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.sold.PaymentReadyAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.RequestPaymentMethodActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.checkout.payment.TermAndConditionActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethodManager;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemsPaymentReadyFragment extends BaseViewPagerFragment implements IGetMyItemView, IMyItemRequestView {

    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    /**
     * Whether the sort panel is slid into view; onShowSortByLayout flips it and closeSortByLayout
     * clears it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Blocks the scroll listener from re-checking the list bottom; it is set after each bottom
     * check and cleared only in onSuccess or onFailed.
     */
    private boolean isLoadingMore = false;
    /**
     * Keeps setUserVisibleHint from starting another page-1 load while one is in flight; it is set
     * by visibility and sort reloads and cleared in both result callbacks.
     */
    private boolean isGettingData = false;
    /**
     * 1-based page of the most recent list request, rolled back by onFailed in some cases.
     */
    private int mCurrentPage = 1;
    /**
     * Server-side item total from the last onSuccess; the scroll listener compares loaded rows
     * against it to decide whether another page exists.
     */
    private int mCountItem = 0;

    /**
     * Cached root view, so a second onCreateView returns the same bound view instead of inflating
     * and running init again.
     */
    private View view;
    private int visibleItemCount, totalItemCount, pastVisibleItems;
    private IGetMyItemPresenter mPresenter;
    private IMyItemRequestPresenter myItemRequestPresenter;
    private LinearLayoutManager mLayoutManager;
    private PaymentReadyAdapter adapter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    private View footerLoadMore;
    /**
     * Adapter position of the item whose payment request is in progress, set in onRequest and read
     * by every later step of that flow; it is -1 until the first request.
     */
    private int mRequestPaymentPosition = -1;
    /**
     * List key sent with load-more and retry requests, set from the argument type by createHeader
     * and getMyItemKey.
     */
    private String myItemKey = "";
    /**
     * Index of this tab, used to read and update its item count in the host activity.
     */
    private int mPagerNumber = 0;
    /**
     * Item count passed in the arguments, which decides the empty layout and sort bar until the
     * first onSuccess.
     */
    private int count = 0;

    /**
     * When true, the next non-empty onSuccess replaces the adapter data instead of appending it;
     * it is set for every page-1 load and cleared only when a non-empty page consumes it.
     */
    private boolean isReloadData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and init happen once per fragment instance; later calls reuse the
        // view that onDestroyView detached.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            // Only the request presenter is made here; the list presenter mPresenter is created
            // lazily in setUserVisibleHint.
            myItemRequestPresenter = new MyItemRequestPresenter(this);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    private void init() {
        // All setup below, including creating the adapter, happens only when arguments are
        // present.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            count = mBundle.getInt("ITEM_NO_EVENT_COUNT");
            int type = mBundle.getInt("ITEM_NO_EVENT_TYPE");
            mPagerNumber = mBundle.getInt("ITEM_PAGER_NUMBER");

            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(count > 0, "");
            // setupRecyclerView creates the adapter and the footer view, so it must run before the
            // setData and setFooterView calls below.
            setupRecyclerView(type);
            setSorBy();
            adapter.setData(new ArrayList<>());
            adapter.setFooterView(footerLoadMore);
        }
    }

    /**
     * Labels the sort bar with the focused entry, which is "Newest" at startup, and builds the
     * sort list. A click on an entry closes the panel, resets paging, marks the load as a reload
     * and requests page 1 with the chosen sort value.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByItems = getSortByMyItems();
        String sortByName = "";
        for (SortByMyItem sortByMyItem : getSortByMyItems()) {
            if (sortByMyItem.isFocused()) {
                sortByName = sortByMyItem.getName();
                break;
            }
        }
        activity.onShowSortByLayout(count > 0, sortByName);

        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sortByName) {
                closeSortByLayout();

                // Setting isGettingData here keeps a tab-visibility change from firing a second
                // page-1 load before this one answers.
                isGettingData = true;
                isReloadData = true;

                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());

                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        getMyItemKey(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Each entry pairs a display label with the value sent as the sort parameter. Only "Newest" is
     * built with the extra true argument, which setSorBy reads through isFocused.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortBys = new ArrayList<>();
        sortBys.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortBys.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortBys.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        sortBys.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));
        sortBys.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortBys.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return sortBys;
    }

    private void setupRecyclerView(int type) {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);

        Bundle bundle = getArguments();
        // Counts as coming from a notification whenever the FROM_NOTIFICATION string exists,
        // whatever its value.
        boolean isFromNotification = (bundle != null) && (bundle.getString("FROM_NOTIFICATION") != null);
        // type 6 is the payment-ready tab
        adapter = new PaymentReadyAdapter(getContext(), type == 6, isFromNotification, new PaymentReadyAdapter.OnRequestPaymentListener() {
            @Override
            public void onRequest(int position, String proposalId, String paymentMethod) {
                mRequestPaymentPosition = position;
                if (paymentMethod.equalsIgnoreCase("MAF")) {
                    Intent intent = new Intent(activity, RequestPaymentMethodActivity.class);
                    intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 104);
                    intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
                    startActivityForResult(intent, 22);
                } else {
                    myItemRequestPresenter.checkPersonalPaymentInfo(activity, MyApplication.getSessionManager().getToken(),
                            MyApplication.getUserStorage().getLoggedUser().getId());
                }

            }

            @Override
            public void openSppPage(String spId) {
                Intent intent = new Intent(activity, NewSPPActivity.class);
                intent.putExtra("product_id", spId);
                activity.startActivity(intent);
            }

            @Override
            public void openTermsAndConditions() {
                Intent intent = new Intent(activity, TermAndConditionActivity.class);
                activity.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom checks run only while scrolling down (dy > 0), so upward scrolls never
                // trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoadingMore) {
                        // The bottom is reached when the first visible position plus the visible
                        // child count covers the item count. For example, first visible 7 with 3
                        // children against 10 items gives 10 >= 10.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // The loaded data rows, without header and footer, are compared with
                            // the server total from the last onSuccess. If they are already at or
                            // above mCountItem, the footer is dropped and no further page is
                            // requested.
                            if (adapter.getData().size() < mCountItem)
                                startLoadMore();
                            else adapter.removeFooter();
                            // The flag is set in both branches, so after the footer is dropped
                            // with nothing requested, no further bottom checks run until a later
                            // load's callback clears it.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });

        // The header is created after the adapter exists because createHeader attaches to it;
        // createHeader also fills myItemKey for later load-more calls.
        createLoadMore();
        createHeader(type);
    }

    private void createLoadMore() {
        // Inflated against recyclerView for layout params but not attached; the adapter adds and
        // removes it as the footer.
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Builds the list header and, by type, sets the list key, the empty-state text and the header
     * wording. Only type 6 shows the click-here link to terms and conditions. Any other type keeps
     * the default title and leaves myItemKey unchanged.
     */
    private void createHeader(int type) {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView title = headerView.findViewById(R.id.itemsDescription);
        TextView tvClickHere = headerView.findViewById(R.id.tvClickHere);
        // Default description; type 7 replaces it below.
        title.setText(getString(R.string.sold_payment_ready_description));

        // 6: payment ready, 7: payment not ready
        switch (type) {
            case 6:
                myItemKey = MyItemType.MyItem.PAYMENT_READY.toString();
                tvEmptyItem.setText(getString(R.string.mi_items_sold_payment_ready_empty));
                tvClickHere.setVisibility(View.VISIBLE);
                tvClickHere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TermAndConditionActivity.class);
                        activity.startActivity(intent);
                    }
                });

                break;
            case 7:
                myItemKey = MyItemType.MyItem.PAYMENT_NOT_READY.toString();
                tvEmptyItem.setText(getString(R.string.mi_items_sold_payment_ready_empty));
                title.setText(getString(R.string.sold_payment_not_ready_description));
                break;
        }
        adapter.setHeaderView(headerView);
    }

    private void startLoadMore() {
        // The footer acts as the loading row until onSuccess or onFailed removes it.
        adapter.setFooterView(footerLoadMore);
        // The page number is advanced before the call and is rolled back when onFailed offers no
        // retry or its retry dialog is dismissed. Its retry requests this same page again.
        mCurrentPage++;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                myItemKey,
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
    }

    /**
     * Recomputes the key from the arguments on each call so page-1 reloads never depend on
     * createHeader having run. A type other than 6 or 7, or missing arguments, returns the key as
     * it was.
     */
    private String getMyItemKey() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("ITEM_NO_EVENT_TYPE");

            switch (type) {
                case 6:
                    myItemKey = MyItemType.MyItem.PAYMENT_READY.toString();
                    break;
                case 7:
                    myItemKey = MyItemType.MyItem.PAYMENT_NOT_READY.toString();
                    break;
            }
        }
        return myItemKey;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to this tab, not only the first, so the list reloads from page 1
        // with the current sort each time the tab is shown, unless a load is already running.
        if (this.getUserVisibleHint()) {
            if (!isGettingData) {
                if (isOpenSortBy)
                    closeSortByLayout();

                if (mPresenter == null)
                    mPresenter = new GetMyItemPresenter(this);
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                // If this runs before setSorBy has built the sort adapter, the null check sends an
                // empty sort value.
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        getMyItemKey(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
            }

        }
    }

    @OnClick(R.id.btSignIn)
    public void startSelling() {
        // Sends a local broadcast and finishes every tracked account-related activity whose static
        // reference is set, then the host activity, so the user leaves this screen stack.
        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        if (MyItemsActivity.mMyItemActivity != null)
            MyItemsActivity.mMyItemActivity.finish();
        if (HomeAccountActivity.Companion.getMActivity() != null)
            HomeAccountActivity.Companion.getMActivity().finish();
        if (SearchItemActivity.mSearchItemActivity != null)
            SearchItemActivity.mSearchItemActivity.finish();
        activity.finish();
    }

    @OnClick(R.id.sortByCloseLayout)
    public void closeSortByLayout() {
        // Slides the panel up by the full root height, moving it out of view, and tells the host
        // the panel is closed.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onSuccess(String json, int countItem, int pageNumber, int nums) {
        // The loading footer is removed first so that no later branch leaves it showing.
        adapter.removeFooter();
        mCountItem = countItem;
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());
        // A zero total shows the empty layout and clears the list. A positive total with a null or
        // empty parsed page leaves the adapter unchanged.
        if (countItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE)
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
            }
            List<ItemNoEvent> tmpItems = Utils.getGsonManager().
                    fromJson(json, new TypeToken<List<ItemNoEvent>>() {
                    }.getType());
            if (tmpItems != null && tmpItems.size() > 0) {
                // Page-1 loads set isReloadData, so for example a sort change replaces the rows
                // with page 1, and a following page 2 appends to them.
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(tmpItems);
                } else adapter.addData(tmpItems);
            }
        }
        // The host's count for this tab is updated only when it differs from the server total.
        if (activity.getItemCount(mPagerNumber) != countItem)
            activity.onChangeDataSummary(mPagerNumber, countItem);
        // Clearing both flags re-enables bottom checks and visibility reloads.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(error.getCode());
        // Data and other errors roll the page back at once, for example page 3 becomes 2. Network
        // and server errors keep page 3 so that retry requests it again, and only the cancel
        // button rolls it back.
        if (commonError != CommonError.NETWORK_ERROR && commonError != CommonError.SERVER_ERROR && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Dialogs and toasts are shown only while the fragment is attached; the flags below are
        // reset either way.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(getActivity(), getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Retry uses the stored myItemKey and the current sort value, not a
                            // fresh key from the arguments.
                            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                                    MyApplication.getUserStorage().getLoggedUser().getId(),
                                    myItemKey,
                                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mCurrentPage > 1) mCurrentPage--;
                        }
                    });
                    break;
                case SERVER_ERROR:
                    Utils.showRetryDialog(getActivity(), getString(R.string.msg_unexpected_sending_request), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                                    MyApplication.getUserStorage().getLoggedUser().getId(),
                                    myItemKey,
                                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mCurrentPage > 1) mCurrentPage--;
                        }
                    });
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // An expired session opens the login screen and backs out of the host
                    // activity.
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 22 with data is handled, and only when it carries
        // REQUEST_PAYMENT_ID. Any exception inside, such as a missing method extra, is printed and
        // no request is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && data != null) {
            try {
                if (data.hasExtra("REQUEST_PAYMENT_ID")) {
                    String cheque = "";
                    if (data.getStringExtra("REQUEST_PAYMENT_METHOD").equals("Cheque")) {
                        // Cheque delivery details are sent only for the "Cheque" method; every
                        // other method sends an empty string.
                        cheque = data.getStringExtra("REQUEST_PAYMENT_CHEQUE_DELIVERY");
                    }
                    myItemRequestPresenter.requestPayment(MyApplication.getSessionManager().getToken(),
                            MyApplication.getUserStorage().getLoggedUser().getId(),
                            adapter.getProposalId(mRequestPaymentPosition),
                            data.getStringExtra("REQUEST_PAYMENT_ID"),
                            MyApplication.getSessionManager().getCurrencySettings(),
                            cheque);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestMyItemSuccess(String json, int countItem, String response) {
        // The local broadcast lets listeners in other screens react to the status change before
        // this row is marked as requested and the dialog is shown.
        Intent intent = new Intent("CHANGE_READY_PAYMENT_STATUS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        String title = getString(R.string.dialog_successful);
        String msg = getString(R.string.msg_request_for_my_item_success);
        adapter.onRequestedPayment(mRequestPaymentPosition);
        Utils.showConfirmDialog(activity, title, msg);
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {
        // The picker type depends only on whether any saved payment method exists: 103 if so,
        // otherwise 101 plus the select-default flag. The result returns through onActivityResult
        // under code 22.
        PaymentMethodManager paymentMethodManager = checkPaymentMethod();

        FirebaseAnalyticsUtils.viewScreenEvent(
                FirebaseConstants.Parameter.REQUEST_PAYMENT.toString(),
                String.valueOf(adapter.getProductId(mRequestPaymentPosition)),
                null,
                null);

        Intent intent = new Intent(activity, RequestPaymentMethodActivity.class);
        if (paymentMethodManager.isExistPaymentMethod())
            intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 103);
        else {
            intent.putExtra("IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD", true);
            intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
        }
        intent.putExtra("IS_FROM_REQUEST_PAYMENT", true);
        startActivityForResult(intent, 22);
    }

    /**
     * Marks a method as existing when the stored list is non-empty. The first entry whose verified
     * and default fields are both "1" becomes the default. This fragment reads only
     * isExistPaymentMethod.
     */
    private PaymentMethodManager checkPaymentMethod() {
        PaymentMethodManager paymentMethodManager = new PaymentMethodManager();
        List<PaymentInfo> paymentInfoList = getPaymentInfo();
        if (paymentInfoList != null && paymentInfoList.size() > 0) {
            paymentMethodManager.setExistPaymentMethod(true);
            for (PaymentInfo paymentInfo : paymentInfoList) {
                if (paymentInfo.getVerified() != null && paymentInfo.getVerified().equals("1") && paymentInfo.getIsDefault() != null && paymentInfo.getIsDefault().equals("1")) {
                    paymentMethodManager.setSelectedDefaultAndVerifyPaymentMethod(true);
                    paymentMethodManager.setDefaultPaymentInfo(paymentInfo);
                    break;
                }
            }
        }
        return paymentMethodManager;
    }

    private List<PaymentInfo> getPaymentInfo() {
        String json = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        // An empty stored string gives an empty list, so checkPaymentMethod reports that no method
        // exists.
        if (json.equals("")) return new ArrayList<>();
        return Utils.getGsonManager().fromJson(json, new TypeToken<List<PaymentInfo>>() {
        }.getType());
    }

    @Override
    public void onRequestMyItemFailed(MessageError error) {
        CommonError commonError = CommonError.fromInt(error.getCode());
        // REQUEST_ITEM_READY_PAYMENT_FAILED removes the row at the stored position. Unlisted codes
        // show the server message when it is non-empty and a generic message otherwise.
        switch (commonError) {
            case NETWORK_ERROR:
                Toast.makeText(activity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(activity, LoginRegisterActivity.class));
                break;
            case REQUEST_ITEM_READY_PAYMENT_FAILED:
                adapter.onRemoveItem(mRequestPaymentPosition);
                break;
            default:
                Toast.makeText(activity, error.getMessage() != null && !error.getMessage().isEmpty() ? error.getMessage() : getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onShowSortByLayout() {
        // Opening moves the panel to translation 1.0 and closing moves it up by the root height,
        // for example -1600 for a 1600-pixel root. The flag is flipped afterwards and reported to
        // the host.
        if (!isOpenSortBy) {
            containSortByLayout.animate().translationY(1.0F).setDuration(200).start();
        } else
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onDestroyView() {
        try {
            // The cached view is detached from its old container so that the next onCreateView can
            // hand it to a new one. Any failure is printed and the teardown continues.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null)
                parentViewGroup.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
