/*
 * Binds the item_criterias_store layout, a checkbox and a title text, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind finds cbSelect and tvTitle by ID and
 * stores them with the ConstraintLayout root, throwing a NullPointerException that names the ID of
 * the first one that is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/**
 * @noinspection ALL
 */
public final class ItemCriteriasStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemCriteriasStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_criterias_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasStoreBinding bind(@NonNull View rootView) {
    int id;
    // cbSelect is looked up before tvTitle, so if both are absent the error reports cbSelect.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored only as rootView, with no separate layout field.
      return new ItemCriteriasStoreBinding((ConstraintLayout) rootView, cbSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
