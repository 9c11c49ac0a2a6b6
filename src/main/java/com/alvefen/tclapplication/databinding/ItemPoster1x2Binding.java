/*
 * Binds the item_poster_1x2 layout, whose root is a ConstraintLayout holding an imageLayout
 * container, a poster image and a caption. inflate builds the tree and passes its root to bind.
 * bind returns a binding only when all three ids resolve, and otherwise throws naming the first
 * absent one. The id poster_1x2 is exposed as the field poster1x2.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemPoster1x2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container bound alongside the image it wraps, so callers can act on it separately from
   * poster1x2.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CustomImageView poster1x2;

  @NonNull
  public final TextView tvColName1x2;

  /**
   * Reached only from bind with three non-null children and the root already cast.
   */
  private ItemPoster1x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull CustomImageView poster1x2,
      @NonNull TextView tvColName1x2) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.poster1x2 = poster1x2;
    this.tvColName1x2 = tvColName1x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root element's layout_ attributes give no layout params yet.
   */
  @NonNull
  public static ItemPoster1x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it when attachToParent is true, so parent must then
   * be non-null.
   */
  @NonNull
  public static ItemPoster1x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_1x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoster1x2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Searches imageLayout, then poster_1x2, then tvColName1x2; a break leaves id naming the view
    // that was just searched for.
    missingId: {
      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.poster_1x2;
      CustomImageView poster1x2 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x2 == null) {
        break missingId;
      }

      id = R.id.tvColName1x2;
      TextView tvColName1x2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColName1x2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another class throws
      // ClassCastException.
      return new ItemPoster1x2Binding((ConstraintLayout) rootView, imageLayout, poster1x2,
          tvColName1x2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
