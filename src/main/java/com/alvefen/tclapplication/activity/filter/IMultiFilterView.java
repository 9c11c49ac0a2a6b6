/*
 * Gets the outcome of one criteria request, either the parsed criteria or an error. Each request
 * ends in exactly one of the two.
 */
package com.alvefen.tclapplication.activity.filter;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;

import java.util.List;

public interface IMultiFilterView {
    void onFailed(MessageError error);

    void onGetMultiFilterSuccess(List<CriteriasDO> mCriteriaDos, String message);

    Activity getActivity();
}
