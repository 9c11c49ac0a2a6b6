/*
 * Binds dialog_buy_instalment_deltail_sa, a LinearLayout root holding email, title and two
 * phone-number TextViews plus a RelativeLayout with id menu_close. bind checks the five children
 * in order (email, menu_close, phoneNumber1, phoneNumber2, title) and throws on the first one
 * absent, naming it; only when all five exist does it build the binding. Both inflate overloads
 * funnel into bind.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogBuyInstalmentDeltailSaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout menuClose;

  /**
   * phoneNumber1 and phoneNumber2 are separate required views; a layout holding only one of them
   * fails bind.
   */
  @NonNull
  public final TextView phoneNumber1;

  @NonNull
  public final TextView phoneNumber2;

  @NonNull
  public final TextView title;

  /**
   * Arguments are taken by position and four of them are TextViews, so reordering parameters here
   * or at the call in bind still compiles yet binds the wrong views.
   */
  private DialogBuyInstalmentDeltailSaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView email, @NonNull RelativeLayout menuClose, @NonNull TextView phoneNumber1,
      @NonNull TextView phoneNumber2, @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.menuClose = menuClose;
    this.phoneNumber1 = phoneNumber1;
    this.phoneNumber2 = phoneNumber2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyInstalmentDeltailSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyInstalmentDeltailSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's own root instead of parent, which the
    // LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_buy_instalment_deltail_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyInstalmentDeltailSaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.menu_close;
      RelativeLayout menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.phoneNumber1;
      TextView phoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber1 == null) {
        break missingId;
      }

      // Example: phoneNumber2 absent leaves id at R.id.phoneNumber2 and skips the title lookup
      // entirely.
      id = R.id.phoneNumber2;
      TextView phoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBuyInstalmentDeltailSaBinding((LinearLayout) rootView, email, menuClose,
          phoneNumber1, phoneNumber2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
