/*
 * Callbacks the presenter drives, plus getActivity for work that needs the hosting Activity.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.product.SingleProduct;

import java.util.List;

/**
 * The product screen as ProductDetailPresenter sees it: the product loaded, the item added to the
 * cart, the value propositions, the loading dialog, and failures with the caller's tag.
 */
public interface IProductDetailView {

    /**
     * OPERATION_TAG tells which request a result or failure belongs to.
     */
    void onSuccess(SingleProduct spItem, int OPERATION_TAG);

    void onFailure(MessageError messageError, int OPERATION_TAG);

    void onAddToCartSuccess();

    void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> propositions);

    void onGetPropositionFailed();

    /**
     * showProgress and dismissProgress show and hide the loading dialog around a request.
     */
    void showProgress();

    void dismissProgress();

    Activity getActivity();
}
