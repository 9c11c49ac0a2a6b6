/*
 * Holds typed references to the views of the item_banner layout: the root LinearLayout, a TextView
 * and a CustomImageView. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerName;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout containBanner;

  @NonNull
  public final CustomImageView searchBannerImage;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerName,
      @NonNull LinearLayout containBanner, @NonNull CustomImageView searchBannerImage) {
    this.rootView = rootView;
    this.bannerName = bannerName;
    this.containBanner = containBanner;
    this.searchBannerImage = searchBannerImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root, not parent. When
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_name;
      TextView bannerName = ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        // Leaving the labelled block skips the return, and id still holds this lookup's ID, so the
        // error message names banner_name.
        break missingId;
      }

      LinearLayout containBanner = (LinearLayout) rootView;

      id = R.id.search_banner_image;
      CustomImageView searchBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (searchBannerImage == null) {
        break missingId;
      }

      return new ItemBannerBinding((LinearLayout) rootView, bannerName, containBanner,
          searchBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
