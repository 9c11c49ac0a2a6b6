/*
 * Binds the views of the dialog_primary_phone_num_verification layout to typed final fields, found
 * once by id. inflate builds the tree without attaching it through the inflater, optionally adds
 * it to the parent, and passes the root to bind. bind checks nine required children in declaration
 * order and builds the binding only when all are present; otherwise it throws, naming the first id
 * it could not find. The root must be a RelativeLayout, since bind casts it for the constructor.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomTextField;

public final class DialogPrimaryPhoneNumVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonVerify;

  @NonNull
  public final CustomTextField codeVerifyNewPhone;

  @NonNull
  public final CustomTextField codeVerifyOldPhone;

  @NonNull
  public final TextView hyperLineResendNewCode;

  @NonNull
  public final TextView hyperLineResendOldCode;

  @NonNull
  public final TextView hyperlinkChangeNumber;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvError;

  private DialogPrimaryPhoneNumVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonVerify, @NonNull CustomTextField codeVerifyNewPhone,
      @NonNull CustomTextField codeVerifyOldPhone, @NonNull TextView hyperLineResendNewCode,
      @NonNull TextView hyperLineResendOldCode, @NonNull TextView hyperlinkChangeNumber,
      @NonNull ImageView ivCloseDialog, @NonNull TextView label, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.codeVerifyNewPhone = codeVerifyNewPhone;
    this.codeVerifyOldPhone = codeVerifyOldPhone;
    this.hyperLineResendNewCode = hyperLineResendNewCode;
    this.hyperLineResendOldCode = hyperLineResendOldCode;
    this.hyperlinkChangeNumber = hyperlinkChangeNumber;
    this.ivCloseDialog = ivCloseDialog;
    this.label = label;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimaryPhoneNumVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimaryPhoneNumVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root rather than the parent; any
    // attaching is done by addView just below.
    View root = inflater.inflate(R.layout.dialog_primary_phone_num_verification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimaryPhoneNumVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both codeVerifyNewPhone and codeVerifyOldPhone were
    // absent, only codeVerifyNewPhone would be named in the error.
    missingId: {
      id = R.id.buttonVerify;
      CustomButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.codeVerifyNewPhone;
      CustomTextField codeVerifyNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyNewPhone == null) {
        break missingId;
      }

      id = R.id.codeVerifyOldPhone;
      CustomTextField codeVerifyOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyOldPhone == null) {
        break missingId;
      }

      id = R.id.hyperLineResendNewCode;
      TextView hyperLineResendNewCode = ViewBindings.findChildViewById(rootView, id);
      if (hyperLineResendNewCode == null) {
        break missingId;
      }

      id = R.id.hyperLineResendOldCode;
      TextView hyperLineResendOldCode = ViewBindings.findChildViewById(rootView, id);
      if (hyperLineResendOldCode == null) {
        break missingId;
      }

      id = R.id.hyperlinkChangeNumber;
      TextView hyperlinkChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (hyperlinkChangeNumber == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new DialogPrimaryPhoneNumVerificationBinding((RelativeLayout) rootView, buttonVerify,
          codeVerifyNewPhone, codeVerifyOldPhone, hyperLineResendNewCode, hyperLineResendOldCode,
          hyperlinkChangeNumber, ivCloseDialog, label, tvError);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
