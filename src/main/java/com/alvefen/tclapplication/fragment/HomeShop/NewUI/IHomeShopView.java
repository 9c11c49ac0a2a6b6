/*
 * Receives the outcome of the model's loads: one success callback per section kind, or onFailure
 * carrying only an error code.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;

import java.util.List;

/**
 * A shop menu page: its sections arrive one by one, each with the section position it was asked
 * for (pos).
 */
public interface IHomeShopView {
    /**
     * Carries no pos, so the view cannot tell from this call which section failed.
     */
    void onFailure(MessageError messageError);

    /**
     * Receives the whole PromoBars object, which holds both the top bar titles and the promotional
     * banners.
     */
    void onGetTopBannerSuccess(PromoBars promoBars, int pos);

    void onGetMainBannerSuccess(List<PromoBars.PromoGenericObject> banners, int pos);

    /**
     * Both lists come from the "collection" and "smallCollection" keys of a single answer, and
     * either one may be null.
     */
    void onGetMainCollectionSuccess(List<PromoBars.PromoGenericObject> collections, List<PromoBars.PromoGenericObject> smallCollections, int pos);

    void onEditorPickSuccess(List<MultipleProduct> products, int pos);

    void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> propositions, int pos);

    void onGetBottomBannerSuccess(List<PromoBars.PromoGenericObject> banners, int pos);

    void onShowProgress();

    void onDismissProgress();
}
