/*
 * Shows the user's pending-action sale items as a paged list, and lets the user approve or reject
 * items one by one, select every item, or pick a reduction chip that selects matching products
 * before sending a bulk approval. Loading runs through GetMyItemPresenter. A visibility change or
 * a finished action reloads page 1, and scrolling to the end requests the next page. onSuccess
 * either replaces or appends to eventList, which the list adapter shares, and then rebuilds the
 * reduction grid from the products it has just seen. Actions go through MyItemRequestPresenter,
 * and the field type records which action was sent so its success callback knows to reset
 * selections and reload.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.NewSSPendingActionAdapter;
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
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters and as the click listener for all three adapters, so
 * every callback lands here and works on the same state: eventList, reductionProduct,
 * isReductionSelected and the reduction map.
 */
public class ItemSSPendingActionFragment extends BaseViewPagerFragment implements IGetMyItemView,
        IMyItemRequestView, NewSSPendingActionAdapter.OnSSPendingActionClickListener,
        SSProductsAdapter.OnProductClickListener, SSAvailableReductionAdapter.OnReductionClickListener {

    /**
     * UI
     */
    private View view;

    @BindView(R.id.tvEmptyItem) TextView tvEmptyItem;
    @BindView(R.id.layoutMyItemEmpty) RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.tvSubTitle) TextView tvSubTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.recyclerViewSortBy) RecyclerView recyclerViewSortBy;
    @BindView(R.id.containSortByLayout) LinearLayout containSortByLayout;
    @BindView(R.id.tvSelectedNum) TextView tvSelectedNum;
    @BindView(R.id.layoutApproveAll) LinearLayout layoutApproveAll;
    @BindView(R.id.buttonApprovePrice) Button buttonApprovePrice;


    @BindView(R.id.tvAllItemSelectedNum)
    TextView tvAllItemSelectedNum;

    @BindView(R.id.layoutMainView)
    RelativeLayout layoutMainView;

    /**
     * Its checked state also decides whether items on pages appended later arrive already selected
     * (see setupSelectedProductAll).
     */
    @BindView(R.id.rbSelectApprovalAll)
    CheckBox rbSelectApprovalAll;

    @BindView(R.id.rvSaleDiscount)
    RecyclerView rvSaleDiscount;


    /**
     * Sale Options RecyclerView
     */
    private NewSSPendingActionAdapter adapter;
    /**
     * Inflated once and attached as the list footer while a page is loading; removeFooter takes it
     * off on success or when every item is already present.
     */
    private View footerLoadMore;

    /**
     * RECYCLERVIEW VARS
     */
    private int visibleItemCount, totalItemCount,pastVisibleItems;
    /**
     * Set when the scroll reaches the end, and it blocks further triggers until onSuccess or
     * onFailed clears it. It is also set when no load starts because all items are present, so
     * scrolling stops checking until a later response clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * Guards setUserVisibleHint and the post-action reload against starting a second page-1 load
     * while one is pending.
     */
    private boolean isGettingData = false;
    /**
     * 1-based page index sent with each request.
     */
    private int mCurrentPage = 1;
    /**
     * Total item count reported by the server; an adapter count below it means more pages exist.
     */
    private int mCountItem = 0;

    //Sale Options
    private List<ItemNoEvent> eventList;

    private boolean isOpenSortBy = false;
    /**
     * True after a reduction chip is tapped. While it is true, incoming pages mark products whose
     * reduction matches reductionProduct as approved. Item or product choices, unchecking
     * select-all and a successful action all clear it.
     */
    private boolean isReductionSelected = false;

    /**
     * GET DATA FROM SERVER
     */
    private IGetMyItemPresenter mPresenter;

    /**
     * A one-column GridLayoutManager, held through its LinearLayoutManager type for
     * findFirstVisibleItemPosition.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Keyed by reduction text, so each distinct reduction appears once in the chip grid.
     */
    Map<String, MyItemsSaleProductReduction> myItemsSaleProductReductions = new HashMap<>();

    /**
     * Last chip chosen in onReductionSelect; the bulk approval reads its reduction, and incoming
     * pages compare against it while isReductionSelected holds.
     */
    private MyItemsSaleProductReduction reductionProduct;

    /**
     * Replaced by a new instance each time onSuccess rebuilds the grid, so the adapter's data
     * reflects only the latest build.
     */
    private SSAvailableReductionAdapter reductionAdapter;

    BulkApprovalDialog dialog;


    /**
     * Tells onSuccess to replace eventList and clear the reduction map instead of appending.
     */
    private boolean isReloadData = false;
    private IMyItemRequestPresenter presenter;
    /**
     * Action code of the last request sent through presenter: 17 for reject, 16 for single
     * approval, 32 for bulk approval. onRequestMyItemSuccess reloads only for these codes, and the
     * field keeps its value afterwards.
     */
    int type = 0;

    /**
     * The view is inflated once and cached. Later calls return the same view, which onDestroyView
     * has detached from its old parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ss_pending_action, container, false);
            ButterKnife.bind(this, view);

            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");

            presenter = new MyItemRequestPresenter(this);
            mPresenter = new GetMyItemPresenter(this);

            layoutApproveAll.setVisibility(View.GONE);
            buttonApprovePrice.setText(getString(R.string.button_approve_all));

            // The sort option stays hidden in the host activity for this tab.
            activity.showSortByOption(false);

            init();
            // Installs the select-all listener after init, so it can reach eventList and the
            // adapter.
            userWannaApproveAllItemsDoWhat();
        }
        return view;
    }

    /**
     * The list adapter and eventList are created only when the fragment has arguments; without
     * them both stay null.
     */
    private void init() {
        tvEmptyItem.setText(activity.getString(R.string.label_ss_pending_action_empty));


        if (getArguments() != null) {
            eventList = new ArrayList<>();
            setupRecyclerView();
            // The footer is shown at once, so a loading row appears while the first page is
            // requested; onSuccess removes it.
            adapter.setFooterView(footerLoadMore);
        }


    }

    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        /*
         * Adapter
         */
        adapter = new NewSSPendingActionAdapter(getContext(), eventList, this, this);
        recyclerView.setAdapter(adapter);

        // Example: with 10 children visible, the first at position 40 and 50 items in total, 10 +
        // 40 >= 50 means the end is reached; if the adapter holds 50 of mCountItem 120, the next
        // page loads.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) are checked.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();

                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoadingMore) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            if (adapter.getItemCount() < mCountItem) {
                                startLoadMore();
                            }else
                                adapter.removeFooter();

                            isLoadingMore = true;
                        }
                    }
                }
            }
        });
        // The footer is inflated here so init can attach it right after this returns.
        createLoadMore();
    }

    /**
     * Always asks for the SS_PENDING_ACTION list with sort "none" at mCurrentPage. This path
     * passes false, while the reload after an action passes true.
     */
    private void loadData(){
        mPresenter.getMultiMyItem(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.SS_PENDING_ACTION.toString(),
                "none", mCurrentPage, false, "");
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(
                R.layout.default_load_more, recyclerView, false);
    }

    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        // The page is advanced before the request, so a failed load followed by a retry asks for
        // the same page again, not the next one. Otherwise onFailed steps it back.
        mCurrentPage++;
        loadData();
    }

    /**
     * Each time the tab becomes visible with no page-1 load pending, this resets paging and
     * reloads from page 1. The presenter may be created here because this callback can run before
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint() && isGettingData == false) {

            if (mPresenter == null) mPresenter = new GetMyItemPresenter(this);
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            loadData();
        }
    }

    @OnClick(R.id.menuButtonAction)
    public void closeSortByLayout() {
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    @OnClick(R.id.learnMore)
    public void goToSuperSaleInfo(){

        Intent intent = new Intent(activity, SuperSaleInformationActivity.class);
        startActivity(intent);

    }

    /**
     * Sends a local broadcast that other screens can receive, then finishes each related activity
     * held in a static field, along with the host activity.
     */
    @OnClick(R.id.btnStartSelling)
    public void startSelling(){
        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        if(MyItemsActivity.mMyItemActivity!=null)
            MyItemsActivity.mMyItemActivity.finish();

        if(HomeAccountActivity.Companion.getMActivity()!=null)
            HomeAccountActivity.Companion.getMActivity().finish();

        if(SearchItemActivity.mSearchItemActivity!=null)
            SearchItemActivity.mSearchItemActivity.finish();

        activity.finish();

    }

    /**
     * allItemCount becomes mCountItem for paging. A count of zero shows the empty layout and
     * clears both the list and the grid. Otherwise the JSON message is parsed into items: a reload
     * replaces the list, and later pages are appended through setupSelectedProductAll. If the
     * parsed page is null or empty, the list and grid stay as they were and isReloadData stays
     * set.
     */
    @Override
    public void onSuccess(String message, int allItemCount, int myItemCount, int dropoffCount) {

        // The footer is removed on every success, whether this is the first page or a later one.
        adapter.removeFooter();
        mCountItem = allItemCount;

        if (allItemCount == 0) {
            // Visibility is only toggled when it actually changes.
            if(layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
                tvSubTitle.setVisibility(View.GONE);
            }
            // eventList is cleared in place, so the adapter keeps sharing the same list
            // reference. The reduction grid is emptied as well.
            eventList.clear();
            myItemsSaleProductReductions.clear();
            // An empty grid adapter is installed rather than leaving the old chips, so
            // button-state checks read no selection.
            reductionAdapter = new SSAvailableReductionAdapter(activity, new ArrayList<>(), this);
            rvSaleDiscount.setLayoutManager(new GridLayoutManager(activity, 2));
            rvSaleDiscount.setAdapter(reductionAdapter);
            adapter.notifyDataSetChanged();

        } else {
            if(layoutMyItemEmpty.getVisibility() != View.GONE) {
                layoutMyItemEmpty.setVisibility(View.GONE);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            // The message is a JSON array of items, read through Gson with a TypeToken.
            List<ItemNoEvent> dataList = Utils.getGsonManager().fromJson(message,
                    new TypeToken<List<ItemNoEvent>>() {}.getType());

            if(dataList != null && !dataList.isEmpty()){

                // Reload path: the shared list is refilled in place and the whole adapter is
                // notified.
                if (isReloadData) {
                    isReloadData = false;
                    eventList.clear();
                    myItemsSaleProductReductions.clear();
                    eventList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }else{
                    // Append path: later pages keep the rows already shown.
                    setupSelectedProductAll(dataList);
                }


                for (ItemNoEvent itemNoEvent: dataList) {


                    if(itemNoEvent.getSaleProducts() != null && !itemNoEvent.getSaleProducts().isEmpty()) {


                        for (MyItemsSaleProducts pro: itemNoEvent.getSaleProducts()) {

                            // Example: with reduction "20%" chosen, a "20%" product becomes
                            // selected and "approved", while a "10%" product becomes "not
                            // approved".
                            if(isReductionSelected){
                                boolean isTheSameReduction = reductionProduct.getReduction().equalsIgnoreCase(pro.getReduction());

                                pro.setUserSelected(isTheSameReduction);
                                pro.setStatus(isTheSameReduction ? "approved" : "not approved");
                            }

                            final MyItemsSaleProductReduction r = new MyItemsSaleProductReduction();
                            r.setTitle(pro.getTitle());
                            r.setReduction(pro.getReduction());
                            // The selection is copied after the reduction check above, so the chip
                            // reflects a selection made by that check.
                            r.setUserSelected(pro.isUserSelected());

                            // The map is keyed by reduction text, so products sharing a reduction
                            // collapse into one grid entry, and the last product seen sets its
                            // title and selection. The map is cleared on reload, so entries from
                            // earlier pages stay in it only until then.
                            myItemsSaleProductReductions.put(pro.getReduction(), r);
                        }
                    }
                }

                // Chips take HashMap value order in a two-column grid, so their order is not tied
                // to item order.
                reductionAdapter = new SSAvailableReductionAdapter(activity, new ArrayList<>(myItemsSaleProductReductions.values()), this);
                rvSaleDiscount.setLayoutManager(new GridLayoutManager(activity, 2));
                rvSaleDiscount.setAdapter(reductionAdapter);
            }
        }

        // Summary slot 0 in the activity is updated only when its count differs.
        if(activity.getItemCount(0) != allItemCount)
            activity.onChangeDataSummary(0, allItemCount);

        // Clearing both flags lets scroll paging and visibility reloads start again.
        isLoadingMore = false;
        isGettingData = false;
    }

    /**
     * Appends each item of a later page to eventList. If select-all is checked, each new item is
     * also selected: with a reduction chosen, an item is selected only when one of its products
     * matches it; without one, every item is selected. An exception is printed and the rest of the
     * page is skipped.
     */
    private void setupSelectedProductAll(List<ItemNoEvent> dataList) {
        try {
            for (ItemNoEvent event : dataList) {

                if (rbSelectApprovalAll.isChecked()) {

                    if (isReductionSelected) {

                        event.setApproveSelected(false);

                        if (event.getSaleProducts() != null)
                        for (MyItemsSaleProducts pro : event.getSaleProducts()) {

                            boolean isTheSameReduction = pro.getReduction().equalsIgnoreCase(reductionProduct.getReduction());

                            pro.setStatus(isTheSameReduction ? "approved" : "not approved");
                            pro.setUserSelected(isTheSameReduction);
                            // Both sides equal isTheSameReduction here. Example: an item with
                            // products "10%" and "20%" under reduction "20%" becomes selected
                            // through its second product.
                            if (pro.isUserSelected() || pro.getStatus().equalsIgnoreCase("approved")) {
                                event.setApproveSelected(true);
                            }
                        }

                    } else {
                        event.setApproveSelected(true);
                    }
                    // The per-item option position is reset to -1, so a checked item has no single
                    // option chosen.
                    event.setSelectedOptionPosition(-1);

                }

                eventList.add(event);
                adapter.notifyDataSetChanged();
            }

            // The count comes from the adapter's selected product ids after all rows are added.
            tvSelectedNum.setText(String.valueOf(adapter.getSelectedDataList().size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feedback is shown only while the fragment is attached and visible. A network error offers a
     * retry dialog: retry asks for the current page again, and cancel steps the page back.
     * Example: page 3 fails with a server error while visible, a toast appears and mCurrentPage
     * becomes 2, so the next scroll to the end asks for 3 again.
     */
    @Override
    public void onFailed(MessageError e) {
        int errorCode = e.getCode();
        CommonError error = CommonError.fromInt(errorCode);

        if (isAdded() && getUserVisibleHint()) {
            switch (error) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(getActivity(),
                            getString(R.string.msg_no_internet_connection),
                            (dialog, which) -> loadData(),
                            (dialog, which) -> {
                                if (mCurrentPage > 1) mCurrentPage--;
                            });
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens the login screen and backs out of the host activity.
                case SESSION_EXPIRED:
                    activity.startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        // The exclusion is exactly the case where the retry dialog was shown, because its buttons
        // settle the page number then.
        if (mCurrentPage > 1 && !(isAdded() && getUserVisibleHint() && error == CommonError.NETWORK_ERROR)) {
            mCurrentPage--;
        }

        // Flags are cleared right away, even while the retry dialog is still open.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onShowSortByLayout() {
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    /**
     * Runs after a reject (17), single approval (16) or bulk approval (32) succeeds. It shows the
     * server message, clears every selection (chips, bottom panel, the adapter's selected ids and
     * reductionProduct), then reloads page 1 with isReloadData set so the list is replaced.
     * Exceptions are only logged.
     */
    @Override
    public void onRequestMyItemSuccess(String message, int allItemCount, String resultMessage) {
        try {

            if(type != 0){
                if(type == 32 || type == 16 || type == 17){
                    isReductionSelected = false;
                    if (resultMessage != null && !resultMessage.isEmpty()){
                        Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show();
                    }
                    reductionAdapter.unSelectAllItem();
                    layoutApproveAll.setVisibility(View.GONE);
                    adapter.clearSelectedDataList();
                    reductionProduct = null;
                    updateApproveAllButtonStatus();
                    // These are the same flags setUserVisibleHint sets, so a visibility change
                    // will not start a second load meanwhile.
                    isGettingData = true;
                    isReloadData = true;
                    mCurrentPage = 1;
                    mCountItem = 0;
                    // The same request as loadData, except that it passes true.
                    mPresenter.getMultiMyItem(MyApplication.getSessionManager().getToken(),
                            MyApplication.getUserStorage().getLoggedUser().getId(),
                            MyItemType.MyItem.SS_PENDING_ACTION.toString(), "none",
                            mCurrentPage, true, "");
                }
            }


        }catch (Exception e){
            Log.e("SHOP_APP", e.toString());
        }
    }

    /**
     * Shows a toast only and starts no reload, so the current selections stay. Server and result
     * errors show the server's own message. An expired session opens login but, unlike onFailed,
     * leaves this screen open.
     */
    @Override
    public void onRequestMyItemFailed(MessageError e) {
        int errorCode = e.getCode();
        CommonError error = CommonError.fromInt(errorCode);

        if (isAdded() && getUserVisibleHint()) {
            switch (error) {
                case NETWORK_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    startActivity(new Intent(activity, LoginRegisterActivity.class));
                    break;
            }
        }
    }

    /**
     * The cached view must have no parent before onCreateView returns it into a new container, so
     * it is removed from its old parent first.
     */
    @Override
    public void onDestroyView() {
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Sends the reject with the token, user id and reason; setting type to 17 makes a success
     * reload the list.
     */
    @Override
    public void onPendingActionReject(int optionType, int selectedType, String reason) {
        type = 17;
        presenter.pendingActionReject(MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),reason);

    }

    /**
     * Approves the given comma-separated product ids at the chosen product's reduction; setting
     * type to 16 makes a success reload the list.
     */
    @Override
    public void onPendingActionApproval(int position, String productIds, int selectedPosition,
                                        String title, String subTitle, SuperSaleResult result,
                                        MyItemsSaleProducts products) {
        type = 16;
        presenter.pendingActionApprovalAll(productIds, products.getReduction());


    }

    /**
     * A manual item choice drops any reduction choice, then the button state and count are
     * refreshed.
     */
    @Override
    public void onItemSelected(int position, ItemNoEvent eventItem) {
        isReductionSelected = false;
        reductionAdapter.unSelectAllItem();
        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();
    }

    /**
     * The button is disabled first and enabled only when at least one chip in the grid is
     * selected, so bulk approval needs a reduction. Example: with three chips and the second
     * selected, the loop enables it and stops.
     */
    private void updateApproveAllButtonStatus() {
        buttonApprovePrice.setEnabled(false);
        buttonApprovePrice.setBackground(activity.getResources().getDrawable(R.drawable.selector_disable_button));

        for (MyItemsSaleProductReduction reductionProduct: reductionAdapter.getData()) {

            if(reductionProduct.isUserSelected()){
                buttonApprovePrice.setEnabled(true);
                buttonApprovePrice.setBackground(activity.getResources().getDrawable(R.drawable.selector_black_button));
                break;
            }
        }

    }

    @Override
    public void onItemOptionSelected() {
        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();
    }

    @Override
    public void openSPP(String productId) {
        Intent intent = new Intent(activity, NewSPPActivity.class).putExtra("product_id", productId);
        activity.startActivity(intent);
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    /**
     * The bottom panel is shown when at least one product id is selected and hidden at zero.
     * Errors are only logged.
     */
    private void updateSelectedNumberInBottomPanel() {
        try {
            int size = adapter.getSelectedDataList().size();
            tvSelectedNum.setText(String.valueOf(size));
            if (size > 0) {
                layoutApproveAll.setVisibility(View.VISIBLE);
            } else {
                layoutApproveAll.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("SHOP_APP", e.toString());
        }

    }

    /**
     * Checking the box selects every loaded item through setupSelectAll. Unchecking clears only
     * items that were selected, marks their products "not approved", hides the panel and unselects
     * the chips.
     */
    private void userWannaApproveAllItemsDoWhat(){
        rbSelectApprovalAll.setOnCheckedChangeListener((buttonView, isChecked) ->  {

            if(isChecked){
                setupSelectAll(eventList);
            }else{
                //unSelectAll
                isReductionSelected = false;
                for (ItemNoEvent event : eventList) {
                    if (event.isApproveSelected()) {
                        event.setApproveSelected(false);
                        event.setSelectedOptionPosition(-1);

                        if (event.getSaleProducts() != null)
                        for (MyItemsSaleProducts pro : event.getSaleProducts()) {
                            pro.setStatus("not approved");
                            pro.setUserSelected(false);
                        }
                    }
                }

                layoutApproveAll.setVisibility(View.GONE);
                reductionAdapter.unSelectAllItem();
                adapter.notifyDataSetChanged();
            }

        });
    }


    /**
     * Errors are only logged. An event with a null product list is still selected, and the loop
     * goes on to the later events.
     */
    private void setupSelectAll(List<ItemNoEvent> dataList) {

        // Each product choice is cleared so items are selected as a whole with no option, and the
        // chips are unselected afterwards.
        try {

            for (ItemNoEvent event : dataList) {
                if (event.getSaleProducts() != null)
                for (MyItemsSaleProducts pro : event.getSaleProducts()) {
                    pro.setStatus("not approved");
                    pro.setUserSelected(false);

                }

                event.setApproveSelected(true);
                event.setSelectedOptionPosition(-1);
            }

            adapter.notifyDataSetChanged();
            reductionAdapter.unSelectAllItem();
            tvSelectedNum.setText(String.valueOf(adapter.getSelectedDataList().size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bulk approval straight away for all selected product ids at the chosen reduction,
     * with no dialog shown. Without a chosen reduction nothing is sent, but type is still set to
     * 32.
     */
    @OnClick(R.id.buttonApprovePrice)
    public void showConfirmationDialog(){

        type = 32;
        if (reductionProduct != null && reductionProduct.getReduction() != null)
            presenter.pendingActionApprovalAll(getProductIds(), reductionProduct.getReduction());

    }

    /**
     * Joins the selected ids with commas: "a", "b", "c" gives "a,b,c", and an empty selection
     * gives "".
     */
    private String getProductIds() {
        StringBuilder productIds = new StringBuilder();

        for (String item : adapter.getSelectedDataList()) {
            if (productIds.length() > 0) {
                productIds.append(",");
            }
            productIds.append(item);
        }
        return productIds.toString();
    }

    /**
     * Records the product choice in the list adapter, then drops any reduction choice and
     * refreshes the button and count.
     */
    @Override
    public void onProductSelect(int position, int selectedItemPosition, MyItemsSaleProducts selectedPro) {
        adapter.updateItemProduct(position,selectedItemPosition);
        isReductionSelected = false;
        reductionAdapter.unSelectAllItem();

        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();
    }

    /**
     * Stores the chosen reduction, highlights its chip and has the list adapter select every item
     * with that reduction. The button is then enabled because a chip is selected.
     */
    @Override
    public void onReductionSelect(int position, MyItemsSaleProductReduction saleProductReduction) {

        isReductionSelected = true;
        reductionProduct = saleProductReduction;

        reductionAdapter.updateSelection(position);

        adapter.updateAllItemWithSameReduction(saleProductReduction);

        updateApproveAllButtonStatus();
        updateSelectedNumberInBottomPanel();

    }
}
