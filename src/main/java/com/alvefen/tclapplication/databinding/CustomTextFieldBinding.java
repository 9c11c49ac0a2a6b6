/*
 * Gives typed access to the views of the custom_text_field layout: a LinearLayout root holding a
 * RelativeLayout, a CustomEditText and three TextViews. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the five children in a fixed order and stops at the
 * first one absent, throwing an exception that names its resource. Because the constructor is
 * private, each instance comes from bind with every field set.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomEditText;

public final class CustomTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containEditText;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView numberOfTextLength;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private CustomTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containEditText, @NonNull CustomEditText editText,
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
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only shapes its layout params, and
    // attaching, if asked for, follows below.
    View root = inflater.inflate(R.layout.custom_text_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which view the error reports when more than one is missing:
    // contain_editText is checked first and numberOfTextLength last.
    missingId: {
      id = R.id.contain_editText;
      RelativeLayout containEditText = ViewBindings.findChildViewById(rootView, id);
      if (containEditText == null) {
        break missingId;
      }

      id = R.id.editText;
      // The lookup is generic, so the result is typed by the variable; a view with this ID but of
      // another class would fail the cast here, not the null check.
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself must be a LinearLayout for this cast to succeed.
      return new CustomTextFieldBinding((LinearLayout) rootView, containEditText, editText,
          errorMessage, label, numberOfTextLength);
    }
    // id is the ID of the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
