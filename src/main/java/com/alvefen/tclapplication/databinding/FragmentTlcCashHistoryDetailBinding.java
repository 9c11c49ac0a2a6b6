/*
 * Gives typed access to five views of the fragment_tlc_cash_history_detail layout through the data
 * binding library, with static factories that inflate or bind that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter forms pass a null component. The class is abstract, so callers
 * get instances from these factories rather than from the constructor.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTlcCashHistoryDetailBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout headerLayout;

	@NonNull
	public final RecyclerView rvTlcCashTransactionDetail;

	@NonNull
	public final TextView tvFaq;

	@NonNull
	public final TextView tvTotalTlcCash;

	@NonNull
	public final TextView tvTransactionHistoryTitle;

	/**
	 * Hands the binding component, the root and the count of observed local fields to
	 * ViewDataBinding, then stores views the caller has already found; no lookup happens here.
	 */
	public FragmentTlcCashHistoryDetailBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RelativeLayout headerLayout, RecyclerView rvTlcCashTransactionDetail,
			TextView tvFaq, TextView tvTotalTlcCash, TextView tvTransactionHistoryTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerLayout = headerLayout;
		this.rvTlcCashTransactionDetail = rvTlcCashTransactionDetail;
		this.tvFaq = tvFaq;
		this.tvTotalTlcCash = tvTotalTlcCash;
		this.tvTransactionHistoryTitle = tvTransactionHistoryTitle;
	}

	@NonNull
	public static FragmentTlcCashHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	@Deprecated
	public static FragmentTlcCashHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentTlcCashHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_tlc_cash_history_detail, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentTlcCashHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Works like inflating with no parent and no attaching, so the caller must add the
		// returned root view to a hierarchy itself.
		return inflate(inflater, null);
	}

	@NonNull
	@Deprecated
	public static FragmentTlcCashHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentTlcCashHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_tlc_cash_history_detail, null, false, component);
	}

	public static FragmentTlcCashHistoryDetailBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@Deprecated
	public static FragmentTlcCashHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the view comes from fragment_tlc_cash_history_detail, because
		// the lookup is keyed by that layout id.
		return (FragmentTlcCashHistoryDetailBinding)bind(component, view, R.layout.fragment_tlc_cash_history_detail);
	}
}
