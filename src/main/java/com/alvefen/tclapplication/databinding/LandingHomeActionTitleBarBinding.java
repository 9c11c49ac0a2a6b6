/*
 * Binds the landing_home_action_title_bar layout, a RelativeLayout root with the tvBottomTitle and
 * tvBottomTitleAction TextViews, to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds both children by id in that order and throws with the resource name of the
 * first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LandingHomeActionTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvBottomTitleAction;

  private LandingHomeActionTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvBottomTitleAction) {
    this.rootView = rootView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvBottomTitleAction = tvBottomTitleAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHomeActionTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHomeActionTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is false so inflate returns this
    // layout's root, the view bind casts to RelativeLayout, rather than the parent.
    View root = inflater.inflate(R.layout.landing_home_action_title_bar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHomeActionTitleBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // tvBottomTitle is checked first, so if both are missing the message names tvBottomTitle and
    // tvBottomTitleAction is never searched.
    missingId: {
      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomTitleAction;
      TextView tvBottomTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitleAction == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new LandingHomeActionTitleBarBinding((RelativeLayout) rootView, tvBottomTitle,
          tvBottomTitleAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
