/*
 * Gives typed access to the custom_ss_header tree, a LinearLayout root with a TextView and a
 * CustomTextView from the app's customs package. inflate creates the tree and hands it to bind.
 * bind finds both children by id in order and throws a NullPointerException naming the first
 * absent one.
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
import com.alvefen.tclapplication.customs.CustomTextView;

public final class CustomSsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView superSaleContent;

  @NonNull
  public final CustomTextView superSaleDate;

  private CustomSsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView superSaleContent, @NonNull CustomTextView superSaleDate) {
    this.rootView = rootView;
    this.superSaleContent = superSaleContent;
    this.superSaleDate = superSaleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.custom_ss_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // superSaleContent is searched first, so a tree lacking both views reports that id.
      id = R.id.superSaleContent;
      TextView superSaleContent = ViewBindings.findChildViewById(rootView, id);
      if (superSaleContent == null) {
        break missingId;
      }

      id = R.id.superSaleDate;
      // The lookup's result is typed by the assignment. A view with this id that is not a
      // CustomTextView therefore causes a ClassCastException here instead of taking the
      // missing-view path.
      CustomTextView superSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (superSaleDate == null) {
        break missingId;
      }

      return new CustomSsHeaderBinding((LinearLayout) rootView, superSaleContent, superSaleDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
