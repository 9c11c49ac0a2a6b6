/*
 * Binds the item_welcome_sell layout, a LinearLayout root holding the text_welcome and
 * welcomeTitle TextViews, to typed fields. inflate creates the tree and passes it to bind, which
 * resolves both children by id in that order and fails with the name of the first missing one.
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

public final class ItemWelcomeSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final TextView welcomeTitle;

  private ItemWelcomeSellBinding(@NonNull LinearLayout rootView, @NonNull TextView textWelcome,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.textWelcome = textWelcome;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params; keeping attach false makes inflate
    // return the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.item_welcome_sell, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeSellBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookup order is text_welcome then welcomeTitle, so the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ItemWelcomeSellBinding((LinearLayout) rootView, textWelcome, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
