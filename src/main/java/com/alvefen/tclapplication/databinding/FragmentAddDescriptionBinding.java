/*
 * View binding for the add-description layout. It holds direct references to the voucher and
 * description widgets and to the root RelativeLayout, each found once by id when the binding is
 * created. inflate always inflates detached and then adds the root to the parent itself if asked.
 * Both paths end in bind, which stops at the first absent view and reports its resource name.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentAddDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyVoucher;

  @NonNull
  public final CustomButton buttonSave;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final EditText edtVoucher;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textViewVoucher;

  @NonNull
  public final TextView voucherMessage;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after every
   * required view has been found.
   */
  private FragmentAddDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyVoucher, @NonNull CustomButton buttonSave,
      @NonNull AppCompatEditText description, @NonNull EditText edtVoucher,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView textViewVoucher,
      @NonNull TextView voucherMessage) {
    this.rootView = rootView;
    this.btnApplyVoucher = btnApplyVoucher;
    this.buttonSave = buttonSave;
    this.description = description;
    this.edtVoucher = edtVoucher;
    this.layoutRoot = layoutRoot;
    this.textViewVoucher = textViewVoucher;
    this.voucherMessage = voucherMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets layout params from it, but attaches separately below. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching. A break on the first missing view
    // therefore leaves id naming that view for the error below.
    missingId: {
      id = R.id.btnApplyVoucher;
      Button btnApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVoucher == null) {
        break missingId;
      }

      id = R.id.button_save;
      CustomButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edtVoucher;
      EditText edtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (edtVoucher == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it needs no lookup and no null check.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.textViewVoucher;
      TextView textViewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoucher == null) {
        break missingId;
      }

      id = R.id.voucherMessage;
      TextView voucherMessage = ViewBindings.findChildViewById(rootView, id);
      if (voucherMessage == null) {
        break missingId;
      }

      return new FragmentAddDescriptionBinding((RelativeLayout) rootView, btnApplyVoucher,
          buttonSave, description, edtVoucher, layoutRoot, textViewVoucher, voucherMessage);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message, for example the button_save entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
