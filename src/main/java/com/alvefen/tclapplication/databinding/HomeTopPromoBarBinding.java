/*
 * Binds the home_top_promo_bar layout: a LinearLayout root with a banner ConstraintLayout and
 * ViewPager, a slide RecyclerView, a bottom title row, and several promo and title TextViews. bind
 * looks up ten children in a fixed order and builds the binding only when all of them exist. The
 * first missing child ends the search and is named in a thrown NullPointerException. The inflate
 * overloads feed a freshly inflated tree into bind, and callers then use the public final fields.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;

public final class HomeTopPromoBarBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a successful lookup, so none
   * is null on a built binding.
   */
  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBottomTitle;

  @NonNull
  public final RecyclerView rcSlide;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvBottomTitleAction;

  @NonNull
  public final TextView tvPromoAction;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * Takes eleven parameters in field order, and bind passes them in that same order.
   */
  private HomeTopPromoBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBanner, @NonNull LinearLayout layoutBottomTitle,
      @NonNull RecyclerView rcSlide, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvBottomTitleAction, @NonNull TextView tvPromoAction,
      @NonNull TextView tvPromoDescription, @NonNull TextView tvPromoName,
      @NonNull TextView tvTopTitle, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.layoutBottomTitle = layoutBottomTitle;
    this.rcSlide = rcSlide;
    this.tvBottomTitle = tvBottomTitle;
    this.tvBottomTitleAction = tvBottomTitleAction;
    this.tvPromoAction = tvPromoAction;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoName = tvPromoName;
    this.tvTopTitle = tvTopTitle;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopPromoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopPromoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent, if any, still sets
    // layout params, and the explicit addView keeps the result as the root, since inflating with
    // attach set returns the parent instead.
    View root = inflater.inflate(R.layout.home_top_promo_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopPromoBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups run top to bottom. For example, if tvPromoName and vpBanner are both missing,
    // the seven before them pass, tvPromoName fails, and vpBanner is never searched.
    missingId: {
      id = R.id.layoutBanner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutBottomTitle;
      LinearLayout layoutBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTitle == null) {
        break missingId;
      }

      id = R.id.rcSlide;
      RecyclerView rcSlide = ViewBindings.findChildViewById(rootView, id);
      if (rcSlide == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomTitleAction;
      TextView tvBottomTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitleAction == null) {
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

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast still fails if the root is
      // not a LinearLayout.
      return new HomeTopPromoBarBinding((LinearLayout) rootView, layoutBanner, layoutBottomTitle,
          rcSlide, tvBottomTitle, tvBottomTitleAction, tvPromoAction, tvPromoDescription,
          tvPromoName, tvTopTitle, vpBanner);
    }
    // The message is built from the name of whichever id caused the break, for example ending in
    // id/vpBanner when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
