/*
 * Binds the item_add_photo layout: a LinearLayout root with a CustomImageView for the photo and an
 * ImageView for removing it. bind resolves both children by id and throws naming the first absent
 * one. The inflate overloads build the tree and call bind.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomImageView, so the view under attached_photo must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView attachedPhoto;

  @NonNull
  public final ImageView attachedRemove;

  private ItemAddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView attachedPhoto, @NonNull ImageView attachedRemove) {
    this.rootView = rootView;
    this.attachedPhoto = attachedPhoto;
    this.attachedRemove = attachedRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attached_photo;
      CustomImageView attachedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (attachedPhoto == null) {
        break missingId;
      }

      // Searched only after attached_photo was found, so a missing remove icon alone reports
      // attached_remove.
      id = R.id.attached_remove;
      ImageView attachedRemove = ViewBindings.findChildViewById(rootView, id);
      if (attachedRemove == null) {
        break missingId;
      }

      // Casts the root, so a root other than a LinearLayout throws ClassCastException here.
      return new ItemAddPhotoBinding((LinearLayout) rootView, attachedPhoto, attachedRemove);
    }
    // id holds whichever of the two ids failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
