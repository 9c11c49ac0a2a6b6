/*
 * Binds the category_item layout, a RelativeLayout root holding a background image. bind requires
 * only the ivBg child and throws with its resource name if that child is absent. The root is
 * exposed both through getRoot and as mainLayout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * The same object as rootView. bind assigns it by casting the root, so getRoot() and this field
   * return one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private CategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast runs only after ivBg was found. A root of another class then throws
      // ClassCastException instead of taking the missing-ID path.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new CategoryItemBinding((RelativeLayout) rootView, ivBg, mainLayout);
    }
    // Reached only when ivBg is absent, so the message always names ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
