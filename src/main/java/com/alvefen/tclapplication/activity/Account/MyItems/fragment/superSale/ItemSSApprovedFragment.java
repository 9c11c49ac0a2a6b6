/*
 * Shows the approved Super Sale items for one sale in a paged list inside a view pager tab. When
 * the tab becomes visible, it requests page 1 through the item presenter, and onSuccess or
 * onFailed fills the shared eventList or reports the error. Scrolling to the bottom requests the
 * next page. The isGettingData and isLoadingMore flags keep requests from overlapping, and
 * onSuccess and onFailed clear both. Approving a product goes through a second presenter, and its
 * success reloads the list from page 1 and shows a confirmation dialog.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.NewSSApprovalAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.SSProductsAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SaleProduct;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.SSApprovedSuccessDialog;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemSSApprovedFragment extends BaseViewPagerFragment implements IGetMyItemView, SSProductsAdapter.OnProductClickListener, IMyItemRequestView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View view;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.layoutApproveAll)
    LinearLayout layoutApproveAll;

    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;


    private List<ItemNoEvent> eventList;
    private LinearLayoutManager mLayoutManager;
    private NewSSApprovalAdapter adapter;

    private int visibleItemCount;
    private int pastVisibleItems;
    private int totalItemCount;

    private View footerLoadMore;
    private boolean isLoadingMore = false;
    private boolean isGettingData = false;

    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;

    private int mCurrentPage = 1;
    private int mCountItem = 0;

    private boolean isOpenSortBy = false;
    int type = 0;
    private IMyItemRequestPresenter presenter;
    private MyItemsSaleProducts selectedProduct;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached in a field, so recreating the fragment's view reuses it and
        // skips binding and init; onDestroyView detaches it so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ss_pending_action, container, false);
            ButterKnife.bind(this, view);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            presenter = new MyItemRequestPresenter(this);
            activity.showSortByOption(false);
            init();
        }
        return view;
    }

    /**
     * Builds the sort panel. Choosing an option resets paging to page 1 and requests that sort
     * order with the same reload flags as a first load; doNothing only closes the panel.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByList = getSortByMyItems();
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, sortByList, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem item) {
                closeSortByLayout();

                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;

                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());

                // mPresenter must already exist here; it is created in setUserVisibleHint.
                mPresenter.getMultiMyItem(
                        MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        MyItemType.MyItem.SS_APPROVAL.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "none",
                        mCurrentPage,
                        true,
                        ssid != null && !ssid.equals("") ? ssid : "");
            }

            @Override
            public void doNothing() {
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());

                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Only the first entry, Newest, passes the extra true flag; the others use the shorter
     * constructor.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortByList = new ArrayList<>();
        sortByList.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByList.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByList.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByList.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return sortByList;
    }

    /**
     * The list, adapter and load-more footer are only set up when arguments are present, and later
     * code that uses adapter or eventList relies on this branch having run.
     */
    private void init() {
        tvSubTitle.setText(activity.getString(R.string.ss_approved_sub_title));
        tvEmptyItem.setText(activity.getString(R.string.label_ss_approved));
        Bundle bundle = getArguments();
        layoutApproveAll.setVisibility(View.GONE);

        if (bundle != null) {
            try {
                // An absent or empty id is sent to the server as an empty string by every request
                // below.
                ssid = bundle.getString("SUPER_SALE_ID");
                String fromDate = bundle.getString("SUPER_SALE_FROM");
                String toDate = bundle.getString("SUPER_SALE_TO");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter is given this same list instance, so later clears and additions here
            // change what it shows.
            eventList = new ArrayList<>();
            setupRecyclerView();
            adapter.setFooterView(footerLoadMore);
        }
    }

    private String ssid;

    /**
     * A grid with one column lays out like a vertical list, and the cast in the scroll listener
     * relies on it being a LinearLayoutManager.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NewSSApprovalAdapter(getContext(), eventList, new NewSSApprovalAdapter.OnSSApprovalClickListener() {
            @Override
            public void openSPP(String productId) {
                activity.startActivity(new Intent(activity, NewSPPActivity.class)
                        .putExtra("product_id", productId));
            }

            @Override
            public void onUpdateClickListner(SaleProduct product, MyItemsSaleProducts originProduct) {
                // request type of the pending action, checked again in onRequestMyItemSuccess
                type = 16;
                presenter.pendingActionApprovalAll(
                        product.getProductId(),
                        String.valueOf(originProduct.getReduction()));
            }
        }, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Example: 5 children shown, first visible at
                // 15 and 20 items in total gives 5 + 15 >= 20, so the bottom is reached.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoadingMore && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        // More pages exist while fewer rows are held than the server's total, for
                        // example 20 < 45. Otherwise the footer is dropped.
                        if (adapter.getItemCount() < mCountItem) {
                            startLoadMore();
                        } else {
                            adapter.removeFooter();
                        }
                        // Set in both branches, so no further bottom checks run until onSuccess or
                        // onFailed resets it.
                        isLoadingMore = true;
                    }
                }
            }
        });
        createLoadMore();
    }

    /**
     * Requests mCurrentPage of the approved list with sort "none". Every path that starts a load
     * sets the page and flags before calling this.
     */
    private void loadData() {
        mPresenter.getMultiMyItem(
                MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.SS_APPROVAL.toString(),
                "none",
                mCurrentPage,
                false,
                ssid != null && !ssid.equals("") ? ssid : "");
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Shows the spinner footer while the next page loads.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);

        // The page is advanced before the request, so a retry asks for the same advanced page.
        // Otherwise onFailed steps it back.
        mCurrentPage++;

        loadData();
    }

    private boolean isReloadData = false;

    /**
     * Each time the tab becomes visible it reloads page 1, unless a request is already running.
     * The presenter is created lazily here, on first visibility.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (this.getUserVisibleHint()) {
            if (!isGettingData) {

                if (mPresenter == null)
                    mPresenter = new GetMyItemPresenter(this);

                isGettingData = true;
                // The reload flag makes onSuccess replace the list instead of appending to it.
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;

                loadData();
            }
        }
    }

    @OnClick(R.id.btnStartSellingItem)
    public void startSelling() {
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

    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        // Slides the panel up by the root layout's full height so it is off screen, then reports
        // the closed state to the host.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight())
                .setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onSuccess(String data, int countItem, int pageFrom, int itemsPerPage) {
        // The footer goes whether or not more pages remain; the scroll listener adds it again for
        // the next page.
        adapter.removeFooter();
        mCountItem = countItem;
        // A zero count empties the list and shows the empty state. The list shared with the
        // adapter is cleared in place.
        if (mCountItem == 0) {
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

            Type type = new TypeToken<List<ItemNoEvent>>() {
            }.getType();

            List<ItemNoEvent> loadDataList = Utils.getGsonManager().fromJson(data, type);
            // If the count is positive but the page parses empty or null, the list is left as it
            // was and the reload flag stays set.
            if (loadDataList != null && loadDataList.size() > 0) {
                if (isReloadData) {
                    isReloadData = false;
                    eventList.clear();
                }
                eventList.addAll(loadDataList);
                adapter.notifyDataSetChanged();
            }
        }

        // The host's summary count for index 1 is only updated when it differs from the server
        // total.
        if(activity.getItemCount(1) != mCountItem) {
            activity.onChangeDataSummary(1, mCountItem);
        }

        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError messageError) {
        adapter.removeFooter();
        // Error dialogs and toasts are only shown while the fragment is attached and visible, but
        // paging state is corrected either way.
        CommonError error = CommonError.fromInt(messageError.getCode());
        if (this.isAdded() && this.getUserVisibleHint()) {
            switch (error) {
                case NETWORK_ERROR:
                    // Retry reloads the already advanced page, and cancel steps back one page
                    // itself, so the shared step-back below skips these cases.
                    Utils.showRetryDialog(getActivity(),
                            getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    loadData();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // step back to the last loaded page
                                    if (mCurrentPage > 1) mCurrentPage--;
                                }
                            });
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Utils.showRetryDialog(getActivity(),
                            getString(R.string.msg_unexpected_sending_request),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    loadData();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // step back to the last loaded page
                                    if (mCurrentPage > 1) mCurrentPage--;
                                }
                            });
                    break;
                case SESSION_EXPIRED:
                    // Opens login and leaves the current screen.
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;

                default:
                    break;
            }
        }
        // Undoes the page advance from startLoadMore when no retry dialog was shown. Example: page
        // 3 fails with DATA_ERROR, so mCurrentPage becomes 2 and the next scroll asks for 3 again.
        // Page 1 never drops below 1.
        if (mCurrentPage > 1 && !(this.isAdded() && this.getUserVisibleHint()
                && (error == CommonError.NETWORK_ERROR || error == CommonError.SERVER_ERROR))) {
            mCurrentPage--;
        }

        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onShowSortByLayout() {
        if (!isOpenSortBy) {
            containSortByLayout.animate().translationY(1).setDuration(200).start();
        } else {
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight())
                    .setDuration(200).start();
        }

        isOpenSortBy = !isOpenSortBy;

        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onDestroyView() {
        try {
            // A view can have only one parent, so the cached view must be removed before
            // onCreateView returns it into a new container.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onProductSelect(int itemPosition, int position, MyItemsSaleProducts product) {
        selectedProduct = product;
        adapter.updateItemProduct(itemPosition, position);
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    @Override
    public void onRequestMyItemSuccess(String data, int requestType, String msg) {
        try {
            // Only the request type set by the adapter's update callback triggers a full reload
            // from page 1, with the same flag reset as setUserVisibleHint.
            if (type == 16) {
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                loadData();
            }
            // The dialog shows whichever product onProductSelect stored last. Exceptions from the
            // reload or the dialog are printed and swallowed.
            new SSApprovedSuccessDialog(activity, selectedProduct).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestMyItemFailed(MessageError messageError) {
        CommonError error = CommonError.fromInt(messageError.getCode());
        String msg = messageError.getMessage();
        // Failures are silent when the fragment is detached or hidden.
        if (!this.isAdded() || !this.getUserVisibleHint()) return;
        switch (error) {
            case NETWORK_ERROR:
                Toast.makeText(
                        activity,
                        getString(R.string.msg_no_internet_connection),
                        Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
            // Server and result errors show the server's own message rather than a fixed string.
            case RESULT_ERROR:
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(activity, LoginRegisterActivity.class));
                break;

            default:
                break;
        }
    }
}
