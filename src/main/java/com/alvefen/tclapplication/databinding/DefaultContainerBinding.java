/*
 * Binds the default_container layout, a FrameLayout root with one required inner FrameLayout. The
 * outer container is the root itself, so it is not looked up and can never be missing. The inflate
 * overloads delegate to bind, which only checks the inner container and throws if it is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DefaultContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogplusContentContainer;

  @NonNull
  public final FrameLayout dialogplusOutmostContainer;

  /**
   * dialogplusOutmostContainer and rootView receive the same object when called from bind.
   */
  private DefaultContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogplusContentContainer,
      @NonNull FrameLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusContentContainer = dialogplusContentContainer;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.default_container, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultContainerBinding bind(@NonNull View rootView) {
    // With a single required lookup, this method checks and throws inline.
    FrameLayout dialogplusContentContainer = ViewBindings.findChildViewById(rootView, R.id.dialogplus_content_container);
    if (dialogplusContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialogplus_content_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches only below the root, so the outer container, being the root, is
    // taken by a cast; getRoot() returns this same object.
    FrameLayout dialogplusOutmostContainer = (FrameLayout) rootView;

    // Both casts need the layout's root element to be a FrameLayout.
    return new DefaultContainerBinding((FrameLayout) rootView, dialogplusContentContainer,
        dialogplusOutmostContainer);
  }
}
