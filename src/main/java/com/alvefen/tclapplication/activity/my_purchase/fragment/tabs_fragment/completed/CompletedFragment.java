/*
 * Shows the user's completed orders in a paged list. It asks the presenter for page 1 when the
 * view is first built and for later pages as the user scrolls near the end. The presenter reports
 * back through the IPurchaseView callbacks, and only the completed-order success and the failure
 * callbacks act here. currentPage, pageCount, loading and firstLoad together decide whether a
 * result replaces or extends the list, and whether another page may be requested.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.completed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing.NewChildOngoingOrderAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing.NewOngoingOrderAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Completed-orders tab (delivered or collected items): lists orders page by page like the ongoing
 * tab, and opens an item's details as a completed one (TYPE 1), where it can be returned.
 */
public class CompletedFragment extends BaseNewPurchaseFragment implements IPurchaseView {

    NewOngoingOrderAdapter adapter;
    @BindView(R.id.crCompleted)
    RecyclerView crCompleted;
    @BindView(R.id.layoutCompletedOrderEmpty)
    RelativeLayout layoutCompletedOrderEmpty;
    @BindView(R.id.layoutCompletedOrder)
    RelativeLayout layoutCompletedOrder;
    /**
     * The view is kept after the first inflate so that a recreated view reuses it instead of
     * inflating, binding and fetching again.
     */
    View view;
    private IPurchasePresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Pages count from 1.
     */
    private int currentPage = 1;
    /**
     * Taken from each successful response; scroll loading stops once currentPage reaches it.
     */
    private int pageCount = 1;
    /**
     * Set by loadMore. When true, the next success replaces the list instead of appending to it.
     */
    boolean firstLoad;
    /**
     * Blocks a second page request while one is pending. It is set when scrolling starts a load,
     * and cleared on success, on the retry dialog's cancel and on a server error.
     */
    private boolean loading = false;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts the page-1 request; later calls return
        // the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_completed, container, false);
            ButterKnife.bind(this, view);

            presenter = new PurchasePresenter(this);
            setupCompletedList();
            presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "completed_orders", MyApplication.getSessionManager().getToken(), currentPage, false);
        }
        return view;
    }

    private void setupCompletedList() {
        layoutManager = new LinearLayoutManager(getPurchaseActivity());
        crCompleted.setLayoutManager(layoutManager);
        // The shared ongoing-order adapter is built with type 1. Taps open OrderDetailsActivity
        // with the order, the product and TYPE 1.
        adapter = new NewOngoingOrderAdapter(getPurchaseActivity(), 1, new NewChildOngoingOrderAdapter.OnOrderItemClickListener() {
            @Override
            public void OnOrderItemClick(CompletedOrder order, OrderProduct product) {
                Intent intent = new Intent(getPurchaseActivity(), OrderDetailsActivity.class);
                intent.putExtra("COMPLETED_ORDER", order);
                intent.putExtra("SELECTED_ORDER_PRODUCT", product);
                intent.putExtra("TYPE", 1);
                // Started through the host activity with request code 2, so the result is
                // delivered to that activity rather than to this fragment.
                getPurchaseActivity().startActivityForResult(intent, 2);
            }
        });
        // Starts empty so getData().size() stays 0 until the first page arrives, which makes that
        // page replace the list.
        adapter.setData(new ArrayList<>());
        crCompleted.setAdapter(adapter);
        crCompleted.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page loads as the ongoing tab's does, near the end of a downward scroll.
                if (dy > 0 && !loading) {
                    int totalItemCount = layoutManager.getItemCount();
                    // The threshold scales with list size: 20 items gives 15, 10 items gives 8,
                    // and 5 items gives 5, so short lists must be scrolled to their end.
                    int threshold = totalItemCount > 15 ? totalItemCount - 5 : totalItemCount <= 5 ? totalItemCount : totalItemCount - 2;
                    // childCount plus the first visible position is one past the last visible row;
                    // for example, 6 rows visible from 12 gives 18, which reaches 15 for 20 items.
                    if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= threshold && currentPage < pageCount) {
                        loadMore(false);
                        // Set right after the request so further scroll events are ignored until a
                        // response or dialog clears it.
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * first=true restarts at page 1 and makes the next success replace the list; false advances
     * one page and appends.
     */
    public void loadMore(boolean first) {
        firstLoad = first;
        // On page 3, loadMore(false) requests page 4, while loadMore(true) requests page 1.
        if (first)
            currentPage = 1;
        else
            currentPage++;
        presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "completed_orders", MyApplication.getSessionManager().getToken(), currentPage, false);
    }

    @Override
    public void onFailure(MessageError message) {
        try {
            // Any exception thrown while mapping the code or reacting to it is caught below and
            // only printed.
            CommonError type = CommonError.fromInt(message.getCode());
            // Nothing is shown once the fragment is no longer attached to its activity.
            if (this.isAdded()) {
                switch (type) {
                    case NETWORK_ERROR:
                        // Retry asks again for the current page. Cancel clears loading so that
                        // scrolling can request again.
                        Utils.showRetryDialog(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_no_internet_connection),
                                (dialog, which) -> presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "completed_orders", MyApplication.getSessionManager().getToken(), currentPage, adapter.getData().size() == 0),
                                (dialog, which) -> loading = false);
                        break;
                    case DATA_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        break;
                    case SERVER_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        // A server error shows a toast and leaves the screen through the host's
                        // back handling.
                        getPurchaseActivity().onBackPressed();
                        loading = false;
                        break;
                    case RESULT_ERROR:
                        Toast.makeText(getPurchaseActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        break;
                    case SESSION_EXPIRED:
                        // An expired session opens the login screen and leaves this one.
                        getPurchaseActivity().startActivity(new Intent(getPurchaseActivity(), LoginRegisterActivity.class));
                        getPurchaseActivity().onBackPressed();
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This and the other empty callbacks answer requests this tab never makes, so they do nothing.
     */
    @Override
    public void onGetIncompleteInstallmentSuccess(List<Installment> installmentList, int pageCount, int totalCount) {

    }

    @Override
    public void onGetOngoingOrderSuccess(List<CompletedOrder> completedOrderList, int pageCount, int totalCount) {

    }

    @Override
    public void onGetCompletedOrderSuccess(List<CompletedOrder> completedOrderList, int pageCount_, int currentPage) {
        // pageCount is refreshed from every response so the scroll listener knows when to stop.
        pageCount = pageCount_;
        // Cleared first so that the next scroll can ask for another page.
        loading = false;
        progress.setVisibility(View.GONE);
        if (completedOrderList != null && completedOrderList.size() > 0) {
            layoutCompletedOrder.setVisibility(View.VISIBLE);
            crCompleted.setVisibility(View.VISIBLE);
            layoutCompletedOrderEmpty.setVisibility(View.GONE);
            // The list is replaced on the first page or after loadMore(true); otherwise the new
            // orders are appended after earlier pages, for example page 2 after page 1.
            if (adapter.getData().size() == 0 || firstLoad)
                adapter.setData(completedOrderList);
            else
                adapter.addData(completedOrderList);
        } else {
            // An empty or null result hides the list and shows the empty layout, even if earlier
            // pages had loaded.
            layoutCompletedOrder.setVisibility(View.GONE);
            layoutCompletedOrderEmpty.setVisibility(View.VISIBLE);
        }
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

    @OnClick(R.id.btnStartShopping)
    public void startShopping() {
        // Runs from the debounced click set up in CompletedFragment_ViewBinding.
        getPurchaseActivity().goToHomePage();
    }
}
