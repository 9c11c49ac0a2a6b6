/*
 * Shows the paginated list of submitted items whose quotation is ready, lets the user re-sort that
 * list and approve a payout on an item. When the tab becomes visible, setUserVisibleHint requests
 * page 1 through GetMyItemPresenter, and onSuccess or onFailed fill the adapter, the empty view,
 * the header and the activity's summary count. A scroll listener asks for further pages through
 * startLoadMore until the loaded count reaches the server total. An approval tapped in the adapter
 * is stored in mApprovePayout, and checkApprovePayout first makes sure an address and a phone
 * number exist before sending it through MyItemRequestPresenter. The flags isGettingData,
 * isLoadingMore and isReloadData keep overlapping requests and appends apart.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.submittedItems;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amplitude.api.Amplitude;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.CashBuy.CashBuyReadMoreActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.CashBuy.NormalReadmoreActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.DubaiCaresActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.submittedItems.QuotationReadyAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ApprovePayout;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives two streams of callbacks: item-list results through onSuccess and onFailed, and
 * payout-approval results through onRequestMyItemSuccess and onRequestMyItemFailed.
 */
public class ItemQuotationReadyFragment extends BaseViewPagerFragment implements IGetMyItemView, IMyItemRequestView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;
    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;
    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    private QuotationReadyAdapter adapter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * The inflated root is kept across view re-creation, so binding and init run only on the first
     * onCreateView; onDestroyView detaches it so it can be returned again.
     */
    private View view;

    /**
     * Mirrors whether the sort panel is slid into view; onShowSortByLayout toggles it and
     * closeSortByLayout clears it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Set once a scroll reaches the end of the list and cleared only when onSuccess or onFailed
     * runs, so repeated scroll events cannot start a second page request meanwhile.
     */
    private boolean isLoadingMore = false;
    /**
     * Guards setUserVisibleHint from starting another first-page load while one is still in
     * flight; the sort click also sets it before its own load.
     */
    private boolean isGettingData = false;
    /**
     * Makes the deep-link report and the analytics event in init happen at most once for this
     * fragment instance.
     */
    private boolean isSendGotCommunicationValue = false;
    private boolean isQuotationReadyFromDeepLink = false;
    /**
     * count comes only from the arguments and sets the initial empty state; mCurrentPage is the
     * 1-based page last requested.
     */
    private int count, mCurrentPage = 1;
    /**
     * These three hold the latest scroll measurements read by the pagination listener.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int pastVisibleItems;
    private IGetMyItemPresenter mPresenter;
    private IMyItemRequestPresenter myItemRequestPresenter;
    /**
     * The most recent approval request, kept so it can be resent after the profile screen returns
     * and so its proposal id can be removed from the list on success.
     */
    private ApprovePayout mApprovePayout;
    private View footerLoadMore;
    private LinearLayoutManager mLayoutManager;
    /**
     * Total item count reported by the server, reset to 0 before every first-page load and
     * compared with the loaded size to decide whether more pages exist.
     */
    private int mCountItem = 0;
    /**
     * Index of this tab, passed to the activity when reading or changing its summary counts.
     */
    private int mPagerNumber = 0;
    private String communicationId = "";
    /**
     * When true, the next successful response replaces the adapter contents instead of being
     * appended; onSuccess clears it after use.
     */
    private boolean isReloadData = false;

    /**
     * These counts come from the latest response and decide which optional header sections
     * createHeader shows.
     */
    private int promo_quote_count = 0;
    private int cash_buy_count = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned as is, so none of the setup below runs again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            myItemRequestPresenter = new MyItemRequestPresenter(this);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");

            init();
        }

        return view;
    }

    /**
     * Reads the arguments, sets the initial empty state, builds both lists and, once only, handles
     * the deep-link case; nothing here runs when there are no arguments.
     */
    private void init() {
        tvEmptyItem.setText(getString(R.string.mi_items_submitted_quotation_ready_empty));
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
            isQuotationReadyFromDeepLink = bundle.getBoolean("QUOTATION_READY_FROM_DEEP_LINK");
            // Bundle.getString gives null when the key is absent, which is why the check below
            // tests for null as well as empty.
            communicationId = bundle.getString("QUOTATION_READY_VALUE");

            // Before any response arrives, the count passed in by the caller alone decides whether
            // the empty layout or the list shows.
            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(count > 0, "");

            setupRecyclerView();
            setSorBy();

            // The adapter starts with an empty list, and the loading footer is attached until the
            // first response removes it.
            adapter.setData(new ArrayList<>());

            adapter.setFooterView(footerLoadMore);

            if (!isSendGotCommunicationValue) {
                isSendGotCommunicationValue = true;
                // Only a deep-link launch with a non-empty communication id reports that id to the
                // server; both branches log an analytics event.
                if (isQuotationReadyFromDeepLink) {
                    if (communicationId != null && !communicationId.isEmpty()) {
                        Log.e("THE LUXURY CLOSET", "init: ");
                        myItemRequestPresenter.gotCommunicationLink(MyApplication.getSessionManager().getToken(), communicationId);
                    }
                    Amplitude.getInstance().logEvent("Notification Quotations Ready - Approve New Payout");
                } else {
                    Amplitude.getInstance().logEvent("Quotations Ready - Approve New Payout");
                }
            }
        }
    }

    /**
     * Builds the sort panel; picking an option closes the panel and reloads page 1 in the new
     * order.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();

        // Shows the sort-by bar with the default option's label before any item has loaded.
        activity.onShowSortByLayout(count > 0, getSelectedSortBy());

        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sortByMyItem) {
                // Resets paging state the same way setUserVisibleHint does, so the response
                // replaces the list; it relies on mPresenter having been created there first.
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        MyItemType.MyItem.QUOTATION_READY.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                        mCurrentPage, null, true);
            }

            @Override
            public void doNothing() {
                // A click that picks nothing still closes the panel.
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Four options in fixed order; the first is created as the selected default, and each pairs a
     * localized label with a fixed key string.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> items = new ArrayList<>();
        items.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        items.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        items.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        items.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));

        return items;
    }

    /**
     * Creates the item adapter with its action callbacks and the pagination listener, and inflates
     * the loading footer that init attaches afterwards.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(this.getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        boolean showPriceReduction = false;
        // Only a positive account creation time is passed to Utils.showPriceReduction; otherwise
        // the adapter gets false.
        if (MyApplication.getUserStorage().getLoggedUser().getCreatedAt() > 0) {
            showPriceReduction = Utils.showPriceReduction(MyApplication.getUserStorage().getLoggedUser().getCreatedAt());
        }
        adapter = new QuotationReadyAdapter(getContext(), new QuotationReadyAdapter.OnQuotationReadyListener() {
            @Override
            public void onApproval(int position, String proposalId, String currency, String charityPercent, double payout) {
                Utils.hideKeyBoard(getActivity());
                // A normal approval has no quote, so it is stored with quote id 0 and an empty
                // status.
                mApprovePayout = new ApprovePayout(proposalId, currency, 0, "", charityPercent, payout);
                mApprovePayout.setCashBuy(false);
                checkApprovePayout();
            }

            @Override
            public void onApprovalCashBuyItem(int position, String proposalId, String currency, int quoteId, String status, String charityPercent, double payout) {
                // A cash-buy approval keeps the quote id and status from the row, and
                // checkApprovePayout routes it to the cash-buy request.
                mApprovePayout = new ApprovePayout(proposalId, currency, quoteId, status, charityPercent, payout);
                mApprovePayout.setCashBuy(true);
                checkApprovePayout();
            }

            @Override
            public void onShowValidTill() {
                Utils.showPopUp(activity, activity.getString(R.string.dialog_close), activity.getString(R.string.msg_payout_valid));
            }

            @Override
            public void onPriceReductionKnowMore() {
                activity.startActivity(new Intent(activity, HowPriceReductionWorksActivity.class)
                        .putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS));
            }

            @Override
            public void dismissKeyBoard() {
                Utils.hideKeyBoard(getActivity());
            }

            @Override
            public void quotationReadyError(String error) {
                Utils.showErrorDialog(getActivity(), error);
            }

            @Override
            public void showWebBrowser(boolean tc) {
                final Intent intent = new Intent(activity, DubaiCaresActivity.class);
                intent.putExtra("DUBAI_CARES_TC", tc);
                startActivity(intent);
            }

            @Override
            public void showInformationForCashBuy(boolean isCashBuy) {
                if (isCashBuy) {
                    activity.startActivity(new Intent(activity, CashBuyReadMoreActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, NormalReadmoreActivity.class));
                }
            }
        }, showPriceReduction);

        recyclerView.setAdapter(adapter);

        //Pagination
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling up never triggers a page load.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

                    if (!isLoadingMore) {
                        // The end is reached when the visible rows plus the first visible position
                        // cover the whole count; for example, 5 visible rows starting at position
                        // 15 with 20 items gives 20 >= 20.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // mCountItem is the total reported by the server. While fewer items
                            // are loaded (header and footer rows left out), the next page is
                            // requested; otherwise the loading footer is removed.
                            if (adapter.getData().size() < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }

                            // Set in both branches: after the last page it stays true and blocks
                            // further checks until the next onSuccess or onFailed clears it.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });

        // Must run here because init passes footerLoadMore to the adapter right after
        // setupRecyclerView returns.
        createLoadMore();
    }

    /**
     * Sends the stored approval only when the user has an address and a phone number; otherwise it
     * opens the profile screen, and onActivityResult calls this again on return.
     */
    private void checkApprovePayout() {
        List<UserTelephone> userPhoneNumbers = Helpers.getUserPhoneNumber();
        String userAddressJson = MyApplication.getUserStorage().getLoggedUser().getAddress();
        // The stored address is a JSON list; a null value, an empty string or a list with no
        // entries all count as missing.
        if (userAddressJson == null
                || userAddressJson.isEmpty()
                || ((List<UserAddress>) Utils.getGsonManager().fromJson(userAddressJson, new TypeToken<List<UserAddress>>() {
        }.getType())).size() <= 0) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.msg_provide_address_before_quote), Toast.LENGTH_SHORT).show();
            Intent myProfileIntent = new Intent(getActivity(), MyProfileActivity.class);
            myProfileIntent.putExtra("IS_APPROVE_PAYOUT", true);
            myProfileIntent.putExtra("APPROVE_PAYOUT_TYPE", 333);
            // Request code 23 is the one onActivityResult matches before retrying the approval.
            startActivityForResult(myProfileIntent, 23);

        } else if (Helpers.isEmptyUserPhoneNumber(userPhoneNumbers)) {
            Intent myProfileIntent = new Intent(getActivity(), MyProfileActivity.class);
            myProfileIntent.putExtra("IS_APPROVE_PAYOUT", true);
            myProfileIntent.putExtra("APPROVE_PAYOUT_TYPE", 111);
            startActivityForResult(myProfileIntent, 23);
        } else {
            if (!mApprovePayout.isCashBuy()) {
                // A launch from the deep link also sends the communication id with the approval.
                if (isQuotationReadyFromDeepLink) {
                    myItemRequestPresenter.requestPayoutApproval(
                            MyApplication.getSessionManager().getToken(),
                            MyApplication.getUserStorage().getLoggedUser().getId(),
                            mApprovePayout.getProposalId(),
                            "approve_quoted",
                            mApprovePayout.getCurrency(),
                            mApprovePayout.getCharityPercent(),
                            mApprovePayout.getPayout(), communicationId);
                } else {
                    myItemRequestPresenter.requestPayoutApproval(
                            MyApplication.getSessionManager().getToken(),
                            MyApplication.getUserStorage().getLoggedUser().getId(),
                            mApprovePayout.getProposalId(),
                            "approve_quoted",
                            mApprovePayout.getCurrency(),
                            mApprovePayout.getCharityPercent(),
                            mApprovePayout.getPayout());
                }
            } else {
                // Cash-buy items go through a separate request that also carries the quote id and
                // status.
                myItemRequestPresenter.requestPayoutApprovalForCashBuyItem(
                        MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        mApprovePayout.getProposalId(),
                        mApprovePayout.getCurrency(),
                        mApprovePayout.getQuoteId(),
                        mApprovePayout.getStatus(),
                        mApprovePayout.getCharityPercent(),
                        mApprovePayout.getPayout());
            }
        }
    }

    /**
     * Inflated without attaching, so the adapter decides when it appears as the list footer.
     */
    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Builds a new header from the latest counts on every successful load; a cash-buy count above
     * zero replaces the description and hides the link to the sell FAQs.
     */
    private void createHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView itemsDescription = (TextView) headerView.findViewById(R.id.itemsDescription);
        TextView tvKnowmore = (TextView) headerView.findViewById(R.id.tvKnowmore);
        LinearLayout layoutEarnExtra = headerView.findViewById(R.id.layoutEarnExtra);
        LinearLayout layoutCashBuy = headerView.findViewById(R.id.layoutCashBuy);

        itemsDescription.setText(getString(R.string.quotations_ready_description));
        tvKnowmore.setVisibility(View.VISIBLE);

        if (promo_quote_count > 0) layoutEarnExtra.setVisibility(View.VISIBLE);
        else layoutEarnExtra.setVisibility(View.GONE);

        // Cash-buy content takes over the header: its own description, the cash-buy section, and
        // no know-more link.
        if (cash_buy_count > 0) {
            itemsDescription.setText(getString(R.string.quotations_ready_cashbuy_description));
            tvKnowmore.setVisibility(View.GONE);
            layoutCashBuy.setVisibility(View.VISIBLE);
        } else layoutCashBuy.setVisibility(View.GONE);

        tvKnowmore.setOnClickListener(view -> {
            final Intent intent = new Intent(activity, FAQsActivity.class);
            intent.putExtra("SELL_FAQs", true);
            activity.startActivity(intent);
        });

        adapter.setHeaderView(headerView);
    }

    /**
     * Shows the loading footer and asks for the next page in the current sort order; onFailed
     * steps the page back on some errors.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        // Get more data
        mCurrentPage++;
        // The last argument is false here, as in setUserVisibleHint, while the sort click passes
        // true.
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.QUOTATION_READY.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage, null, false);

    }

    /**
     * Each time the tab becomes visible it reloads page 1 in the current sort order, unless a
     * first-page load is already running.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isGettingData) return;

            // An open sort panel is closed so the reload is not hidden behind it.
            if (isOpenSortBy) {
                closeSortByLayout();
            }

            // The item presenter is created only here, so the sort click, load more and retry all
            // depend on this method having run at least once.
            if (mPresenter == null) {
                mPresenter = new GetMyItemPresenter(this);
            }

            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(),
                    MyItemType.MyItem.QUOTATION_READY.toString(),
                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                    mCurrentPage, null, false);
        }
    }

    /**
     * Broadcasts a local intent and then finishes each of the listed activities whose static
     * reference is set, followed by the host activity.
     */
    @OnClick(R.id.btnStartSelling)
    public void startSelling() {
        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        if (MyItemsActivity.mMyItemActivity != null) {
            MyItemsActivity.mMyItemActivity.finish();
        }

        if (HomeAccountActivity.Companion.getMActivity() != null) {
            HomeAccountActivity.Companion.getMActivity().finish();
        }

        if (SearchItemActivity.mSearchItemActivity != null) {
            SearchItemActivity.mSearchItemActivity.finish();
        }

        activity.finish();
    }

    @OnClick(R.id.btnCloseSortBy)
    public void closeSortByLayout() {
        // Slides the panel up by the root layout's height, which takes it out of view.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    /**
     * Applies one page of results: stores the server total and header counts, toggles the empty
     * view, replaces or appends items, syncs the tab count, and clears both loading flags.
     */
    @Override
    public void onSuccess(String myItemResponse, int countItem, int promo_quote_count, int cash_buy_count) {
        adapter.removeFooter();

        mCountItem = countItem;

        this.promo_quote_count = promo_quote_count;
        this.cash_buy_count = cash_buy_count;

        // Uses sortByMyItemsAdapter without a null check; it is created in init.
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());

        // A total of zero clears the adapter even when earlier pages had loaded.
        if (countItem == 0) { // Empty my items
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE)
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE)
                layoutMyItemEmpty.setVisibility(View.GONE);

            // The response is a JSON list of items; a null or empty list leaves the adapter
            // unchanged while the empty view stays hidden.
            List<ItemNoEvent> myItemNoEventList = Utils.getGsonManager().fromJson(myItemResponse, new TypeToken<List<ItemNoEvent>>() {
            }.getType());
            if (myItemNoEventList != null && myItemNoEventList.size() > 0) {
                for (ItemNoEvent itemNoEvent : myItemNoEventList) {
                    // Items that already carry a charity percentage start with their donation
                    // section open.
                    if (itemNoEvent.getCharityPercent() > 0) {
                        itemNoEvent.setOpenDonation(true);
                    }
                }

                // The first response after a reset replaces the list; later pages are appended.
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(myItemNoEventList);
                } else {
                    adapter.addData(myItemNoEventList);
                }
            }
        }

        // The activity's summary is updated only when its stored count for this tab differs from
        // the new total.
        if (activity.getItemCount(mPagerNumber) != countItem) {
            activity.onChangeDataSummary(mPagerNumber, countItem);
        }

        createHeader();

        isLoadingMore = false;
        isGettingData = false;
    }

    /**
     * Removes the footer, steps the page back except on network errors, reports the error only
     * while the fragment is attached, and always clears both loading flags.
     */
    @Override
    public void onFailed(MessageError messageError) {
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (commonError != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // getString and the dialogs need the fragment attached, so a detached fragment only resets
        // its flags.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(activity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retries the same page, which was not stepped back for a network
                            // error.
                            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                                    MyApplication.getUserStorage().getLoggedUser().getId(),
                                    MyItemType.MyItem.QUOTATION_READY.toString(),
                                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                                    mCurrentPage, null, false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without a retry, the next scroll asks again for the page that failed.
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                        }
                    });
                    break;
                // An expired session opens the login screen and leaves this screen by pressing
                // back.
                case SESSION_EXPIRED:
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        isLoadingMore = false;
        isGettingData = false;
    }

    /**
     * The approved item is removed only once the user confirms the success dialog, using the
     * proposal id stored in mApprovePayout.
     */
    @Override
    public void onRequestMyItemSuccess(String response, int type, String temp) {
        String message = getString(R.string.msg_approve_payout_for_my_item_success);

        Utils.showConfirmDialog(getActivity(), activity.getString(R.string.dialog_successful), message, new JsAlertDialog.OnSetPositiveListener() {
            @Override
            public void setPositive() {
                adapter.removeItem(mApprovePayout.getProposalId());
                // Tells the activity that this tab lost an item, so its count can drop.
                activity.onDataRemoved(mPagerNumber);

                // Shows the empty layout when the adapter reports that the last payout was
                // removed.
                if (adapter.isLastPayout()) {
                    layoutMyItemEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reports an approval error with a toast; an expired session opens the login screen without
     * leaving this one, and any other error code shows nothing.
     */
    @Override
    public void onRequestMyItemFailed(MessageError messageError) {
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        switch (commonError) {
            case NETWORK_ERROR:
                Toast.makeText(activity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
            case RESULT_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(activity, LoginRegisterActivity.class));
                break;
        }
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    /**
     * Only a successful return for request code 23 retries the approval; the retry reads the user
     * data again, so it sends the profile screen again if something is still missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 23) {
                    checkApprovePayout();
                }
                break;
        }
    }

    /**
     * Toggles the sort panel: it slides into view when closed and slides up by the root height
     * when open, then reports the new state to the activity.
     */
    @Override
    public void onShowSortByLayout() {
        if (!isOpenSortBy) {
            containSortByLayout.animate().translationY(1).setDuration(200).start();
        } else {
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        }

        isOpenSortBy = !isOpenSortBy;

        activity.onSortByChanged(isOpenSortBy);
    }

    /**
     * Detaches the cached root from its old parent so the next onCreateView can return it and have
     * it added again; a view that still has a parent cannot be added to another.
     */
    @Override
    public void onDestroyView() {
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Scans a freshly built option list, so the label comes from the defaults in getSortByMyItems,
     * not from the choice held in sortByMyItemsAdapter; it is empty if no option is focused.
     */
    private String getSelectedSortBy() {
        String strSortBy = "";
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        for (SortByMyItem obj : sortByMyItems) {
            if (obj.isFocused()) {
                strSortBy = obj.getName();
                break;
            }
        }

        return strSortBy;
    }
}
