/*
 * Holds typed references to the root LinearLayout of the my-item toggle header and three of its
 * children: a SwitchCompat, a CustomTextView and a plain View. inflate builds the layout and hands
 * it to bind, which finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class MyItemToggleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchToggle180;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final View viewToggle;

  private MyItemToggleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchToggle180, @NonNull CustomTextView tvFilter,
      @NonNull View viewToggle) {
    this.rootView = rootView;
    this.switchToggle180 = switchToggle180;
    this.tvFilter = tvFilter;
    this.viewToggle = viewToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemToggleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemToggleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the header's own
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_item_toggle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemToggleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the lookups stop at the first miss. For
    // example, if tv_filter is absent, the switch has already been found, id holds R.id.tv_filter
    // and the exception names that id.
    missingId: {
      id = R.id.switch_toggle_180;
      SwitchCompat switchToggle180 = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle180 == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      CustomTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view_toggle;
      View viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MyItemToggleHeaderBinding((LinearLayout) rootView, switchToggle180, tvFilter,
          viewToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
