/*
 * Inflates or wraps the landing_home_top_promo_bar layout and exposes its RelativeLayout root and
 * a single AppCompatTextView. inflate always passes through bind. bind throws a
 * NullPointerException naming tvTopTitle if that view is absent under the root.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LandingHomeTopPromoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private LandingHomeTopPromoBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHomeTopPromoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHomeTopPromoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.landing_home_top_promo_bar, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHomeTopPromoBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only one id is checked, so a break here always reports R.id.tvTopTitle.
    missingId: {
      id = R.id.tvTopTitle;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LandingHomeTopPromoBarBinding((RelativeLayout) rootView, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
