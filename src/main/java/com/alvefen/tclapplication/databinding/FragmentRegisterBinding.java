/*
 * Gives typed access to the views of the register layout, whose root is a FrameLayout. The inflate
 * overloads build that layout and route its root through bind, the single place where the eight
 * required children are found by id and checked in turn. Lookup halts at the first missing child
 * and throws a NullPointerException naming its resource, so a binding exists only when every field
 * can be filled.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonFacebookLogin;

  @NonNull
  public final LinearLayout buttonGoogleLogin;

  @NonNull
  public final Button buttonNormalRegister;

  @NonNull
  public final CheckBox cbEmailPromo;

  @NonNull
  public final Button genderFemale;

  @NonNull
  public final Button genderMale;

  @NonNull
  public final EditText textFieldEmail;

  @NonNull
  public final EditText textFieldPassword;

  private FragmentRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonFacebookLogin, @NonNull LinearLayout buttonGoogleLogin,
      @NonNull Button buttonNormalRegister, @NonNull CheckBox cbEmailPromo,
      @NonNull Button genderFemale, @NonNull Button genderMale, @NonNull EditText textFieldEmail,
      @NonNull EditText textFieldPassword) {
    this.rootView = rootView;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonNormalRegister = buttonNormalRegister;
    this.cbEmailPromo = cbEmailPromo;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.textFieldEmail = textFieldEmail;
    this.textFieldPassword = textFieldPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root is
    // built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attaching is handled by addView below. Calling with
    // attachToParent true and a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The checks run in this order, so with both login rows absent the error names
      // button_facebook_login and the Google row is never looked up.
      id = R.id.button_facebook_login;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException here rather than the missing-view
      // error.
      LinearLayout buttonFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      LinearLayout buttonGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.button_normal_register;
      Button buttonNormalRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormalRegister == null) {
        break missingId;
      }

      id = R.id.cbEmailPromo;
      CheckBox cbEmailPromo = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailPromo == null) {
        break missingId;
      }

      id = R.id.gender_female;
      Button genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      Button genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.textField_email;
      EditText textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      id = R.id.textField_password;
      EditText textFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPassword == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The cast to FrameLayout assumes the inflated
      // root has that type.
      return new FragmentRegisterBinding((FrameLayout) rootView, buttonFacebookLogin,
          buttonGoogleLogin, buttonNormalRegister, cbEmailPromo, genderFemale, genderMale,
          textFieldEmail, textFieldPassword);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
