/*
 * Binds the fragment_tlc_cash_transaction_item layout: a ConstraintLayout root and five TextViews,
 * exposed as final fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks the children up by id in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentTlcCashTransactionItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView tvTc;

	@NonNull
	public final TextView tvTransactionAmount;

	@NonNull
	public final TextView tvTransactionDetail;

	@NonNull
	public final TextView tvTransactionExpire;

	@NonNull
	public final TextView tvTransactionTitle;

	private FragmentTlcCashTransactionItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView tvTc, @NonNull TextView tvTransactionAmount,
			@NonNull TextView tvTransactionDetail, @NonNull TextView tvTransactionExpire,
			@NonNull TextView tvTransactionTitle) {
		this.rootView = rootView;
		this.tvTc = tvTc;
		this.tvTransactionAmount = tvTransactionAmount;
		this.tvTransactionDetail = tvTransactionDetail;
		this.tvTransactionExpire = tvTransactionExpire;
		this.tvTransactionTitle = tvTransactionTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTlcCashTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTlcCashTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Parent, when given, supplies layout params during inflation; attaching is done
		// separately below and needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_tlc_cash_transaction_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTlcCashTransactionItemBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			// Lookups stop at the first absence: if tvTc is found but tvTransactionAmount is not,
			// id holds R.id.tvTransactionAmount at the break and the last three views are never
			// searched.
			id = R.id.tvTc;
			TextView tvTc = ViewBindings.findChildViewById(rootView, id);
			if (tvTc == null) {
				break missingId;
			}

			id = R.id.tvTransactionAmount;
			TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvTransactionAmount == null) {
				break missingId;
			}

			id = R.id.tvTransactionDetail;
			TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
			if (tvTransactionDetail == null) {
				break missingId;
			}

			id = R.id.tvTransactionExpire;
			TextView tvTransactionExpire = ViewBindings.findChildViewById(rootView, id);
			if (tvTransactionExpire == null) {
				break missingId;
			}

			id = R.id.tvTransactionTitle;
			TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTransactionTitle == null) {
				break missingId;
			}

			// Reached only after all five lookups succeed; the cast requires the root element to
			// be a ConstraintLayout.
			return new FragmentTlcCashTransactionItemBinding((ConstraintLayout) rootView, tvTc,
					tvTransactionAmount, tvTransactionDetail, tvTransactionExpire,
					tvTransactionTitle);
		}
		// getResourceName turns the numeric id into its full name, of the form package:id/entry,
		// which is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
