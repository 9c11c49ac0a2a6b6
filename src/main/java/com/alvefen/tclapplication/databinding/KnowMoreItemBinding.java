/*
 * Declares the data-binding contract for the know_more_item layout: an icon ImageView, two
 * TextViews and a KnowMoreItemViewModel slot. The slot is stored in mViewmodel and applied to the
 * views by a concrete subclass. Every static inflate and bind overload delegates to
 * ViewDataBinding, which creates the implementation registered for the layout id and casts it to
 * this type. Callers set the model with setViewmodel and read it back with getViewmodel.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreItemViewModel;

public abstract class KnowMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public KnowMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown implementation stores the value in mViewmodel, marks it dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable KnowMoreItemViewModel viewmodel);

  @Nullable
  public KnowMoreItemViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Null until setViewmodel is called; getViewmodel simply returns it.
   */
  @Nullable
  protected KnowMoreItemViewModel mViewmodel;

  @NonNull
  public static KnowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static KnowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for R.layout.know_more_item. component is passed as the
    // DataBindingComponent and is null on the non-deprecated paths.
    return ViewDataBinding.<KnowMoreItemBinding>inflateInternal(inflater, R.layout.know_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static KnowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static KnowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<KnowMoreItemBinding>inflateInternal(inflater, R.layout.know_more_item, null, false, component);
  }

  public static KnowMoreItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static KnowMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from know_more_item, whose layout id is passed
    // so the matching binding class is chosen.
    return (KnowMoreItemBinding)bind(component, view, R.layout.know_more_item);
  }
}
