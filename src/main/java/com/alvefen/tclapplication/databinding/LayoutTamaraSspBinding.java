/*
 * Wraps an inflated ConstraintLayout that holds one image view and two text views, and exposes
 * each one as a typed, non-null field. Callers either inflate the layout resource through an
 * inflate overload or pass an existing view to bind. Both routes end in bind, which looks up every
 * child by id and builds the instance only when all three children are found.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutTamaraSspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTamaraKnowMore;

  @NonNull
  public final TextView tvTitleSplit1;

  @NonNull
  public final TextView tvTitleSplit2;

  private LayoutTamaraSspBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTamaraKnowMore, @NonNull TextView tvTitleSplit1,
      @NonNull TextView tvTitleSplit2) {
    this.rootView = rootView;
    this.ivTamaraKnowMore = ivTamaraKnowMore;
    this.tvTitleSplit1 = tvTitleSplit1;
    this.tvTitleSplit2 = tvTitleSplit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTamaraSspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTamaraSspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters that suit that
    // parent. Attaching is done separately below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tamara_ssp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTamaraSspBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_tamara_know_more;
      ImageView ivTamaraKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTamaraKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_title_split_1;
      TextView tvTitleSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit1 == null) {
        break missingId;
      }

      id = R.id.tv_title_split_2;
      TextView tvTitleSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit2 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new LayoutTamaraSspBinding((ConstraintLayout) rootView, ivTamaraKnowMore,
          tvTitleSplit1, tvTitleSplit2);
    }
    // id still holds the last id assigned. For example, if the image is found but tv_title_split_1
    // is not, the exception message names tv_title_split_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
