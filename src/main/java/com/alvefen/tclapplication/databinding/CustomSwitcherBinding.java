/*
 * Wraps a view tree inflated from the custom_switcher layout, giving typed references to its
 * RelativeLayout root, a nested RelativeLayout and two ImageViews. Both inflate overloads end in
 * bind, and callers holding an already inflated root can call bind directly. bind looks up each
 * child by ID in a fixed order and throws on the first one it cannot find, so every instance it
 * returns holds all three children.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomSwitcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ImageView switcherPayAndReserveOff;

  @NonNull
  public final ImageView switcherPayAndReserveOn;

  /**
   * Private, so bind is the only way to build an instance, and by then every child has been found.
   */
  private CustomSwitcherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selectLayout, @NonNull ImageView switcherPayAndReserveOff,
      @NonNull ImageView switcherPayAndReserveOn) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.switcherPayAndReserveOff = switcherPayAndReserveOff;
    this.switcherPayAndReserveOn = switcherPayAndReserveOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // parent without adding it; adding happens below only when asked.
    View root = inflater.inflate(R.layout.custom_switcher, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being checked, and any break lands after the block with id still naming
    // it. For example, if switcherPayAndReserveOff is absent, the message is built from
    // R.id.switcherPayAndReserveOff.
    missingId: {
      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.switcherPayAndReserveOff;
      ImageView switcherPayAndReserveOff = ViewBindings.findChildViewById(rootView, id);
      if (switcherPayAndReserveOff == null) {
        break missingId;
      }

      id = R.id.switcherPayAndReserveOn;
      ImageView switcherPayAndReserveOn = ViewBindings.findChildViewById(rootView, id);
      if (switcherPayAndReserveOn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new CustomSwitcherBinding((RelativeLayout) rootView, selectLayout,
          switcherPayAndReserveOff, switcherPayAndReserveOn);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
