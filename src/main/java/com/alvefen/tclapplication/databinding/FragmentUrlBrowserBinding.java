/*
 * Binds the fragment_url_browser layout, which holds a ProgressBar, a WebView and the binding of
 * an included toolbar under a RelativeLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the children by id in order and builds the instance only if
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentUrlBrowserBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ProgressBar process;

	/**
	 * Holds a nested binding for the included toolbar rather than a plain view, so the toolbar's
	 * own children are reached through it.
	 */
	@NonNull
	public final CommonToolbarBinding topToolbar;

	@NonNull
	public final WebView webView;

	private FragmentUrlBrowserBinding(@NonNull RelativeLayout rootView,
			@NonNull ProgressBar process, @NonNull CommonToolbarBinding topToolbar,
			@NonNull WebView webView) {
		this.rootView = rootView;
		this.process = process;
		this.topToolbar = topToolbar;
		this.webView = webView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentUrlBrowserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentUrlBrowserBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_url_browser, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentUrlBrowserBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.process;
			ProgressBar process = ViewBindings.findChildViewById(rootView, id);
			if (process == null) {
				break missingId;
			}

			id = R.id.topToolbar;
			View topToolbar = ViewBindings.findChildViewById(rootView, id);
			if (topToolbar == null) {
				break missingId;
			}
			// The toolbar view is bound by CommonToolbarBinding before webView is looked up, so
			// any failure there comes ahead of the webView check.
			CommonToolbarBinding binding_topToolbar = CommonToolbarBinding.bind(topToolbar);

			id = R.id.webView;
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			// The cast requires the layout's root element to be a RelativeLayout.
			return new FragmentUrlBrowserBinding((RelativeLayout) rootView, process,
					binding_topToolbar, webView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
