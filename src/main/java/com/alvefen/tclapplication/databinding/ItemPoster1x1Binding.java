/*
 * Binds two image and text pairs in the item_poster_1x1 layout. The inflate methods build the tree
 * and hand its root to bind. bind checks all four ids in order and returns a binding only if each
 * is found. The field names drop the underscores of the ids: poster_1x1_01 becomes poster1x101 and
 * tvColName1_01 becomes tvColName101.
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

public final class ItemPoster1x1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id poster_1x1_01; its caption is tvColName101.
   */
  @NonNull
  public final CustomImageView poster1x101;

  /**
   * Bound from id poster_1x1_02; its caption is tvColName102.
   */
  @NonNull
  public final CustomImageView poster1x102;

  @NonNull
  public final TextView tvColName101;

  @NonNull
  public final TextView tvColName102;

  private ItemPoster1x1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView poster1x101, @NonNull CustomImageView poster1x102,
      @NonNull TextView tvColName101, @NonNull TextView tvColName102) {
    this.rootView = rootView;
    this.poster1x101 = poster1x101;
    this.poster1x102 = poster1x102;
    this.tvColName101 = tvColName101;
    this.tvColName102 = tvColName102;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoster1x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call, and attaching is done with addView. That throws a
   * NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static ItemPoster1x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoster1x1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Both images are checked before either caption. A layout lacking poster_1x1_02 and
    // tvColName1_01 therefore reports poster_1x1_02.
    missingId: {
      id = R.id.poster_1x1_01;
      CustomImageView poster1x101 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x101 == null) {
        break missingId;
      }

      id = R.id.poster_1x1_02;
      CustomImageView poster1x102 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x102 == null) {
        break missingId;
      }

      id = R.id.tvColName1_01;
      TextView tvColName101 = ViewBindings.findChildViewById(rootView, id);
      if (tvColName101 == null) {
        break missingId;
      }

      id = R.id.tvColName1_02;
      TextView tvColName102 = ViewBindings.findChildViewById(rootView, id);
      if (tvColName102 == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemPoster1x1Binding((LinearLayout) rootView, poster1x101, poster1x102,
          tvColName101, tvColName102);
    }
    // id is the lookup that failed, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
