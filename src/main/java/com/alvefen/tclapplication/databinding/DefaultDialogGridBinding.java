/*
 * Binds the default_dialog_grid layout: a LinearLayout root with header and footer FrameLayouts
 * and a GridView. bind looks up the three children and throws on the first absent one. The
 * outermost container field is the root itself, cast rather than looked up. Both inflate overloads
 * end in bind, so every path runs the same checks.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DefaultDialogGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogplusFooterContainer;

  @NonNull
  public final FrameLayout dialogplusHeaderContainer;

  @NonNull
  public final GridView dialogplusList;

  @NonNull
  public final LinearLayout dialogplusOutmostContainer;

  /**
   * When built by bind, rootView and dialogplusOutmostContainer are the same LinearLayout.
   */
  private DefaultDialogGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogplusFooterContainer,
      @NonNull FrameLayout dialogplusHeaderContainer, @NonNull GridView dialogplusList,
      @NonNull LinearLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusFooterContainer = dialogplusFooterContainer;
    this.dialogplusHeaderContainer = dialogplusHeaderContainer;
    this.dialogplusList = dialogplusList;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.default_dialog_grid, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogGridBinding bind(@NonNull View rootView) {
    int id;
    // The footer is checked before the header and the grid, so when several are missing the
    // footer's ID is the one reported.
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

      id = R.id.dialogplus_list;
      // The view with ID dialogplus_list must be a GridView in this layout.
      GridView dialogplusList = ViewBindings.findChildViewById(rootView, id);
      if (dialogplusList == null) {
        break missingId;
      }

      // This cast cannot yield null, so the outer container needs no check; the cast fails if the
      // root is not a LinearLayout.
      LinearLayout dialogplusOutmostContainer = (LinearLayout) rootView;

      return new DefaultDialogGridBinding((LinearLayout) rootView, dialogplusFooterContainer,
          dialogplusHeaderContainer, dialogplusList, dialogplusOutmostContainer);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
