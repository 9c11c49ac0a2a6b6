/*
 * Wraps the view tree of the activity_home_account layout and exposes sixteen required child views
 * as final fields: the account menu buttons, the log-out button, the toolbar, the avatar, the
 * scroll view and four text views. Callers either inflate the layout with one of the two inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up
 * every child by its resource ID and throws as soon as one is absent. The constructor is private
 * and only bind calls it, so every instance holds non-null references to all sixteen views.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomMyAccountButton;
import com.alvefen.tclapplication.customs.CustomToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHomeAccountBinding implements ViewBinding {
  /**
   * Returned through getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMyAccountButton buttonAboutUs;

  @NonNull
  public final CustomMyAccountButton buttonApiChannelChange;

  /**
   * Unlike the other menu entries this one is a CustomButton, so bind looks it up with that type.
   */
  @NonNull
  public final CustomButton buttonLogOut;

  @NonNull
  public final CustomMyAccountButton buttonMyAlert;

  @NonNull
  public final CustomMyAccountButton buttonMyItems;

  @NonNull
  public final CustomMyAccountButton buttonMyProfile;

  @NonNull
  public final CustomMyAccountButton buttonMyPurchases;

  @NonNull
  public final CustomMyAccountButton buttonSettingLanguage;

  @NonNull
  public final CustomMyAccountButton buttonTlcCash;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final CircleImageView imageViewUserAvatar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewUserEmail;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView tvSince;

  /**
   * Only bind calls this, and only after each view has passed its null check, so no argument here
   * is ever null.
   */
  private ActivityHomeAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMyAccountButton buttonAboutUs,
      @NonNull CustomMyAccountButton buttonApiChannelChange, @NonNull CustomButton buttonLogOut,
      @NonNull CustomMyAccountButton buttonMyAlert, @NonNull CustomMyAccountButton buttonMyItems,
      @NonNull CustomMyAccountButton buttonMyProfile,
      @NonNull CustomMyAccountButton buttonMyPurchases,
      @NonNull CustomMyAccountButton buttonSettingLanguage,
      @NonNull CustomMyAccountButton buttonTlcCash, @NonNull CustomToolbar customToolbar,
      @NonNull CircleImageView imageViewUserAvatar, @NonNull ScrollView scrollView,
      @NonNull TextView textViewUserEmail, @NonNull TextView textViewUserName,
      @NonNull TextView textViewVersion, @NonNull TextView tvSince) {
    this.rootView = rootView;
    this.buttonAboutUs = buttonAboutUs;
    this.buttonApiChannelChange = buttonApiChannelChange;
    this.buttonLogOut = buttonLogOut;
    this.buttonMyAlert = buttonMyAlert;
    this.buttonMyItems = buttonMyItems;
    this.buttonMyProfile = buttonMyProfile;
    this.buttonMyPurchases = buttonMyPurchases;
    this.buttonSettingLanguage = buttonSettingLanguage;
    this.buttonTlcCash = buttonTlcCash;
    this.customToolbar = customToolbar;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.scrollView = scrollView;
    this.textViewUserEmail = textViewUserEmail;
    this.textViewUserName = textViewUserName;
    this.textViewVersion = textViewVersion;
    this.tvSince = tvSince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller places it, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false keeps it
    // from attaching, so attachment happens at most once, in the next step.
    View root = inflater.inflate(R.layout.activity_home_account, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a layout missing any required ID fails here
    // rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAccountBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; each step assigns it before the search, so when a
    // lookup fails it names exactly the missing view for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception; reaching the return inside the block means all sixteen
    // views were found.
    missingId: {
      id = R.id.button_about_us;
      // Searches below the root; a null result means the layout has no view with this ID.
      CustomMyAccountButton buttonAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutUs == null) {
        break missingId;
      }

      id = R.id.buttonApiChannelChange;
      CustomMyAccountButton buttonApiChannelChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonApiChannelChange == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      CustomButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.button_my_alert;
      CustomMyAccountButton buttonMyAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAlert == null) {
        break missingId;
      }

      id = R.id.button_my_items;
      CustomMyAccountButton buttonMyItems = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyItems == null) {
        break missingId;
      }

      id = R.id.button_my_profile;
      CustomMyAccountButton buttonMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyProfile == null) {
        break missingId;
      }

      id = R.id.button_my_purchases;
      CustomMyAccountButton buttonMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyPurchases == null) {
        break missingId;
      }

      id = R.id.button_setting_language;
      CustomMyAccountButton buttonSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingLanguage == null) {
        break missingId;
      }

      id = R.id.button_tlc_cash;
      CustomMyAccountButton buttonTlcCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonTlcCash == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.imageView_user_avatar;
      CircleImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.textView_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.tvSince;
      TextView tvSince = ViewBindings.findChildViewById(rootView, id);
      if (tvSince == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ActivityHomeAccountBinding((RelativeLayout) rootView, buttonAboutUs,
          buttonApiChannelChange, buttonLogOut, buttonMyAlert, buttonMyItems, buttonMyProfile,
          buttonMyPurchases, buttonSettingLanguage, buttonTlcCash, customToolbar,
          imageViewUserAvatar, scrollView, textViewUserEmail, textViewUserName, textViewVersion,
          tvSince);
    }
    // Only reached through a break, so id is the first missing ID in lookup order, and later IDs
    // are never checked; getResourceName turns it into the package:type/entry form, e.g. a missing
    // textView_version gives "Missing required view with ID: <package>:id/textView_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
