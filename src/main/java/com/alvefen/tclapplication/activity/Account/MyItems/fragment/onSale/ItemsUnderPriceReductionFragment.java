/*
 * Shows the signed-in user's items under price reduction as a paged list in one view-pager tab,
 * with a sort menu and a toggle for older items. Becoming visible requests page 1, scrolling to
 * the end asks for the next page while fewer rows are held than the server total, and a sort
 * choice or the toggle asks for page 1 again. Each of these goes through the same
 * mPresenter.getMyItem call, and the view callbacks onSuccess and onFailed then replace or append
 * rows by isReloadData and clear the isLoadingMore and isGettingData flags. Row actions from the
 * adapter record the row position and call a second presenter, whose callbacks update or remove
 * that row.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale;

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

import androidx.appcompat.widget.SwitchCompat;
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale.UnderPriceReductionAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list view, as the row-request view and as the adapter's click listener, so one
 * instance both starts every request and receives its callbacks.
 */
public class ItemsUnderPriceReductionFragment extends BaseViewPagerFragment implements IGetMyItemView,
        IMyItemRequestView, UnderPriceReductionAdapter.OnUnderPriceReductionClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    /**
     * Root view kept across view recreation, so inflation, binding and setup run once per fragment
     * instance.
     */
    private View view;
    /**
     * Created lazily in setUserVisibleHint; the sort, toggle, load-more and retry paths all use
     * the instance created there.
     */
    private IGetMyItemPresenter mPresenter;
    private UnderPriceReductionAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private SortByMyItemsAdapter sortByMyItemsAdapter;

    /**
     * Whether the sort panel is slid into view; onShowSortByLayout flips it and closeSortByLayout
     * clears it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Mirrors the 180-day switch; every request turns it into the "older_than_180D" filter or
     * null.
     */
    private boolean isOlderFilterShow = false;
    /**
     * Set by the scroll listener when the list end is reached and cleared only by onSuccess or
     * onFailed, so one end-of-list event starts at most one page request.
     */
    private boolean isLoadingMore = false;
    /**
     * Set while a first-page request from becoming visible or from a sort choice is in flight; it
     * makes setUserVisibleHint skip a second request.
     */
    private boolean isGettingData = false;

    /**
     * Scroll metrics refreshed by the scroll listener on each downward scroll.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * One-based page last requested; load-more increments it and failure handling may step it
     * back.
     */
    private int mCurrentPage = 1;
    /**
     * Server total from the last successful response; it stays 0 after a reset until a response
     * arrives, so the load-more check cannot pass before then.
     */
    private int mCountItem = 0;
    /**
     * Index of this tab, passed to the activity when its summary count changes or a row is
     * removed.
     */
    private int mPagerNumber = 0;

    /**
     * Footer row shown while a page loads; it is built in setupRecyclerView and attached or
     * removed through the adapter.
     */
    private View footerLoadMore;
    /**
     * Item count passed in the arguments, used only to choose the first empty-state and sort-bar
     * visibility.
     */
    private int count;

    private IMyItemRequestPresenter mMyItemRequestPresenter;
    /**
     * Adapter position of the row whose request is pending; -1 until the first row action, and
     * each new action overwrites it, so only the latest request's row is tracked.
     */
    private int mRequestPosition = -1;
    /**
     * True when the next non-empty page should replace the list rather than be appended to it.
     */
    private boolean isReloadData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so returning the cached view works because
        // onDestroyView detaches it from its old container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            mMyItemRequestPresenter = new MyItemRequestPresenter(this);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    /**
     * Does nothing without arguments, leaving the list without an adapter; setupRecyclerView must
     * come before the adapter calls because it creates both the adapter and footerLoadMore.
     */
    private void init() {
        tvEmptyItem.setText(activity.getString(R.string.mi_items_on_sale_under_price_reduction_empty));
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
            // Example: a count of 0 shows the empty layout, and 3 hides it.
            layoutMyItemEmpty.setVisibility((count > 0) ? View.GONE : View.VISIBLE);
            String sortByName = "";
            activity.onShowSortByLayout(count > 0, sortByName);
            setupRecyclerView();
            setSorBy();
            // Starts with an empty data list so the adapter has a list for the scroll check and
            // later appends.
            adapter.setData(new ArrayList<>());
            adapter.setFooterView(footerLoadMore);
        }
    }

    /**
     * The initially shown sort name is that of the first entry marked focused, which in
     * getSortByMyItems is the Newest option.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        String name = "";
        for (SortByMyItem sortBy : sortByMyItems) {
            if (sortBy.isFocused()) {
                name = sortBy.getName();
                break;
            }
        }
        activity.onShowSortByLayout(count > 0, name);
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem item) {
                // A sort choice restarts paging: page 1, total reset to 0 and replace mode, so the
                // response replaces rows sorted the old way.
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                // Keeps the 180-day filter in force across sort changes.
                String olderFilter = isOlderFilterShow ? "older_than_180D" : null;
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                        (sortByMyItemsAdapter != null) ? sortByMyItemsAdapter.getSortByValue() : "",
                        mCurrentPage, olderFilter,
                        true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Each entry pairs a localized label with the sort value sent to the server; only the first is
     * created focused.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortByList = new ArrayList();
        sortByList.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByList.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByList.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        sortByList.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));
        sortByList.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByList.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return sortByList;
    }

    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new UnderPriceReductionAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        // Triggers load-more when the last adapter position is on screen; example: 5 visible
        // children starting at position 15 of 20 items gives 5 + 15 = 20 >= 20.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls (dy <= 0) and horizontal moves never start a page request.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                    if (!isLoadingMore)
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // More pages are requested only while the adapter holds fewer data
                            // rows, without header and footer, than the server total.
                            if (adapter.getData().size() < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }
                            // Set in both branches, so after the list is exhausted further scrolls
                            // do nothing until a response clears the flag.
                            isLoadingMore = true;
                        }
                }
            }
        });
        // Header and footer are built after the adapter exists because createHeader hands its view
        // to the adapter.
        createLoadMore();
        createHeader();
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    private void createHeader() {
        View headerItem = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView desTv = headerItem.findViewById(R.id.itemsDescription);
        desTv.setText(getString(R.string.on_sale_under_price_reduction_description));
        LinearLayout ll_toggle = headerItem.findViewById(R.id.ll_180_toggle);
        ll_toggle.setVisibility(View.VISIBLE);
        SwitchCompat switch_toggle_180 = ll_toggle.findViewById(R.id.switch_toggle_180);
        CustomTextView tv_filter = ll_toggle.findViewById(R.id.tv_filter);
        // The toggle row shows only when the session holds a toggle label; that label becomes its
        // text.
        String tvSwitchFilter = MyApplication.getSessionManager().getToggleForOldItems();
        if (tvSwitchFilter == null)
            ll_toggle.setVisibility(View.GONE);
        else {
            ll_toggle.setVisibility(View.VISIBLE);
            tv_filter.setText(tvSwitchFilter);
        }
        // Each switch change reloads from page 1 with the new filter.
        switch_toggle_180.setOnCheckedChangeListener((buttonView, isChecked) -> getMyItemsByToggle(isChecked));
        adapter.setHeaderView(headerItem);
    }

    /**
     * Unlike a sort choice, this neither resets mCountItem nor sets isGettingData, so the old
     * total stays in force until the response replaces it.
     */
    private void getMyItemsByToggle(boolean isChecked) {
        isOlderFilterShow = isChecked;
        String olderFilter = isChecked ? "older_than_180D" : null;
        isReloadData = true;
        mCurrentPage = 1;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                (sortByMyItemsAdapter != null) ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage, olderFilter,
                true);
    }

    /**
     * The page is incremented before the request, so a failed page must be stepped back in
     * onFailed to be requested again.
     */
    private void startLoadMore() {
        String olderFilter = isOlderFilterShow ? "older_than_180D" : null;
        adapter.setFooterView(footerLoadMore);
        mCurrentPage = mCurrentPage + 1;
        // Append mode: the rows of this page are added after the current ones.
        isReloadData = false;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                (sortByMyItemsAdapter != null) ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage, olderFilter,
                false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on each switch to this tab, reloading page 1 each time unless a first-page request
        // is still pending.
        if (getUserVisibleHint()) {
            if (isGettingData) return;
            // Hides a sort panel left open, so the tab reappears with it closed.
            if (isOpenSortBy) {
                closeSortByLayout();
            }
            if (mPresenter == null) {
                mPresenter = new GetMyItemPresenter(this);
            }
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            // Zeroing the total blocks load-more until the fresh page's total arrives.
            mCountItem = 0;
            String olderFilter = isOlderFilterShow ? "older_than_180D" : null;
            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(),
                    MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                    (sortByMyItemsAdapter != null) ? sortByMyItemsAdapter.getSortByValue() : "",
                    mCurrentPage, olderFilter,
                    false);
        }
    }

    @OnClick(R.id.btn_startSelling)
    public void startSelling() {
        // Asks the app, by local broadcast, to go to selling, then finishes each other account
        // screen still referenced statically and finally the host activity.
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

    @OnClick(R.id.view_empty_sort_by)
    public void closeSortByLayout() {
        // Slides the panel up by the root layout's height, moving it out of view, and tells the
        // activity the panel is closed.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onSuccess(String result, int countItem, int currentPage, int pageSize) {
        // The footer is removed first because any response ends the load shown by it.
        adapter.removeFooter();
        mCountItem = countItem;
        activity.onShowSortByLayout(mCountItem > 0, sortByMyItemsAdapter.getSortByName());
        // A zero total clears the list and shows the empty state whatever the page; a non-zero
        // total with an empty or unparsable body leaves rows and isReloadData as they were.
        if (mCountItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            }
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
            }
            Type listType = new TypeToken<List<ItemNoEvent>>() {
            }.getType();
            List<ItemNoEvent> items = Utils.getGsonManager().fromJson(result, listType);
            if (items != null && items.size() > 0) {
                // isReloadData decides replace versus append: sort changes, the toggle and becoming
                // visible set it to true while each load-more clears it, so the first non-empty
                // page after any of the former replaces the list.
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(items);
                } else {
                    adapter.addData(items);
                }
            }
        }
        // Updates the tab's summary count only when it differs from the server total.
        if (activity.getItemCount(mPagerNumber) != countItem) {
            activity.onChangeDataSummary(mPagerNumber, countItem);
        }
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        // Example: page 3 fails with SERVER_ERROR, mCurrentPage becomes 2, and the next scroll to
        // the end requests page 3 again.
        CommonError errorStatus = CommonError.fromInt(error.getCode());
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (errorStatus != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Messages and dialogs are shown only while the fragment is attached; the page and flags
        // are still restored when it is not.
        if (isAdded()) {
            switch (errorStatus) {
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case NETWORK_ERROR:
                    Utils.showRetryDialog(getActivity(), getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry repeats the same page with the current sort and filter, in
                            // append mode.
                            String olderFilter = isOlderFilterShow ? "older_than_180D" : null;
                            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                                    MyApplication.getUserStorage().getLoggedUser().getId(),
                                    MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                                    (sortByMyItemsAdapter != null) ? sortByMyItemsAdapter.getSortByValue() : "",
                                    mCurrentPage, olderFilter,
                                    false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling steps the page back as the other errors do.
                            if (mCurrentPage > 1) mCurrentPage--;
                        }
                    });
                    break;
                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // Opens login and closes this screen through the activity's back handling.
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        // Clearing both flags re-enables scroll loading and the first-page request on the next tab
        // switch.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    @Override
    public void onRequestMyItemSuccess(String result, int requestCode, String itemId) {
        // Results are dropped once the fragment is detached, because the rows and dialogs need its
        // views and context.
        if (!isAdded())
            return;
        String mess = "";
        // Code 19 is the one sent by approval and 20 by rejection here; 18, 19 and 21 remove the
        // row, 20 updates it in place. An unmatched code still shows the success dialog with an
        // empty message.
        switch (requestCode) {
            case 18:
                mess = getString(R.string.msg_request_return_this_item_success);
                removeItem();
                break;
            case 19:
                mess = getString(R.string.msg_approve_payout_for_my_item_success);
                removeItem();
                break;
            case 21:
                mess = getString(R.string.msg_request_reduce_payout_for_my_item_success);
                removeItem();
                break;
            case 20:
                mess = getString(R.string.mi_items_reject_proposal_success);
                if (mRequestPosition != -1) {
                    adapter.rejectItemSuccess(mRequestPosition);
                }
                break;
        }
        Utils.showConfirmDialog(activity, getString(R.string.dialog_successful), mess);
    }

    /**
     * Acts on the row saved when the request started; the tab's summary count is reduced and the
     * empty state is shown if no rows remain.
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

    /**
     * Reads the new selling price and payout from the JSON reply, rounds each to the nearest whole
     * number (123.5 becomes "124") and writes them into the saved row, hiding its return option
     * and clearing its focus, then resets the adapter's data so the row redraws. Malformed JSON is
     * only logged.
     */
    private void onReduceYourPriceSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            double sellingPrice = jsonObject.getDouble("new_product_selling_price");
            double newPayOut = jsonObject.getDouble("new_product_payout");
            if (mRequestPosition != -1) {
                List<ItemNoEvent> items = adapter.getData();
                ItemNoEvent items1 = adapter.getData().get(mRequestPosition);
                items1.setProductPayout(String.valueOf(Math.round(newPayOut)));
                items1.setProductSellingPrice(String.valueOf(Math.round(sellingPrice)));
                items1.setShowReturnMyItem(false);
                items1.setFocused(false);
                items.set(mRequestPosition, items1);
                adapter.setData(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveLastItem(boolean isLastItem) {
        // Only the last removal shows the empty state; the tab count is reduced on each call.
        if (isLastItem) {
            layoutMyItemEmpty.setVisibility(View.VISIBLE);
        }
        activity.onDataRemoved(mPagerNumber);
    }

    @Override
    public void onRequestMyItemFailed(MessageError error) {
        // Unlike list failures, network errors here only show a toast without retry, and an
        // expired session opens login without closing this screen.
        if (!isAdded())
            return;
        CommonError commonErrorType = CommonError.fromInt(error.getCode());
        switch (commonErrorType) {
            case DATA_ERROR:
                Toast.makeText(activity, activity.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case NETWORK_ERROR:
                Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
            case SERVER_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(activity, LoginRegisterActivity.class));
                break;
            case REDUCE_PAYOUT_FAILED:
                Utils.showErrorDialog(activity, activity.getString(R.string.my_item_reduce_payout_message));
                break;
            case REJECT_THIS_ITEM_FAILED:
                Utils.showErrorDialog(activity, activity.getString(R.string.mi_items_reject_proposal_failed));
                break;
        }
    }

    @Override
    public void dismissKeyboard() {
        Utils.hideKeyBoard(activity);
    }

    @Override
    public void onUnderPriceReductionReject(int position, String tclNumber, String reason) {
        mRequestPosition = position;
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                tclNumber, "reject_requested_payout",
                20, reason);
    }

    @Override
    public void onUnderPriceReductionReturnItem(int position, String tclNumber) {
        mRequestPosition = position;
        mMyItemRequestPresenter.returnItem(MyApplication.getSessionManager().getToken(), tclNumber);
    }

    @Override
    public void onReduceYourPrice(int position, String tclNumber, String date, double newPayOut) {
        mRequestPosition = position;
        mMyItemRequestPresenter.reducePayout(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                tclNumber, "reduce_payout",
                date, newPayOut);
    }

    @Override
    public void onUnderPriceReductionApproval(int position, String tclNumber, String date) {
        mRequestPosition = position;
        mMyItemRequestPresenter.changeRequestedPayoutStatus(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                tclNumber, "approve_requested_payout",
                19, date);
    }

    @Override
    public void openSPP(String productId) {
        // Opens the product page for the given id.
        activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", productId));
    }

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

    @Override
    public void onDestroyView() {
        // Detaching the cached view from its container lets onCreateView hand the same view to a
        // new container; any exception here is only logged so super.onDestroyView still runs.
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
