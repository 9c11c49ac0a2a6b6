/*
 * Binds the default_dialog_view layout: a LinearLayout root with header, footer and content
 * FrameLayouts. bind checks the three children in order and throws on the first that is missing.
 * The outermost container is the root cast to LinearLayout, not a lookup result. Both inflate
 * overloads hand their result to bind, so either path applies the same checks.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DefaultDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogplusFooterContainer;

  @NonNull
  public final FrameLayout dialogplusHeaderContainer;

  @NonNull
  public final LinearLayout dialogplusOutmostContainer;

  @NonNull
  public final FrameLayout dialogplusViewContainer;

  /**
   * From bind, dialogplusOutmostContainer is the same object as rootView.
   */
  private DefaultDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogplusFooterContainer,
      @NonNull FrameLayout dialogplusHeaderContainer,
      @NonNull LinearLayout dialogplusOutmostContainer,
      @NonNull FrameLayout dialogplusViewContainer) {
    this.rootView = rootView;
    this.dialogplusFooterContainer = dialogplusFooterContainer;
    this.dialogplusHeaderContainer = dialogplusHeaderContainer;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
    this.dialogplusViewContainer = dialogplusViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.default_dialog_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is footer, header, then view container; the first one missing is the one
    // reported.
    missingId: {
      id = R.id.dialogplus_footer_container;
      FrameLayout dialogplusFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogplusFooterContainer == null) {
        break missingId;
      }

      id = R.id.dialogplus_header_container;
      FrameLayout dialogplusHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogplusHeaderContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot fail by being null, so it does not change which
      // ID an error names; it does throw if the root is not a LinearLayout.
      LinearLayout dialogplusOutmostContainer = (LinearLayout) rootView;

      id = R.id.dialogplus_view_container;
      // Required content container; its absence breaks out with id set to
      // dialogplus_view_container.
      FrameLayout dialogplusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogplusViewContainer == null) {
        break missingId;
      }

      return new DefaultDialogViewBinding((LinearLayout) rootView, dialogplusFooterContainer,
          dialogplusHeaderContainer, dialogplusOutmostContainer, dialogplusViewContainer);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
