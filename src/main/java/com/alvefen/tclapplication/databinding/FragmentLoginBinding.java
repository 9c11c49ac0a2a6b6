/*
 * Binds the fragment_login layout, a FrameLayout holding two input fields, one Button, two
 * LinearLayouts used as buttons and a text view. inflate always ends in bind, which resolves the
 * six children in a fixed order and builds the binding only when none is null. The XML ids use
 * underscores while the Java fields are camelCase; the exception thrown for a missing view carries
 * the XML resource name, which helps match it to the layout file.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so this must be the
   * layout's top-level element.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, not Button, so click handling has to be attached to the whole container
   * by the caller.
   */
  @NonNull
  public final LinearLayout buttonFacebookLogin;

  @NonNull
  public final LinearLayout buttonGoogleLogin;

  @NonNull
  public final Button buttonNormalLogin;

  @NonNull
  public final TextView hyperLinkForgotPassword;

  /**
   * Holds only the view; reading or validating the entered text is left to the code that owns this
   * binding.
   */
  @NonNull
  public final EditText textFieldEmail;

  @NonNull
  public final EditText textFieldPassword;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonFacebookLogin, @NonNull LinearLayout buttonGoogleLogin,
      @NonNull Button buttonNormalLogin, @NonNull TextView hyperLinkForgotPassword,
      @NonNull EditText textFieldEmail, @NonNull EditText textFieldPassword) {
    this.rootView = rootView;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonNormalLogin = buttonNormalLogin;
    this.hyperLinkForgotPassword = hyperLinkForgotPassword;
    this.textFieldEmail = textFieldEmail;
    this.textFieldPassword = textFieldPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only provides layout params, and attaching
    // happens through addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, and the first id that returns null ends the block, so later ids
      // are not checked.
      id = R.id.button_facebook_login;
      LinearLayout buttonFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      LinearLayout buttonGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.button_normal_login;
      Button buttonNormalLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormalLogin == null) {
        break missingId;
      }

      id = R.id.hyperLink_forgot_password;
      TextView hyperLinkForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (hyperLinkForgotPassword == null) {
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

      // The FrameLayout cast throws ClassCastException on a differently typed root, but only after
      // all six children were found.
      return new FragmentLoginBinding((FrameLayout) rootView, buttonFacebookLogin, buttonGoogleLogin,
          buttonNormalLogin, hyperLinkForgotPassword, textFieldEmail, textFieldPassword);
    }
    // id still holds the id whose lookup failed. For example, if textField_email is missing, the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
