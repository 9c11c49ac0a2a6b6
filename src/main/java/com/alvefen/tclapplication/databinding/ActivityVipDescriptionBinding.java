/*
 * Binds a VIP description layout rooted in a ConstraintLayout to seven children: a CustomButton, a
 * toolbar, three TextViews, a CustomTextField and a RelativeLayout. bind finds each child in field
 * order and builds the binding only when all are present. The first absent child stops it with a
 * NullPointerException naming that id. Both inflate overloads feed bind, so the same check applies
 * however the view tree was created.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomTextField;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityVipDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton buttonCallMe;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final CustomTextField editTextVIPPhone;

  /**
   * Typed as a RelativeLayout, not as a Spinner, so only RelativeLayout and View methods are
   * available through this field.
   */
  @NonNull
  public final RelativeLayout spinnerDialCode;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvFreePickUpUSA;

  /**
   * Private; bind is the only path to an instance and calls it only after every lookup succeeded.
   */
  private ActivityVipDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonCallMe, @NonNull CustomToolbar customToolbar,
      @NonNull TextView dialCode, @NonNull CustomTextField editTextVIPPhone,
      @NonNull RelativeLayout spinnerDialCode, @NonNull TextView tvErrorText,
      @NonNull TextView tvFreePickUpUSA) {
    this.rootView = rootView;
    this.buttonCallMe = buttonCallMe;
    this.customToolbar = customToolbar;
    this.dialCode = dialCode;
    this.editTextVIPPhone = editTextVIPPhone;
    this.spinnerDialCode = spinnerDialCode;
    this.tvErrorText = tvErrorText;
    this.tvFreePickUpUSA = tvFreePickUpUSA;
  }

  /**
   * Returns the root as a ConstraintLayout, the same view passed to bind, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order from button_call_me to tvFreePickUpUSA. If only spinnerDialCode
    // is missing, the first four pass and id becomes R.id.spinnerDialCode. The break then skips
    // the last two lookups, and the message names spinnerDialCode.
    missingId: {
      id = R.id.button_call_me;
      CustomButton buttonCallMe = ViewBindings.findChildViewById(rootView, R.id.button_call_me);
      if (buttonCallMe == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.custom_toolbar);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.dialCode;
      TextView dialCode = ViewBindings.findChildViewById(rootView, R.id.dialCode);
      if (dialCode == null) {
        break missingId;
      }

      // The layout id editText_VIP_phone differs in form from the field name editTextVIPPhone; the
      // message uses the resource name, so a failure here shows the underscored form.
      id = R.id.editText_VIP_phone;
      CustomTextField editTextVIPPhone = ViewBindings.findChildViewById(rootView, R.id.editText_VIP_phone);
      if (editTextVIPPhone == null) {
        break missingId;
      }

      id = R.id.spinnerDialCode;
      RelativeLayout spinnerDialCode = ViewBindings.findChildViewById(rootView, R.id.spinnerDialCode);
      if (spinnerDialCode == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, R.id.tvErrorText);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvFreePickUpUSA;
      TextView tvFreePickUpUSA = ViewBindings.findChildViewById(rootView, R.id.tvFreePickUpUSA);
      if (tvFreePickUpUSA == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast requires a ConstraintLayout root.
      return new ActivityVipDescriptionBinding((ConstraintLayout) rootView, buttonCallMe,
          customToolbar, dialCode, editTextVIPPhone, spinnerDialCode, tvErrorText, tvFreePickUpUSA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
