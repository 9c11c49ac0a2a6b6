/*
 * Binds the custom_my_item_tab_view layout to a holder for its item-count text and its
 * auto-fitting tab name. Either inflate overload ends in bind, which looks up itemCount and then
 * tabName, and fails on the first one that is missing.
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
import com.alvefen.tclapplication.customs.AutoFit.AutoFitTextView;

public final class CustomMyItemTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  /**
   * Because bind assigns through a generic lookup, a view with this id must be an AutoFitTextView
   * or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final AutoFitTextView tabName;

  private CustomMyItemTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCount, @NonNull AutoFitTextView tabName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyItemTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyItemTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the root is added by hand; a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.custom_my_item_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyItemTabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both ids are absent, only itemCount is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.tabName;
      AutoFitTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The root is cast only once both children are found.
      return new CustomMyItemTabViewBinding((LinearLayout) rootView, itemCount, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
