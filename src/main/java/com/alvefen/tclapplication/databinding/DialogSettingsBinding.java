/*
 * Binds a title TextView and a RecyclerView from the dialog_settings layout, whose root must be a
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up dialogTitle and
 * then recyclerView_settings and throws, naming the first one that is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  private DialogSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull RecyclerView recyclerViewSettings) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.recyclerViewSettings = recyclerViewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind. Attaching is
    // left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If both children are missing, only dialogTitle is reported, since its lookup runs first.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_settings;
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      // The cast runs only once both lookups succeed, so a root that is not a LinearLayout fails
      // with ClassCastException, not the missing-view message.
      return new DialogSettingsBinding((LinearLayout) rootView, dialogTitle, recyclerViewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
