/*
 * Lists a seller's rejected super-sale items in pages, lets the user pick reductions per product
 * or for every item, and sends approval requests. Loading starts when the fragment becomes
 * visible: a get-items presenter is asked for a page, and onSuccess or onFailed fill the list or
 * roll it back, then clear the loading flags. Scrolling to the end asks for the next page while
 * the adapter holds fewer rows than the server's count. Selections from the item adapter, the
 * reduction grid and the select-all box share eventList, reductionProduct and isReductionSelected.
 * A successful approval request, sent through a second presenter, reloads page one.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.NewSSRejectAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.SSAvailableReductionAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.SSProductsAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProductReduction;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback target for both presenters and for the product and reduction adapters, so
 * list and selection updates come back through its methods.
 */
public class ItemSSRejectedFragment extends BaseViewPagerFragment implements IGetMyItemView, IMyItemRequestView, SSProductsAdapter.OnProductClickListener, SSAvailableReductionAdapter.OnReductionClickListener {
    @BindView(R.id.buttonApprovePrice)
    Button buttonApprovePrice;
    @BindView(R.id.rvSaleDiscount)
    RecyclerView rvSaleDiscount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutApproveAll)
    LinearLayout layoutApproveAll;
    @BindView(R.id.rbSelectApprovalAll)
    CheckBox rbSelectApprovalAll;
    @BindView(R.id.tvSelectedNum)
    TextView tvSelectedNum;
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;
    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;
    @BindView(R.id.layoutMainView)
    RelativeLayout layoutMainView;

    /**
     * Inflated once and kept when the view is recreated, so onCreateView reuses it and
     * onDestroyView detaches it from its old parent.
     */
    private View view;
    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    private NewSSRejectAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when the scroll listener reaches the end and cleared by onSuccess or onFailed; while it
     * is true, further scroll events do not request pages.
     */
    private boolean isLoadingMore = false;
    /**
     * Stops a second first-page load from starting while one is running; setUserVisibleHint checks
     * it and both result callbacks clear it.
     */
    private boolean isGettingData = false;
    private View footerLoadMore;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * One-based page index sent with each request; startLoadMore increments it and onFailed steps
     * it back, never below 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total count the server reported in the last onSuccess; paging continues only while the
     * adapter holds fewer rows than this.
     */
    private int mCountItem = 0;
    private boolean isOpenSortBy = false;
    /**
     * True while a reduction from the grid is chosen; onSuccess and setupSelectedProductAll then
     * mark matching sale products on newly loaded items as approved.
     */
    private boolean isReductionSelected = false;
    /**
     * Keyed by reduction text, so sale products that share a reduction give one grid entry, with
     * the last one read winning; nothing here clears it, so entries from earlier loads remain.
     */
    Map<String, MyItemsSaleProductReduction> myItemsSaleProductReductions = new HashMap<>();
    private List<ItemNoEvent> eventList;
    private SSAvailableReductionAdapter reductionAdapter;
    /**
     * Reduction chosen in the grid; it is non-null only while isReductionSelected is true, and the
     * approve button needs it.
     */
    private MyItemsSaleProductReduction reductionProduct;
    private IMyItemRequestPresenter myItemRequestPresenter;
    /**
     * Marks which approval request is in flight: 16 from a single item's callback, 32 from the
     * approve button; onRequestMyItemSuccess reloads only for these two values.
     */
    int type = 0;
    /**
     * When true, the next successful page replaces eventList instead of being appended to it; it
     * is reset once that page is applied.
     */
    private boolean isReloadData = false;
    BulkApprovalDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only the first time; later calls return the cached view with its
        // adapters and state intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ss_pending_action, container, false);
            ButterKnife.bind(this, view);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");

            myItemRequestPresenter = new MyItemRequestPresenter(this);
            buttonApprovePrice.setText(getString(R.string.button_approve_all));
            // Asks the host to hide its sort option while this tab is set up.
            activity.showSortByOption(false);

            init();
            userWannaApproveAllItemsDoWhat();
        }
        return view;
    }

    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sortByMyItem) {
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                mPresenter.getMultiMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.SS_REJECT.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "none", mCurrentPage, true, "");
            }

            @Override
            public void doNothing() {
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortByMyItems = new ArrayList<>();
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return sortByMyItems;
    }

    private void init() {
        tvSubTitle.setText(activity.getString(R.string.ss_rejected_sub_title));
        tvEmptyItem.setText(activity.getString(R.string.label_ss_rejected));
        Bundle bundle = getArguments();
        layoutApproveAll.setVisibility(View.GONE);
        // The list, adapter and footer are set up only when the fragment was given arguments.
        if (bundle != null) {
            eventList = new ArrayList<>();
            setupRecyclerView();
            // Shows the load-more footer up front so a spinner appears while the first page loads;
            // onSuccess or onFailed removes it.
            adapter.setFooterView(footerLoadMore);
        }
    }

    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NewSSRejectAdapter(getContext(), eventList, new NewSSRejectAdapter.OnSSRejectClickListener() {
            @Override
            public void onRejectApproval(String productIds, String reductionPercent) {
                // Recorded before the request so that onRequestMyItemSuccess resets selections and
                // reloads.
                type = 16;
                myItemRequestPresenter.pendingActionApprovalAll(productIds, reductionPercent);
            }

            @Override
            public void onItemSelected(int position, ItemNoEvent itemNoEvent) {
                // Picking an option on a single item drops any grid reduction, so the bulk button
                // turns off until a reduction is chosen again.
                isReductionSelected = false;
                reductionProduct = null;
                reductionAdapter.unSelectAllItem();
                updateApproveAllButtonStatus();
                updateSelectedNumberInBottomPanel();
            }

            @Override
            public void openSPP(String productId) {
                activity.startActivity(new Intent(activity, NewSPPActivity.class)
                        .putExtra("product_id", productId));
            }
        }, this);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list.
                if (dy <= 0) return;

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                // The end is reached when the first visible position plus the visible rows covers
                // all rows; for example, rows 8 and 9 visible out of 10 gives 8 + 2 >= 10.
                if (!isLoadingMore && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // Example: with a server count of 25 and 10 rows in the adapter, the next page
                    // is requested; once all 25 are shown the footer is removed instead.
                    // isLoadingMore is set in both branches.
                    if (adapter.getItemCount() < mCountItem) {
                        startLoadMore();
                    } else {
                        adapter.removeFooter();
                    }
                    isLoadingMore = true;
                }
            }
        });
        createLoadMore();
    }

    private void updateApproveAllButtonStatus() {
        // Starts disabled with the grey style, then enables the button with the black style at the
        // first selected reduction in the grid; with no selection it stays disabled.
        // reductionAdapter exists only after a non-empty page has loaded.
        boolean isOneItemSelected = false;
        buttonApprovePrice.setEnabled(isOneItemSelected);
        buttonApprovePrice.setBackground(activity.getResources().getDrawable(R.drawable.selector_disable_button));
        for (MyItemsSaleProductReduction reduction : reductionAdapter.getData()) {
            if (reduction.isUserSelected()) {
                isOneItemSelected = true;
                buttonApprovePrice.setEnabled(isOneItemSelected);
                buttonApprovePrice.setBackground(activity.getResources().getDrawable(R.drawable.selector_black_button));
                break;
            }
        }
    }

    /**
     * Requests page mCurrentPage of rejected super-sale items with no sort; the result arrives in
     * onSuccess or onFailed.
     */
    private void loadData() {
        // call api to get product
        mPresenter.getMultiMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.SS_REJECT.toString(), "none", mCurrentPage, false, "");
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Shows the footer spinner, advances the page, then requests it; onFailed undoes the increment
     * unless a retry dialog takes over.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible with no load running, the list restarts from page one.
        // The presenter is created lazily here, so it exists only after the tab has been shown
        // once.
        if (getUserVisibleHint() && !isGettingData) {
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

    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        // Slides the panel up by the host root's height to hide it, then tells the host the panel
        // is closed.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    @OnClick(R.id.button_start_new_selling)
    public void startSelling() {
        // Broadcasts the sell request inside the app, finishes each listed activity that is still
        // referenced, and finally finishes the host, so the user leaves this stack.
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

    @OnClick(R.id.buttonApprovePrice)
    public void showConfirmationDialog() {
        // Sends the approval at once rather than showing a dialog. reductionProduct must be
        // non-null; the button is enabled only while a grid reduction is selected.
        type = 32;
        myItemRequestPresenter.pendingActionApprovalAll(getProductIds(), reductionProduct.getReduction());
    }

    private String getProductIds() {
        // Joins the adapter's selected IDs with commas and no spaces, so ["a", "b", "c"] gives
        // "a,b,c"; an empty selection gives an empty string.
        StringBuilder result = new StringBuilder();
        for (String data : adapter.getSelectedDataList()) {
            if (result.length() > 0) result.append(",");
            result.append(data);
        }
        return result.toString();
    }

    @Override
    public void onSuccess(String data, int countItem, int currentPage, int maxPage) {
        // Drops the footer first so it never stays on screen after a result arrives.
        adapter.removeFooter();
        mCountItem = countItem;
        // A zero count shows the empty state and clears the list, whatever page was requested.
        if (countItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
                tvSubTitle.setVisibility(View.GONE);
            }
            eventList.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            // Parses the page JSON into items with Gson; a null or empty list leaves the current
            // rows and the reduction grid as they are.
            List<ItemNoEvent> list = Utils.getGsonManager().fromJson(data, new TypeToken<List<ItemNoEvent>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // A reload (first page, a sort change or after an approval) replaces the rows.
                // Other pages are appended by setupSelectedProductAll, which also applies the
                // select-all state.
                if (isReloadData) {
                    isReloadData = false;
                    eventList.clear();
                    eventList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    setupSelectedProductAll(list);
                }
                for (ItemNoEvent itemNoEvent : list) {
                    if (itemNoEvent.getSaleProducts() != null && !itemNoEvent.getSaleProducts().isEmpty()) {
                        for (MyItemsSaleProducts saleProducts : itemNoEvent.getSaleProducts()) {
                            // With a grid reduction chosen, each sale product is approved only
                            // when its reduction matches, ignoring case.
                            if (isReductionSelected) {
                                boolean selected = reductionProduct.getReduction().equalsIgnoreCase(saleProducts.getReduction());
                                saleProducts.setUserSelected(selected);
                                saleProducts.setStatus(selected ? "approved" : "not approved");

                            }
                            MyItemsSaleProductReduction myItemsSaleProductReduction = new MyItemsSaleProductReduction();
                            myItemsSaleProductReduction.setTitle(saleProducts.getTitle());
                            myItemsSaleProductReduction.setReduction(saleProducts.getReduction());
                            myItemsSaleProductReduction.setUserSelected(saleProducts.isUserSelected());
                            myItemsSaleProductReductions.put(saleProducts.getReduction(), myItemsSaleProductReduction);
                        }
                    }
                }
                // Rebuilt on every non-empty page from the map's values, so grid order follows the
                // HashMap, and earlier grid selection carries over only through the copied
                // userSelected flags.
                reductionAdapter = new SSAvailableReductionAdapter(activity, new ArrayList<>(myItemsSaleProductReductions.values()), this);
                rvSaleDiscount.setLayoutManager(new GridLayoutManager(activity, 2));
                rvSaleDiscount.setAdapter(reductionAdapter);
            }
        }

        // Updates the host's summary count for slot 2 only when it differs from countItem.
        if (activity.getItemCount(2) != countItem) {
            activity.onChangeDataSummary(2, countItem);
        }

        // Clearing both flags re-enables loads from scrolling and from visibility changes.
        isLoadingMore = false;
        isGettingData = false;
    }

    private void setupSelectedProductAll(List<ItemNoEvent> list) {
        try {
            for (ItemNoEvent itemNoEvent : list) {
                // New items follow the select-all box only when it is checked; otherwise they are
                // appended unchanged.
                if (rbSelectApprovalAll.isChecked()) {
                    if (isReductionSelected) {
                        // Example: an item has sale products at reductions 20 and 30, and 30 is
                        // chosen. The 30 product is approved, the item is marked selected and
                        // takes that product's payout. If several match, the last one's payout is
                        // kept; if none match, the payout stays 0.
                        double sellerPayout = 0.0;
                        boolean selected = false;
                        for (MyItemsSaleProducts saleProducts : itemNoEvent.getSaleProducts()) {
                            saleProducts.setStatus(saleProducts.getReduction().equalsIgnoreCase(reductionProduct.getReduction()) ? "approved" : "not approved");
                            saleProducts.setUserSelected(saleProducts.getReduction().equalsIgnoreCase(reductionProduct.getReduction()));
                            if (saleProducts.getStatus().equalsIgnoreCase("approved") || saleProducts.isUserSelected()) {
                                selected = true;
                                sellerPayout = saleProducts.getSellerPayout();
                            }
                        }
                        itemNoEvent.getSaleProduct().setSellerPayout(sellerPayout);
                        itemNoEvent.setApproveSelected(selected);
                        itemNoEvent.setSelectedOptionPosition(-1);
                    } else {
                        // Select-all without a reduction marks the whole item approved with a zero
                        // payout.
                        itemNoEvent.setApproveSelected(true);
                        itemNoEvent.getSaleProduct().setSellerPayout(0);
                        itemNoEvent.setSelectedOptionPosition(-1);
                    }
                }
                eventList.add(itemNoEvent);
                // Each item is appended and the whole list redrawn; if an exception stops the
                // loop, the items added so far remain.
                adapter.notifyDataSetChanged();
            }
            tvSelectedNum.setText(String.valueOf(adapter.getSelectedDataList().size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSelectedNumberInBottomPanel() {
        // Does nothing when the adapter is missing or empty. Otherwise it shows the count, and
        // shows the bottom panel only while at least one item is selected.
        if (adapter != null && adapter.getItemCount() > 0) {
            int num = adapter.getSelectedDataList().size();
            tvSelectedNum.setText(String.valueOf(num));
            if (num > 0) {
                layoutApproveAll.setVisibility(View.VISIBLE);
            } else {
                layoutApproveAll.setVisibility(View.GONE);
            }
        }
    }

    private boolean isThereUncheckItem() {
        try {
            for (ItemNoEvent itemNoEvent : eventList) {
                if (!itemNoEvent.isApproveSelected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void userWannaApproveAllItemsDoWhat() {
        rbSelectApprovalAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box selects every loaded item through setupSelectAll.
                if (isChecked) {
                    setupSelectAll(eventList);
                } else {
                    // Unchecking drops the grid reduction and resets only the items currently
                    // approved: payout 0, no option, and all their sale products not approved.
                    isReductionSelected = false;
                    for (ItemNoEvent itemNoEvent : eventList) {
                        if (itemNoEvent.isApproveSelected()) {
                            itemNoEvent.getSaleProduct().setSellerPayout(0);
                            itemNoEvent.setApproveSelected(false);
                            itemNoEvent.setSelectedOptionPosition(-1);
                            for (MyItemsSaleProducts saleProducts : itemNoEvent.getSaleProducts()) {
                                saleProducts.setStatus("not approved");
                                saleProducts.setUserSelected(false);
                            }
                        }
                    }
                    layoutApproveAll.setVisibility(View.GONE);
                    reductionAdapter.unSelectAllItem();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupSelectAll(List<ItemNoEvent> list) {
        try {
            // Every item is marked approved with payout 0 while all its sale products are cleared,
            // so selection here is per item rather than per reduction.
            for (ItemNoEvent itemNoEvent : list) {
                for (MyItemsSaleProducts saleProducts : itemNoEvent.getSaleProducts()) {
                    saleProducts.setStatus("not approved");
                    saleProducts.setUserSelected(false);
                }
                itemNoEvent.setApproveSelected(true);
                itemNoEvent.getSaleProduct().setSellerPayout(0);
                itemNoEvent.setSelectedOptionPosition(-1);
            }
            adapter.notifyDataSetChanged();
            reductionAdapter.unSelectAllItem();
            tvSelectedNum.setText(String.valueOf(adapter.getSelectedDataList().size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        CommonError errorType = CommonError.fromInt(error.getCode());
        // Messages and dialogs appear only while the fragment is attached and visible; the state
        // rollback below happens either way.
        if (isAdded() && getUserVisibleHint()) {
            switch (errorType) {
                case NETWORK_ERROR:
                    // Retry requests the same page again; cancel steps the page back so the next
                    // scroll asks for it again.
                    Utils.showRetryDialog(getActivity(), getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            loadData();
                                        }
                                    },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                    }
                                }
                            });
                    break;
                case RESULT_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // Opens login and leaves the host screen.
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
                default:
                    break;
            }
        }
        // Undoes the page increment except when the retry dialog was shown, because its buttons
        // decide. For example, page 3 failing offline while the tab is hidden falls back to 2
        // here.
        if (mCurrentPage > 1 && !(isAdded() && getUserVisibleHint() && errorType == CommonError.NETWORK_ERROR)) {
            mCurrentPage--;
        }
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onShowSortByLayout() {
        // Toggles the panel: a translation of 1 brings it into view, and minus the root height
        // moves it above; the host is then told the new state.
        if (!isOpenSortBy)
            containSortByLayout.animate().translationY(1).setDuration(200).start();
        else
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onRequestMyItemSuccess(String data, int id, String message) {
        try {
            // After either approval request, clears every selection and the bulk panel, then
            // reloads page one with no sort to show what is still rejected.
            if (type == 16 || type == 32) {
                reductionAdapter.unSelectAllItem();
                layoutApproveAll.setVisibility(View.GONE);
                adapter.clearSelectedDataList();
                isReductionSelected = false;
                reductionProduct = null;
                updateApproveAllButtonStatus();

                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                mPresenter.getMultiMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.SS_REJECT.toString(), "none", mCurrentPage, true, "");
            }
            // Shows the server's message whenever one was sent, whatever the request type.
            if (message != null && !message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    @Override
    public void onRequestMyItemFailed(MessageError error) {
        // Only reports the error; selections, type and the list stay as they were so the user can
        // try again.
        CommonError errorType = CommonError.fromInt(error.getCode());
        if (isAdded() && getUserVisibleHint()) {
            switch (errorType) {
                case NETWORK_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    startActivity(new Intent(activity, LoginRegisterActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached view from its old container so onCreateView can return it to a new
        // one without an "already has a parent" error.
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

    @Override
    public void onProductSelect(int eventPosition, int itemPosition, MyItemsSaleProducts products) {
        // A per-product choice cancels any grid reduction.
        adapter.updateItemProduct(eventPosition, itemPosition);
        isReductionSelected = false;
        reductionAdapter.unSelectAllItem();
        // When the list has rows, updateSelectedNumberInBottomPanel then sets the panel's
        // visibility again, showing it only for a non-zero count.
        if (adapter.getSelectedDataList().size() > 1) {
            layoutApproveAll.setVisibility(View.GONE);
        } else {
            layoutApproveAll.setVisibility(View.VISIBLE);
        }
        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();
    }

    @Override
    public void onReductionSelect(int position, MyItemsSaleProductReduction reduction) {
        // The chosen reduction is stored before the adapter update so that later pages in
        // onSuccess apply it too; the adapter marks items with the same reduction and is told
        // whether select-all is checked.
        this.isReductionSelected = true;
        this.reductionProduct = reduction;
        reductionAdapter.updateSelection(position);
        adapter.updateAllItemWithSameReduction(reduction, rbSelectApprovalAll.isChecked());
        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();
    }
}
