/*
 * Abstract data-binding class for the row_announce layout, holding the announcement text view and
 * two plain views, viewLine and viewStatus. The inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding and supplies these views. The non-deprecated
 * overloads call DataBindingUtil.getDefaultComponent and forward to the deprecated ones with a
 * null component.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public abstract class RowAnnounceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemAnnounce;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatus;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding. The three views come
   * from the subclass, which has already mapped them.
   */
  public RowAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemAnnounce, View viewLine, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemAnnounce = tvItemAnnounce;
    this.viewLine = viewLine;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static RowAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_announce, attaching to root only if attachToRoot is true, and
    // returns the generated binding typed as this class.
    return ViewDataBinding.<RowAnnounceBinding>inflateInternal(inflater, R.layout.row_announce, root, attachToRoot, component);
  }

  @NonNull
  public static RowAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the overload that inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row for the caller to place.
    return ViewDataBinding.<RowAnnounceBinding>inflateInternal(inflater, R.layout.row_announce, null, false, component);
  }

  public static RowAnnounceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that performs the bind.
    return bind(view, null);
  }

  @Deprecated
  public static RowAnnounceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding for an already-inflated view, and
    // the result is cast to this type.
    return (RowAnnounceBinding)bind(component, view, R.layout.row_announce);
  }
}
