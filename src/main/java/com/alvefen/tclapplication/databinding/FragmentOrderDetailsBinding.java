/*
 * Binds the fragment_order_details layout: a scroll view, a help-support item, a note section, a
 * checkout policy text and an embedded other-product layout that gets its own binding. inflate
 * creates the tree and hands the root to bind. bind finds the children in a fixed order, wraps the
 * embedded layout by calling LayoutOtherOrderProductBinding.bind on it, and constructs this
 * binding only once every lookup has succeeded. A missing view ends binding with a
 * NullPointerException that names its resource ID.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;

// View binding for the order details screen with help support, other products and notes.
public final class FragmentOrderDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMyItemNotification buttonHelpSupport;

  /**
   * Holds the nested binding for the included other-product layout rather than the raw View found
   * under that ID.
   */
  @NonNull
  public final LayoutOtherOrderProductBinding layoutOtherProduct;

  @NonNull
  public final LinearLayout layoutPleaseNote;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView tvCheckoutPolicy;

  @NonNull
  public final TextView tvPleaseNote;

  /**
   * Called only from bind, with references that have already passed their null checks.
   */
  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMyItemNotification buttonHelpSupport,
      @NonNull LayoutOtherOrderProductBinding layoutOtherProduct,
      @NonNull LinearLayout layoutPleaseNote, @NonNull NestedScrollView mainScrollView,
      @NonNull TextView tvCheckoutPolicy, @NonNull TextView tvPleaseNote) {
    this.rootView = rootView;
    this.buttonHelpSupport = buttonHelpSupport;
    this.layoutOtherProduct = layoutOtherProduct;
    this.layoutPleaseNote = layoutPleaseNote;
    this.mainScrollView = mainScrollView;
    this.tvCheckoutPolicy = tvCheckoutPolicy;
    this.tvPleaseNote = tvPleaseNote;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // attaching afterwards by addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonHelpSupport;
      CustomMyItemNotification buttonHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpSupport == null) {
        break missingId;
      }

      id = R.id.layoutOtherProduct;
      // Looked up as a plain View because the included layout is converted to its own binding on
      // the next step.
      View layoutOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherProduct == null) {
        break missingId;
      }
      // Runs before the remaining four lookups, so the nested binding is built even when a later
      // view turns out to be missing and the whole call throws.
      LayoutOtherOrderProductBinding binding_layoutOtherProduct = LayoutOtherOrderProductBinding.bind(layoutOtherProduct);

      id = R.id.layoutPleaseNote;
      LinearLayout layoutPleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutPleaseNote == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tvCheckoutPolicy;
      TextView tvCheckoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPolicy == null) {
        break missingId;
      }

      id = R.id.tvPleaseNote;
      TextView tvPleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseNote == null) {
        break missingId;
      }

      return new FragmentOrderDetailsBinding((LinearLayout) rootView, buttonHelpSupport,
          binding_layoutOtherProduct, layoutPleaseNote, mainScrollView, tvCheckoutPolicy,
          tvPleaseNote);
    }
    // Reached only after a break, when id holds the ID that failed; for example tvCheckoutPolicy,
    // if that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
