/*
 * Wraps the item_promo_banner_image layout, requiring a RelativeLayout root with a CustomImageView
 * child that has id R.id.id. The inflate overloads pass their result to bind, which either builds
 * the instance or throws a NullPointerException naming the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemPromoBannerImageBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final CustomImageView id;

   @NonNull
   public View getRoot() {
      return getRootView();
   }

   private ItemPromoBannerImageBinding(@NonNull RelativeLayout rootView1,
       @NonNull CustomImageView id) {
      this.rootView = rootView1;
      this.id = id;
   }

   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }

   @NonNull
   public static ItemPromoBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPromoBannerImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout root rather than the parent.
      // Attaching is done separately, and it needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_promo_banner_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemPromoBannerImageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // A null result breaks out with id set to R.id.id. A view of another type under that id
         // fails the cast instead.
         CustomImageView id1 = ViewBindings.findChildViewById(rootView, R.id.id);
         if (id1 == null) {
            id = R.id.id;
            break missingId;
         }

         return new ItemPromoBannerImageBinding((RelativeLayout) rootView, id1);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
