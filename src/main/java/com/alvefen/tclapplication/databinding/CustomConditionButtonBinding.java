/*
 * Binds the custom_condition_button layout: a LinearLayout root with a RelativeLayout background,
 * a right-hand ImageView, a bottom line view and two TextViews. inflate produces the view tree,
 * and bind finds all five children by id in field order. Only when every lookup succeeds does bind
 * build the binding, so a binding always has all five children. The fields are final, and getRoot
 * returns the root that bind received.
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

public final class CustomConditionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  /**
   * Declared as plain View, so the lookup accepts a child of any view class with this id.
   */
  @NonNull
  public final View buttonMyAccountLineBottom;

  @NonNull
  public final TextView buttonMyAccountName;

  @NonNull
  public final TextView conditionContent;

  private CustomConditionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonBackground,
      @NonNull ImageView buttonMyAccountDrawableRight,
      @NonNull View buttonMyAccountLineBottom, @NonNull TextView buttonMyAccountName,
      @NonNull TextView conditionContent) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountLineBottom = buttonMyAccountLineBottom;
    this.buttonMyAccountName = buttonMyAccountName;
    this.conditionContent = conditionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConditionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The root is attached afterwards, and
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static CustomConditionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_condition_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConditionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view. For example,
    // if both button_my_account_name and conditionContent are missing, the exception names
    // button_my_account_name.
    missingId: {
      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_right;
      ImageView buttonMyAccountDrawableRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableRight == null) {
        break missingId;
      }

      id = R.id.button_my_account_line_bottom;
      View buttonMyAccountLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountLineBottom == null) {
        break missingId;
      }

      id = R.id.button_my_account_name;
      TextView buttonMyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountName == null) {
        break missingId;
      }

      // This id is camelCase while the others are snake_case. Only the exact name in the layout
      // matches.
      id = R.id.conditionContent;
      TextView conditionContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomConditionButtonBinding((LinearLayout) rootView, buttonBackground,
          buttonMyAccountDrawableRight, buttonMyAccountLineBottom, buttonMyAccountName,
          conditionContent);
    }
    // getResourceName converts the id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
