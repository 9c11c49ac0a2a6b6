/*
 * Backs the make_offer_dialog layout. It holds typed references to a submit button, two
 * guidelines, a close icon, a CustomImageView, a CrystalSeekbar and several text views, along with
 * a bindable NypViewModel. Instances come only from the static inflate and bind factories, which
 * hand the fixed layout id to the data binding library. The non-deprecated overloads pass a null
 * component to the deprecated ones. setViewModel is left to a subclass; getViewModel returns null
 * until a model is stored in mViewModel.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel;
import com.alvefen.tclapplication.customs.CustomImageView;
import com.alvefen.tclapplication.customs.crystalrangeseekbar.widgets.CrystalSeekbar;

public abstract class MakeOfferDialogBinding extends ViewDataBinding {
  @Bindable
  protected NypViewModel mViewModel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final CustomImageView ivProductImage;

  @NonNull
  public final CrystalSeekbar seekbarBidAmount;

  @NonNull
  public final TextView tvBidAmountError;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvEndBidAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectAmountLabel;

  @NonNull
  public final TextView tvSelectedBidAmount;

  @NonNull
  public final TextView tvStartBidAmount;

  @NonNull
  public final TextView tvStartingBid;

  @NonNull
  public final TextView tvStartingBidTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Forwards the component, root and _localFieldCount to ViewDataBinding, then stores each located
   * view. The argument order must match the order of the parameters.
   */
  public MakeOfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Guideline glEnd, Guideline glStart, ImageView icClose,
      CustomImageView ivProductImage, CrystalSeekbar seekbarBidAmount, TextView tvBidAmountError,
      TextView tvCallUs, TextView tvClickHere, TextView tvEndBidAmount, TextView tvProductName,
      TextView tvSelectAmountLabel, TextView tvSelectedBidAmount, TextView tvStartBidAmount,
      TextView tvStartingBid, TextView tvStartingBidTitle, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.icClose = icClose;
    this.ivProductImage = ivProductImage;
    this.seekbarBidAmount = seekbarBidAmount;
    this.tvBidAmountError = tvBidAmountError;
    this.tvCallUs = tvCallUs;
    this.tvClickHere = tvClickHere;
    this.tvEndBidAmount = tvEndBidAmount;
    this.tvProductName = tvProductName;
    this.tvSelectAmountLabel = tvSelectAmountLabel;
    this.tvSelectedBidAmount = tvSelectedBidAmount;
    this.tvStartBidAmount = tvStartBidAmount;
    this.tvStartingBid = tvStartingBid;
    this.tvStartingBidTitle = tvStartingBidTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by a subclass. The annotation allows null, which clears the model from the
   * caller's point of view only if the subclass stores it in mViewModel.
   */
  public abstract void setViewModel(@Nullable NypViewModel viewModel);

  @Nullable
  public NypViewModel getViewModel() {
    // Returns null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static MakeOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every call yields a make_offer_dialog binding. root and
    // attachToRoot go through unchanged.
    return ViewDataBinding.<MakeOfferDialogBinding>inflateInternal(inflater, R.layout.make_offer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MakeOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<MakeOfferDialogBinding>inflateInternal(inflater, R.layout.make_offer_dialog, null, false, component);
  }

  @NonNull
  public static MakeOfferDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the overload below with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view under this layout id. The cast
    // expects the result to be a MakeOfferDialogBinding.
    return (MakeOfferDialogBinding)bind(component, view, R.layout.make_offer_dialog);
  }
}
