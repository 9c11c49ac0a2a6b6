/*
 * Binds the custom_select_item tree, a LinearLayout root containing an ImageView and a TextView,
 * to typed fields. inflate creates the tree and passes its root to bind. bind uses the root itself
 * as containSelectItem, finds the icon and name by id, and throws a NullPointerException naming
 * the first child it cannot find.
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

public final class CustomSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containSelectItem;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView selectName;

  private CustomSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containSelectItem, @NonNull ImageView iconSelected,
      @NonNull TextView selectName) {
    this.rootView = rootView;
    this.containSelectItem = containSelectItem;
    this.iconSelected = iconSelected;
    this.selectName = selectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, if given, only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.custom_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as containSelectItem because the child lookup does not examine the root.
      // The binding therefore holds the root twice, as rootView and as containSelectItem.
      LinearLayout containSelectItem = (LinearLayout) rootView;

      // id is set here before any break, so a tree without the icon reports R.id.iconSelected and
      // selectName is never searched.
      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.selectName;
      TextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      return new CustomSelectItemBinding((LinearLayout) rootView, containSelectItem, iconSelected,
          selectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
