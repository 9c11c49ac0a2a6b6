/*
 * Finds a divider, a RecyclerView and a date TextView in the fragment_tlc_cash_history_item layout
 * and keeps them, with the ConstraintLayout root, as final fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when all three are present. If one is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these ids fails at bind time.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentTlcCashHistoryItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View divider;

	@NonNull
	public final RecyclerView rvTransactionItem;

	@NonNull
	public final TextView tvTransactionDate;

	private FragmentTlcCashHistoryItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull View divider, @NonNull RecyclerView rvTransactionItem,
			@NonNull TextView tvTransactionDate) {
		this.rootView = rootView;
		this.divider = divider;
		this.rvTransactionItem = rvTransactionItem;
		this.tvTransactionDate = tvTransactionDate;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTlcCashHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTlcCashHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater take layout params from
		// parent, while the adding is left to the next step; parent must be non-null whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_tlc_cash_history_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTlcCashHistoryItemBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.rvTransactionItem;
			RecyclerView rvTransactionItem = ViewBindings.findChildViewById(rootView, id);
			if (rvTransactionItem == null) {
				break missingId;
			}

			id = R.id.tvTransactionDate;
			TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
			if (tvTransactionDate == null) {
				break missingId;
			}

			// The cast assumes the layout's root element is a ConstraintLayout.
			return new FragmentTlcCashHistoryItemBinding((ConstraintLayout) rootView, divider,
					rvTransactionItem, tvTransactionDate);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
