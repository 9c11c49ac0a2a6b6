/*
 * Holds the views of a dialog layout rooted in a RelativeLayout: a close control, header and
 * content containers, and a RecyclerView. Both inflate overloads end in bind, which finds each
 * required child by id and throws naming the first one absent, so a built instance has no null
 * fields.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogTlcCashTransactionTcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout contectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Same object as rootView and getRoot(); bind fills it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvTc;

  private DialogTlcCashTransactionTcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull RelativeLayout contectLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvTc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contectLayout = contectLayout;
    this.headerLayout = headerLayout;
    this.root = root;
    this.rvTc = rvTc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlcCashTransactionTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlcCashTransactionTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tlc_cash_transaction_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlcCashTransactionTcBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still holds
    // the missing view's id for the message below.
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contectLayout;
      RelativeLayout contectLayout = ViewBindings.findChildViewById(rootView, id);
      if (contectLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Taken from rootView with no search, since findChildViewById skips the view it is given and
      // looks only beneath it. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvTc;
      RecyclerView rvTc = ViewBindings.findChildViewById(rootView, id);
      if (rvTc == null) {
        break missingId;
      }

      return new DialogTlcCashTransactionTcBinding((RelativeLayout) rootView, btnClose,
          contectLayout, headerLayout, root, rvTc);
    }
    // The missing id is turned into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
