/*
 * Called only from CartPresenter's network callbacks, which check first that the view has not been
 * detached. The wishlist reports through its own pair of methods and never through onFailure.
 */
package com.alvefen.tclapplication.activity.cart;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;

import java.util.List;

/**
 * The cart screen as its presenter sees it: the cart loaded (kept in the session's cart data) or
 * an item removed, the delivery times of the items, the user's addresses, whether the wishlist has
 * items, and the loading indicator.
 */
public interface ICartView {
    void onFailure(MessageError e);

    void onSuccess();

    /**
     * Called after a removal, once the reloaded cart has been saved to the session.
     */
    void onRemoveSuccess();

    void onGetMyAddressSuccess(List<MyAddressItemVo> addressItems);

    void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse);

    void onWishlistSuccess();

    void onWishlistFailure();

    /**
     * showProgress is called by cart loads and removals; the expected-time and address requests
     * never call it.
     */
    void showProgress();

    void dismissProgress();
}
