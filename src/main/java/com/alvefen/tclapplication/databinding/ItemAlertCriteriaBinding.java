/*
 * Binds the item_alert_criteria layout: a ConstraintLayout root holding a clear ImageView, a
 * criteria name TextView and an inner ConstraintLayout. bind looks up the three children by id and
 * reuses the root itself as rootLayout. It throws naming the first id not found. The inflate
 * overloads create the tree and pass it to bind.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemAlertCriteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearCriteria;

  @NonNull
  public final TextView criteriaName;

  /**
   * Inner ConstraintLayout found under id layout; it is a separate view from rootLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemAlertCriteriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearCriteria, @NonNull TextView criteriaName,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnClearCriteria = btnClearCriteria;
    this.criteriaName = criteriaName;
    this.layout = layout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below if asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alert_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertCriteriaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClearCriteria;
      ImageView btnClearCriteria = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCriteria == null) {
        break missingId;
      }

      id = R.id.criteriaName;
      TextView criteriaName = ViewBindings.findChildViewById(rootView, id);
      if (criteriaName == null) {
        break missingId;
      }

      // This is the last lookup, so the cast after it can never be what a missing-id message
      // reports.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Taken after all lookups, so a wrong root type only shows up as a ClassCastException once
      // the three children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemAlertCriteriaBinding((ConstraintLayout) rootView, btnClearCriteria,
          criteriaName, layout, rootLayout);
    }
    // id is the first lookup that came back null, for example R.id.criteriaName when only the name
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
