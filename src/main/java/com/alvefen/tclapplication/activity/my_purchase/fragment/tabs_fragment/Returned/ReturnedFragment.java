/*
 * Shows the logged-in user's returned orders as a paged list inside the purchase screen.
 * onCreateView builds the view once, creates a PurchasePresenter with this fragment as its view,
 * and asks loadMore for page 1 of "returned_orders". The presenter answers through the
 * IPurchaseView callbacks, and of these only onGetReturnedOrderSuccess and onFailure do anything
 * here. A scroll listener requests the next page when the user nears the end and currentPage is
 * below the pageCount from the last response, and the loading flag stops requests from
 * overlapping. Tapping a product opens OrderDetailsActivity, and the empty-state button returns to
 * the home page.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned;

import android.content.DialogInterface;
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
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReturnedFragment extends BaseNewPurchaseFragment implements IPurchaseView {

    /**
     * ButterKnife.bind in onCreateView fills these views, and onGetReturnedOrderSuccess switches
     * between the list and the empty-state layout.
     */
    @BindView(R.id.crReturn)
    RecyclerView crReturn;
    @BindView(R.id.layoutReturnedOrderEmpty)
    RelativeLayout layoutReturnedOrderEmpty;
    @BindView(R.id.layoutReturnedOrder)
    RelativeLayout layoutReturnedOrder;

    /**
     * Holds the rows on screen. Its size decides whether a new page replaces or extends the list,
     * and it sets the last argument of the retry request.
     */
    NewReturnedFragmentAdapter adapter;

    /**
     * Kept across onCreateView calls, so inflation, binding and the first request happen once per
     * fragment instance.
     */
    View view;
    private LinearLayoutManager layoutManager;
    /**
     * These three values are a snapshot that onScrolled takes on each downward scroll: the index
     * of the first visible row, the rows on screen and the rows in the adapter.
     */
    private int pastVisibleItems;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * The page last requested, starting at 1. loadMore resets or increments it before each
     * request.
     */
    private int currentPage = 1;
    /**
     * The page total from the latest success callback. Because it starts at 1, no scroll can
     * trigger a request before the first response arrives.
     */
    private int pageCount = 1;
    /**
     * Set by a scroll-triggered request. It is cleared by a success, by SERVER_ERROR or by the
     * retry dialog's second button.
     */
    private boolean loading = false;
    /**
     * When true, the next non-empty page replaces the list instead of being appended to it.
     */
    private boolean firstLoad = true;


    @BindView(R.id.progress)
    ProgressBar progress;

    private IPurchasePresenter presenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view keeps the loaded pages and the scroll position when the
        // fragment's view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_returned, container, false);
            ButterKnife.bind(this, view);
            presenter = new PurchasePresenter(this);
            setupOngoingList();

            // The first request resets currentPage to 1 and marks the load, so the response
            // replaces any rows.
            loadMore(true);
        }
        return view;
    }




    /**
     * Must run after ButterKnife.bind because it uses crReturn. It installs the layout manager
     * that the scroll listener reads, an empty adapter and the paging listener.
     */
    private void setupOngoingList() {
        layoutManager = new LinearLayoutManager(getPurchaseActivity());
        crReturn.setLayoutManager(layoutManager);

        // The listener receives the product before the order. The activity, not the fragment,
        // starts OrderDetailsActivity, so the result goes to the activity's onActivityResult, with
        // 3 sent both as the TYPE extra and as the request code.
        adapter = new NewReturnedFragmentAdapter(getPurchaseActivity(), new NewChildReturnedOrderAdapter.OnOrderItemClickListener() {
            @Override
            public void OnOrderItemClick(OrderProduct orderProduct, CompletedOrder completedOrder) {
                Intent intent = new Intent(getPurchaseActivity(), OrderDetailsActivity.class);
                intent.putExtra("COMPLETED_ORDER", completedOrder);
                intent.putExtra("SELECTED_ORDER_PRODUCT", orderProduct);
                intent.putExtra("TYPE", 3);
                getPurchaseActivity().startActivityForResult(intent, 3);
            }

        });

        // Starting with an empty list lets later code call getData().size() before any page has
        // arrived.
        adapter.setData(new ArrayList<>());
        crReturn.setAdapter(adapter);


        crReturn.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0){
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading){
                        // The threshold shrinks with the list: more than 15 rows keeps 5, 6 to 15
                        // rows gives 2, and 5 or fewer gives 0. For example, with 20 rows, 6 on
                        // screen and the first at index 9, 6 + 9 = 15 >= 20 - 5, so the next page
                        // is requested if currentPage < pageCount.
                        int visibleThreshold = 5;
                        if (totalItemCount > 3 * visibleThreshold) {
                            visibleThreshold = visibleThreshold;
                        } else if (totalItemCount > visibleThreshold) {
                            visibleThreshold = visibleThreshold - 3;
                        } else {
                            visibleThreshold = 0;
                        }

                        if ( (visibleItemCount + pastVisibleItems) >= (totalItemCount  - visibleThreshold)
                                && currentPage < pageCount) {
                            loadMore(false);
                            // Set after the request so that later scroll events skip paging until
                            // this request ends.
                            loading = true;

                        }
                    }



                }
            }
        });

    }

    /**
     * true restarts at page 1 and false moves to the next page. currentPage changes before the
     * request is sent, so after a failed next-page load the retry dialog sends that same advanced
     * page again.
     */
    public void loadMore(boolean first_load) {
        this.firstLoad = first_load;
        if (first_load) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        // The user id and the token are read from MyApplication at call time. The last argument is
        // always false from this method.
        presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "returned_orders",
                MyApplication.getSessionManager().getToken(), currentPage, false);

    }

    @Override
    public void onFailure(MessageError messageError) {
        // Each branch needs the activity or string resources, so handling runs only while the
        // fragment is attached, and any exception raised while handling is printed and swallowed.
        try {
            CommonError commonError = CommonError.fromInt(messageError.getCode());
            if (isAdded()) {
                switch (commonError) {
                    // RESULT_ERROR and DATA_ERROR show a toast and leave loading as it is.
                    case RESULT_ERROR:
                        Toast.makeText(getPurchaseActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        break;

                    case DATA_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        break;
                    case SERVER_ERROR:
                        Toast.makeText(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        // Leaves the purchase screen and clears loading so that paging is possible
                        // again.
                        getPurchaseActivity().onBackPressed();
                        loading = false;
                        break;

                    case NETWORK_ERROR:
                        // The retry button resends currentPage unchanged, with a last argument
                        // that is true only when no orders are shown yet. The other button only
                        // clears loading.
                        Utils.showRetryDialog(getPurchaseActivity(), getPurchaseActivity().getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.getMyPurchases(MyApplication.getUserStorage().getLoggedUser().getId(), "returned_orders",
                                                MyApplication.getSessionManager().getToken(), currentPage, adapter.getData().size() == 0);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loading = false;
                                    }
                                }
                        );

                        break;
                    case SESSION_EXPIRED:
                        // Opens the login screen and then backs out of the purchase screen.
                        getPurchaseActivity().startActivity(new Intent(getPurchaseActivity(), LoginRegisterActivity.class));
                        getPurchaseActivity().onBackPressed();
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void onGetAllOrdersSuccess(int currentPage, int pageCount) {

    }

    @Override
    public void onGetIncompleteInstallmentSuccess(List<Installment> installments, int currentPage, int pageCount) {

    }

    @Override
    public void onGetOngoingOrderSuccess(List<CompletedOrder> completedOrders, int currentPage, int pageCount) {

    }

    @Override
    public void onGetCompletedOrderSuccess(List<CompletedOrder> completedOrders, int currentPage, int pageCount) {

    }

    @Override
    public void onGetCancelledOrderSuccess(List<CompletedOrder> CancelledOrders, int currentPage, int pageCount) {

    }

    @Override
    public void onGetReturnedOrderSuccess(List<CompletedOrder> returnedOrders, int pageCount, int currentPage) {
        this.pageCount = pageCount;
        loading = false;
        if (returnedOrders != null && returnedOrders.size() > 0) {
            layoutReturnedOrder.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            crReturn.setVisibility(View.VISIBLE);
            layoutReturnedOrderEmpty.setVisibility(View.GONE);

            // A page replaces the list when nothing is shown or firstLoad is set, and otherwise it
            // is appended. For example, 10 rows already shown plus a scroll-loaded page of 10
            // gives 20.
            if (adapter.getData().size() == 0 || firstLoad) {
                adapter.setData(returnedOrders);
            } else {
                adapter.addData(returnedOrders);
            }

        } else {
            // A null or empty page on any request hides the whole list layout and shows the empty
            // state.
            layoutReturnedOrder.setVisibility(View.GONE);
            layoutReturnedOrderEmpty.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTime) {

    }



    @Override
    public void onMyOffersSuccess(ResponseMyOffer responseMyOffer) {

    }


    /**
     * ButterKnife binds this to the empty-state button.
     */
    @OnClick(R.id.btnStartShopping)
    public void startShopping() {
        getPurchaseActivity().goToHomePage();
    }


}
