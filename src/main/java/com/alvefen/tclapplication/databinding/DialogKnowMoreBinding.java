/*
 * Abstract data-binding base for the dialog_know_more layout: it exposes the close button,
 * containers and RecyclerView as fields and holds the KnowMoreViewModel that a generated subclass
 * binds into the views. Every factory method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_know_more, which supply the concrete binding for that layout. The overloads
 * without a component pass null.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreViewModel;

public abstract class DialogKnowMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout contectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvKnowMore;

  /**
   * Written by the subclass's setViewModel; it stays null until one is set, and getViewModel then
   * returns null.
   */
  protected KnowMoreViewModel mViewModel;

  /**
   * Called by the generated subclass with views it has already mapped; _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  public DialogKnowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnClose, RelativeLayout contectLayout, RelativeLayout headerLayout,
      RelativeLayout root, RecyclerView rvKnowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.contectLayout = contectLayout;
    this.headerLayout = headerLayout;
    this.root = root;
    this.rvKnowMore = rvKnowMore;
  }

  public abstract void setViewModel(@Nullable KnowMoreViewModel viewModel);

  @Nullable
  public KnowMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through as given, so when it is true the view is added to root during
    // inflation.
    return ViewDataBinding.<DialogKnowMoreBinding>inflateInternal(inflater, R.layout.dialog_know_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKnowMoreBinding>inflateInternal(inflater, R.layout.dialog_know_more, null, false, component);
  }

  public static DialogKnowMoreBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogKnowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for dialog_know_more being a DialogKnowMoreBinding.
    return (DialogKnowMoreBinding)bind(component, view, R.layout.dialog_know_more);
  }
}
