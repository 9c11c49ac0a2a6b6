/*
 * Inflates or wraps the layout_approve_all_pending_items layout and holds its LinearLayout root, a
 * Button, a CheckBox, a RecyclerView and two TextViews. inflate always ends in bind. bind resolves
 * the five ids in field order and returns a holder only when all are present. Otherwise it throws
 * a NullPointerException that names the first id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutApproveAllPendingItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprovePrice;

  /**
   * Declared as a CheckBox, so whatever view carries R.id.rbSelectApprovalAll must be a CheckBox
   * or a subclass of it for bind to succeed.
   */
  @NonNull
  public final CheckBox rbSelectApprovalAll;

  @NonNull
  public final RecyclerView rvSaleDiscount;

  @NonNull
  public final TextView tvAllItemSelectedNum;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * The constructor is private and only called from bind after every lookup passed, so none of
   * these fields can be null.
   */
  private LayoutApproveAllPendingItemsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprovePrice, @NonNull CheckBox rbSelectApprovalAll,
      @NonNull RecyclerView rvSaleDiscount, @NonNull TextView tvAllItemSelectedNum,
      @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.buttonApprovePrice = buttonApprovePrice;
    this.rbSelectApprovalAll = rbSelectApprovalAll;
    this.rvSaleDiscount = rvSaleDiscount;
    this.tvAllItemSelectedNum = tvAllItemSelectedNum;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApproveAllPendingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApproveAllPendingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, with attach false. Attaching is handled by
    // addView below so bind sees the inflated root itself.
    View root = inflater.inflate(R.layout.layout_approve_all_pending_items, parent, false);
    // attachToParent true requires a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApproveAllPendingItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out to the error code below. For example, if buttonApprovePrice is
    // found but rbSelectApprovalAll is not, id is R.id.rbSelectApprovalAll and the three remaining
    // lookups are skipped.
    missingId: {
      id = R.id.buttonApprovePrice;
      Button buttonApprovePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprovePrice == null) {
        break missingId;
      }

      id = R.id.rbSelectApprovalAll;
      // The result of findChildViewById is assigned to a CheckBox, so a view of another type under
      // this id throws ClassCastException here instead of reaching the null check.
      CheckBox rbSelectApprovalAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectApprovalAll == null) {
        break missingId;
      }

      id = R.id.rvSaleDiscount;
      RecyclerView rvSaleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleDiscount == null) {
        break missingId;
      }

      id = R.id.tvAllItemSelectedNum;
      TextView tvAllItemSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemSelectedNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedNum;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // All five views were found. The root must also be a LinearLayout for this cast.
      return new LayoutApproveAllPendingItemsBinding((LinearLayout) rootView, buttonApprovePrice,
          rbSelectApprovalAll, rvSaleDiscount, tvAllItemSelectedNum, tvSelectedNum);
    }
    // id holds the failing lookup's id, and its resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
