/*
 * Gives typed access to the custom_product_detail tree: a LinearLayout root holding a
 * RelativeLayout, two ImageViews, a plain View and a TextView. The inflate overloads create the
 * tree and hand its root to bind. bind looks up all five children by id in a fixed order and
 * builds the binding only when every one is present. The fields are final and set once in the
 * private constructor, so each binding keeps referring to the views of the tree it was built from.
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

public final class CustomProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonMyAccountDrawableLeft;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  @NonNull
  public final View buttonMyAccountLineBottom;

  @NonNull
  public final TextView buttonMyAccountName;

  private CustomProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonBackground, @NonNull ImageView buttonMyAccountDrawableLeft,
      @NonNull ImageView buttonMyAccountDrawableRight, @NonNull View buttonMyAccountLineBottom,
      @NonNull TextView buttonMyAccountName) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountDrawableLeft = buttonMyAccountDrawableLeft;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountLineBottom = buttonMyAccountLineBottom;
    this.buttonMyAccountName = buttonMyAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, while a
    // non-null parent still supplies layout parameters. Attaching happens afterwards only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view. For
    // example, if both icons are found but the line-bottom view is not, id is
    // R.id.button_my_account_line_bottom when control reaches the exception.
    missingId: {
      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_left;
      ImageView buttonMyAccountDrawableLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableLeft == null) {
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

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new CustomProductDetailBinding((LinearLayout) rootView, buttonBackground,
          buttonMyAccountDrawableLeft, buttonMyAccountDrawableRight, buttonMyAccountLineBottom,
          buttonMyAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
