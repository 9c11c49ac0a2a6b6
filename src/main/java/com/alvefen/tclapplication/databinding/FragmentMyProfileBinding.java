/*
 * Holds direct references to the views of the fragment_my_profile layout, whose root is a
 * LinearLayout. This covers the change-password CustomButton, five CustomMyAccountButton entries,
 * a CircleImageView from the hdodenhof library for the avatar, and three text views. inflate
 * inflates the layout unattached, adds it to the parent on request, and passes it to bind. bind
 * resolves ten ids in a fixed order and throws a NullPointerException naming the first missing
 * one, so a returned instance always has every field set.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomMyAccountButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomButton, unlike the five CustomMyAccountButton fields that follow. bind assigns
   * each lookup to these declared types.
   */
  @NonNull
  public final CustomButton buttonChangePassword;

  @NonNull
  public final CustomMyAccountButton buttonIqamaDetails;

  @NonNull
  public final CustomMyAccountButton buttonMyAddress;

  @NonNull
  public final CustomMyAccountButton buttonPaymentInfo;

  @NonNull
  public final CustomMyAccountButton buttonPersonInfo;

  @NonNull
  public final CustomMyAccountButton buttonVATRegistration;

  /**
   * Declared with the CircleImageView type, so the layout must place that view class under this
   * id.
   */
  @NonNull
  public final CircleImageView imageViewUserAvatar;

  @NonNull
  public final TextView textViewUserEmail;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView tvSince;

  private FragmentMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonChangePassword,
      @NonNull CustomMyAccountButton buttonIqamaDetails,
      @NonNull CustomMyAccountButton buttonMyAddress,
      @NonNull CustomMyAccountButton buttonPaymentInfo,
      @NonNull CustomMyAccountButton buttonPersonInfo,
      @NonNull CustomMyAccountButton buttonVATRegistration,
      @NonNull CircleImageView imageViewUserAvatar, @NonNull TextView textViewUserEmail,
      @NonNull TextView textViewUserName, @NonNull TextView tvSince) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonIqamaDetails = buttonIqamaDetails;
    this.buttonMyAddress = buttonMyAddress;
    this.buttonPaymentInfo = buttonPaymentInfo;
    this.buttonPersonInfo = buttonPersonInfo;
    this.buttonVATRegistration = buttonVATRegistration;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.textViewUserEmail = textViewUserEmail;
    this.textViewUserName = textViewUserName;
    this.tvSince = tvSince;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. With attachToParent true, addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check leaves this block with id naming the lookup that failed. For example, if
    // both button_my_address and tvSince are missing, only button_my_address is reported, because
    // it is checked first.
    missingId: {
      // Layout ids use underscores while fields use camelCase; for example, button_change_password
      // is stored as buttonChangePassword. The error reports the underscore form.
      id = R.id.button_change_password;
      CustomButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonIqamaDetails;
      // findChildViewById returns its result cast to the declared type here. A view with this id
      // but another class therefore fails at this assignment with ClassCastException, not with the
      // missing-view error.
      CustomMyAccountButton buttonIqamaDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonIqamaDetails == null) {
        break missingId;
      }

      id = R.id.button_my_address;
      CustomMyAccountButton buttonMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAddress == null) {
        break missingId;
      }

      id = R.id.button_payment_info;
      CustomMyAccountButton buttonPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentInfo == null) {
        break missingId;
      }

      id = R.id.button_person_info;
      CustomMyAccountButton buttonPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonInfo == null) {
        break missingId;
      }

      id = R.id.button_VAT_Registration;
      CustomMyAccountButton buttonVATRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonVATRegistration == null) {
        break missingId;
      }

      id = R.id.imageView_user_avatar;
      CircleImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }

      id = R.id.textView_user_email;
      TextView textViewUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserEmail == null) {
        break missingId;
      }

      id = R.id.textView_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // This is the last of ten lookups. Reaching the return means all of them succeeded.
      id = R.id.tvSince;
      TextView tvSince = ViewBindings.findChildViewById(rootView, id);
      if (tvSince == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentMyProfileBinding((LinearLayout) rootView, buttonChangePassword,
          buttonIqamaDetails, buttonMyAddress, buttonPaymentInfo, buttonPersonInfo,
          buttonVATRegistration, imageViewUserAvatar, textViewUserEmail, textViewUserName,
          tvSince);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
