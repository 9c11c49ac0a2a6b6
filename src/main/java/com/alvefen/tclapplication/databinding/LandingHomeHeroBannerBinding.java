/*
 * Inflates or wraps the landing_home_hero_banner layout and holds typed references to its
 * ConstraintLayout root and five child views: a RecyclerView, three TextViews and a ViewPager.
 * Both inflate overloads end in bind. bind looks up each child by id and builds the holder only
 * when all five are found. The first id it cannot find stops the lookup, and its resource name is
 * reported in a NullPointerException. Callers then use the public final fields for the children
 * and getRoot for the root.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;

public final class LandingHomeHeroBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcSlide;

  @NonNull
  public final TextView tvPromoAction;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * The constructor is private, so bind is its only caller. Each field is therefore non-null once
   * an instance exists.
   */
  private LandingHomeHeroBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcSlide, @NonNull TextView tvPromoAction,
      @NonNull TextView tvPromoDescription, @NonNull TextView tvPromoName,
      @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.rcSlide = rcSlide;
    this.tvPromoAction = tvPromoAction;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoName = tvPromoName;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHomeHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHomeHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // left false here and done by addView below. A null parent with attachToParent false gives a
    // detached root.
    View root = inflater.inflate(R.layout.landing_home_hero_banner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one from inflate. The root must be a
   * ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static LandingHomeHeroBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error code below and never
    // reaches the constructor. Ids are checked in field order. For example, with rcSlide present
    // and tvPromoAction absent, id is R.id.tvPromoAction when the break happens.
    missingId: {
      id = R.id.rcSlide;
      RecyclerView rcSlide = ViewBindings.findChildViewById(rootView, id);
      if (rcSlide == null) {
        break missingId;
      }

      id = R.id.tvPromoAction;
      TextView tvPromoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoAction == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new LandingHomeHeroBannerBinding((ConstraintLayout) rootView, rcSlide, tvPromoAction,
          tvPromoDescription, tvPromoName, vpBanner);
    }
    // getResourceName turns the int id into its full package:type/name string, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
