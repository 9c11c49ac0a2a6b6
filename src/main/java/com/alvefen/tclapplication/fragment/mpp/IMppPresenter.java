/*
 * Adds the tab's own requests to the shared multiple-product presenter: the promo bar for a page
 * menu, and a product page built from default and chosen query options.
 */
package com.alvefen.tclapplication.fragment.mpp;

import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductPresenter;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;

public interface IMppPresenter extends IMultipleProductPresenter {
    void getPromoBars(String pageMenuId);

    void getMultipleProduct(String token, MPPQueryOption defaultQueryOption, MPPQueryOption queryOption, String page, boolean refresh, boolean isRefresh);
}
