/*
 * One callback per order kind plus failure, offers and expected time. The third int is not the
 * same across callbacks: the installment and ongoing callbacks pass a total count, while
 * completed, cancelled and returned pass the current page. onGetAllOrdersSuccess carries paging
 * only, with no list.
 */
package com.alvefen.tclapplication.activity.my_purchase;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.Installment;
import com.alvefen.tclapplication.activity.my_purchase.Response.MyOffers.ResponseMyOffer;

import java.util.List;

/**
 * A purchases tab: the orders of its kind, one page at a time, with the number of pages.
 */
public interface IPurchaseView {
    void onFailure(MessageError messageError);

    /**
     * The third argument here is a total count, not a page number.
     */
    void onGetIncompleteInstallmentSuccess(List<Installment> installments, int pageCount, int totalCount);

    void onGetOngoingOrderSuccess(List<CompletedOrder> completedOrders, int pageCount, int totalCount);

    /**
     * The third argument here is the current page, unlike the ongoing callback above.
     */
    void onGetCompletedOrderSuccess(List<CompletedOrder> completedOrders, int pageCount, int currentPage);

    void onGetCancelledOrderSuccess(List<CompletedOrder> cancelledOrders, int pageCount, int currentPage);

    void onGetAllOrdersSuccess(int currentPage, int pageCount);

    void onGetReturnedOrderSuccess(List<CompletedOrder> returnedOrders, int pageCount, int currentPage);

    void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse);

    void onMyOffersSuccess(ResponseMyOffer responseMyOffer);
}
