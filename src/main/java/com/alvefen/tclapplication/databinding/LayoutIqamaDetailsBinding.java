/*
 * Binds the layout_iqama_details view tree, exposing its root as iqamaDetailsLayout along with
 * four text views looked up by id. Both inflate overloads load the layout unattached and call
 * bind. bind casts the root first, then resolves tv1, tv2, tv3 and tvUpdateIqamaId in that order,
 * throwing on the first one absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutIqamaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind takes it from the root instead of searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout iqamaDetailsLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvUpdateIqamaId;

  private LayoutIqamaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iqamaDetailsLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvUpdateIqamaId) {
    this.rootView = rootView;
    this.iqamaDetailsLayout = iqamaDetailsLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvUpdateIqamaId = tvUpdateIqamaId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach getRoot() before it
    // shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIqamaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view even when attaching; the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.layout_iqama_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIqamaDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a top view of the wrong class fails with
      // ClassCastException before any id is checked.
      ConstraintLayout iqamaDetailsLayout = (ConstraintLayout) rootView;

      // From here each id is recorded before its lookup, so a break leaves the id that failed.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvUpdateIqamaId;
      TextView tvUpdateIqamaId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIqamaId == null) {
        break missingId;
      }

      return new LayoutIqamaDetailsBinding((ConstraintLayout) rootView, iqamaDetailsLayout, tv1,
          tv2, tv3, tvUpdateIqamaId);
    }
    // Builds the error message from the failing id's resource name, for example the one for tv2 if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
