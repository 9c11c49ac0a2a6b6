/*
 * Binds the fragment_verify_phone_number layout: a LinearLayout root holding a CustomButton, an
 * EditText, four TextViews and a nested LinearLayout, all exposed as final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the seven children by id in a
 * fixed order and builds the instance only when all are found. A missing child ends the search and
 * raises a NullPointerException naming its id, so an id removed from or renamed in the layout
 * fails at bind time.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final CustomButton buttonVerify;

	@NonNull
	public final EditText codeVerify;

	@NonNull
	public final TextView hyperLineResendCode;

	@NonNull
	public final TextView hyperlinkChangeNumber;

	@NonNull
	public final LinearLayout layoutResendCode;

	@NonNull
	public final TextView tvError;

	@NonNull
	public final TextView tvExpirationTime;

	private FragmentVerifyPhoneNumberBinding(@NonNull LinearLayout rootView,
			@NonNull CustomButton buttonVerify, @NonNull EditText codeVerify,
			@NonNull TextView hyperLineResendCode, @NonNull TextView hyperlinkChangeNumber,
			@NonNull LinearLayout layoutResendCode, @NonNull TextView tvError,
			@NonNull TextView tvExpirationTime) {
		this.rootView = rootView;
		this.buttonVerify = buttonVerify;
		this.codeVerify = codeVerify;
		this.hyperLineResendCode = hyperLineResendCode;
		this.hyperlinkChangeNumber = hyperlinkChangeNumber;
		this.layoutResendCode = layoutResendCode;
		this.tvError = tvError;
		this.tvExpirationTime = tvExpirationTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with parent but without attaching gives the root parent's layout params;
		// attaching happens below and needs parent to be non-null.
		View root = inflater.inflate(R.layout.fragment_verify_phone_number, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.buttonVerify;
			// findChildViewById is generic, so the result is cast to the declared type; a view
			// with this id of an incompatible class raises ClassCastException rather than the
			// missing-view exception.
			CustomButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
			if (buttonVerify == null) {
				break missingId;
			}

			id = R.id.codeVerify;
			EditText codeVerify = ViewBindings.findChildViewById(rootView, id);
			if (codeVerify == null) {
				break missingId;
			}

			id = R.id.hyperLineResendCode;
			TextView hyperLineResendCode = ViewBindings.findChildViewById(rootView, id);
			if (hyperLineResendCode == null) {
				break missingId;
			}

			id = R.id.hyperlinkChangeNumber;
			TextView hyperlinkChangeNumber = ViewBindings.findChildViewById(rootView, id);
			if (hyperlinkChangeNumber == null) {
				break missingId;
			}

			id = R.id.layoutResendCode;
			LinearLayout layoutResendCode = ViewBindings.findChildViewById(rootView, id);
			if (layoutResendCode == null) {
				break missingId;
			}

			id = R.id.tvError;
			TextView tvError = ViewBindings.findChildViewById(rootView, id);
			if (tvError == null) {
				break missingId;
			}

			id = R.id.tvExpirationTime;
			TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
			if (tvExpirationTime == null) {
				break missingId;
			}

			// Reached only once all seven lookups succeed; the root is cast to LinearLayout, which
			// the layout's root element must be.
			return new FragmentVerifyPhoneNumberBinding((LinearLayout) rootView, buttonVerify,
					codeVerify, hyperLineResendCode, hyperlinkChangeNumber, layoutResendCode,
					tvError, tvExpirationTime);
		}
		// Converts the id into its full resource name; for example, a missing tvError gives a
		// message ending in the name of the tvError id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
