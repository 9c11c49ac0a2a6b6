/*
 * Gives typed access to four views in the dialog_proceed_manage_your_prices layout, whose root
 * must be a LinearLayout. inflate creates the tree and hands it to bind. bind finds each child by
 * id in field order and either builds the binding or throws, naming the first missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogProceedManageYourPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAcceptTermAndConditions;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Reached only from bind once all four children are found, which keeps every field non-null.
   */
  private DialogProceedManageYourPricesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAcceptTermAndConditions, @NonNull RelativeLayout buttonClose,
      @NonNull Button buttonProceed, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.buttonAcceptTermAndConditions = buttonAcceptTermAndConditions;
    this.buttonClose = buttonClose;
    this.buttonProceed = buttonProceed;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProceedManageYourPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProceedManageYourPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. attachToRoot false keeps the returned view
    // as the layout root that bind expects, and addView does any attaching.
    View root = inflater.inflate(R.layout.dialog_proceed_manage_your_prices, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProceedManageYourPricesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAcceptTermAndConditions;
      // Each local's declared type must match the view in the layout; a mismatch fails here with
      // ClassCastException rather than being reported as a missing id.
      TextView buttonAcceptTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptTermAndConditions == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      return new DialogProceedManageYourPricesBinding((LinearLayout) rootView,
          buttonAcceptTermAndConditions, buttonClose, buttonProceed, infoLayout);
    }
    // id still holds the lookup that failed, so a layout without infoLayout produces a message
    // ending in id/infoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
