/*
 * Binds the item_criterias_color_child layout: a CircleImageView inside a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind. bind finds colorCircle by ID and keeps
 * the root both as rootView and as colorRootLayout, throwing a NullPointerException that names the
 * ID if colorCircle is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @noinspection ALL
 */
public final class ItemCriteriasColorChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView colorCircle;

  @NonNull
  public final ConstraintLayout colorRootLayout;

  private ItemCriteriasColorChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView colorCircle, @NonNull ConstraintLayout colorRootLayout) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.colorRootLayout = colorRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasColorChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasColorChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_criterias_color_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasColorChildBinding bind(@NonNull View rootView) {
    int id;
    // colorCircle is the only child that is looked up, so it is the only ID this error path can
    // report.
    missingId: {
      id = R.id.colorCircle;
      CircleImageView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here instead of the missing-ID error.
      ConstraintLayout colorRootLayout = (ConstraintLayout) rootView;

      return new ItemCriteriasColorChildBinding((ConstraintLayout) rootView, colorCircle,
          colorRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
