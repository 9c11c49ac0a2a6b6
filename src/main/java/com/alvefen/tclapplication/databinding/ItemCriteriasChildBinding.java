/*
 * Binds the item_criterias_child layout, a checkbox beside a name text, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up cbSelect and tvName by ID and
 * reuses the root as criteriaItemLayout. A missing ID makes bind throw a NullPointerException that
 * names the resource.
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
public final class ItemCriteriasChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout criteriaItemLayout;

  @NonNull
  public final TextView tvName;

  private ItemCriteriasChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout criteriaItemLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.criteriaItemLayout = criteriaItemLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added to parent only on request. A null
    // parent together with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_criterias_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the ID that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root needs no lookup because it is the item's layout itself. The cast fails if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout criteriaItemLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCriteriasChildBinding((ConstraintLayout) rootView, cbSelect,
          criteriaItemLayout, tvName);
    }
    // The failure names the first missing ID in lookup order, so cbSelect is reported before
    // tvName when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
