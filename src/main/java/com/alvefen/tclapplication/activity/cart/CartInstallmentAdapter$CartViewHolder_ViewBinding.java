/*
 * Binds the view fields of a CartInstallmentAdapter.CartViewHolder to the views of one row and
 * wires two click handlers, then undoes all of it in unbind. The constructor looks up each
 * required view by id inside the given source view, casts it to the field's type and stores it on
 * the holder. It also attaches debounced click listeners that call the holder's enter_amount and
 * showAllInclusiveInfo. The holder and the two clicked views are kept in this object's fields so
 * that unbind can clear the holder's fields, detach both listeners and drop its own references.
 * unbind may run only once per binding.
 */
package com.alvefen.tclapplication.activity.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSwitcher;
import com.alvefen.tclapplication.customs.CustomTextView;

public class CartInstallmentAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private CartInstallmentAdapter.CartViewHolder target;

  /**
   * Kept only so unbind can remove the click listener that the constructor put on this view.
   */
  private View tvEnteredAmountView;

  /**
   * The ic_info view has no field on the holder, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View icInfoView;

  public CartInstallmentAdapter$CartViewHolder_ViewBinding(
      final CartInstallmentAdapter.CartViewHolder target, View source) {
    // Stored before any lookup, so the listeners created below can call methods on the same
    // holder.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted text names the field in that error message.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", CustomTextView.class);
    target.tvProductDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvProductDisplayPrice, "field 'tvProductDisplayPrice'", TextView.class);
    target.tvProductDisplayOrp = Utils.findRequiredViewAsType(source, R.id.tvProductDisplayOrp, "field 'tvProductDisplayOrp'", TextView.class);
    target.tvInclusiveVAT = Utils.findRequiredViewAsType(source, R.id.tvInclusiveVAT, "field 'tvInclusiveVAT'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.btnRemoveCartProduct = Utils.findRequiredViewAsType(source, R.id.btnRemoveCartProduct, "field 'btnRemoveCartProduct'", RelativeLayout.class);
    target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
    target.containNoReturn = Utils.findRequiredViewAsType(source, R.id.containNoReturn, "field 'containNoReturn'", LinearLayout.class);
    target.switcherPayAndReserve = Utils.findRequiredViewAsType(source, R.id.switcherPayAndReserve, "field 'switcherPayAndReserve'", CustomSwitcher.class);
    target.cbPayAndReserve = Utils.findRequiredViewAsType(source, R.id.cbPayAndReserve, "field 'cbPayAndReserve'", CheckBox.class);
    target.payReserve = Utils.findRequiredViewAsType(source, R.id.payReserve, "field 'payReserve'", RelativeLayout.class);
    target.payfortLayout = Utils.findRequiredViewAsType(source, R.id.payfortLayout, "field 'payfortLayout'", LinearLayout.class);
    target.payReserveLine = Utils.findRequiredView(source, R.id.payReserveLine, "field 'payReserveLine'");
    target.hyperLinkPayAndReserveDetail = Utils.findRequiredViewAsType(source, R.id.hyperLinkPayAndReserveDetail, "field 'hyperLinkPayAndReserveDetail'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvInstallmentTotalNew = Utils.findRequiredViewAsType(source, R.id.tvInstallmentTotalNew, "field 'tvInstallmentTotalNew'", TextView.class);
    target.edtEnterAmount = Utils.findRequiredViewAsType(source, R.id.edtEnterAmount, "field 'edtEnterAmount'", EditText.class);
    target.layoutPayReserveNumber = Utils.findRequiredViewAsType(source, R.id.layoutPayReserveNumber, "field 'layoutPayReserveNumber'", LinearLayout.class);
    target.btnMoveToWishlist = Utils.findRequiredViewAsType(source, R.id.btnMoveToWishlist, "field 'btnMoveToWishlist'", LinearLayout.class);
    target.layoutExpected = Utils.findRequiredViewAsType(source, R.id.layoutExpected, "field 'layoutExpected'", LinearLayout.class);
    target.layoutEnterAmount = Utils.findRequiredViewAsType(source, R.id.layoutEnterAmount, "field 'layoutEnterAmount'", LinearLayout.class);
    // The holder field tvExpectedTime is filled from the view with id tvShipmentTime, so the field
    // name and the layout id differ here.
    target.tvExpectedTime = Utils.findRequiredViewAsType(source, R.id.tvShipmentTime, "field 'tvExpectedTime'", TextView.class);
    target.tvShipmentNo = Utils.findRequiredViewAsType(source, R.id.tvShipmentNo, "field 'tvShipmentNo'", TextView.class);
    // This view backs both a field and a click method, so it is looked up once without a type and
    // then cast. That way the same View object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_entered_amount, "field 'tv_entered_amount' and method 'enter_amount'");
    target.tv_entered_amount = Utils.castView(view, R.id.tv_entered_amount, "field 'tv_entered_amount'", TextView.class);
    tvEnteredAmountView = view;
    // A debounced listener, so rapid repeat taps do not each call enter_amount.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enter_amount();
      }
    });
    target.tv_usd = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'tv_usd'", TextView.class);
    target.tv_not_usd = Utils.findRequiredViewAsType(source, R.id.tv_not_usd, "field 'tv_not_usd'", TextView.class);
    target.tvEnterRange = Utils.findRequiredViewAsType(source, R.id.tvEnterRange, "field 'tvEnterRange'", TextView.class);
    target.hyperLinkInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.hyperLinkInstallmentDetail, "field 'hyperLinkInstallmentDetail'", TextView.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnStatus, "field 'tvReturnStatus'", TextView.class);
    target.ivItemReturnableStatus = Utils.findRequiredViewAsType(source, R.id.ivItemReturnableStatus, "field 'ivItemReturnableStatus'", ImageView.class);
    // ic_info is bound only for its click, so it is looked up without a cast and no holder field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ic_info, "method 'showAllInclusiveInfo'");
    icInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllInclusiveInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared first; a later call then sees null and
    // fails.
    CartInstallmentAdapter.CartViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the row's views be released even while the holder object is
    // still referenced.
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductDisplayPrice = null;
    target.tvProductDisplayOrp = null;
    target.tvInclusiveVAT = null;
    target.tvCondition = null;
    target.btnRemoveCartProduct = null;
    target.containCondition = null;
    target.containNoReturn = null;
    target.switcherPayAndReserve = null;
    target.cbPayAndReserve = null;
    target.payReserve = null;
    target.payfortLayout = null;
    target.payReserveLine = null;
    target.hyperLinkPayAndReserveDetail = null;
    target.tvBalance = null;
    target.tvInstallmentTotalNew = null;
    target.edtEnterAmount = null;
    target.layoutPayReserveNumber = null;
    target.btnMoveToWishlist = null;
    target.layoutExpected = null;
    target.layoutEnterAmount = null;
    target.tvExpectedTime = null;
    target.tvShipmentNo = null;
    target.tv_entered_amount = null;
    target.tv_usd = null;
    target.tv_not_usd = null;
    target.tvEnterRange = null;
    target.hyperLinkInstallmentDetail = null;
    target.tvReturnStatus = null;
    target.ivItemReturnableStatus = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // holder alive.
    tvEnteredAmountView.setOnClickListener(null);
    tvEnteredAmountView = null;
    icInfoView.setOnClickListener(null);
    icInfoView = null;
  }
}
