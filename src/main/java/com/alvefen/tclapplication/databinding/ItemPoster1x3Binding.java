/*
 * Binds the poster image and collection name of the item_poster_1x3 layout. inflate creates the
 * tree and passes the root to bind. bind looks up both ids and returns a binding, or throws a
 * NullPointerException naming the first one it could not find. The id poster_1x3 is exposed as
 * poster1x3.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemPoster1x3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView poster1x3;

  @NonNull
  public final TextView tvCollectionName;

  /**
   * Private, so every instance has passed bind's two lookups.
   */
  private ItemPoster1x3Binding(@NonNull LinearLayout rootView, @NonNull CustomImageView poster1x3,
      @NonNull TextView tvCollectionName) {
    this.rootView = rootView;
    this.poster1x3 = poster1x3;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ItemPoster1x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflater call even when attachToParent is true; addView then attaches,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemPoster1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_1x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoster1x3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The image is checked first, so it is the one reported when neither view is present.
    missingId: {
      id = R.id.poster_1x3;
      CustomImageView poster1x3 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x3 == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root element is of
      // another class.
      return new ItemPoster1x3Binding((LinearLayout) rootView, poster1x3, tvCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
