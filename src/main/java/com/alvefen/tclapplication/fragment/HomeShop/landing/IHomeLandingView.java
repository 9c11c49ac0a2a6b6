/*
 * Receives callbacks from HomeLandingPresenter and its model. The progress callbacks come only
 * from wishlist changes; page and pick requests never show or dismiss progress.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.HomeLandingVo;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;

import java.util.List;

/**
 * A landing page: its components, then the products of its editor's pick; requestCode is the
 * code the call was made with.
 */
public interface IHomeLandingView {
    void onFailure(MessageError error, int requestCode);

    void onGetHomeLandingItemsSuccess(List<HomeLandingVo> list, int requestCode);

    void onEditorPickSuccess(List<MultipleProduct> mppList, int requestCode);

    void onShowProgress();

    void onDismissProgress();
}
