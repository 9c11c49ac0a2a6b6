/*
 * Binds a return-tracking layout rooted in a RelativeLayout to seven children: a button, an
 * AppBarLayout, a RelativeLayout, a toolbar, a TextView and two EditTexts. bind looks them up in
 * the same order as the constructor's parameters. It builds the object only when all seven are
 * present and otherwise throws a NullPointerException naming the first missing id. The fields are
 * final, so a binding keeps the views it was created with.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityTrackReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Named after its layout id R.id.id; this is why bind has to keep the found view in a local with
   * a different name.
   */
  @NonNull
  public final AppBarLayout id;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final EditText tvEnterTrackingId;

  @NonNull
  public final EditText tvReenterTrackingId;

  /**
   * Private; bind is the only caller and passes the views in the order it found them.
   */
  private ActivityTrackReturnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppBarLayout id, @NonNull RelativeLayout layoutProgress,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCompany,
      @NonNull EditText tvEnterTrackingId, @NonNull EditText tvReenterTrackingId) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.id = id;
    this.layoutProgress = layoutProgress;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvEnterTrackingId = tvEnterTrackingId;
    this.tvReenterTrackingId = tvReenterTrackingId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here because it is told not to attach; a
    // requested attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_track_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      // The local int id already exists in this scope, so the found AppBarLayout is held in
      // appBarLayout; a second local named id would not compile.
      id = R.id.id;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layoutProgress);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, R.id.tvCompany);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvEnterTrackingId;
      EditText tvEnterTrackingId = ViewBindings.findChildViewById(rootView, R.id.tvEnterTrackingId);
      if (tvEnterTrackingId == null) {
        break missingId;
      }

      // tvEnterTrackingId is checked before tvReenterTrackingId, so if both EditTexts are missing
      // the message names tvEnterTrackingId.
      id = R.id.tvReenterTrackingId;
      EditText tvReenterTrackingId = ViewBindings.findChildViewById(rootView, R.id.tvReenterTrackingId);
      if (tvReenterTrackingId == null) {
        break missingId;
      }

      // appBarLayout fills the id position and becomes the id field; the cast requires a
      // RelativeLayout root.
      return new ActivityTrackReturnBinding((RelativeLayout) rootView, btnSubmit, appBarLayout,
          layoutProgress, toolbar, tvCompany, tvEnterTrackingId, tvReenterTrackingId);
    }
    // The message uses the resource name of whichever id the failed lookup last stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
