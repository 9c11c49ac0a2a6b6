/*
 * Connects ConfirmationActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's matching field, and gives six views click listeners that call
 * activity methods; unbind later clears all of it. The binding is made once the content view
 * exists and is unbound exactly once, after which the activity's view fields are null. The six
 * clickable views are also kept here, only so unbind can remove their listeners.
 */
package com.alvefen.tclapplication.activity.checkout.confirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomIqamaDetailsForm;
import com.alvefen.tclapplication.customs.CustomIqamaForm;

/**
 * ButterKnife binding for ConfirmationActivity: it fills the annotated fields from the content
 * view and routes the annotated clicks to their methods.
 */
public class ConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to refuse a second call.
   */
  private ConfirmationActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity has no field for these views.
   */
  private View view_tvTrackOrder;
  private View view_tvContinueShopping;
  private View view_btnSubmitIqamaDetails;
  private View view_orderSummaryLayout;
  private View view_priceCollapse;
  private View view_allInclusiveDetails;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    // The activity is kept so unbind can null the same fields that are filled below.
    this.target = target;

    // One local reused for each clickable view; each is also copied into its field before the
    // listener is set.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is missing or
    // the view has another type. The quoted text names the field in that message, so a layout
    // change shows up at binding time, not later as a null field.
    target.tvThankYouName = Utils.findRequiredViewAsType(source, R.id.tvThankYouName, "field 'tvThankYouName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvStep1Bt = Utils.findRequiredViewAsType(source, R.id.tvStep1Bt, "field 'tvStep1Bt'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.tvAddressLine = Utils.findRequiredViewAsType(source, R.id.tvAddressLine, "field 'tvAddressLine'", TextView.class);
    target.layoutWhatNextBT = Utils.findRequiredViewAsType(source, R.id.layoutWhatNextBT, "field 'layoutWhatNextBT'", LinearLayout.class);
    target.layoutWhatNextNormal = Utils.findRequiredViewAsType(source, R.id.layoutWhatNextNormal, "field 'layoutWhatNextNormal'", LinearLayout.class);
    target.layoutWhatNextCOL = Utils.findRequiredViewAsType(source, R.id.layoutWhatNextCOL, "field 'layoutWhatNextCOL'", LinearLayout.class);
    // These two fields use the app's own form classes, so the layout must inflate those exact
    // types at these ids.
    target.layoutUpdateIqamaDetails = Utils.findRequiredViewAsType(source, R.id.layoutUpdateIqamaDetails, "field 'layoutUpdateIqamaDetails'", CustomIqamaForm.class);
    target.layoutIqamaDetails = Utils.findRequiredViewAsType(source, R.id.layoutIqamaDetails, "field 'layoutIqamaDetails'", CustomIqamaDetailsForm.class);
    target.lvOrderSummary = Utils.findRequiredViewAsType(source, R.id.lvOrderSummary, "field 'lvOrderSummary'", RecyclerView.class);
    target.iconOrderSummary = Utils.findRequiredViewAsType(source, R.id.iconOrderSummary, "field 'iconOrderSummary'", ImageView.class);
    target.ivPriceDetailExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivPriceDetailExpandCollapse, "field 'ivPriceDetailExpandCollapse'", ImageView.class);
    target.card_price_details = Utils.findRequiredViewAsType(source, R.id.card_price_details, "field 'card_price_details'", CardView.class);
    target.tvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvAllInclusive, "field 'tvAllInclusive'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvSummaryTotal = Utils.findRequiredViewAsType(source, R.id.tvSummaryTotal, "field 'tvSummaryTotal'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvDuties = Utils.findRequiredViewAsType(source, R.id.tvDuties, "field 'tvDuties'", TextView.class);
    target.tvExtensionFee = Utils.findRequiredViewAsType(source, R.id.tvExtensionFee, "field 'tvExtensionFee'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tvReduction, "field 'tvReduction'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.tvTlcCash = Utils.findRequiredViewAsType(source, R.id.tvTlcCash, "field 'tvTlcCash'", TextView.class);
    target.tvCodFee = Utils.findRequiredViewAsType(source, R.id.tvCodFee, "field 'tvCodFee'", TextView.class);
    target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
    target.tvPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceDiscount, "field 'tvPriceDiscount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidAmount, "field 'tvPaidAmount'", TextView.class);
    target.tvAmountToPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountToPaid, "field 'tvAmountToPaid'", TextView.class);
    target.layoutShipping = Utils.findRequiredViewAsType(source, R.id.layoutShipping, "field 'layoutShipping'", RelativeLayout.class);
    target.layoutDuties = Utils.findRequiredViewAsType(source, R.id.layoutDuties, "field 'layoutDuties'", RelativeLayout.class);
    target.layoutCodFee = Utils.findRequiredViewAsType(source, R.id.layoutCodFee, "field 'layoutCodFee'", RelativeLayout.class);
    target.layoutExtensionFee = Utils.findRequiredViewAsType(source, R.id.layoutExtensionFee, "field 'layoutExtensionFee'", RelativeLayout.class);
    target.layoutReduction = Utils.findRequiredViewAsType(source, R.id.layoutReduction, "field 'layoutReduction'", RelativeLayout.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", RelativeLayout.class);
    target.layoutTlcCash = Utils.findRequiredViewAsType(source, R.id.layoutTlcCash, "field 'layoutTlcCash'", RelativeLayout.class);
    target.layoutVAT = Utils.findRequiredViewAsType(source, R.id.layoutVAT, "field 'layoutVAT'", RelativeLayout.class);
    target.layoutPaidAmount = Utils.findRequiredViewAsType(source, R.id.layoutPaidAmount, "field 'layoutPaidAmount'", RelativeLayout.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", RelativeLayout.class);
    target.layoutAmountToPaid = Utils.findRequiredViewAsType(source, R.id.layoutAmountToPaid, "field 'layoutAmountToPaid'", RelativeLayout.class);
    target.layoutAmountToBePaid = Utils.findRequiredViewAsType(source, R.id.layoutAmountToBePaid, "field 'layoutAmountToBePaid'", RelativeLayout.class);
    target.layoutUSTax = Utils.findRequiredViewAsType(source, R.id.layoutUSTax, "field 'layoutUSTax'", RelativeLayout.class);
    // line is bound as a LinearLayout, so the view at R.id.line must be one or the bind fails.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.tvAmountToBePaid = Utils.findRequiredViewAsType(source, R.id.tvAmountToBePaid, "field 'tvAmountToBePaid'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", RelativeLayout.class);
    target.labelTotal = Utils.findRequiredViewAsType(source, R.id.labelTotal, "field 'labelTotal'", TextView.class);
    target.tvUsSalesTitle = Utils.findRequiredViewAsType(source, R.id.tvUsSalesTitle, "field 'tvUsSalesTitle'", TextView.class);
    target.tvSalesTax = Utils.findRequiredViewAsType(source, R.id.tvSalesTax, "field 'tvSalesTax'", TextView.class);
    // Clickable views need only exist, so findRequiredView checks presence, not type; the text
    // names the target method for the error.
    view = Utils.findRequiredView(source, R.id.tvTrackOrder, "method 'trackOrder'");
    view_tvTrackOrder = view;
    // The debouncing listener ignores a tap that comes before the main thread has handled the
    // previous one, so a quick double tap calls trackOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; each handler is a no-argument method on the activity,
        // reached through the captured final target.
        target.trackOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinueShopping, "method 'continueShopping'");
    view_tvContinueShopping = view;
    // The debounce state is shared by all such listeners, so taps on two of these views in quick
    // succession can also drop the second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
    // btnSubmitIqamaDetails itself has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnSubmitIqamaDetails, "method 'submitIqamaDetails'");
    view_btnSubmitIqamaDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitIqamaDetails();
      }
    });
    // The whole orderSummaryLayout view takes the click, while iconOrderSummary and lvOrderSummary
    // above are separate fields the handler can reach.
    view = Utils.findRequiredView(source, R.id.orderSummaryLayout, "method 'viewOrderSummary'");
    view_orderSummaryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderSummary();
      }
    });
    // priceCollapse has no field; ivPriceDetailExpandCollapse and card_price_details, bound above,
    // are separate views.
    view = Utils.findRequiredView(source, R.id.priceCollapse, "method 'viewOrderPriceDetails'");
    view_priceCollapse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderPriceDetails();
      }
    });
    // The last of six click bindings; unbind removes listeners from the same six, so a new
    // clickable view needs a field here and a matching line there.
    view = Utils.findRequiredView(source, R.id.allInclusiveDetails, "method 'showAllInclusiveInfo'");
    view_allInclusiveDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A second call finds target null and throws, so callers must keep track of whether they
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must check
    // them before use.
    target.tvThankYouName = null;
    target.tvOrderId = null;
    target.tvStep1Bt = null;
    target.tvUserName = null;
    target.tvAddressType = null;
    target.tvAddressLine = null;
    target.layoutWhatNextBT = null;
    target.layoutWhatNextNormal = null;
    target.layoutWhatNextCOL = null;
    target.layoutUpdateIqamaDetails = null;
    target.layoutIqamaDetails = null;
    target.lvOrderSummary = null;
    target.iconOrderSummary = null;
    target.ivPriceDetailExpandCollapse = null;
    target.card_price_details = null;
    target.tvAllInclusive = null;
    target.tvSubTotal = null;
    target.tvSummaryTotal = null;
    target.tvShipping = null;
    target.tvDuties = null;
    target.tvExtensionFee = null;
    target.tvReduction = null;
    target.tvVoucher = null;
    target.tvTlcCash = null;
    target.tvCodFee = null;
    target.tvVAT = null;
    target.tvPriceDiscount = null;
    target.tvBalance = null;
    target.tvTotalAmount = null;
    target.tvPaidAmount = null;
    target.tvAmountToPaid = null;
    target.layoutShipping = null;
    target.layoutDuties = null;
    target.layoutCodFee = null;
    target.layoutExtensionFee = null;
    target.layoutReduction = null;
    target.layoutVoucher = null;
    target.layoutTlcCash = null;
    target.layoutVAT = null;
    target.layoutPaidAmount = null;
    target.layoutBalance = null;
    target.layoutAmountToPaid = null;
    target.layoutAmountToBePaid = null;
    target.layoutUSTax = null;
    target.line = null;
    target.tvAmountToBePaid = null;
    target.discountLayout = null;
    target.labelTotal = null;
    target.tvUsSalesTitle = null;
    target.tvSalesTax = null;

    // Each removed listener held the activity through its captured target, so removing them also
    // drops the views' link to the activity.
    view_tvTrackOrder.setOnClickListener(null);
    view_tvTrackOrder = null;
    view_tvContinueShopping.setOnClickListener(null);
    view_tvContinueShopping = null;
    view_btnSubmitIqamaDetails.setOnClickListener(null);
    view_btnSubmitIqamaDetails = null;
    view_orderSummaryLayout.setOnClickListener(null);
    view_orderSummaryLayout = null;
    view_priceCollapse.setOnClickListener(null);
    view_priceCollapse = null;
    view_allInclusiveDetails.setOnClickListener(null);
    // These fields hold null afterwards, so without the check above a second pass would fail on
    // the setOnClickListener calls.
    view_allInclusiveDetails = null;
  }
}
