/*
 * Binds the activity_add_address layout, a ConstraintLayout root holding a search field, a back
 * icon, a list and a not-found text, and exposes those four children as fields. inflate inflates
 * the layout without attaching it, adds the root to the parent only when asked, and passes it to
 * bind. bind looks the children up in a fixed order and stops at the first one it cannot find,
 * turning that id into a NullPointerException message.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddAddress;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Private, so instances come only from bind once all four children were found.
   */
  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAddAddress,
      @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.rvAddAddress = rvAddAddress;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ConstraintLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A null parent with attachToParent true makes addView fail, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order ed_search, iv_back, rv_add_address, tv_not_found, so when several
      // are absent the error names the earliest one.
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_add_address;
      RecyclerView rvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, edSearch, ivBack,
          rvAddAddress, tvNotFound);
    }
    // id holds the last id assigned before the break, e.g. R.id.rv_add_address if the first two
    // children exist and the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
