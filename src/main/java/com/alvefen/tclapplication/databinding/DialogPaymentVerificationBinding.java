/*
 * Wraps the inflated R.layout.dialog_payment_verification hierarchy and holds references to its
 * input, button, text and layout views. The root view is also exposed as the public field root.
 * Both inflate overloads pass the new root to bind, which looks up seven child ids in order. bind
 * builds the binding only when every lookup succeeds; the first missing id ends in a
 * NullPointerException carrying its resource name. Every field is therefore non-null on any
 * instance.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class DialogPaymentVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonVerify;

  @NonNull
  public final EditText codeVerify;

  @NonNull
  public final TextView hyperLineResendCode;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout layoutResendCode;

  /**
   * Same object as rootView: bind fills it from the root itself rather than a child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpirationTime;

  /**
   * Private, so arguments only arrive from bind after their lookups succeed.
   */
  private DialogPaymentVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonVerify, @NonNull EditText codeVerify,
      @NonNull TextView hyperLineResendCode, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout layoutResendCode, @NonNull RelativeLayout root, @NonNull TextView tvError,
      @NonNull TextView tvExpirationTime) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.codeVerify = codeVerify;
    this.hyperLineResendCode = hyperLineResendCode;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutResendCode = layoutResendCode;
    this.root = root;
    this.tvError = tvError;
    this.tvExpirationTime = tvExpirationTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_payment_verification, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing view. For
    // example, an absent tvError is reported after the five earlier lookups succeed.
    missingId: {
      id = R.id.buttonVerify;
      CustomButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.codeVerify;
      EditText codeVerify = ViewBindings.findChildViewById(rootView, id);
      if (codeVerify == null) {
        break missingId;
      }

      id = R.id.hyperLineResendCode;
      TextView hyperLineResendCode = ViewBindings.findChildViewById(rootView, id);
      if (hyperLineResendCode == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutResendCode;
      LinearLayout layoutResendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendCode == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup, leaves id unchanged and cannot trigger
      // the missing-view path; a root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExpirationTime;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot and once as the public
      // root field.
      return new DialogPaymentVerificationBinding((RelativeLayout) rootView, buttonVerify,
          codeVerify, hyperLineResendCode, ivCloseDialog, layoutResendCode, root, tvError,
          tvExpirationTime);
    }
    // Resolves the failing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
