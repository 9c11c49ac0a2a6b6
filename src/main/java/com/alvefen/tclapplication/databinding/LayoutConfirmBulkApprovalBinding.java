/*
 * Inflates or wraps the layout_confirm_bulk_approval layout and keeps its LinearLayout root, two
 * Buttons and an inner LinearLayout as fields. Both inflate overloads go through bind. bind looks
 * up the three ids in turn and constructs the holder only when all three exist. If one is absent,
 * it throws a NullPointerException carrying the resource name of the first such id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutConfirmBulkApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApproveAll;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LinearLayout containApprovePrice;

  /**
   * Private, so instances come only from bind, where each argument has already passed its null
   * check.
   */
  private LayoutConfirmBulkApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApproveAll, @NonNull Button buttonCancel,
      @NonNull LinearLayout containApprovePrice) {
    this.rootView = rootView;
    this.buttonApproveAll = buttonApproveAll;
    this.buttonCancel = buttonCancel;
    this.containApprovePrice = containApprovePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmBulkApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmBulkApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // Attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_confirm_bulk_approval, parent, false);
    // When attaching, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmBulkApprovalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run as buttonApproveAll, buttonCancel, then containApprovePrice. If buttonCancel is
    // absent, the error names buttonCancel and containApprovePrice is never looked up.
    missingId: {
      id = R.id.buttonApproveAll;
      Button buttonApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonApproveAll == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.containApprovePrice;
      LinearLayout containApprovePrice = ViewBindings.findChildViewById(rootView, id);
      if (containApprovePrice == null) {
        break missingId;
      }

      // Reached only when all three views resolved. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutConfirmBulkApprovalBinding((LinearLayout) rootView, buttonApproveAll,
          buttonCancel, containApprovePrice);
    }
    // getResourceName converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
