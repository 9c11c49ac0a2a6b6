/*
 * Binds the fragment_pay_pal layout, exposing the PayPal form, its submit button and the root
 * container. inflate creates the tree and passes its root to bind. bind finds the button and the
 * form by ID and takes the layoutRoot field straight from the root view, so rootView and
 * layoutRoot refer to the same RelativeLayout object.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomPaypalForm;

// Hosts the PayPal payment form and submit control inside a simple relative-layout container.
public final class FragmentPayPalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonSubmit;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final CustomPaypalForm payPalForm;

  private FragmentPayPalBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonSubmit, @NonNull RelativeLayout layoutRoot,
      @NonNull CustomPaypalForm payPalForm) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.layoutRoot = layoutRoot;
    this.payPalForm = payPalForm;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching is then done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_pal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      CustomButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The root view itself is the layoutRoot container
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.payPalForm;
      CustomPaypalForm payPalForm = ViewBindings.findChildViewById(rootView, id);
      if (payPalForm == null) {
        break missingId;
      }

      // This cast repeats the one made for layoutRoot, so both arguments are the same object; a
      // root of another type has already failed with ClassCastException, after buttonSubmit was
      // found and before payPalForm was searched.
      return new FragmentPayPalBinding((RelativeLayout) rootView, buttonSubmit, layoutRoot,
          payPalForm);
    }
    // Reached only after a break, with id set to buttonSubmit or payPalForm, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
