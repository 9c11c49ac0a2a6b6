/*
 * Binds the item_poster_full_width_rectangle layout: an image, a title and the ConstraintLayout
 * root. The inflate methods pass the created root to bind. bind looks up the image and title by id
 * and takes topView from the root itself, so only two lookups can fail.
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

public final class ItemPosterFullWidthRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView poster;

  /**
   * The same object that getRoot returns, since bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvTitle;

  private ItemPosterFullWidthRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView poster, @NonNull ConstraintLayout topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.poster = poster;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterFullWidthRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when attachToParent is true; parent must be
   * non-null in that case.
   */
  @NonNull
  public static ItemPosterFullWidthRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_full_width_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterFullWidthRectangleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only poster and tvTitle can trigger the break; if both are absent the message names poster.
    missingId: {
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // Taken from the root instead of looked up. findChildViewById searches only the root's
      // children, so a lookup could not return the root itself. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPosterFullWidthRectangleBinding((ConstraintLayout) rootView, poster, topView,
          tvTitle);
    }
    // id holds whichever of poster or tvTitle returned null, turned into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
