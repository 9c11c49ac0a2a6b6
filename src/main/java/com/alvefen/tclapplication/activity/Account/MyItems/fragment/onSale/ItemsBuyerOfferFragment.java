/*
 * Shows the logged-in user's items that have buyer offers as a paged list, and lets the user
 * re-sort it, include older items, and approve or reject requested payouts. Each fetch goes
 * through mPresenter.getMyItem, and the result comes back in onSuccess or onFailed. Those
 * callbacks either replace or append the adapter's rows, then clear the loading flags that the
 * scroll listener and setUserVisibleHint check. Payout decisions go through
 * mMyItemRequestPresenter, and a success removes the row saved in mRequestPosition. mPresenter is
 * only created in setUserVisibleHint, so the sort, toggle and load-more requests rely on the page
 * having become visible first.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale.BuyerOfferAdapter;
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
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callbacks of both presenters and of BuyerOfferAdapter, so all list, request and
 * row-click results come back here.
 */
public class ItemsBuyerOfferFragment extends BaseViewPagerFragment implements IGetMyItemView, IMyItemRequestView, BuyerOfferAdapter.OnBuyerOfferClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    /**
     * Holds a header row, the offer rows and, while a page loads, the footer spinner.
     */
    private BuyerOfferAdapter adapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * footerLoadMore is inflated once and reused; view is the cached root, so onCreateView binds
     * and initialises only on the first call.
     */
    private View footerLoadMore;
    private View view;

    /**
     * isOpenSortBy tracks the sort panel, which onShowSortByLayout toggles and closeSortByLayout
     * resets. isOlderFilterShow remembers the header switch so every request sends the same
     * older-items filter.
     */
    private boolean isOpenSortBy = false;
    private boolean isOlderFilterShow = false;
    /**
     * isLoadingMore blocks further page requests from the scroll listener; isGettingData stops
     * setUserVisibleHint from starting a second full reload. Both are cleared only in onSuccess
     * and onFailed.
     */
    private boolean isLoadingMore = false;
    private boolean isGettingData = false;

    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;

    /**
     * mCountItem is the total the server reported, so once the adapter holds that many items the
     * list stops paging.
     */
    private int mCurrentPage = 1;
    private int mCountItem = 0;
    /**
     * -1 means no payout request is pending; the approve and reject callbacks set it, and
     * removeItem reads it.
     */
    private int mRequestPosition = -1;
    private int mPagerNumber = 0;
    /**
     * Item count passed in the arguments; it only decides the first empty-state and sort-bar
     * visibility, before any response arrives.
     */
    private int count;

    /**
     * True when the next successful response should replace the list rather than append to it.
     */
    private boolean isReloadData = false;

    private IMyItemRequestPresenter mMyItemRequestPresenter;

    /**
     * Scratch values, recomputed on each downward scroll.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A retained view is returned as is, keeping its adapter, scroll position and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            mMyItemRequestPresenter = new MyItemRequestPresenter(this);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    private void init() {

        // Without arguments the list, sort panel and footer are never set up.
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
            // Shows the empty state when the passed count is zero, before the first fetch
            // finishes.
            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(count > 0, "");
            setupRecyclerView();
            setSorBy();
            // Starts with an empty list and the loading footer, so a spinner shows until the first
            // page arrives.
            adapter.setData(new ArrayList<>());
            adapter.setFooterView(footerLoadMore);
        }
    }

    /**
     * Sort by Newest is the focused option, so the bar starts with that name.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        String name = "";
        for (SortByMyItem filter : getSortByMyItems()) {
            if (filter.isFocused()) {
                name = filter.getName();
                break;
            }
        }
        activity.onShowSortByLayout(count > 0, name);
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        // Choosing an option restarts paging from page 1 with a full replace, since any rows
        // already loaded were in the old order.
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem filter) {
                closeSortByLayout();
                // Marks a fetch as running so setUserVisibleHint does not start another one before
                // this response.
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                String showOlder = isOlderFilterShow ? "older_than_180D" : null;
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.BUYER_OFFER.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                        mCurrentPage, showOlder, true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }

        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Each entry pairs a label for display with the value sent to the server; only the first,
     * Newest, starts focused.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> listSortBy = new ArrayList<>();
        listSortBy.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        listSortBy.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        listSortBy.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        listSortBy.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));
        listSortBy.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        listSortBy.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return listSortBy;
    }

    /**
     * A one-column GridLayoutManager is used, so the cast in the scroll listener is valid.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new BuyerOfferAdapter(activity, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end, so upward ones are ignored.
                if (dy > 0) {

                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

                    // Reached the end of the list: fetch the next page if more items remain
                    if (!isLoadingMore) {
                        // Example: 6 rows shown with the first at position 14 in a 20-row adapter
                        // gives 6 + 14 >= 20, so the end is reached.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // adapter.getItemCount() includes the header row, so one is taken off
                            // before it is compared with the server total in mCountItem.
                            if (adapter.getItemCount() - 1 < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }
                            // Set in both branches; after the last page is removed from the
                            // footer, further scrolls skip this check until a later response
                            // clears the flag.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });
        // The footer and header depend on the adapter, so they are created after it.
        createLoadMore();
        createHeader();
    }


    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(activity).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Builds the list header: a description line and a switch that limits the list to older items.
     */
    private void createHeader() {
        View viewHeader = LayoutInflater.from(activity).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView tvItemDescription = (TextView) viewHeader.findViewById(R.id.itemsDescription);
        tvItemDescription.setText(getString(R.string.on_sale_buyer_offer_description));
        LinearLayout llToggleLayout = (LinearLayout) viewHeader.findViewById(R.id.ll_180_toggle);
        llToggleLayout.setVisibility(View.VISIBLE);
        SwitchCompat switchToggle = (SwitchCompat) llToggleLayout.findViewById(R.id.switch_toggle_180);
        CustomTextView tvFilter = (CustomTextView) llToggleLayout.findViewById(R.id.tv_filter);

        // A null label from the session hides the toggle row; otherwise the row shows that label.
        String myItemsFilter = MyApplication.getSessionManager().getToggleForOldItems();

        if (myItemsFilter == null) {
            llToggleLayout.setVisibility(View.GONE);
        } else {
            llToggleLayout.setVisibility(View.VISIBLE);
            tvFilter.setText(myItemsFilter);
        }


        // Each flip reloads the list from page 1 with the new filter.
        switchToggle.setOnCheckedChangeListener((compoundButton, checked) ->
        {
            getMyItemsByToggle(checked);

        });
        adapter.setHeaderView(viewHeader);
    }

    /**
     * Unlike the sort and visibility reloads, this resets neither mCountItem nor isGettingData;
     * isReloadData still makes the response replace the rows.
     */
    private void getMyItemsByToggle(boolean isChecked) {
        isOlderFilterShow = isChecked;
        mCurrentPage = 1;

        String showOlder = isChecked ? "older_than_180D" : null;

        isReloadData = true;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.BUYER_OFFER.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage, showOlder, true);

    }

    /**
     * Shows the spinner, then asks for the next page; if that request fails, onFailed may take the
     * page number back down.
     */
    private void startLoadMore() {
        String showOlder = isOlderFilterShow ? "older_than_180D" : null;
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.BUYER_OFFER.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage, showOlder, false);
    }

    /**
     * Reloads page 1 each time the pager makes this page visible, unless a fetch is already in
     * flight.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && !isGettingData) {
            // Hides an open sort panel when the user comes back to this page.
            if (isOpenSortBy) {
                closeSortByLayout();
            }
            // Created here instead of in onCreateView, so the first visible call always creates it
            // before any request.
            if (mPresenter == null) {
                mPresenter = new GetMyItemPresenter(this);
            }
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            String showOlder = isOlderFilterShow ? "older_than_180D" : null;
            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.BUYER_OFFER.toString(),
                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                    mCurrentPage, showOlder, false);
        }
    }

    /**
     * Sends a local broadcast for the sell flow, then closes the account screens kept in static
     * references and finally this fragment's own activity.
     */
    @OnClick(R.id.btnStartSelling)
    public void startSelling() {
        Intent intentMyItem = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intentMyItem);
        if (MyItemsActivity.mMyItemActivity != null) {
            MyItemsActivity.mMyItemActivity.finish();
        }
        if (HomeAccountActivity.Companion.getMActivity() != null) {
            HomeAccountActivity.Companion.getMActivity().finish();
        }
        if (SearchItemActivity.mSearchItemActivity != null) {
            SearchItemActivity.mSearchItemActivity.finish();
        }
        getActivity().finish();
    }

    /**
     * Slides the sort panel up by the root layout's height to move it out of view, and tells the
     * activity the panel is closed.
     */
    @OnClick(R.id.icon_close_sort_by_layout)
    public void closeSortByLayout() {
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight())
                .setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(false);
    }

    /**
     * countItem is the server's total for the current filter, not the size of this page.
     */
    @Override
    public void onSuccess(String data, int countItem, int limit, int offset) {
        // Drops the spinner before rows are added, so it cannot be left between old and new rows.
        adapter.removeFooter();
        mCountItem = countItem;
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());
        // A zero total clears the list and shows the empty message; the text is set only when the
        // empty layout is switched on.
        if (countItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
                String text = ContextCompat.getString(activity, R.string.mi_items_on_sale_buyer_offers_empty);
                tvEmptyItem.setText(text);
            }
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
            }
            List<ItemNoEvent> itemNoEvents = Utils.getGsonManager().fromJson(data, new TypeToken<List<ItemNoEvent>>() {
            }.getType());
            // If a non-zero total comes with an empty or unparsable page, the rows already shown
            // stay as they are.
            if (itemNoEvents != null && !itemNoEvents.isEmpty()) {
                // Flag is consumed here, so only the first page after a reload replaces the list;
                // later pages append.
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(itemNoEvents);
                } else {
                    adapter.addData(itemNoEvents);
                }
            }
        }
        // Updates the activity's count for this pager tab only when it differs, e.g. after an
        // offer is accepted elsewhere.
        if (activity.getItemCount(mPagerNumber) != countItem) {
            activity.onChangeDataSummary(mPagerNumber, countItem);
        }
        // Cleared last, so the scroll listener and setUserVisibleHint may start a new fetch only
        // after the adapter is updated.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(error.getCode());
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (commonError != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            // Takes back the increment from startLoadMore, so the same page number is asked for
            // next time; page 1 is never reduced.
            mCurrentPage--;
        }
        // Resources and dialogs need an attached fragment, so no message is shown after detaching;
        // the flags below are still reset.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    // Retry re-sends the current page with the saved sort and filter; cancel steps
                    // the page back by one, as other errors do.
                    Utils.showRetryDialog(activity, getString(R.string.msg_no_internet_connection), (dialogInterface, i) ->
                    {
                        String showOlder = isOlderFilterShow ? "older_than_180D" : null;
                        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                                MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.BUYER_OFFER.toString(),
                                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                                mCurrentPage, showOlder, false);
                    }, (dialogInterface, i) ->
                    {
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    });
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens the login screen and backs out of this activity.
                case SESSION_EXPIRED:
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        // Reset in every case, so the user can scroll or switch tabs to try again.
        isLoadingMore = false;
        isGettingData = false;
    }

    /**
     * The request codes 19 and 20 match those sent by the approve and reject callbacks below; any
     * other code shows the success dialog with an empty message.
     */
    @Override
    public void onRequestMyItemSuccess(String data, int requestCode, String itemId) {
        String meg = "";
        switch (requestCode) {
            case 19:
                meg = getString(R.string.msg_approve_payout_for_my_item_success);
                removeItem();
                break;
            case 20:
                meg = getString(R.string.mi_items_reject_proposal_success);
                removeItem();
                break;
        }
        Utils.showConfirmDialog(activity, getString(R.string.dialog_successful), meg);
    }

    /**
     * Removes the row the user acted on and updates the activity's count for this tab; the empty
     * state returns when the last offer goes.
     */
    private void removeItem() {
        if (mRequestPosition != -1) {
            adapter.removeItem(mRequestPosition);
            activity.onDataRemoved(mPagerNumber);
            if (adapter.hasNoItems()) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {
    }

    /**
     * Only shows feedback; the row stays in the list and mRequestPosition keeps its value.
     */
    @Override
    public void onRequestMyItemFailed(MessageError error) {
        if (isAdded()) {
            CommonError commonError = CommonError.fromInt(error.getCode());
            switch (commonError) {
                case NETWORK_ERROR:
                    Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, activity.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                // Opens login without closing this screen, unlike the list's expired-session
                // handling.
                case SESSION_EXPIRED:
                    startActivity(new Intent(activity, LoginRegisterActivity.class));
                    break;
                case REDUCE_PAYOUT_FAILED:
                    Utils.showErrorDialog(activity, activity.getString(R.string.my_item_reduce_payout_message));
                    break;
                case RETURN_THIS_ITEM_FAILED:
                    Utils.showErrorDialog(activity, activity.getString(R.string.msg_return_item_failed));
                    break;
                case REJECT_THIS_ITEM_FAILED:
                    Utils.showErrorDialog(activity, activity.getString(R.string.mi_items_reject_proposal_failed));
                    break;
            }
        }
    }

    /**
     * Stores the row position first, so a later success can remove the right row, then sends a
     * reject with code 20 and the given reason.
     */
    @Override
    public void onUnderPriceReductionReject(int requestPosition, String itemId, String reason) {
        mRequestPosition = requestPosition;
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), itemId, "reject_requested_payout", 20, reason);
        Amplitude.getInstance().logEvent("Buyer's Offer - Reject request payout");
    }

    /**
     * Same flow as a reject, but sends an approve with code 19.
     */
    @Override
    public void onUnderPriceReductionApproval(int requestPosition, String itemId, String reason) {
        mRequestPosition = requestPosition;
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), itemId, "approve_requested_payout", 19, reason);
        Amplitude.getInstance().logEvent("Buyer's Offer - Approve request payout");
    }


    /**
     * The adapter passes an order id, which is sent as the product_id extra.
     */
    @Override
    public void openSPP(String orderId) {
        activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", orderId));
    }

    /**
     * Toggles the sort panel: translationY of 1 brings it into view, and the negative root height
     * hides it. The activity is then told the new state.
     */
    @Override
    public void onShowSortByLayout() {
        if (!isOpenSortBy) {
            containSortByLayout.animate().translationY(1)
                    .setDuration(200).start();
        } else {
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight())
                    .setDuration(200).start();
        }
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    /**
     * The cached view outlives this call, so it must leave its old parent before onCreateView
     * returns it into a new container.
     */
    @Override
    public void onDestroyView() {
        // Detach the cached root view so it can be re-attached on the next onCreateView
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

}
