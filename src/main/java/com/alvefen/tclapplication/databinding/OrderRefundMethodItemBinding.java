/*
 * Abstract data-binding type for the order_refund_method_item layout. It keeps final references to
 * nineteen views of the row, including layouts, an image view, TextViews and AppCompatTextViews,
 * together with the OrderRefundItemViewModel bound to it. The four inflate overloads and two bind
 * overloads all hand this layout id to ViewDataBinding; those without a component argument use
 * DataBindingUtil's default component. The property is spelled viewmodel, and setViewmodel is left
 * to the concrete binding while getViewmodel simply returns mViewmodel.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel;

public abstract class OrderRefundMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout circleChecked;

  @NonNull
  public final ImageView iconCircleChecked;

  @NonNull
  public final LinearLayout layoutVerified;

  @NonNull
  public final RelativeLayout methodStatus;

  @NonNull
  public final TextView paymentMethodVerified;

  @NonNull
  public final ConstraintLayout rightOptionsLayout;

  @NonNull
  public final TextView tvBTAccHolderName;

  @NonNull
  public final TextView tvBTAccountNumber;

  @NonNull
  public final TextView tvBTIban;

  @NonNull
  public final TextView tvBTTitleLabel;

  @NonNull
  public final TextView tvBankNameLabel;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final TextView tvIBanLabel;

  @NonNull
  public final AppCompatTextView tvKnowMore;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final AppCompatTextView tvOrderNote;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final TextView tvSwiftCodeLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected OrderRefundItemViewModel mViewmodel;

  /**
   * Each view argument is stored unchanged in the field of the same name, so callers must pass
   * them in exactly this order. _localFieldCount is forwarded to the base class as the number of
   * observable slots.
   */
  public OrderRefundMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout circleChecked, ImageView iconCircleChecked,
      LinearLayout layoutVerified, RelativeLayout methodStatus, TextView paymentMethodVerified,
      ConstraintLayout rightOptionsLayout, TextView tvBTAccHolderName, TextView tvBTAccountNumber,
      TextView tvBTIban, TextView tvBTTitleLabel, TextView tvBankNameLabel,
      AppCompatTextView tvDetails, TextView tvIBanLabel, AppCompatTextView tvKnowMore,
      TextView tvNameLabel, AppCompatTextView tvOrderNote, AppCompatTextView tvPaymentMethod,
      TextView tvSwiftCodeLabel, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleChecked = circleChecked;
    this.iconCircleChecked = iconCircleChecked;
    this.layoutVerified = layoutVerified;
    this.methodStatus = methodStatus;
    this.paymentMethodVerified = paymentMethodVerified;
    this.rightOptionsLayout = rightOptionsLayout;
    this.tvBTAccHolderName = tvBTAccHolderName;
    this.tvBTAccountNumber = tvBTAccountNumber;
    this.tvBTIban = tvBTIban;
    this.tvBTTitleLabel = tvBTTitleLabel;
    this.tvBankNameLabel = tvBankNameLabel;
    this.tvDetails = tvDetails;
    this.tvIBanLabel = tvIBanLabel;
    this.tvKnowMore = tvKnowMore;
    this.tvNameLabel = tvNameLabel;
    this.tvOrderNote = tvOrderNote;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSwiftCodeLabel = tvSwiftCodeLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and which views are
   * refreshed.
   */
  public abstract void setViewmodel(@Nullable OrderRefundItemViewModel viewmodel);

  @Nullable
  public OrderRefundItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OrderRefundMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderRefundMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the base class inflates this row and returns the binding built for
    // it. If attachToRoot is true, the row is also added to root.
    return ViewDataBinding.<OrderRefundMethodItemBinding>inflateInternal(inflater, R.layout.order_refund_method_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderRefundMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderRefundMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the row later, for example
    // inside a list container.
    return ViewDataBinding.<OrderRefundMethodItemBinding>inflateInternal(inflater, R.layout.order_refund_method_item, null, false, component);
  }

  public static OrderRefundMethodItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderRefundMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id so that it can build the binding that matches the
    // view.
    return (OrderRefundMethodItemBinding)bind(component, view, R.layout.order_refund_method_item);
  }
}
