/*
 * Binds the home_count_on_us layout, whose root LinearLayout carries its own id and so is exposed
 * twice: as the private root and as layoutProposition. inflate builds the tree, and bind fills a
 * RecyclerView and a title TextView by id lookup. bind throws, naming the id, if either child is
 * absent. The private constructor sets all fields once.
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

public final class HomeCountOnUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so changes made through it also show on getRoot().
   */
  @NonNull
  public final LinearLayout layoutProposition;

  @NonNull
  public final RecyclerView rcCountOnUs;

  @NonNull
  public final TextView tvTopTitle;

  private HomeCountOnUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProposition, @NonNull RecyclerView rcCountOnUs,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.layoutProposition = layoutProposition;
    this.rcCountOnUs = rcCountOnUs;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCountOnUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCountOnUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params apply without the inflater
    // attaching; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_count_on_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCountOnUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the root itself, not a child lookup, so no id is set and this step cannot break
      // out; a root of another type throws ClassCastException instead.
      LinearLayout layoutProposition = (LinearLayout) rootView;

      id = R.id.rcCountOnUs;
      RecyclerView rcCountOnUs = ViewBindings.findChildViewById(rootView, id);
      if (rcCountOnUs == null) {
        break missingId;
      }

      // Reached only if rcCountOnUs was found, so a missing title reports tvTopTitle.
      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new HomeCountOnUsBinding((LinearLayout) rootView, layoutProposition, rcCountOnUs,
          tvTopTitle);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
