/*
 * Declares typed view fields for the make_offer_complete_dialog layout on top of the data binding
 * library's ViewDataBinding. The class is abstract, so instances come only from its static
 * factories. These pass the fixed layout id to the library and cast what it returns to this type.
 * The non-deprecated overloads forward a null component to their deprecated counterparts, so every
 * path ends in inflateInternal or ViewDataBinding.bind. The class declares no bindable variables
 * and does not check for missing views itself.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public abstract class MakeOfferCompleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Takes views already located by the subclass. The component, root and _localFieldCount are
   * forwarded unchanged to ViewDataBinding.
   */
  public MakeOfferCompleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glEnd, Guideline glStart, ImageView ivCancel, ImageView ivOk, TextView tvLabel,
      TextView tvMessage1, TextView tvMessage2, TextView tvMessage3, TextView tvThankYou,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.tvLabel = tvLabel;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvThankYou = tvThankYou;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MakeOfferCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on. attachToRoot keeps its usual inflate meaning: when true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding is always for make_offer_complete_dialog.
    // The caller's root and attachToRoot are passed through.
    return ViewDataBinding.<MakeOfferCompleteDialogBinding>inflateInternal(inflater, R.layout.make_offer_complete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MakeOfferCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the dialog view comes back
    // detached.
    return ViewDataBinding.<MakeOfferCompleteDialogBinding>inflateInternal(inflater, R.layout.make_offer_complete_dialog, null, false, component);
  }

  @NonNull
  public static MakeOfferCompleteDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static MakeOfferCompleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view against this layout id. The cast
    // expects the result to be this class.
    return (MakeOfferCompleteDialogBinding)bind(component, view, R.layout.make_offer_complete_dialog);
  }
}
