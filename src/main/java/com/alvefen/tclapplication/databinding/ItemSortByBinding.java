/*
 * Holds direct references to the four child views of the item_sort_by layout and to its
 * LinearLayout root. Callers either use an inflate overload, which inflates the layout and then
 * calls bind, or pass an already inflated view straight to bind. bind looks up each child by id
 * and fails as soon as one is absent.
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

public final class ItemSortByBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is the view a parent or list adds and displays.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  @NonNull
  public final TextView buttonMyAccountName;

  private ItemSortByBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull RelativeLayout buttonBackground,
      @NonNull ImageView buttonMyAccountDrawableRight, @NonNull TextView buttonMyAccountName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountName = buttonMyAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root's layout attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the returned view is the item's own root
   * and not parent, while parent still supplies layout parameters. The item is then added by hand
   * only when asked. parent must be non-null when attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in field order and returns a holder only if all are found. For
   * example, if bottomLayout is present but button_background is not, id still holds
   * R.id.button_background at the break, so the exception names that view. rootView must itself be
   * a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemSortByBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.button_my_account_name;
      TextView buttonMyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountName == null) {
        break missingId;
      }

      return new ItemSortByBinding((LinearLayout) rootView, bottomLayout, buttonBackground,
          buttonMyAccountDrawableRight, buttonMyAccountName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
