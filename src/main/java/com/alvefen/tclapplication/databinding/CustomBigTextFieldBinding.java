/*
 * Binds custom_big_text_field: a LinearLayout root holding a LinearLayout container, an EditText
 * and three TextViews, exposed as public typed fields. Both inflate overloads build the tree and
 * pass it to bind. bind resolves the five ids in order and either constructs the binding or throws
 * a NullPointerException naming the first missing id. Fields are final, so a binding keeps
 * pointing at the views of the tree it was bound to.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomBigTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView numberOfTextLength;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is left null.
   */
  private CustomBigTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containEditText, @NonNull EditText editText,
      @NonNull TextView errorMessage, @NonNull TextView label,
      @NonNull TextView numberOfTextLength) {
    this.rootView = rootView;
    this.containEditText = containEditText;
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.label = label;
    this.numberOfTextLength = numberOfTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBigTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBigTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done separately below, and
    // attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.custom_big_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBigTextFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves it naming the view just
    // missed. For example, a missing error_message yields a message ending in id/error_message,
    // and label and numberOfTextLength are never searched.
    missingId: {
      id = R.id.contain_editText;
      LinearLayout containEditText = ViewBindings.findChildViewById(rootView, id);
      if (containEditText == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.numberOfTextLength;
      TextView numberOfTextLength = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTextLength == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException here instead of the missing-view error.
      return new CustomBigTextFieldBinding((LinearLayout) rootView, containEditText, editText,
          errorMessage, label, numberOfTextLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
