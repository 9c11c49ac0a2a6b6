/*
 * Wraps the item_proposition layout, holding an icon ImageView and two TextViews under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the icon, the description and then the title, and builds the instance only if all three
 * exist; otherwise it throws and names the first missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemPropositionBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView imgPropoIcon;

   @NonNull
   public final TextView tvPropoDescription;

   @NonNull
   public final TextView tvPropoTitle;

   @NonNull
   public View getRoot() {
      return getRootView();
   }

   private ItemPropositionBinding(@NonNull RelativeLayout rootView1, @NonNull ImageView imgPropoIcon,
       @NonNull TextView tvPropoDescription, @NonNull TextView tvPropoTitle) {
      this.rootView = rootView1;
      this.imgPropoIcon = imgPropoIcon;
      this.tvPropoDescription = tvPropoDescription;
      this.tvPropoTitle = tvPropoTitle;
   }

   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }

   @NonNull
   public static ItemPropositionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPropositionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attach set to false lets the inflater use the parent for layout
      // params while returning the inflated root that bind needs. attachToParent set to true
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.item_proposition, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemPropositionBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run icon, description, title. For example, if the description and the title are
      // both absent, id stays at R.id.tvPropoDescription and the title is never checked.
      missingId: {
         id = R.id.imgPropoIcon;
         ImageView imgPropoIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgPropoIcon == null) {
            break missingId;
         }

         id = R.id.tvPropoDescription;
         TextView tvPropoDescription = ViewBindings.findChildViewById(rootView, id);
         if (tvPropoDescription == null) {
            break missingId;
         }

         id = R.id.tvPropoTitle;
         TextView tvPropoTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvPropoTitle == null) {
            break missingId;
         }

         // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
         // the lookups have passed.
         return new ItemPropositionBinding((RelativeLayout) rootView, imgPropoIcon,
             tvPropoDescription, tvPropoTitle);
      }

      // Resolves the saved id to its full resource name, such as one ending in ":id/tvPropoTitle",
      // for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
