/*
 * Binds the default_dialog_list layout, a LinearLayout root with one required ListView. The
 * outermost container field refers to the root itself. The inflate overloads delegate to bind,
 * which checks only the ListView and throws if it is missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DefaultDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogplusList;

  @NonNull
  public final LinearLayout dialogplusOutmostContainer;

  /**
   * bind passes the root for both rootView and dialogplusOutmostContainer.
   */
  private DefaultDialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogplusList,
      @NonNull LinearLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusList = dialogplusList;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the same root whether or not a parent is given.
    View root = inflater.inflate(R.layout.default_dialog_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogListBinding bind(@NonNull View rootView) {
    // The view with this ID must be a ListView, since the result is typed by the variable.
    ListView dialogplusList = ViewBindings.findChildViewById(rootView, R.id.dialogplus_list);
    if (dialogplusList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialogplus_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is used directly, because a lookup by ID searches only its descendants.
    LinearLayout dialogplusOutmostContainer = (LinearLayout) rootView;

    // Both casts require a LinearLayout root.
    return new DefaultDialogListBinding((LinearLayout) rootView, dialogplusList,
        dialogplusOutmostContainer);
  }
}
