/*
 * Builds and holds direct references to the views of the custom_button_gender layout: a
 * LinearLayout root with a check area, a check image, an icon and a name text. Either inflate
 * overload turns the layout into views and hands the root to bind. bind looks up each required
 * child by id and passes them, with the root, to the private constructor. The fields never change
 * after construction, and getRoot returns that same root. If a required child is absent,
 * construction stops with an exception naming its resource id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomButtonGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentCheck;

  @NonNull
  public final ImageView genderCheck;

  /**
   * This is the root view, not a separate child: bind takes it from rootView itself, so a click
   * listener set on genderClick and one set on getRoot() target the same view.
   */
  @NonNull
  public final LinearLayout genderClick;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView genderName;

  private CustomButtonGenderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentCheck, @NonNull ImageView genderCheck,
      @NonNull LinearLayout genderClick, @NonNull ImageView genderIcon,
      @NonNull TextView genderName) {
    this.rootView = rootView;
    this.contentCheck = contentCheck;
    this.genderCheck = genderCheck;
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
  public static CustomButtonGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params during
    // inflation while attaching only on request. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_button_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first missing
    // view in lookup order. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.content_check;
      RelativeLayout contentCheck = ViewBindings.findChildViewById(rootView, id);
      if (contentCheck == null) {
        break missingId;
      }

      id = R.id.gender_check;
      ImageView genderCheck = ViewBindings.findChildViewById(rootView, id);
      if (genderCheck == null) {
        break missingId;
      }

      LinearLayout genderClick = (LinearLayout) rootView;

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

      // rootView must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new CustomButtonGenderBinding((LinearLayout) rootView, contentCheck, genderCheck,
          genderClick, genderIcon, genderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
