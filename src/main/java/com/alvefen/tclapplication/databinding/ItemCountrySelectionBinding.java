/*
 * Binds the item_country_selection layout, a LinearLayout root holding a CircleImageView and a
 * TextView that bind finds by id. The inflate overloads create the view and delegate to bind,
 * which throws if either child is missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library; the layout must declare this id with that
   * class, or the cast in the lookup fails.
   */
  @NonNull
  public final CircleImageView countryImage;

  @NonNull
  public final TextView countryName;

  private ItemCountrySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView countryImage, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_selection, parent, false);
    // The view is added to parent only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // countryImage is checked first, so if both children are missing the error names
      // countryImage.
      id = R.id.countryImage;
      CircleImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, and the root must be a LinearLayout for the cast
      // to pass.
      return new ItemCountrySelectionBinding((LinearLayout) rootView, countryImage, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
