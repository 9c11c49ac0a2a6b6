/*
 * Wraps the select-gender layout, whose LinearLayout root holds three CustomSelleItem entries for
 * kid, men and women. inflate creates the tree and always ends in bind. bind looks up the three
 * ids in a fixed order and returns a binding only when all three are present. The returned object
 * holds final references into that one tree, so it is only valid for the view it was bound to.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSelleItem;

public final class FragmentSelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelleItem kidButton;

  @NonNull
  public final CustomSelleItem menButton;

  @NonNull
  public final CustomSelleItem womenButton;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private FragmentSelectGenderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelleItem kidButton, @NonNull CustomSelleItem menButton,
      @NonNull CustomSelleItem womenButton) {
    this.rootView = rootView;
    this.kidButton = kidButton;
    this.menButton = menButton;
    this.womenButton = womenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater return the layout root itself while still using
   * the parent for layout params. attachToParent then adds the root manually, which requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Lookups run kid, men, women, and the first miss ends the block. With kid_button and
    // men_button present but women_button absent, id is R.id.women_button afterwards, and that is
    // the name the exception reports.
    missingId: {
      id = R.id.kid_button;
      CustomSelleItem kidButton = ViewBindings.findChildViewById(rootView, id);
      if (kidButton == null) {
        break missingId;
      }

      id = R.id.men_button;
      CustomSelleItem menButton = ViewBindings.findChildViewById(rootView, id);
      if (menButton == null) {
        break missingId;
      }

      id = R.id.women_button;
      CustomSelleItem womenButton = ViewBindings.findChildViewById(rootView, id);
      if (womenButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown before any binding exists.
      return new FragmentSelectGenderBinding((LinearLayout) rootView, kidButton, menButton,
          womenButton);
    }
    // Reached only through a break, so id always holds the view that was looked up last and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
