/*
 * Binds dialog_gallery, a LinearLayout holding buttonCancel, itself a LinearLayout, and two
 * TextViews, buttonSelectFromGallery and buttonTakeAPhoto. inflate always funnels into bind, which
 * checks all three by id and returns a binding or throws naming the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; if the view with this id in the layout is another type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final TextView buttonSelectFromGallery;

  @NonNull
  public final TextView buttonTakeAPhoto;

  private DialogGalleryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonCancel,
      @NonNull TextView buttonSelectFromGallery, @NonNull TextView buttonTakeAPhoto) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSelectFromGallery = buttonSelectFromGallery;
    this.buttonTakeAPhoto = buttonTakeAPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new view rather than parent,
    // which is only used for layout params here; the view is attached afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The order is fixed: buttonCancel, then the gallery option, then the photo option, so a
    // layout missing the last two reports buttonSelectFromGallery.
    missingId: {
      id = R.id.buttonCancel;
      LinearLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSelectFromGallery;
      TextView buttonSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.buttonTakeAPhoto;
      TextView buttonTakeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeAPhoto == null) {
        break missingId;
      }

      return new DialogGalleryBinding((LinearLayout) rootView, buttonCancel, buttonSelectFromGallery,
          buttonTakeAPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
