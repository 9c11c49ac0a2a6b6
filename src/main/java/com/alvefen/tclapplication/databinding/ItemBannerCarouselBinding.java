/*
 * Holds typed references to the item_banner_carousel layout's root LinearLayout and its ImageView.
 * Inflating goes through bind, which resolves the single child by ID and throws a
 * NullPointerException naming it when it is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemBannerCarouselBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, so it needs no ID lookup.
   */
  @NonNull
  public final LinearLayout containBanner;

  @NonNull
  public final ImageView imgBannerCarousel;

  private ItemBannerCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containBanner, @NonNull ImageView imgBannerCarousel) {
    this.rootView = rootView;
    this.containBanner = containBanner;
    this.imgBannerCarousel = imgBannerCarousel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root pick up layout params from parent, while the
    // inflated root stays the return value.
    View root = inflater.inflate(R.layout.item_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-ID error, if the root is not a LinearLayout.
      LinearLayout containBanner = (LinearLayout) rootView;

      id = R.id.imgBannerCarousel;
      ImageView imgBannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerCarousel == null) {
        break missingId;
      }

      return new ItemBannerCarouselBinding((LinearLayout) rootView, containBanner,
          imgBannerCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
