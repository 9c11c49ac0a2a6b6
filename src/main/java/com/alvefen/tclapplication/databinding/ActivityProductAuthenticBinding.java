/*
 * Inflates and binds the product-authentication layout: a LinearLayout root containing a
 * CustomToolbar, a RecyclerView and a ViewPager. Both inflate overloads inflate unattached, add to
 * the parent only on request, and hand the root to bind. bind requires all three children, checked
 * in order, and reports the first absent one by resource name in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityProductAuthenticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final ViewPager verifyPager;

  private ActivityProductAuthenticBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull RecyclerView recyclerViewPager,
      @NonNull ViewPager verifyPager) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.recyclerViewPager = recyclerViewPager;
    this.verifyPager = verifyPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAuthenticBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAuthenticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_authentic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAuthenticBinding bind(@NonNull View rootView) {
    int id;
    // Layout ids such as recyclerView_pager and verify_pager map onto the camel-case fields; each
    // is recorded in id before lookup so a break identifies which one is missing.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.verify_pager;
      ViewPager verifyPager = ViewBindings.findChildViewById(rootView, id);
      if (verifyPager == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityProductAuthenticBinding((LinearLayout) rootView, customToolbar,
          recyclerViewPager, verifyPager);
    }
    // Resolves the missing id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
