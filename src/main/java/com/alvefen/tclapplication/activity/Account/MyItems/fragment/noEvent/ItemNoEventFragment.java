/*
 * Shows one list of the seller's items, chosen by the ITEM_NO_EVENT_TYPE argument, loaded through
 * GetMyItemPresenter, which calls back onSuccess or onFailed. Each time the tab becomes visible,
 * setUserVisibleHint restarts loading at page one. Scrolling to the end asks for the next page
 * while fewer items are loaded than the server's total. isGettingData and isLoadingMore stop
 * overlapping reloads and page requests, and isReloadData tells onSuccess to replace the list
 * rather than append to it. The host is told when the sort state or the item count changes.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.noEvent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.noEvent.ItemNoEventAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab of the my-items pager for a list the seller has nothing to do about: unaccepted (type 0),
 * pending pickup (1), in process (2), returned (3), withdrawn (4) or to be returned (8), from the
 * ITEM_NO_EVENT_TYPE argument. It pages the items with a sort panel and a load-more footer.
 */
public class ItemNoEventFragment extends BaseViewPagerFragment implements IGetMyItemView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;
    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    /**
     * The inflated view is cached, so a later onCreateView returns the same view and init runs
     * only once.
     */
    private View view;
    private ItemNoEventAdapter adapter;
    private View footerLoadMore;
    private LinearLayoutManager mLayoutManager;
    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * Values 0 to 4 pick those lists; any other value, 8 included, falls to the default branches
     * as to be returned.
     */
    private int type;
    /**
     * Whether the sort panel is slid into view; onShowSortByLayout flips it and closeSortByLayout
     * clears it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Set when a scroll reaches the end and cleared only in onSuccess or onFailed, so one scroll
     * burst triggers at most one page request.
     */
    private boolean isLoadingMore = false;
    /**
     * True while a page-one load is running; setUserVisibleHint skips its reload then.
     */
    private boolean isGettingData = false;
    /**
     * Tells onSuccess to replace the list with the reply instead of appending it as a further
     * page.
     */
    private boolean isReloadData = false;
    /**
     * The page to ask for next: it starts at 1, is reset to 1 on each reload and is stepped back
     * on some failures.
     */
    private int mCurrentPage = 1;
    /**
     * The total the server reported for this list, which is 0 until the first reply.
     */
    private int mCountItem = 0;
    /**
     * This tab's index in the pager, used to read and update the count the host shows for it.
     */
    private int mPagerNumber = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    private void init() {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up, and the adapter and the sort adapter stay null.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("ITEM_NO_EVENT_TYPE");
        int countItem = bundle.getInt("ITEM_NO_EVENT_COUNT");
        mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
        tvEmptyItem.setText(getString(emptyText()));
        // The empty view follows the count passed in until the first reply replaces it.
        layoutMyItemEmpty.setVisibility(countItem > 0 ? View.GONE : View.VISIBLE);

        // A one-column grid behaves as a vertical list and still offers
        // findFirstVisibleItemPosition for the end check below.
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ItemNoEventAdapter(getContext(), type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on a downward scroll once the first visible position plus the visible
                // children reach the item count. Example: 3 children starting at position 9 out of
                // 12 gives 12 >= 12.
                if (dy > 0 && !isLoadingMore
                        && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                    // getData() holds only the loaded items. With 20 loaded of 45 it shows the
                    // footer and asks for the next page; with 45 of 45 it only removes the footer.
                    if (adapter.getData().size() < mCountItem) {
                        adapter.setFooterView(footerLoadMore);
                        mCurrentPage++;
                        loadData();
                    } else {
                        adapter.removeFooter();
                    }
                    // Set in both branches, so once everything is loaded no further page is
                    // requested until a reload resets the flag.
                    isLoadingMore = true;
                }
            }
        });
        // The load-more footer is shown while a page is on its way and removed in both onSuccess
        // and onFailed.
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        ((TextView) header.findViewById(R.id.itemsDescription)).setText(getString(description()));
        adapter.setHeaderView(header);

        List<SortByMyItem> sortByItems = new ArrayList<>();
        // Each option pairs a shown label with a sort key; only the Newest option is built with
        // the extra true flag.
        sortByItems.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByItems.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem item) {
                // Picking a sort closes the panel and reloads from page one; isGettingData stops a
                // visibility change from starting a second reload in the meantime.
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                loadData();
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
        // Tells the host whether to show the sort control, based on the count from the arguments,
        // and which sort label to show.
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());
        adapter.setData(new ArrayList<>());
        // The footer stays up as a loading indicator until the first reply removes it.
        adapter.setFooterView(footerLoadMore);
    }

    private String itemType() {
        // Maps type to the list name sent to the server; the default covers 8 and any other value.
        switch (type) {
            case 0:
                return MyItemType.MyItem.UNACCEPTED_ITEMS.toString();
            case 1:
                return MyItemType.MyItem.PENDING_PICKUP.toString();
            case 2:
                return MyItemType.MyItem.IN_PROCESS.toString();
            case 3:
                return MyItemType.MyItem.RETURNED.toString();
            case 4:
                return MyItemType.MyItem.WITHDRAWN.toString();
            default:
                return MyItemType.MyItem.TO_BE_RETURNED.toString();
        }
    }

    private int emptyText() {
        switch (type) {
            case 0:
                return R.string.mi_items_submitted_unaccepted_empty;
            case 1:
                return R.string.mi_items_submitted_pending_pickup_empty;
            case 2:
                return R.string.mi_items_received_in_process_empty;
            case 3:
                return R.string.mi_items_returned_empty;
            case 4:
                return R.string.mi_items_withdrawn_empty;
            default:
                return R.string.mi_items_received_to_be_returned_empty;
        }
    }

    private int description() {
        switch (type) {
            case 0:
                return R.string.unaccepted_items_description;
            case 1:
                return R.string.pending_pickup_item_description;
            case 2:
                return R.string.in_process_description;
            case 3:
                return R.string.returned_item_description;
            case 4:
                return R.string.withdrawn_item_description;
            default:
                return R.string.to_be_returned_item_description;
        }
    }

    private void loadData() {
        // mPresenter must already exist; setUserVisibleHint creates it before its first call here.
        // The page and sort come from the current fields, and the search argument is null.
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(),
                itemType(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
    }

    /**
     * Reloads from page one each time the tab becomes visible, unless a request is running. The
     * first tab is made visible before init(), so the list and pager number come from the
     * arguments here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && !isGettingData) {
            if (isOpenSortBy) {
                closeSortByLayout();
            }
            // Created lazily here, because this can be the first method that loads data.
            if (mPresenter == null) {
                mPresenter = new GetMyItemPresenter(this);
            }
            // Re-read from the arguments because this may run before init has set them.
            type = getArguments().getInt("ITEM_NO_EVENT_TYPE");
            mPagerNumber = getArguments().getInt("ITEM_PAGER_NUMBER");
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            loadData();
        }
    }

    @OnClick(R.id.btnStartSellingItem)
    public void startSelling() {
        // Broadcasts the sell-items action, then finishes the my-items, account home and search
        // screens held in their static fields, and finally the host.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.alvefen.BROADCAST_SELL_ITEMS"));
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

    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        // Slides the panel up by the height of the host's root layout, taking it out of view.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(false);
    }

    @Override
    public void onSuccess(String data, int countItem, int promoQuoteCount, int cashBuyCount) {
        adapter.removeFooter();
        mCountItem = countItem;
        // countItem is the list's total, not the page size; when it is 0 the data is not parsed
        // and the list is emptied.
        layoutMyItemEmpty.setVisibility(countItem == 0 ? View.VISIBLE : View.GONE);
        List<ItemNoEvent> items = countItem == 0 ? new ArrayList<>()
                : Utils.getGsonManager().fromJson(data, new TypeToken<List<ItemNoEvent>>() {
        }.getType());
        // A reload or an empty result replaces the list; any other page is appended.
        if (isReloadData || countItem == 0) {
            isReloadData = false;
            adapter.setData(items);
        } else {
            adapter.addData(items);
        }
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());
        // The host's summary is updated only when its count for this tab differs.
        if (activity.getItemCount(mPagerNumber) != countItem) {
            activity.onChangeDataSummary(mPagerNumber, countItem);
        }
        // Clearing both flags re-arms the scroll listener and the next visibility reload.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        isLoadingMore = false;
        isGettingData = false;
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (CommonError.fromInt(error.getCode()) != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            // Example: page 3 failing with a server error sets mCurrentPage back to 2, so the next
            // end-of-list scroll asks for page 3 again.
            mCurrentPage--;
        }
        // The flags and page are reset even when the fragment is detached, but no dialog or toast
        // is shown then.
        if (!isAdded()) {
            return;
        }
        switch (CommonError.fromInt(error.getCode())) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(activity, getString(R.string.msg_no_internet_connection),
                        (DialogInterface dialog, int which) -> loadData(), (DialogInterface dialog, int which) -> {
                            // Declining the retry steps the page back, so a later scroll asks for
                            // the same page again.
                            if (mCurrentPage > 1) mCurrentPage--;
                        });
                break;
            case DATA_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
            case SERVER_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                // Opens login, then leaves through the host's back action.
                activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onShowSortByLayout() {
        // When closed, the panel slides to translation 1, into view; when open, it slides up by
        // the root height; the host is then told the new state.
        containSortByLayout.animate().translationY(isOpenSortBy ? -activity.layoutRoot.getHeight() : 1).setDuration(200).start();
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }
}
