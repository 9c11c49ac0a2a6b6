/*
 * Binds the home_bottom_banner layout, a RelativeLayout root with one ImageView, and keeps both
 * for callers. The inflate overloads inflate the layout and pass its root to bind, which builds
 * the instance if the image view is found and otherwise throws a NullPointerException naming its
 * id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class HomeBottomBannerBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView imgBottomBanner;

	private HomeBottomBannerBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView imgBottomBanner) {
		this.rootView = rootView;
		this.imgBottomBanner = imgBottomBanner;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Parent, when given, only supplies layout params here; adding the root to it happens
		// below and needs a non-null parent.
		View root = inflater.inflate(R.layout.home_bottom_banner, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeBottomBannerBinding bind(@NonNull View rootView) {
		// Leaving the labelled block early keeps in id the first view that was not found.
		int id;
		missingId: {
			id = R.id.imgBottomBanner;
			ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
			if (imgBottomBanner == null) {
				break missingId;
			}

			return new HomeBottomBannerBinding((RelativeLayout) rootView, imgBottomBanner);
		}
		// With a single lookup, id here can only be R.id.imgBottomBanner, whose full resource name
		// ends up in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
