/*
 * Wraps the layout_custom_iqama_details view tree with typed references to a tick image and five
 * text views. These cover the ID, the expiry date, their titles and a thank-you title. Both
 * inflate overloads load the layout unattached and end in bind, which looks up the six children in
 * a fixed order. bind throws on the first one missing, so a binding always carries all six. The
 * root is cast to ConstraintLayout, so the layout's top view must be one.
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

public final class LayoutCustomIqamaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvIqamaExpire;

  @NonNull
  public final TextView tvIqamaExpireTitle;

  @NonNull
  public final TextView tvIqamaId;

  @NonNull
  public final TextView tvIqamaIdTitle;

  @NonNull
  public final TextView tvThankYouTitle;

  /**
   * Private, so only bind creates instances, and only once each argument has been found.
   */
  private LayoutCustomIqamaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTick, @NonNull TextView tvIqamaExpire,
      @NonNull TextView tvIqamaExpireTitle, @NonNull TextView tvIqamaId,
      @NonNull TextView tvIqamaIdTitle, @NonNull TextView tvThankYouTitle) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvIqamaExpire = tvIqamaExpire;
    this.tvIqamaExpireTitle = tvIqamaExpireTitle;
    this.tvIqamaId = tvIqamaId;
    this.tvIqamaIdTitle = tvIqamaIdTitle;
    this.tvThankYouTitle = tvThankYouTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left detached and without container layout params until
    // the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own top view even when attaching, and
    // parent.addView below does the attaching instead.
    View root = inflater.inflate(R.layout.layout_custom_iqama_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomIqamaDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break from this block leaves the failing id for the
    // message below. For example, if tvIqamaId is absent, the message names tvIqamaId, and
    // tvIqamaIdTitle and tvThankYouTitle are never checked.
    missingId: {
      id = R.id.ivTick;
      // findChildViewById assigns through a generic type, so a view with this id but of another
      // class fails with ClassCastException rather than returning null.
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpire;
      TextView tvIqamaExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpire == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpireTitle;
      TextView tvIqamaExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpireTitle == null) {
        break missingId;
      }

      id = R.id.tvIqamaId;
      TextView tvIqamaId = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaId == null) {
        break missingId;
      }

      id = R.id.tvIqamaIdTitle;
      TextView tvIqamaIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaIdTitle == null) {
        break missingId;
      }

      id = R.id.tvThankYouTitle;
      TextView tvThankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouTitle == null) {
        break missingId;
      }

      return new LayoutCustomIqamaDetailsBinding((ConstraintLayout) rootView, ivTick,
          tvIqamaExpire, tvIqamaExpireTitle, tvIqamaId, tvIqamaIdTitle, tvThankYouTitle);
    }
    // Converts the numeric id into its resource name, so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
