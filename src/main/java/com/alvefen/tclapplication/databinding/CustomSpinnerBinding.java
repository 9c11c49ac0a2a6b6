/*
 * Binds the custom_spinner tree, a LinearLayout root holding an ImageView, two TextViews and a
 * RelativeLayout named rootItem, to a typed holder. inflate creates the tree and passes it to
 * bind. bind finds each of the four children by id in field order and builds the binding only when
 * all exist. rootItem is a child found by id, not the root returned by getRoot.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDropDown;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView spinner;

  private CustomSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDropDown,
      @NonNull TextView itemName, @NonNull RelativeLayout rootItem, @NonNull TextView spinner) {
    this.rootView = rootView;
    this.iconDropDown = iconDropDown;
    this.itemName = itemName;
    this.rootItem = rootItem;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, while a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A break leaves id at the view last searched. If iconDropDown and itemName exist but
      // rootItem does not, id is R.id.rootItem and spinner is never searched.
      id = R.id.iconDropDown;
      ImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.rootItem;
      RelativeLayout rootItem = ViewBindings.findChildViewById(rootView, id);
      if (rootItem == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new CustomSpinnerBinding((LinearLayout) rootView, iconDropDown, itemName, rootItem,
          spinner);
    }
    // getResourceName turns the integer id into its resource name so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
