/*
 * Binds dialog_change_country: a RelativeLayout root with eight required children, among them the
 * ImageButton btnClose, the Button btnConfirm, two LinearLayouts, a RecyclerView bound to the id
 * recyclerView_settings, and TextViews for the title and the country code and name. bind checks
 * them in field order and throws on the first absent one, naming it by resource name; a returned
 * binding always holds all eight. Either inflate overload reaches bind with the freshly created
 * root.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogChangeCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same id name, btnClose, as a RelativeLayout in dialog_cart_expire; this binding expects an
   * ImageButton, and any other type fails the assignment in bind with ClassCastException rather
   * than a break.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutSelectCountry;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Nine positional parameters, three of them TextViews and two LinearLayouts, so the argument
   * order in bind must match this list exactly.
   */
  private DialogChangeCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnConfirm, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layoutDialog, @NonNull LinearLayout layoutSelectCountry,
      @NonNull RecyclerView recyclerViewSettings, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.dialogTitle = dialogTitle;
    this.layoutDialog = layoutDialog;
    this.layoutSelectCountry = layoutSelectCountry;
    this.recyclerViewSettings = recyclerViewSettings;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only; attaching happens below so the return value
    // is the root, not parent.
    View root = inflater.inflate(R.layout.dialog_change_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutSelectCountry;
      LinearLayout layoutSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCountry == null) {
        break missingId;
      }

      // The id is recyclerView_settings while the field is recyclerViewSettings; searching the
      // layout for the field name will not find it.
      id = R.id.recyclerView_settings;
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      // Example: if tvCountryCode is missing, the six lookups before it passed, id is
      // R.id.tvCountryCode, and tvCountryName is never checked.
      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new DialogChangeCountryBinding((RelativeLayout) rootView, btnClose, btnConfirm,
          dialogTitle, layoutDialog, layoutSelectCountry, recyclerViewSettings, tvCountryCode,
          tvCountryName);
    }
    // getResourceName turns the int id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
