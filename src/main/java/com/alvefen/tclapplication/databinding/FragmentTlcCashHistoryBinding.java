/*
 * Declares the typed view fields of the TLC-cash history screen on top of ViewDataBinding, leaving
 * the concrete work to FragmentTlcCashHistoryBindingImpl. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * fragment_tlc_cash_history and a component that is null on every non-deprecated path. The fields
 * cover a header, a transaction-history list with its title row, a detail panel with arrow and
 * close icons, and paired text views whose names end in 1, each a distinct view. Because the class
 * is abstract, callers only ever receive an instance of the concrete subclass.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

public abstract class FragmentTlcCashHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ConstraintLayout listHeaderLayout;

  @NonNull
  public final ConstraintLayout tlcCashDetailLayout;

  @NonNull
  public final RecyclerView tlcCashHistoryOverviewList;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvMyTlcCash;

  @NonNull
  public final TextView tvPromoTlcCash;

  @NonNull
  public final TextView tvTlcCahsMoreDetails;

  @NonNull
  public final TextView tvTlcCahsMoreDetails1;

  @NonNull
  public final TextView tvTlcCashExpire;

  @NonNull
  public final TextView tvTotalAvailableBalanceTitle;

  @NonNull
  public final TextView tvTotalAvailableBalanceTitle1;

  @NonNull
  public final TextView tvTotalTlcCash;

  @NonNull
  public final TextView tvTotalTlcCash1;

  @NonNull
  public final TextView tvTransactionHistoryTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding, and the only subclass shown passes 0.
   */
  public FragmentTlcCashHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, ImageView ivArrow, ImageView ivCross,
      ConstraintLayout listHeaderLayout, ConstraintLayout tlcCashDetailLayout,
      RecyclerView tlcCashHistoryOverviewList, TextView tvFaq, TextView tvMyTlcCash,
      TextView tvPromoTlcCash, TextView tvTlcCahsMoreDetails, TextView tvTlcCahsMoreDetails1,
      TextView tvTlcCashExpire, TextView tvTotalAvailableBalanceTitle,
      TextView tvTotalAvailableBalanceTitle1, TextView tvTotalTlcCash, TextView tvTotalTlcCash1,
      TextView tvTransactionHistoryTitle, TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.ivCross = ivCross;
    this.listHeaderLayout = listHeaderLayout;
    this.tlcCashDetailLayout = tlcCashDetailLayout;
    this.tlcCashHistoryOverviewList = tlcCashHistoryOverviewList;
    this.tvFaq = tvFaq;
    this.tvMyTlcCash = tvMyTlcCash;
    this.tvPromoTlcCash = tvPromoTlcCash;
    this.tvTlcCahsMoreDetails = tvTlcCahsMoreDetails;
    this.tvTlcCahsMoreDetails1 = tvTlcCahsMoreDetails1;
    this.tvTlcCashExpire = tvTlcCashExpire;
    this.tvTotalAvailableBalanceTitle = tvTotalAvailableBalanceTitle;
    this.tvTotalAvailableBalanceTitle1 = tvTotalAvailableBalanceTitle1;
    this.tvTotalTlcCash = tvTotalTlcCash;
    this.tvTotalTlcCash1 = tvTotalTlcCash1;
    this.tvTransactionHistoryTitle = tvTransactionHistoryTitle;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static FragmentTlcCashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent is not used. The call below passes null, which resolves to
    // the two-argument overload taking an Object component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTlcCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTlcCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it; the explicit type
    // argument makes the returned instance typed as this class.
    return ViewDataBinding.<FragmentTlcCashHistoryBinding>inflateInternal(inflater, R.layout.fragment_tlc_cash_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTlcCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attach false, so the view is created
    // but not added anywhere.
    return ViewDataBinding.<FragmentTlcCashHistoryBinding>inflateInternal(inflater, R.layout.fragment_tlc_cash_history, null, false, component);
  }

  @NonNull
  public static FragmentTlcCashHistoryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // null selects the two-argument deprecated bind with no component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTlcCashHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the layout id so the view is matched to
    // this layout; the cast narrows its general ViewDataBinding result to this type.
    return (FragmentTlcCashHistoryBinding)bind(component, view, R.layout.fragment_tlc_cash_history);
  }
}
