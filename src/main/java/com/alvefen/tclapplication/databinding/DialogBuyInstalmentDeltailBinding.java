/*
 * Binds dialog_buy_instalment_deltail: a LinearLayout root with three TextViews (contact, email,
 * title) and a RelativeLayout bound to the id menu_close. Either inflate overload builds the root
 * and hands it to bind, so a layout lacking any of these four views fails at creation, never later
 * when a field is read.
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

public final class DialogBuyInstalmentDeltailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView email;

  /**
   * Filled from the view whose id is menu_close; that view must be a RelativeLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout menuClose;

  @NonNull
  public final TextView title;

  private DialogBuyInstalmentDeltailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contact, @NonNull TextView email, @NonNull RelativeLayout menuClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contact = contact;
    this.email = email;
    this.menuClose = menuClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyInstalmentDeltailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyInstalmentDeltailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buy_instalment_deltail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyInstalmentDeltailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run contact, email, menu_close, title; when several are missing, the message names
      // the earliest in that order.
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so the binding never holds a null
      // field.
      return new DialogBuyInstalmentDeltailBinding((LinearLayout) rootView, contact, email,
          menuClose, title);
    }
    // id is whichever assignment ran last before the break, e.g. R.id.email when contact was found
    // but email was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
