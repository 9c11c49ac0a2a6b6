/*
 * Binds dialog_cart_expire, a RelativeLayout root with eleven required children: two Buttons, five
 * TextViews (btnPositive among them), three RelativeLayouts (btnClose, layoutExpired,
 * layoutExpiredWarning) and the RecyclerView lvProducts. bind looks them up one by one and throws
 * on the first missing view, naming it; otherwise it builds a binding in which every child and the
 * root are final fields. The inflate overloads only create the root and feed it to bind.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogCartExpireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn10MoreMin;

  /**
   * The btnClose id also names an ImageButton in dialog_change_country; R holds one constant per
   * id name, so each binding's declared type alone decides what type bind expects.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final Button btnProcessToCheckout;

  @NonNull
  public final RelativeLayout layoutExpired;

  @NonNull
  public final RelativeLayout layoutExpiredWarning;

  @NonNull
  public final RecyclerView lvProducts;

  /**
   * Same object as rootView, set by a cast in bind rather than a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCartExpirationTime;

  @NonNull
  public final TextView tvMeassage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Thirteen positional parameters, five RelativeLayouts and five TextViews among them, so
   * swapping two of one type still compiles but wires the wrong views; keep this order in step
   * with the call in bind.
   */
  private DialogCartExpireBinding(@NonNull RelativeLayout rootView, @NonNull Button btn10MoreMin,
      @NonNull RelativeLayout btnClose, @NonNull TextView btnPositive,
      @NonNull Button btnProcessToCheckout, @NonNull RelativeLayout layoutExpired,
      @NonNull RelativeLayout layoutExpiredWarning, @NonNull RecyclerView lvProducts,
      @NonNull RelativeLayout root, @NonNull TextView tvCartExpirationTime,
      @NonNull TextView tvMeassage, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn10MoreMin = btn10MoreMin;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.btnProcessToCheckout = btnProcessToCheckout;
    this.layoutExpired = layoutExpired;
    this.layoutExpiredWarning = layoutExpiredWarning;
    this.lvProducts = lvProducts;
    this.root = root;
    this.tvCartExpirationTime = tvCartExpirationTime;
    this.tvMeassage = tvMeassage;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind casts to RelativeLayout;
    // passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.dialog_cart_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartExpireBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn10MoreMin;
      Button btn10MoreMin = ViewBindings.findChildViewById(rootView, id);
      if (btn10MoreMin == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnProcessToCheckout;
      Button btnProcessToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessToCheckout == null) {
        break missingId;
      }

      // A lookup finds a view whatever its visibility, so layoutExpired and layoutExpiredWarning
      // must both exist in the layout even while hidden.
      id = R.id.layoutExpired;
      RelativeLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutExpiredWarning;
      RelativeLayout layoutExpiredWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiredWarning == null) {
        break missingId;
      }

      id = R.id.lvProducts;
      RecyclerView lvProducts = ViewBindings.findChildViewById(rootView, id);
      if (lvProducts == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out; the next failure can only come from
      // tvCartExpirationTime onward.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCartExpirationTime;
      TextView tvCartExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCartExpirationTime == null) {
        break missingId;
      }

      id = R.id.tvMeassage;
      TextView tvMeassage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeassage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCartExpireBinding((RelativeLayout) rootView, btn10MoreMin, btnClose,
          btnPositive, btnProcessToCheckout, layoutExpired, layoutExpiredWarning, lvProducts, root,
          tvCartExpirationTime, tvMeassage, tvMore, tvTitle);
    }
    // Example: with lvProducts and tvMore both absent, the break at lvProducts leaves id as
    // R.id.lvProducts, so tvMore is never checked or named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
