/*
 * Binds the custom_my_item_text_field layout to a holder exposing its RelativeLayout container,
 * the EditText inside it and a currency TextView. The inflate overloads create the tree and pass
 * it to bind. bind looks up the three ids in order and either returns the holder or throws, naming
 * the first id that was missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomMyItemTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id contain_editText; the field name differs from the resource id, so
   * searches for one will not find the other.
   */
  @NonNull
  public final RelativeLayout containEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvCurrency;

  private CustomMyItemTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containEditText, @NonNull EditText editText,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.containEditText = containEditText;
    this.editText = editText;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyItemTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.custom_my_item_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyItemTextFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is contain_editText, editText, tvCurrency, and the first null stops the checks, so
    // a missing editText is reported even if tvCurrency is missing too.
    missingId: {
      id = R.id.contain_editText;
      RelativeLayout containEditText = ViewBindings.findChildViewById(rootView, id);
      if (containEditText == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // This cast runs only after all three lookups pass, and throws ClassCastException when the
      // root is not a LinearLayout.
      return new CustomMyItemTextFieldBinding((LinearLayout) rootView, containEditText, editText,
          tvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
