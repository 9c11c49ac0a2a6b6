/*
 * Holds the three child views of the dialog_read_more layout plus its LinearLayout root. inflate
 * creates the tree and passes the root to bind. bind looks up buttonClose, buttonTermAndConditions
 * and the view with id chevron_right in that order, and throws for the first one that is absent.
 * Fields are final and set once, so the binding refers to one tree for its whole life.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogReadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final TextView buttonTermAndConditions;

  /**
   * Looked up by the id chevron_right rather than an id spelled like the field, so searching the
   * layout for chevronRight will not find it.
   */
  @NonNull
  public final ImageView chevronRight;

  private DialogReadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull TextView buttonTermAndConditions,
      @NonNull ImageView chevronRight) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTermAndConditions = buttonTermAndConditions;
    this.chevronRight = chevronRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a parent is used only for its
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonTermAndConditions;
      TextView buttonTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermAndConditions == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new DialogReadMoreBinding((LinearLayout) rootView, buttonClose,
          buttonTermAndConditions, chevronRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
