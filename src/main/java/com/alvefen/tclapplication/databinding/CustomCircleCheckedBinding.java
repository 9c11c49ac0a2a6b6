/*
 * Holds references to the views of the custom_circle_checked layout under a LinearLayout root: two
 * RelativeLayout areas (circle_checked and circle_help), a content TextView and an icon ImageView.
 * inflate produces the view tree, and bind finds each child by id and passes the four children and
 * the root to the private constructor. Once built, the binding's fields never change. Every child
 * is required, so a layout missing any of them cannot produce a binding.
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

public final class CustomCircleCheckedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout circleChecked;

  @NonNull
  public final TextView circleCheckedContent;

  @NonNull
  public final RelativeLayout circleHelp;

  @NonNull
  public final ImageView iconCircleChecked;

  private CustomCircleCheckedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout circleChecked, @NonNull TextView circleCheckedContent,
      @NonNull RelativeLayout circleHelp, @NonNull ImageView iconCircleChecked) {
    this.rootView = rootView;
    this.circleChecked = circleChecked;
    this.circleCheckedContent = circleCheckedContent;
    this.circleHelp = circleHelp;
    this.iconCircleChecked = iconCircleChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircleCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate reaches here with a null parent and false, so the root returns
   * unattached and without parent layout params. With attachToParent true, the root is added to
   * parent after inflation, which needs a non-null parent.
   */
  @NonNull
  public static CustomCircleCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_circle_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleCheckedBinding bind(@NonNull View rootView) {
    int id;
    // The variable's declared type decides the cast of each lookup. A view with a matching id but
    // another class throws ClassCastException at the assignment rather than counting as missing.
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

      id = R.id.circle_help;
      RelativeLayout circleHelp = ViewBindings.findChildViewById(rootView, id);
      if (circleHelp == null) {
        break missingId;
      }

      // Last of four lookups. If only icon_circle_checked is missing, the first three succeed and
      // the exception names icon_circle_checked.
      id = R.id.icon_circle_checked;
      ImageView iconCircleChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconCircleChecked == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomCircleCheckedBinding((LinearLayout) rootView, circleChecked,
          circleCheckedContent, circleHelp, iconCircleChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
