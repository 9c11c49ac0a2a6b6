/*
 * Binds the custom_multi_ss_header layout, whose only required child is a CustomTextView, to a
 * typed holder. Either inflate overload builds the tree and hands it to bind, which returns the
 * holder or throws with the name of the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class CustomMultiSsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView superSaleDate;

  private CustomMultiSsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView superSaleDate) {
    this.rootView = rootView;
    this.superSaleDate = superSaleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiSsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiSsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent may be null when attachToParent is false; passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_multi_ss_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiSsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here always means superSaleDate was not found, and the
    // thrown message names that id.
    missingId: {
      id = R.id.superSaleDate;
      CustomTextView superSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (superSaleDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CustomMultiSsHeaderBinding((LinearLayout) rootView, superSaleDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
