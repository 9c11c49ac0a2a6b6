/*
 * Gives typed access to the five required children of the item_contact layout under a LinearLayout
 * root. Callers either inflate through one of the two inflate methods or call bind on an existing
 * view. bind resolves each child id in sequence and builds the binding only when all five are
 * present; otherwise it throws with the name of the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * The field type must match the class declared for this id in the layout, because bind's
   * assignment casts the found view to CustomButton.
   */
  @NonNull
  public final CustomButton editAddress;

  @NonNull
  public final CustomTextView phone;

  @NonNull
  public final TextView phoneId;

  @NonNull
  public final ImageView verified;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull CustomButton editAddress, @NonNull CustomTextView phone, @NonNull TextView phoneId,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.delete = delete;
    this.editAddress = editAddress;
    this.phone = phone;
    this.phoneId = phoneId;
    this.verified = verified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on null. Because id is updated before each lookup, after
    // a break it names the first missing view; for example it holds R.id.phone when delete and
    // editAddress were found but phone was not.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.editAddress;
      CustomButton editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneId;
      TextView phoneId = ViewBindings.findChildViewById(rootView, id);
      if (phoneId == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      return new ItemContactBinding((LinearLayout) rootView, delete, editAddress, phone, phoneId,
          verified);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
