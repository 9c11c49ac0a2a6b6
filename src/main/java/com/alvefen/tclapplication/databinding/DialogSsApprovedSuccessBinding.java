/*
 * Binds the dialog_ss_approved_success layout, which has a RelativeLayout root, four
 * RelativeLayout children and one text view. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the five children in a fixed order and stops at the first missing
 * one with a named exception. The root field is the root view itself, cast rather than looked up.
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

public final class DialogSsApprovedSuccessBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout contectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout leftLaout;

  /**
   * Identical to rootView. bind assigns it with a cast, not with a lookup by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvSSApprovedSuccess;

  private DialogSsApprovedSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull RelativeLayout contectLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout leftLaout,
      @NonNull RelativeLayout root, @NonNull TextView tvSSApprovedSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contectLayout = contectLayout;
    this.headerLayout = headerLayout;
    this.leftLaout = leftLaout;
    this.root = root;
    this.tvSSApprovedSuccess = tvSSApprovedSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSsApprovedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSsApprovedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled next, so the value bound is
    // always the layout root.
    View root = inflater.inflate(R.layout.dialog_ss_approved_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSsApprovedSuccessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contectLayout;
      RelativeLayout contectLayout = ViewBindings.findChildViewById(rootView, id);
      if (contectLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.leftLaout;
      RelativeLayout leftLaout = ViewBindings.findChildViewById(rootView, id);
      if (leftLaout == null) {
        // Each failed lookup breaks out right away, so the message names only the first missing
        // view in this order.
        break missingId;
      }

      // This cast leaves id unchanged. A root that is not a RelativeLayout throws
      // ClassCastException here, not the named NullPointerException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvSSApprovedSuccess;
      TextView tvSSApprovedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSSApprovedSuccess == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and root refer to one object.
      return new DialogSsApprovedSuccessBinding((RelativeLayout) rootView, btnClose, contectLayout,
          headerLayout, leftLaout, root, tvSSApprovedSuccess);
    }
    // id holds the failed lookup's resource id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
