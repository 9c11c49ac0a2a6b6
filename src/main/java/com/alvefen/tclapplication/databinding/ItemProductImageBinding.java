/*
 * Wraps the item_product_image layout by inflating it, or taking an already inflated view, and
 * checking that it holds a CustomImageView child with id R.id.id. That child and the LinearLayout
 * root are exposed as fields. Both inflate overloads end in bind, and bind is the only place
 * instances are built.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class ItemProductImageBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CustomImageView id;

   @NonNull
   public View getRoot() {
      return getRootView();
   }

   private ItemProductImageBinding(@NonNull LinearLayout rootView1, @NonNull CustomImageView id) {
      this.rootView = rootView1;
      this.id = id;
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }

   @NonNull
   public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attach set to false, so the inflater can use it for layout
      // params yet still return the inflated root, which is what bind needs. When attachToParent
      // is true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.item_product_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemProductImageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // A null result sends control to the error path below, which names R.id.id in the
         // exception message.
         CustomImageView id1 = ViewBindings.findChildViewById(rootView, R.id.id);
         if (id1 == null) {
            id = R.id.id;
            break missingId;
         }

         return new ItemProductImageBinding((LinearLayout) rootView, id1);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
