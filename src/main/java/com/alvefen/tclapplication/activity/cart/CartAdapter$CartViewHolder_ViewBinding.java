/*
 * Attaches each view field of a cart row holder to the view with the matching id in the row's root
 * view, and detaches them again. The constructor looks up every required view under source and
 * casts it to the field's type. The info icon also gets a click listener that calls the holder's
 * showAllInclusiveInfo. unbind may run only once: it nulls target before clearing the fields, so a
 * second call throws.
 */
package com.alvefen.tclapplication.activity.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public class CartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by unbind, and that null is what marks
   * the bindings as cleared.
   */
  private CartAdapter.CartViewHolder target;

  /**
   * Keeps the info icon's view so unbind can still remove its click listener after target.ic_info
   * has been nulled.
   */
  private View icInfoView;

  public CartAdapter$CartViewHolder_ViewBinding(final CartAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", CustomTextView.class);
    target.tvProductDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvProductDisplayPrice, "field 'tvProductDisplayPrice'", TextView.class);
    target.tvProductDisplayOrp = Utils.findRequiredViewAsType(source, R.id.tvProductDisplayOrp, "field 'tvProductDisplayOrp'", TextView.class);
    target.tvInclusiveVAT = Utils.findRequiredViewAsType(source, R.id.tvInclusiveVAT, "field 'tvInclusiveVAT'", TextView.class);
    target.btnRemoveCartProduct = Utils.findRequiredViewAsType(source, R.id.btnRemoveCartProduct, "field 'btnRemoveCartProduct'", RelativeLayout.class);
    target.containNoReturn = Utils.findRequiredViewAsType(source, R.id.containNoReturn, "field 'containNoReturn'", LinearLayout.class);
    target.cbPayAndReserve = Utils.findRequiredViewAsType(source, R.id.cbPayAndReserve, "field 'cbPayAndReserve'", CheckBox.class);
    target.payReserve = Utils.findRequiredViewAsType(source, R.id.payReserve, "field 'payReserve'", RelativeLayout.class);
    target.payfortLayout = Utils.findRequiredViewAsType(source, R.id.payfortLayout, "field 'payfortLayout'", LinearLayout.class);
    target.hyperLinkPayAndReserveDetail = Utils.findRequiredViewAsType(source, R.id.hyperLinkPayAndReserveDetail, "field 'hyperLinkPayAndReserveDetail'", TextView.class);
    target.hyperLinkInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.hyperLinkInstallmentDetail, "field 'hyperLinkInstallmentDetail'", TextView.class);
    target.cartItem = Utils.findRequiredViewAsType(source, R.id.cartItem, "field 'cartItem'", LinearLayout.class);
    // The info icon is fetched as a plain View first because it needs both a field and a click
    // handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.ic_info, "field 'ic_info' and method 'showAllInclusiveInfo'");
    target.ic_info = Utils.castView(view, R.id.ic_info, "field 'ic_info'", ImageView.class);
    icInfoView = view;
    // The ButterKnife debouncing listener ignores a second tap that comes right after the first,
    // so a quick double tap opens the info dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
    target.sppItemActivity = Utils.findRequiredViewAsType(source, R.id.sppItemActivity, "field 'sppItemActivity'", LinearLayout.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnStatus, "field 'tvReturnStatus'", TextView.class);
    target.tvItemDisableView = Utils.findRequiredViewAsType(source, R.id.tvItemDisableView, "field 'tvItemDisableView'", TextView.class);
    target.ivItemReturnableStatus = Utils.findRequiredViewAsType(source, R.id.ivItemReturnableStatus, "field 'ivItemReturnableStatus'", ImageView.class);
    target.iv_express_logo = Utils.findRequiredViewAsType(source, R.id.iv_express_logo, "field 'iv_express_logo'", ImageView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tvDelivery, "field 'tvDelivery'", TextView.class);
    // The divider needs no cast because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    CartAdapter.CartViewHolder target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductDisplayPrice = null;
    target.tvProductDisplayOrp = null;
    target.tvInclusiveVAT = null;
    target.btnRemoveCartProduct = null;
    target.containNoReturn = null;
    target.cbPayAndReserve = null;
    target.payReserve = null;
    target.payfortLayout = null;
    target.hyperLinkPayAndReserveDetail = null;
    target.hyperLinkInstallmentDetail = null;
    target.cartItem = null;
    target.ic_info = null;
    target.sppItemActivity = null;
    target.tvReturnStatus = null;
    target.tvItemDisableView = null;
    target.ivItemReturnableStatus = null;
    target.iv_express_logo = null;
    target.tvDelivery = null;
    target.view = null;

    // The listener is removed so the icon no longer holds a reference to the holder through the
    // anonymous class.
    icInfoView.setOnClickListener(null);
    icInfoView = null;
  }
}
