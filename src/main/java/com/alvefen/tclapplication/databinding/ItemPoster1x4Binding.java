/*
 * Binds the item_poster_1x4 layout, whose root is a ConstraintLayout holding an imageLayout
 * container, a poster image and a caption. The inflate methods build the tree and hand its root to
 * bind. bind resolves all three ids in order, returning a binding or throwing for the first absent
 * one. The id poster_1x4 is exposed as the field poster1x4.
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

public final class ItemPoster1x4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as other poster layouts, but the lookup is confined to this binding's
   * root, so only this layout's view is found.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CustomImageView poster1x4;

  @NonNull
  public final TextView tvColName1x4;

  private ItemPoster1x4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull CustomImageView poster1x4,
      @NonNull TextView tvColName1x4) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.poster1x4 = poster1x4;
    this.tvColName1x4 = tvColName1x4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root element's layout_ attributes produce no layout params until it is added
   * to a container.
   */
  @NonNull
  public static ItemPoster1x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; when attachToParent is true, addView attaches instead and
   * throws if parent is null.
   */
  @NonNull
  public static ItemPoster1x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_1x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoster1x4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order imageLayout, poster_1x4, tvColName1x4 decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.poster_1x4;
      CustomImageView poster1x4 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x4 == null) {
        break missingId;
      }

      id = R.id.tvColName1x4;
      TextView tvColName1x4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColName1x4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemPoster1x4Binding((ConstraintLayout) rootView, imageLayout, poster1x4,
          tvColName1x4);
    }
    // Resolves the failed id to its package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
