/*
 * Shows the signed-in user's paid items as a paged list on one page of the host activity's view
 * pager, with a sort panel that slides over the list. When the page becomes visible, it resets to
 * page 1 and asks GetMyItemPresenter for the PAID items using the current sort value. Scrolling to
 * the end asks for the next page, and choosing a sort option reloads from page 1. Results come
 * back through onSuccess and onFailed, which replace or append rows, toggle the empty layout,
 * update the host's count summary and clear the loading flags. The presenter is created in
 * setUserVisibleHint, so every request path needs that method to have run first.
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.sold.ItemPaidAdapter;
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
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IGetMyItemView so the presenter can hand back each page of results, or an error, to
 * this fragment.
 */
public class ItemsPaidFragment extends BaseViewPagerFragment implements IGetMyItemView {
    /**
     * Holds the inflated root across onCreateView calls, so the layout is bound and initialised
     * once and then reused whenever the pager asks for the view again.
     */
    private View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;
    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;
    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;
    private ItemPaidAdapter adapter;
    private View footerLoadMore;
    private LinearLayoutManager mLayoutManager;
    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * Whether the sort panel is currently slid into view; onShowSortByLayout flips it and
     * closeSortByLayout clears it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Blocks further page requests once the end of the list is reached; it stays true until
     * onSuccess or onFailed clears it, even after the footer is removed because every row is
     * loaded.
     */
    private boolean isLoadingMore = false;
    /**
     * True while a page-1 reload is in flight, so a repeated visibility hint does not start a
     * second one.
     */
    private boolean isGettingData = false;
    /**
     * Scroll metrics, sampled on each downward scroll to detect that the last row is on screen.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * One-based page number sent with each request; startLoadMore raises it and every reload
     * resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total item count reported by the server in the last response; it is 0 until a response
     * arrives, which keeps load-more from firing.
     */
    private int mCountItem = 0;
    /**
     * This page's index in the host pager, read from the arguments and used to update the host's
     * per-tab count.
     */
    private int mPagerNumber = 0;
    /**
     * Tells onSuccess to replace the adapter's rows instead of appending; set for page-1 loads and
     * cleared once a non-empty page is applied.
     */
    private boolean isReloadData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, so the ButterKnife binding and init run once per fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);

            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    private void init() {
        tvEmptyItem.setText(getString(R.string.mi_items_sold_paid_empty));
        Bundle bundle = getArguments();
        // The list, adapter and sort panel are set up only when arguments exist, and later
        // callbacks use adapter, so the fragment must be created with arguments.
        if (bundle != null) {
            int countItem = bundle.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
            // The empty layout and sort bar follow the count passed in by the host until the first
            // response replaces it.
            layoutMyItemEmpty.setVisibility(countItem > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(countItem > 0, "");
            // setupRecyclerView has to come before setSorBy, which reads the adapter's data size.
            setupRecyclerView();
            setSorBy();
            // Starts with an empty list and the load-more footer showing while the first page is
            // fetched.
            adapter.setData(new ArrayList<>());
            adapter.setFooterView(footerLoadMore);
        }
    }

    /**
     * Builds the sort panel: it finds the label of the focused option (Newest by default), shows
     * the sort bar with that label and wires option clicks to a page-1 reload.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        String sortByName = "";
        // Scans a second fresh list only for its focus flag; getSortByMyItems always marks its
        // first entry focused.
        for (SortByMyItem item : getSortByMyItems()) {
            if (item.isFocused()) {
                sortByName = item.getName();
                break;
            }
        }
        activity.onShowSortByLayout(adapter.getData().size() > 0, sortByName);
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sortByItem) {
                // A sort choice closes the panel and restarts paging at page 1 with no known
                // total, and sets isReloadData so the first response replaces the current rows;
                // unlike loadData, this request passes true as its last argument.
                closeSortByLayout();

                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());

                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.PAID.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }


    /**
     * Returns a new list on each call, pairing the label shown to the user with the value sent to
     * the server; Newest is the focused default.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortByItems = new ArrayList<>();
        sortByItems.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByItems.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByItems.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));

        return sortByItems;
    }

    /**
     * Uses a one-column grid and an adapter whose row click opens the product detail screen with
     * that product's id, plus a scroll listener for paging; the header is created last because it
     * is attached to the adapter.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ItemPaidAdapter(getContext(), productId ->
                activity.startActivity(new Intent(activity, NewSPPActivity.class)
                        .putExtra("product_id", productId)));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoadingMore) {
                        // True when the last item is on screen: for example, 4 visible children
                        // starting at position 8 with 12 items gives 12 >= 12.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Compares the loaded data rows, without header and footer, against
                            // the server total.
                            if (adapter.getData().size() < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }
                            // Set even when nothing more is requested, so further scrolling does
                            // nothing until a response clears the flag.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });

        createLoadMore();
        createHeader();
    }

    /**
     * Requests mCurrentPage with the current sort value; an empty sort value is sent only if the
     * sort adapter does not exist yet.
     */
    private void loadData() {
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.PAID.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
    }

    /**
     * Inflated once and reused; the adapter shows it as a footer while a page is being fetched.
     */
    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }
    /**
     * The header row shows the paid-items description above the list.
     */
    private void createHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView decription = view.findViewById(R.id.itemsDescription);
        decription.setText(getString(R.string.paid_item_description));

        adapter.setHeaderView(view);
    }
    /**
     * The page number is raised before the request. A failed request lowers it again, unless it is
     * a network error whose retry the user takes: that asks for the same page.
     */
    private void startLoadMore() {
        // Example: with mCurrentPage at 2, this shows the footer, raises the page to 3 and
        // requests page 3.
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible unless a load is already in flight; it closes
        // any open sort panel and reloads from page 1.
        if (this.getUserVisibleHint() && !isGettingData) {

            if (isOpenSortBy) {
                closeSortByLayout();
            }

            // The presenter is created lazily here, so loadData and sort clicks depend on this
            // method having run.
            if (mPresenter == null) {
                mPresenter = new GetMyItemPresenter(this);
            }
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            loadData();
        }
    }


    @OnClick(R.id.btnStartSellingItem)
    public void startSelling() {
        // Sends the sell-items broadcast through LocalBroadcastManager, so only receivers in this
        // app process get it, and sends it before the account screens are finished.
        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // close every screen of the account stack so the selling screen is shown
        Activity myItemsActivity = MyItemsActivity.mMyItemActivity;
        if (myItemsActivity != null) {
            myItemsActivity.finish();
        }
        if (HomeAccountActivity.Companion.getMActivity() != null) {
            HomeAccountActivity.Companion.getMActivity().finish();
        }
        Activity searchItemActivity = SearchItemActivity.mSearchItemActivity;
        if (searchItemActivity != null) {
            searchItemActivity.finish();
        }
        activity.finish();
    }

    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;

        activity.onSortByChanged(false);
    }

    @Override
    public void onSuccess(String data, int countItem, int currentPage, int countRemainItem) {
        // Hides the load-more footer first; countItem then becomes the total that gates further
        // paging.
        adapter.removeFooter();
        mCountItem = countItem;
        // A zero total clears the list and shows the empty layout.
        if (countItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            }
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
            }
            try {
                Type type = new TypeToken<List<ItemNoEvent>>(){}.getType();
                // A parse error is printed and leaves the rows unchanged; an empty page changes
                // nothing and keeps isReloadData set, so the next non-empty page still replaces
                // the list.
                List<ItemNoEvent> itemNoEvents = Utils.getGsonManager().fromJson(data, type);
                if (itemNoEvents != null) {
                    if (itemNoEvents.size() > 0) {
                        if (isReloadData) {
                            isReloadData = false;
                            adapter.setData(itemNoEvents);
                        } else {
                            adapter.addData(itemNoEvents);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The sort bar shows only when rows exist, and the host's tab count is updated only when
        // it differs from the server total.
        activity.onShowSortByLayout(adapter.getData().size() > 0, sortByMyItemsAdapter.getSortByName());
        if (activity.getItemCount(mPagerNumber) != countItem) {
            activity.onChangeDataSummary(mPagerNumber, countItem);
        }

        // Clearing both flags re-enables load-more on scroll and the next reload on becoming
        // visible.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(error.getCode());
        // For example, page 3 failing with a server error falls back to page 2, so the next scroll
        // to the end asks for page 3 again; page 1 is never lowered.
        if (commonError != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The dialog and toasts need the fragment attached, but the page and flag bookkeeping runs
        // either way.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(activity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadData();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mCurrentPage > 1) mCurrentPage--;
                        }
                    });
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens the login screen and backs out of the host activity.
                case SESSION_EXPIRED:
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        // The flags are cleared on every failure so that paging and reloads can be tried again.
        isLoadingMore = false;
        isGettingData = false;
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
}
