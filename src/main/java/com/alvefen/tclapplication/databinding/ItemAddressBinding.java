/*
 * Binds the item_address layout: a LinearLayout root with name, street, city and country text
 * views, a plain TextView for the id, a delete ImageView and an edit CustomButton. bind looks up
 * the seven children in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id. Both inflate overloads create the
 * tree and then call bind, and the fields stay fixed after construction.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView addressCity;

  @NonNull
  public final CustomTextView addressCountry;

  /**
   * A plain TextView, unlike the CustomTextView address fields, so the view under addressID only
   * needs to be some TextView.
   */
  @NonNull
  public final TextView addressID;

  @NonNull
  public final CustomTextView addressName;

  @NonNull
  public final CustomTextView addressStreet;

  @NonNull
  public final ImageView delete;

  /**
   * Typed as CustomButton, so a view of another class at this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomButton editAddress;

  /**
   * Private; the only caller is bind, after all seven lookups succeed.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView addressCity,
      @NonNull CustomTextView addressCountry, @NonNull TextView addressID,
      @NonNull CustomTextView addressName, @NonNull CustomTextView addressStreet,
      @NonNull ImageView delete, @NonNull CustomButton editAddress) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressCountry = addressCountry;
    this.addressID = addressID;
    this.addressName = addressName;
    this.addressStreet = addressStreet;
    this.delete = delete;
    this.editAddress = editAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below when asked; attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go city, country, ID, name, street, delete, edit. With addressName and delete both
    // missing, the message names addressName.
    missingId: {
      id = R.id.addressCity;
      CustomTextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.addressCountry;
      CustomTextView addressCountry = ViewBindings.findChildViewById(rootView, id);
      if (addressCountry == null) {
        break missingId;
      }

      id = R.id.addressID;
      TextView addressID = ViewBindings.findChildViewById(rootView, id);
      if (addressID == null) {
        break missingId;
      }

      id = R.id.addressName;
      CustomTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressStreet;
      CustomTextView addressStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed; the cast still throws if the root is not a
      // LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, addressCity, addressCountry,
          addressID, addressName, addressStreet, delete, editAddress);
    }
    // id is the one that caused the break, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
