/*
 * Holds typed references to the views of the dialog_phone_number_verification layout so callers
 * can reach them without doing their own lookups. A caller gets an instance from inflate, which
 * builds the view tree and hands its root to bind, or from bind directly with a tree that is
 * already inflated. bind looks up each required child by id in a fixed order. It either passes all
 * of them to the private constructor or throws on the first one it cannot find. Every field is set
 * once in the constructor, so a binding stays tied to the one tree it was built from.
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

public final class DialogPhoneNumberVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonVerify;

  @NonNull
  public final EditText codeVerify;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final TextView hyperLineResendCode;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberInputLayout;

  /**
   * This field is not looked up as a child: bind fills it with the cast root itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout textFieldLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvSentCodeMsg;

  @NonNull
  public final TextView tvTtitle1;

  /**
   * The constructor is private, so every instance goes through bind, which has already checked
   * that no argument is null.
   */
  private DialogPhoneNumberVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonVerify, @NonNull EditText codeVerify,
      @NonNull TextView dialCode, @NonNull TextView hyperLineResendCode,
      @NonNull ImageView ivCloseDialog, @NonNull EditText phoneNumber,
      @NonNull LinearLayout phoneNumberInputLayout, @NonNull RelativeLayout root,
      @NonNull LinearLayout textFieldLayout, @NonNull TextView tvError,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvSentCodeMsg,
      @NonNull TextView tvTtitle1) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.codeVerify = codeVerify;
    this.dialCode = dialCode;
    this.hyperLineResendCode = hyperLineResendCode;
    this.ivCloseDialog = ivCloseDialog;
    this.phoneNumber = phoneNumber;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.root = root;
    this.textFieldLayout = textFieldLayout;
    this.tvError = tvError;
    this.tvExpirationTime = tvExpirationTime;
    this.tvSentCodeMsg = tvSentCodeMsg;
    this.tvTtitle1 = tvTtitle1;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent: nothing is attached, and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params
    // here. Passing true would make inflate return the parent instead of the layout root, which
    // bind could not use; the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_phone_number_verification, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneNumberVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On any missing view, the break leaves this block with id still set to the failed lookup, and
    // control falls through to the throw below. The return inside the block is the only normal
    // exit.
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

      id = R.id.dialCode;
      TextView dialCode = ViewBindings.findChildViewById(rootView, id);
      if (dialCode == null) {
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

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      LinearLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups succeed. So a root that is not a
      // RelativeLayout fails with ClassCastException only once those views are found; if any of
      // them is missing, the missing-view exception comes first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.textFieldLayout;
      LinearLayout textFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLayout == null) {
        break missingId;
      }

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

      id = R.id.tvSentCodeMsg;
      TextView tvSentCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSentCodeMsg == null) {
        break missingId;
      }

      id = R.id.tvTtitle1;
      TextView tvTtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTtitle1 == null) {
        break missingId;
      }

      return new DialogPhoneNumberVerificationBinding((RelativeLayout) rootView, buttonVerify,
          codeVerify, dialCode, hyperLineResendCode, ivCloseDialog, phoneNumber,
          phoneNumberInputLayout, root, textFieldLayout, tvError, tvExpirationTime, tvSentCodeMsg,
          tvTtitle1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tvError is reported with a name ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
