/*
 * Holds the views of the item_tracking_other_return_item layout: a LinearLayout root with a
 * CustomImageView, a CustomTextView, a CheckBox, the TextView tvOrderId and a plain View. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds the five children
 * by id in field order and throws, naming the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemTrackingOtherReturnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomImageView; the lookup result is cast to that type, so a plain ImageView under
   * this id would fail with ClassCastException.
   */
  @NonNull
  public final CustomImageView itemImage;

  @NonNull
  public final CustomTextView itemName;

  /**
   * Typed as CheckBox; nothing in this holder links it to the boxes of other items.
   */
  @NonNull
  public final CheckBox rbSameTrackingIdSelection;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final View view;

  private ItemTrackingOtherReturnItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView itemImage, @NonNull CustomTextView itemName,
      @NonNull CheckBox rbSameTrackingIdSelection, @NonNull TextView tvOrderId,
      @NonNull View view) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.rbSameTrackingIdSelection = rbSameTrackingIdSelection;
    this.tvOrderId = tvOrderId;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingOtherReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingOtherReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the item's root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_tracking_other_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With five required children, the search stops at the first null. For example, if itemImage and
   * itemName are found but rbSameTrackingIdSelection is absent, the message names
   * rbSameTrackingIdSelection.
   */
  @NonNull
  public static ItemTrackingOtherReturnItemBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.itemImage;
      CustomImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      CustomTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.rbSameTrackingIdSelection;
      CheckBox rbSameTrackingIdSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSameTrackingIdSelection == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The id is view and the field is a plain View, so any view type with that id passes the
      // check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemTrackingOtherReturnItemBinding((LinearLayout) rootView, itemImage, itemName,
          rbSameTrackingIdSelection, tvOrderId, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
