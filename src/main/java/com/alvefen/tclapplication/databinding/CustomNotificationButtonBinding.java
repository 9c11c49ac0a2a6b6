/*
 * Binds the custom_notification_button layout to a holder with seven child views: layouts, a
 * counter and a name text, an image, and a plain bottom-line view. Either inflate overload creates
 * the tree and passes it to bind. bind checks each child id in a fixed order and either returns
 * the holder or throws a NullPointerException naming the first id it could not find. Callers that
 * already have a view inflated from this layout can call bind directly to skip inflation.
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

public final class CustomNotificationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout here, so the view with this id in this layout must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final TextView buttonMyAccountCounter;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buttonMyAccountLineBottom;

  @NonNull
  public final TextView buttonMyAccountName;

  @NonNull
  public final LinearLayout buttonMyAccountNameBelow;

  private CustomNotificationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout buttonBackground,
      @NonNull TextView buttonMyAccountCounter, @NonNull ImageView buttonMyAccountDrawableRight,
      @NonNull View buttonMyAccountLineBottom, @NonNull TextView buttonMyAccountName,
      @NonNull LinearLayout buttonMyAccountNameBelow) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountCounter = buttonMyAccountCounter;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountLineBottom = buttonMyAccountLineBottom;
    this.buttonMyAccountName = buttonMyAccountName;
    this.buttonMyAccountNameBelow = buttonMyAccountNameBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate itself; the manual addView below does that and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the constructor's parameter order. If button_my_account_counter is
    // absent, the first two succeed, id is left at R.id.button_my_account_counter, and the message
    // ends with id/button_my_account_counter, whatever happens with the four later ids.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_my_account_counter;
      TextView buttonMyAccountCounter = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountCounter == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_right;
      ImageView buttonMyAccountDrawableRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableRight == null) {
        break missingId;
      }

      id = R.id.button_my_account_line_bottom;
      // This lookup goes through the same null check as the typed views, so the view is required
      // even though it is held as a plain View.
      View buttonMyAccountLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountLineBottom == null) {
        break missingId;
      }

      id = R.id.button_my_account_name;
      TextView buttonMyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountName == null) {
        break missingId;
      }

      id = R.id.button_my_account_name_below;
      LinearLayout buttonMyAccountNameBelow = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountNameBelow == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new CustomNotificationButtonBinding((LinearLayout) rootView, bottomLayout,
          buttonBackground, buttonMyAccountCounter, buttonMyAccountDrawableRight,
          buttonMyAccountLineBottom, buttonMyAccountName, buttonMyAccountNameBelow);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
