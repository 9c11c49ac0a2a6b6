/*
 * Exposes the bottomAction container, three TextViews and a RecyclerView from the
 * dialog_select_country layout, whose root is a LinearLayout. inflate builds the tree and hands it
 * to bind. bind finds each child by id in field order and either constructs the binding or throws,
 * naming the first missing id. The RecyclerView is reached through the id recyclerView_settings,
 * the same id DialogSettingsBinding uses for its own list.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomAction;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonPrev;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private DialogSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomAction, @NonNull TextView buttonDone,
      @NonNull TextView buttonNext, @NonNull TextView buttonPrev,
      @NonNull RecyclerView recyclerViewSettings) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.buttonDone = buttonDone;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.recyclerViewSettings = recyclerViewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself. addView then attaches it only on request, and a null parent with
    // a true flag throws there.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomAction;
      RelativeLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrev;
      TextView buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      // Same id as in DialogSettingsBinding; findChildViewById searches only under this rootView,
      // so the two layouts do not clash.
      id = R.id.recyclerView_settings;
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      return new DialogSelectCountryBinding((LinearLayout) rootView, bottomAction, buttonDone,
          buttonNext, buttonPrev, recyclerViewSettings);
    }
    // id still holds the failed lookup, such as recyclerView_settings if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
