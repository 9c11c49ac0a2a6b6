/*
 * Builds its two collaborators once, in the constructor. Page and pick requests go unchanged to a
 * HomeLandingModel that reports straight to the view. Wishlist changes go through a
 * MultipleProductPresenter wrapped in an adapter view, which forwards progress and failures to the
 * landing view and drops success. As a result, a successful wishlist change reaches the view only
 * through its progress callbacks.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductView;
import com.alvefen.tclapplication.activity.MultipleProduct.MultipleProductPresenter;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;

/**
 * The landing page's presenter: its components and editor's pick come from HomeLandingModel,
 * wishlist changes go as from any product list (MultipleProductPresenter); a failed wishlist
 * change reaches the view as a failure of request 0.
 */
public class HomeLandingPresenter implements IHomeLandingPresenter {
    private final IHomeLandingModel mModel;
    private final MultipleProductPresenter mWishList;

    public HomeLandingPresenter(IHomeLandingView view, Context context) {
        mModel = new HomeLandingModel(view, context);
        mWishList = new MultipleProductPresenter(new IMultipleProductView() {
            @Override
            public void onFailure(MessageError messageError) {
                // Because wishlist failures use 0, a page or pick call made with requestCode 0
                // cannot be told apart from a failed wishlist change.
                view.onFailure(messageError, 0);
            }

            @Override
            public void onSuccess(MultipleProductResponse multipleProductResponse, boolean isRefresh) {
            }

            @Override
            public void showProgress() {
                view.onShowProgress();
            }

            @Override
            public void dismissProgress() {
                view.onDismissProgress();
            }
        });
    }

    @Override
    public void getHomeLandingItems(String targetValue, String token, int requestCode) {
        mModel.getHomeLandingItems(targetValue, token, requestCode);
    }

    @Override
    public void getEditorPick(String token, String productIds, int requestCode) {
        mModel.getEditorPick(token, productIds, requestCode);
    }

    @Override
    public void addItemToWishList(Context context, String userId, String productId, String token) {
        // The fourth argument is always null here; remove takes no such argument.
        mWishList.addItemToWishList(context, userId, productId, null, token);
    }

    @Override
    public void removeItemToWishList(Context context, String userId, String productId, String token) {
        mWishList.removeItemToWishList(context, userId, productId, token);
    }
}
