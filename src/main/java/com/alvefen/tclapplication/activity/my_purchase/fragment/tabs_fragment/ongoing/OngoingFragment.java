/*
 * Shows the logged-in user's ongoing orders as a paged list. onCreateView builds the list and asks
 * the presenter for page 1, and the scroll listener calls loadMore as the user nears the end. The
 * presenter answers through the IPurchaseView callbacks, and only onGetOngoingOrderSuccess and
 * onFailure do any work here. These paths share currentPage, pageCount, loading and firstLoad:
 * loading blocks a second scroll request while one is out, and firstLoad tells the success
 * callback to replace the list rather than append to it. A local broadcast receiver registered in
 * onResume resets paging and reloads page 1 once.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.my_purchase.IPurchasePresenter;
import com.alvefen.tclapplication.activity.my_purchase.IPurchaseView;
import com.alvefen.tclapplication.activity.my_purchase.PurchasePresenter;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.Installment;
import com.alvefen.tclapplication.activity.my_purchase.Response.MyOffers.ResponseMyOffer;
import com.alvefen.tclapplication.activity.my_purchase.fragment.BaseNewPurchaseFragment;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class OngoingFragment extends BaseNewPurchaseFragment implements IPurchaseView {

    NewOngoingOrderAdapter adapter;
    @BindView(R.id.crOngoing)
    RecyclerView crOngoing;
    @BindView(R.id.layoutOngoingOrderEmpty)
    RelativeLayout layoutOngoingOrderEmpty;
    @BindView(R.id.layoutOngoingOrder)
    RelativeLayout layoutOngoingOrder;
    /**
     * Kept across onCreateView calls so that inflating, binding and the first request happen once
     * per fragment instance.
     */
    View view;
    private IPurchasePresenter presenter;
    private LinearLayoutManager layoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * currentPage is the last page requested and pageCount is the total the server last reported,
     * so scrolling asks for more only while currentPage < pageCount.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    boolean firstLoad;
    /**
     * True from a scroll-triggered request until the success callback or certain failure paths
     * clear it, and while it is true scrolling requests no page.
     */
    private boolean loading = false;

    @BindView(R.id.progress)
    ProgressBar progress;

    private BroadcastReceiver mIqamaUpdateBroadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null view means the fragment is being shown again, so the cached view is returned
        // with no new request.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ongoing, container, false);
            ButterKnife.bind(this, view);

            presenter = new PurchasePresenter(this);
            setupOngoingList();
            // The first request uses page 1 with firstLoad false; the adapter is still empty, so
            // the success callback replaces the data anyway.
            presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "ongoing", MyApplication.getSessionManager().getToken(), currentPage, false);
        }
        return view;
    }

    private void setupOngoingList() {
        layoutManager = new LinearLayoutManager(getPurchaseActivity());
        crOngoing.setLayoutManager(layoutManager);
        adapter = new NewOngoingOrderAdapter(getPurchaseActivity(), 0, new NewChildOngoingOrderAdapter.OnOrderItemClickListener() {
            @Override
            public void OnOrderItemClick(CompletedOrder order, OrderProduct product) {
                Intent intent = new Intent(getPurchaseActivity(), OrderDetailsActivity.class);
                intent.putExtra("COMPLETED_ORDER", order);
                intent.putExtra("SELECTED_ORDER_PRODUCT", product);
                intent.putExtra("TYPE", 0);
                // Started through the activity with request code 2, so the result reaches the
                // activity's onActivityResult, not this fragment.
                getPurchaseActivity().startActivityForResult(intent, 2);
            }
        });
        // Starts empty so the size checks in the callbacks see zero before the first response.
        adapter.setData(new ArrayList<>());
        crOngoing.setAdapter(adapter);
        crOngoing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    // The first visible position: first + visible
                    // count gives the index just past the last visible row.
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading) {
                        // The threshold sets how near the end a page loads. Above 15 items it is 5
                        // from the end (20 items gives 15). From 6 to 15 items it is 2 from the
                        // end (10 gives 8). At 5 or fewer it is only the very end.
                        int threshold;
                        if (totalItemCount > 15)
                            threshold = totalItemCount - 5;
                        else if (totalItemCount <= 5)
                            threshold = totalItemCount;
                        else {
                            threshold = totalItemCount - 2;
                        }
                        // For example, with 20 items, first visible 10 and 6 visible, 16 >= 15;
                        // with currentPage 1 and pageCount 3, page 2 is requested.
                        if (visibleItemCount + pastVisibleItems >= threshold && currentPage < pageCount) {
                            loadMore(false);
                            // Set after the call and kept until onGetOngoingOrderSuccess or a
                            // failure path that clears it.
                            loading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Passing true restarts at page 1 and makes the response replace the list; passing false
     * advances to the next page, which is then appended. The counter moves before the request, so
     * after a failure currentPage is already advanced.
     */
    public void loadMore(boolean first) {
        firstLoad = first;
        if (first)
            currentPage = 1;
        else
            currentPage++;
        presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "ongoing", MyApplication.getSessionManager().getToken(), currentPage, false);
    }

    @Override
    public void onFailure(MessageError message) {
        // Any exception thrown while handling the error is caught and printed.
        try {
            CommonError type = CommonError.fromInt(message.getCode());
            // Skips all UI work when the fragment is no longer attached to its activity.
            if (this.isAdded()) {
                switch (type) {
                    case NETWORK_ERROR:
                        Utils.showRetryDialog(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_no_internet_connection),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retries the same currentPage; the last argument is true
                                        // only when no orders are shown yet.
                                        presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "ongoing", MyApplication.getSessionManager().getToken(), currentPage, adapter.getData().size() == 0);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling clears loading so that scrolling can request
                                        // pages again.
                                        loading = false;
                                    }
                                });
                        break;
                    case DATA_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        break;
                    case SERVER_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        getPurchaseActivity().onBackPressed();
                        loading = false;
                        break;
                    // The DATA_ERROR, RESULT_ERROR and SESSION_EXPIRED branches leave loading
                    // unchanged.
                    case RESULT_ERROR:
                        Toast.makeText(getPurchaseActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        break;
                    case SESSION_EXPIRED:
                        // Opens the login screen and leaves the purchase screen.
                        getPurchaseActivity().startActivity(new Intent(getPurchaseActivity(), LoginRegisterActivity.class));
                        getPurchaseActivity().onBackPressed();
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetIncompleteInstallmentSuccess(List<Installment> installmentList, int pageCount, int totalCount) {

    }

    @Override
    public void onGetOngoingOrderSuccess(List<CompletedOrder> completedOrderList, int pageCount_, int totalCount) {

        // pageCount is stored first, so even an empty page updates the count the scroll check
        // uses.
        pageCount = pageCount_;
        loading = false;
        // A null or empty list shows the empty layout and leaves the progress bar as it was.
        if (completedOrderList != null && completedOrderList.size() > 0) {
            layoutOngoingOrder.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            crOngoing.setVisibility(View.VISIBLE);
            layoutOngoingOrderEmpty.setVisibility(View.GONE);
            // Replaces the list when nothing is shown yet or firstLoad is set (page 1 or a
            // reload); otherwise a later page is appended.
            if (adapter.getData().size() == 0 || firstLoad)
                adapter.setData(completedOrderList);
            else
                adapter.addData(completedOrderList);
        } else {
            layoutOngoingOrder.setVisibility(View.GONE);
            layoutOngoingOrderEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCompletedOrderSuccess(List<CompletedOrder> completedOrderList, int type, int count) {

    }

    @Override
    public void onGetCancelledOrderSuccess(List<CompletedOrder> completedOrderList, int type, int count) {

    }

    @Override
    public void onGetAllOrdersSuccess(int type, int pageNo) {

    }

    @Override
    public void onGetReturnedOrderSuccess(List<CompletedOrder> returnOrderList, int type, int count) {

    }

    @Override
    public void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse) {

    }

    @Override
    public void onMyOffersSuccess(ResponseMyOffer responseMyOffer) {

    }

    //Interaction----------------------------------------------------------------------------------------------------------------------------

    @OnClick(R.id.btnStartShopping)
    public void startShopping() {
        getPurchaseActivity().goToHomePage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; the method first drops any earlier receiver, so only one is
        // active.
        registerIqamaBroadcastReceiver();
    }

    public void registerIqamaBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alvefen.BROADCAST_IQAMA_UPDATE");
        if (mIqamaUpdateBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getPurchaseActivity()).unregisterReceiver(mIqamaUpdateBroadcastReceiver);
                mIqamaUpdateBroadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Handles one broadcast and then unregisters itself, so later updates go unheard until the
        // next onResume registers a new receiver.
        mIqamaUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload the first page once, then stop listening
                currentPage = 1;
                firstLoad = true;
                // Setting pageCount back to 1 blocks scroll paging until the reload's response
                // sets the real count.
                pageCount = 1;
                presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "ongoing", MyApplication.getSessionManager().getToken(), currentPage, false);
                if (mIqamaUpdateBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(getPurchaseActivity()).unregisterReceiver(mIqamaUpdateBroadcastReceiver);
                        mIqamaUpdateBroadcastReceiver = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(getPurchaseActivity()).registerReceiver(mIqamaUpdateBroadcastReceiver, filter);
    }

}
