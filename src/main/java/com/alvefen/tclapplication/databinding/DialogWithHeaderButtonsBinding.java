/*
 * Holds the views of a dialog layout rooted in a RelativeLayout: header and content containers, a
 * title, a message, a close control, and two text views used as positive and negative buttons.
 * inflate resolves the layout and defers to bind. bind searches eight children by id in field
 * order, takes root from the bound view itself, and throws naming the first missing id, so every
 * field of a built instance is non-null.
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

public final class DialogWithHeaderButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  /**
   * Typed as TextView, not Button; bind's unchecked assignment throws ClassCastException if the
   * layout's view with this id is not a TextView or subclass.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RelativeLayout contectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout leftLaout;

  /**
   * Same object as rootView; bind sets it from the cast root rather than by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogWithHeaderButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull RelativeLayout contectLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout leftLaout,
      @NonNull RelativeLayout root, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contectLayout = contectLayout;
    this.headerLayout = headerLayout;
    this.leftLaout = leftLaout;
    this.root = root;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithHeaderButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithHeaderButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so inflate returns the
    // layout root for bind; parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_with_header_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithHeaderButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if only tvTitle
    // is missing, seven searches succeed and the message names tvTitle.
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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
        break missingId;
      }

      // Not searched, because findChildViewById looks only below rootView; the root is taken by
      // cast, which throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWithHeaderButtonsBinding((RelativeLayout) rootView, btnClose, btnNegative,
          btnPositive, contectLayout, headerLayout, leftLaout, root, tvMsg, tvTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
