/*
 * Binds the fragment_verify_primary_phone_number layout: a RelativeLayout root with a
 * CustomButton, two CustomTextField views and five TextViews, exposed as final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches for the eight children by
 * id in a fixed order and calls the private constructor only when all are found. If one is absent,
 * the search stops there and a NullPointerException naming that id is thrown.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomTextField;

public final class FragmentVerifyPrimaryPhoneNumberBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final CustomButton buttonVerify;

	@NonNull
	public final CustomTextField codeVerifyNewPhone;

	@NonNull
	public final CustomTextField codeVerifyOldPhone;

	@NonNull
	public final TextView hyperLineResendNewCode;

	@NonNull
	public final TextView hyperLineResendOldCode;

	@NonNull
	public final TextView hyperlinkChangeNumber;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView tvError;

	private FragmentVerifyPrimaryPhoneNumberBinding(@NonNull RelativeLayout rootView,
			@NonNull CustomButton buttonVerify, @NonNull CustomTextField codeVerifyNewPhone,
			@NonNull CustomTextField codeVerifyOldPhone,
			@NonNull TextView hyperLineResendNewCode,
			@NonNull TextView hyperLineResendOldCode,
			@NonNull TextView hyperlinkChangeNumber, @NonNull TextView label,
			@NonNull TextView tvError) {
		this.rootView = rootView;
		this.buttonVerify = buttonVerify;
		this.codeVerifyNewPhone = codeVerifyNewPhone;
		this.codeVerifyOldPhone = codeVerifyOldPhone;
		this.hyperLineResendNewCode = hyperLineResendNewCode;
		this.hyperLineResendOldCode = hyperLineResendOldCode;
		this.hyperlinkChangeNumber = hyperlinkChangeNumber;
		this.label = label;
		this.tvError = tvError;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVerifyPrimaryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVerifyPrimaryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Parent, if given, supplies layout params while inflating; the root is added to it only
		// below, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_verify_primary_phone_number, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVerifyPrimaryPhoneNumberBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.buttonVerify;
			CustomButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
			if (buttonVerify == null) {
				break missingId;
			}

			id = R.id.codeVerifyNewPhone;
			// The declared type is inferred from the variable, so a view with this id that is not
			// a CustomTextField fails with ClassCastException instead of the missing-view message.
			CustomTextField codeVerifyNewPhone = ViewBindings.findChildViewById(rootView, id);
			if (codeVerifyNewPhone == null) {
				break missingId;
			}

			id = R.id.codeVerifyOldPhone;
			// Lookup order decides which id is reported: with both code fields absent, the search
			// stops at codeVerifyNewPhone and codeVerifyOldPhone is never checked.
			CustomTextField codeVerifyOldPhone = ViewBindings.findChildViewById(rootView, id);
			if (codeVerifyOldPhone == null) {
				break missingId;
			}

			id = R.id.hyperLineResendNewCode;
			TextView hyperLineResendNewCode = ViewBindings.findChildViewById(rootView, id);
			if (hyperLineResendNewCode == null) {
				break missingId;
			}

			id = R.id.hyperLineResendOldCode;
			TextView hyperLineResendOldCode = ViewBindings.findChildViewById(rootView, id);
			if (hyperLineResendOldCode == null) {
				break missingId;
			}

			id = R.id.hyperlinkChangeNumber;
			TextView hyperlinkChangeNumber = ViewBindings.findChildViewById(rootView, id);
			if (hyperlinkChangeNumber == null) {
				break missingId;
			}

			id = R.id.label;
			TextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R.id.tvError;
			TextView tvError = ViewBindings.findChildViewById(rootView, id);
			if (tvError == null) {
				break missingId;
			}

			// Reached only after all eight lookups succeed; the root must be a RelativeLayout for
			// this cast to succeed.
			return new FragmentVerifyPrimaryPhoneNumberBinding((RelativeLayout) rootView,
					buttonVerify, codeVerifyNewPhone, codeVerifyOldPhone, hyperLineResendNewCode,
					hyperLineResendOldCode, hyperlinkChangeNumber, label, tvError);
		}
		// The numeric id becomes its full resource name, of the form package:id/entry, for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
