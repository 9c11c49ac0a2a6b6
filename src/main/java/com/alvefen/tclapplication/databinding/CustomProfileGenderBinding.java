/*
 * Binds the custom_profile_gender tree, a LinearLayout root holding an ImageView and a TextView,
 * to a typed holder. inflate builds the tree and passes it to bind. bind takes genderClick from
 * the root itself, then looks up the icon and name by id and throws if either is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomProfileGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout genderClick;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView genderName;

  private CustomProfileGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genderClick, @NonNull ImageView genderIcon,
      @NonNull TextView genderName) {
    this.rootView = rootView;
    this.genderClick = genderClick;
    this.genderIcon = genderIcon;
    this.genderName = genderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters here without the root being attached to it.
    View root = inflater.inflate(R.layout.custom_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // genderClick is the root cast to LinearLayout, so genderClick and getRoot return the same
      // object. A ClassCastException arises here if the root is some other type.
      LinearLayout genderClick = (LinearLayout) rootView;

      // id is first assigned here, before any break, so the exception path always has an id to
      // report. If the icon is found but the name is not, it reports R.id.gender_name.
      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.gender_name;
      TextView genderName = ViewBindings.findChildViewById(rootView, id);
      if (genderName == null) {
        break missingId;
      }

      return new CustomProfileGenderBinding((LinearLayout) rootView, genderClick, genderIcon,
          genderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
