/*
 * Gives typed access to the custom_register_circle_delivery_checked tree, a LinearLayout root with
 * a RelativeLayout, a TextView and an ImageView below it. The inflate overloads create the tree
 * and hand the root to bind. bind resolves the three children by id in order and builds the
 * binding through the private constructor only when all are found. Otherwise it throws with the
 * missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomRegisterCircleDeliveryCheckedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout circleChecked;

  @NonNull
  public final TextView circleCheckedContent;

  @NonNull
  public final ImageView iconCircleChecked;

  private CustomRegisterCircleDeliveryCheckedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout circleChecked, @NonNull TextView circleCheckedContent,
      @NonNull ImageView iconCircleChecked) {
    this.rootView = rootView;
    this.circleChecked = circleChecked;
    this.circleCheckedContent = circleCheckedContent;
    this.iconCircleChecked = iconCircleChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRegisterCircleDeliveryCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRegisterCircleDeliveryCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. Attaching is done separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_register_circle_delivery_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRegisterCircleDeliveryCheckedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each stores its id first. If circle_checked exists but
      // circle_checked_content does not, control leaves the block with id set to
      // R.id.circle_checked_content.
      id = R.id.circle_checked;
      RelativeLayout circleChecked = ViewBindings.findChildViewById(rootView, id);
      if (circleChecked == null) {
        break missingId;
      }

      id = R.id.circle_checked_content;
      TextView circleCheckedContent = ViewBindings.findChildViewById(rootView, id);
      if (circleCheckedContent == null) {
        break missingId;
      }

      id = R.id.icon_circle_checked;
      ImageView iconCircleChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconCircleChecked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new CustomRegisterCircleDeliveryCheckedBinding((LinearLayout) rootView, circleChecked,
          circleCheckedContent, iconCircleChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
