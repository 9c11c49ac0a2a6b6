/*
 * Binds the fragment_web_view layout, a LinearLayout root holding a ProgressBar and a WebView, and
 * exposes both as final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the two children by id, process first, and builds the instance only if both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentWebViewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ProgressBar process;

	@NonNull
	public final WebView webView;

	private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar process,
			@NonNull WebView webView) {
		this.rootView = rootView;
		this.process = process;
		this.webView = webView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent without attaching gives the root parent's layout params; the add below
		// needs parent to be non-null.
		View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentWebViewBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.process;
			ProgressBar process = ViewBindings.findChildViewById(rootView, id);
			if (process == null) {
				break missingId;
			}

			id = R.id.webView;
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			// The cast requires the root element of fragment_web_view to be a LinearLayout.
			return new FragmentWebViewBinding((LinearLayout) rootView, process, webView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
