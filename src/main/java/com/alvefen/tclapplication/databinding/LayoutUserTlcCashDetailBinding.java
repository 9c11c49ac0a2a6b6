/*
 * Binds a RelativeLayout that contains three required text views and exposes them as typed fields.
 * The inflate overloads inflate the layout resource and then route to bind, so inflated views and
 * views supplied by callers go through the same lookup. bind checks each child in a fixed order
 * and fails on the first one it cannot find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutUserTlcCashDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tlcCashLogin;

  @NonNull
  public final TextView tvUserTlcCashDetail;

  @NonNull
  public final TextView tvUserTlcCashKnowMore;

  private LayoutUserTlcCashDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tlcCashLogin, @NonNull TextView tvUserTlcCashDetail,
      @NonNull TextView tvUserTlcCashKnowMore) {
    this.rootView = rootView;
    this.tlcCashLogin = tlcCashLogin;
    this.tvUserTlcCashDetail = tvUserTlcCashDetail;
    this.tvUserTlcCashKnowMore = tvUserTlcCashKnowMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTlcCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTlcCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching happens below, so
    // attachToParent set to true needs a non-null parent or the addView call fails.
    View root = inflater.inflate(R.layout.layout_user_tlc_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTlcCashDetailBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order is tlcCashLogin, then tvUserTlcCashDetail, then tvUserTlcCashKnowMore.
      // Only the first missing view is reported.
      id = R.id.tlcCashLogin;
      TextView tlcCashLogin = ViewBindings.findChildViewById(rootView, id);
      if (tlcCashLogin == null) {
        break missingId;
      }

      id = R.id.tvUserTlcCashDetail;
      TextView tvUserTlcCashDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTlcCashDetail == null) {
        break missingId;
      }

      id = R.id.tvUserTlcCashKnowMore;
      TextView tvUserTlcCashKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTlcCashKnowMore == null) {
        break missingId;
      }

      // Reached only after all three lookups have succeeded.
      return new LayoutUserTlcCashDetailBinding((RelativeLayout) rootView, tlcCashLogin,
          tvUserTlcCashDetail, tvUserTlcCashKnowMore);
    }
    // For example, if tlcCashLogin and tvUserTlcCashDetail exist but tvUserTlcCashKnowMore does
    // not, id holds R.id.tvUserTlcCashKnowMore and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
