/*
 * Binds the fragment_home_landing layout, whose top element is a LinearLayout holding a
 * RecyclerView. inflate builds the layout and passes it to bind, which checks for the single
 * required child rvLIst and otherwise throws a NullPointerException naming the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentHomeLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView rvLIst;

  private FragmentHomeLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull RecyclerView rvLIst) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.rvLIst = rvLIst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLandingBinding bind(@NonNull View rootView) {
    int id;
    // layoutRoot is the root view itself rather than a looked-up child, so it and getRoot() return
    // the same object and it cannot be missing; only rvLIst can take the break below.
    missingId: {
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.rvLIst;
      RecyclerView rvLIst = ViewBindings.findChildViewById(rootView, id);
      if (rvLIst == null) {
        break missingId;
      }

      return new FragmentHomeLandingBinding((LinearLayout) rootView, layoutRoot, rvLIst);
    }
    // getResourceName turns the numeric id left in id into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
