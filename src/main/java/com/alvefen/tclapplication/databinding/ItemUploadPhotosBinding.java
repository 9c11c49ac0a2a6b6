/*
 * Wraps the item_upload_photos layout, a LinearLayout root with two RelativeLayouts, an ImageView
 * and a CustomImageView, in typed fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. If a view is missing, bind fails at once and names the resource.
 * Instances exist only through inflate or bind, because the constructor is private.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemUploadPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonDelete;

  @NonNull
  public final RelativeLayout containImageView;

  @NonNull
  public final ImageView iconPlus;

  @NonNull
  public final CustomImageView imageView;

  private ItemUploadPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonDelete, @NonNull RelativeLayout containImageView,
      @NonNull ImageView iconPlus, @NonNull CustomImageView imageView) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.containImageView = containImageView;
    this.iconPlus = iconPlus;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false so inflate returns the layout's own root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.item_upload_photos, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotosBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Each lookup searches rootView's descendants. The first null breaks out of this block, so
    // later ids are never checked and only one missing view is reported.
    missingId: {
      id = R.id.buttonDelete;
      RelativeLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.containImageView;
      RelativeLayout containImageView = ViewBindings.findChildViewById(rootView, id);
      if (containImageView == null) {
        break missingId;
      }

      id = R.id.iconPlus;
      ImageView iconPlus = ViewBindings.findChildViewById(rootView, id);
      if (iconPlus == null) {
        break missingId;
      }

      id = R.id.imageView;
      CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemUploadPhotosBinding((LinearLayout) rootView, buttonDelete, containImageView,
          iconPlus, imageView);
    }
    // Reached only by a break, so id still holds the lookup that failed, and getResourceName turns
    // it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
