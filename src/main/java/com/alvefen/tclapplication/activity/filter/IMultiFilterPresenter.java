/*
 * Starts fetching the filter criteria of a product list; the method returns nothing, so results
 * come back by callback.
 */
package com.alvefen.tclapplication.activity.filter;

import android.content.Context;

import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;

public interface IMultiFilterPresenter {
    void getCriterias(Context context, String token, MPPQueryOption initialQueryOption, MPPQueryOption queryOption, int currentFilter);
}
