/*
 * Holds references to the views of the custom_circle_delivery_checked layout: a RelativeLayout
 * area, a content TextView and an icon ImageView under a LinearLayout root. inflate builds the
 * views and passes the root to bind, which resolves the three children by id before constructing
 * the binding. It checks the same ids as CustomCircleCheckedBinding minus circle_help. So a
 * LinearLayout root carrying those three ids is accepted here whether or not it also has a
 * circle_help child.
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

public final class CustomCircleDeliveryCheckedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout circleChecked;

  @NonNull
  public final TextView circleCheckedContent;

  @NonNull
  public final ImageView iconCircleChecked;

  private CustomCircleDeliveryCheckedBinding(@NonNull LinearLayout rootView,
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
  public static CustomCircleDeliveryCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static CustomCircleDeliveryCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_circle_delivery_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleDeliveryCheckedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break carries the failing view's id to the
    // exception below. The first null in order circle_checked, circle_checked_content,
    // icon_circle_checked is the one reported.
    missingId: {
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

      // This cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new CustomCircleDeliveryCheckedBinding((LinearLayout) rootView, circleChecked,
          circleCheckedContent, iconCircleChecked);
    }
    // The numeric id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
