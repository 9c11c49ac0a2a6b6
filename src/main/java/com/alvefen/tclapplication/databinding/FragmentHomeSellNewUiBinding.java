/*
 * Binds the fragment_home_sell_new_ui layout, a CoordinatorLayout whose ten required children
 * include a WebView, a ProgressBar, a CustomImageView, two LinearLayouts for different states and
 * a tooltip area. inflate builds the layout and routes it through bind. bind resolves the ten ids
 * in a fixed order and stops at the first one absent, throwing a NullPointerException with that
 * id's resource name. On success every field is set once in the private constructor and never
 * reassigned.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class FragmentHomeSellNewUiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's CustomImageView, so the layout must declare that class for this id; another
   * view type fails with ClassCastException during bind.
   */
  @NonNull
  public final CustomImageView image;

  @NonNull
  public final ImageView ivToolTipClose;

  @NonNull
  public final LinearLayout layoutLessThanTen;

  @NonNull
  public final LinearLayout layoutMoreThanTen;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFreePickUpUSA;

  @NonNull
  public final TextView tvProfileTip;

  @NonNull
  public final WebView wv;

  private FragmentHomeSellNewUiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomImageView image, @NonNull ImageView ivToolTipClose,
      @NonNull LinearLayout layoutLessThanTen, @NonNull LinearLayout layoutMoreThanTen,
      @NonNull LinearLayout llToolTip, @NonNull ProgressBar process, @NonNull TextView title,
      @NonNull TextView tvFreePickUpUSA, @NonNull TextView tvProfileTip, @NonNull WebView wv) {
    this.rootView = rootView;
    this.image = image;
    this.ivToolTipClose = ivToolTipClose;
    this.layoutLessThanTen = layoutLessThanTen;
    this.layoutMoreThanTen = layoutMoreThanTen;
    this.llToolTip = llToolTip;
    this.process = process;
    this.title = title;
    this.tvFreePickUpUSA = tvFreePickUpUSA;
    this.tvProfileTip = tvProfileTip;
    this.wv = wv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentHomeSellNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only lets the inflater give the root parent's layout params; attaching happens
   * separately through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHomeSellNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_sell_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSellNewUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in declaration order, image first and wv last; if several are absent,
    // only the first in that order is reported.
    missingId: {
      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_tool_tip_close;
      ImageView ivToolTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipClose == null) {
        break missingId;
      }

      id = R.id.layoutLessThanTen;
      LinearLayout layoutLessThanTen = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessThanTen == null) {
        break missingId;
      }

      id = R.id.layoutMoreThanTen;
      LinearLayout layoutMoreThanTen = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreThanTen == null) {
        break missingId;
      }

      id = R.id.ll_tool_tip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvFreePickUpUSA;
      TextView tvFreePickUpUSA = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePickUpUSA == null) {
        break missingId;
      }

      id = R.id.tvProfileTip;
      TextView tvProfileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTip == null) {
        break missingId;
      }

      id = R.id.wv;
      // wv is last in the order, so a missing WebView is reported only after the nine other ids
      // have been found.
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which keeps every @NonNull field
      // true; the root cast requires a CoordinatorLayout at the top of the layout.
      return new FragmentHomeSellNewUiBinding((CoordinatorLayout) rootView, image, ivToolTipClose,
          layoutLessThanTen, layoutMoreThanTen, llToolTip, process, title, tvFreePickUpUSA,
          tvProfileTip, wv);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // for example, a missing title gives the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
