/*
 * Binds the home_editor_pick layout: a LinearLayout root with a load-more Button, a RecyclerView
 * and a title TextView. bind checks the three children in order and reuses the root as
 * layoutEditorPick. It throws a NullPointerException naming the first absent id. Both inflate
 * methods end in bind, so every instance has passed the same checks.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class HomeEditorPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMoreEditorPick;

  /**
   * Alias of the root view, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout layoutEditorPick;

  @NonNull
  public final RecyclerView rcEditorPick;

  @NonNull
  public final TextView tvTopTitle;

  private HomeEditorPickBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadMoreEditorPick, @NonNull LinearLayout layoutEditorPick,
      @NonNull RecyclerView rcEditorPick, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnLoadMoreEditorPick = btnLoadMoreEditorPick;
    this.layoutEditorPick = layoutEditorPick;
    this.rcEditorPick = rcEditorPick;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEditorPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEditorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.home_editor_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEditorPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLoadMoreEditorPick;
      Button btnLoadMoreEditorPick = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreEditorPick == null) {
        break missingId;
      }

      // No lookup is needed because the root has this id itself, so the check order stays
      // btnLoadMoreEditorPick, rcEditorPick, tvTopTitle.
      LinearLayout layoutEditorPick = (LinearLayout) rootView;

      id = R.id.rcEditorPick;
      RecyclerView rcEditorPick = ViewBindings.findChildViewById(rootView, id);
      if (rcEditorPick == null) {
        break missingId;
      }

      // Runs only after the button and list were found, so a missing title alone reports
      // tvTopTitle.
      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and for layoutEditorPick above, and both casts yield the same
      // object.
      return new HomeEditorPickBinding((LinearLayout) rootView, btnLoadMoreEditorPick,
          layoutEditorPick, rcEditorPick, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
