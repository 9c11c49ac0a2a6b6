/*
 * Holds typed references to the views of the about_price_reduction_dialog layout (two guidelines,
 * a close icon, two lists and two text views) on top of ViewDataBinding. Because the class is
 * abstract, callers never construct it directly but get an instance from the static inflate or
 * bind methods. The short overloads pass a null binding component to the longer ones, and those
 * hand the layout id to ViewDataBinding to create and bind the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

public abstract class AboutPriceReductionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvAboutPriceReductionBottom;

  @NonNull
  public final RecyclerView rvAboutPriceReductionPoints;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that have already been found, in the order glEnd, glStart, ivCancel, the two
   * lists, tvHeader, tvTitle, and passes _localFieldCount to ViewDataBinding unchanged.
   */
  public AboutPriceReductionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glEnd, Guideline glStart, ImageView ivCancel,
      RecyclerView rvAboutPriceReductionBottom, RecyclerView rvAboutPriceReductionPoints,
      TextView tvHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCancel = ivCancel;
    this.rvAboutPriceReductionBottom = rvAboutPriceReductionBottom;
    this.rvAboutPriceReductionPoints = rvAboutPriceReductionPoints;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AboutPriceReductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call's result is not used; the component forwarded below is always null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AboutPriceReductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload of inflate yields views from
    // about_price_reduction_dialog.
    return ViewDataBinding.<AboutPriceReductionDialogBinding>inflateInternal(inflater, R.layout.about_price_reduction_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AboutPriceReductionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload with a null component, which inflates with no parent
    // and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AboutPriceReductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutPriceReductionDialogBinding>inflateInternal(inflater, R.layout.about_price_reduction_dialog, null, false, component);
  }

  public static AboutPriceReductionDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; the view passed in must be the root of an
    // about_price_reduction_dialog layout.
    return bind(view, null);
  }

  @Deprecated
  public static AboutPriceReductionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, since the layout id alone decides which
    // binding comes back.
    return (AboutPriceReductionDialogBinding)bind(component, view, R.layout.about_price_reduction_dialog);
  }
}
