/*
 * Binds the fragment_home_mpp layout: a RelativeLayout root with a FrameLayout container and a
 * toolbar brought in as a nested layout. bind finds container, then the toolbar's top view, and
 * hands that view to CommonToolbarBinding.bind so the toolbar's own views are reached through
 * topToolbar. A missing container or toolbar id ends binding with a NullPointerException naming
 * it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentHomeMppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Wraps the included toolbar layout; its root is the topToolbar view found in bind.
   */
  @NonNull
  public final CommonToolbarBinding topToolbar;

  private FragmentHomeMppBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_mpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      // Held as a plain View because only its id is checked here; any checks on the toolbar's own
      // children belong to the CommonToolbarBinding.bind call, not to this block.
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_topToolbar = CommonToolbarBinding.bind(topToolbar);

      return new FragmentHomeMppBinding((RelativeLayout) rootView, container, binding_topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
