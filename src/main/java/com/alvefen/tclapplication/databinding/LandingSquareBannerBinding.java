/*
 * Inflates or wraps the landing_square_banner layout and keeps its LinearLayout root, a
 * RecyclerView and a TextView as fields. inflate funnels into bind. bind requires both child ids
 * under the root and constructs the holder only after both lookups succeed. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LandingSquareBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tvTitle;

  private LandingSquareBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSquareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSquareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is done separately through addView.
    View root = inflater.inflate(R.layout.landing_square_banner, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSquareBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // rvBanner is checked before tvTitle. If rvBanner is absent, the error names rvBanner even
    // when tvTitle is also absent.
    missingId: {
      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with both children found. The root must be a LinearLayout for the cast to
      // succeed.
      return new LandingSquareBannerBinding((LinearLayout) rootView, rvBanner, tvTitle);
    }
    // The int id is converted to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
