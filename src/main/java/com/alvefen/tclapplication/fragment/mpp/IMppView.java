/*
 * Promo bar results arrive through their own pair of calls, separate from the product page results
 * that IMultipleProductView declares.
 */
package com.alvefen.tclapplication.fragment.mpp;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductView;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;

/**
 * The product list: its pages of products (IMultipleProductView) and the promo bar above them.
 */
public interface IMppView extends IMultipleProductView {
    void onPromobarSuccess(PromoBars promoBars);

    void onPromobarFailure(MessageError messageError);
}
