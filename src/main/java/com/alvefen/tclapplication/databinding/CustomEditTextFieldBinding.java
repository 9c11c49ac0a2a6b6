/*
 * Binds the custom_edit_text_field layout: a LinearLayout root holding a CustomEditText and a
 * label TextView. inflate creates the views and passes the root to bind, which finds editText,
 * then label, by id. If both are found, bind builds the binding; otherwise it throws with the
 * missing view's name.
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
import com.alvefen.tclapplication.customs.CustomEditText;

public final class CustomEditTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CustomEditText. A view with id editText of another class makes bind throw
   * ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final TextView label;

  private CustomEditTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText editText, @NonNull TextView label) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only after inflation and only on request, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static CustomEditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_edit_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // editText is looked up first, so if both children are absent the exception names editText.
    missingId: {
      id = R.id.editText;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException.
      return new CustomEditTextFieldBinding((LinearLayout) rootView, editText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
