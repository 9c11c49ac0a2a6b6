/*
 * Wraps the custom_call_dialog layout: a LinearLayout root holding a call button, a decline button
 * and a phone-number EditText. inflate creates the views and delegates to bind, which resolves the
 * three children by id in a fixed order before building the binding. Callers use the public fields
 * to attach listeners or read the entered number, and getRoot returns the root for placing in a
 * window or container.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final EditText editTextPhoneNumber;

  private CustomCallDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCall,
      @NonNull Button buttonDecline, @NonNull EditText editTextPhoneNumber) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonDecline = buttonDecline;
    this.editTextPhoneNumber = editTextPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only contributes layout params, then adds the root
   * itself when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCallDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that view's value. For example, if
    // button_call and button_decline are both absent, the exception names button_call.
    missingId: {
      id = R.id.button_call;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_decline;
      Button buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.editText_phone_number;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException before a binding is returned.
      return new CustomCallDialogBinding((LinearLayout) rootView, buttonCall, buttonDecline,
          editTextPhoneNumber);
    }
    // getResourceName converts the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
