/*
 * Binds dialog_call: a LinearLayout root holding the TextViews buttonCallNow and buttonSendMessage
 * and a LinearLayout, buttonCancel. Either inflate overload creates the root and passes it to
 * bind, which resolves the three children in that order and throws, naming the first absent one,
 * before any binding exists.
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

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCallNow;

  /**
   * Typed as LinearLayout, unlike the other two controls, so bind's assignment throws
   * ClassCastException if the buttonCancel view is some other type.
   */
  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final TextView buttonSendMessage;

  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonCallNow,
      @NonNull LinearLayout buttonCancel, @NonNull TextView buttonSendMessage) {
    this.rootView = rootView;
    this.buttonCallNow = buttonCallNow;
    this.buttonCancel = buttonCancel;
    this.buttonSendMessage = buttonSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate creates no parent layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonCallNow;
      TextView buttonCallNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallNow == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      LinearLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so the binding holds three non-null children
      // alongside the root.
      return new DialogCallBinding((LinearLayout) rootView, buttonCallNow, buttonCancel,
          buttonSendMessage);
    }
    // Example: buttonCallNow present and buttonCancel absent leaves id at R.id.buttonCancel, so
    // the message names buttonCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
