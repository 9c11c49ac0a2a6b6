/*
 * Binds the views of the layout_product_delivery_option layout to typed final fields so callers
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and hand it to bind. bind looks up twenty-five child views by id
 * in a fixed order and passes them, with the root LinearLayout, to the private constructor. An
 * instance therefore exists only when every one of those views was found; the first absent id
 * aborts with a NullPointerException naming it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/**
 * Instances come only from bind, so once a binding exists every public view field is non-null, and
 * the fields are final and never reassigned.
 */
public final class LayoutProductDeliveryOptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliveyOptionLayout;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivExpressLogo;

  @NonNull
  public final ImageView ivNoReturn;

  @NonNull
  public final ImageView ivPickup;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view carrying this id must be that
   * class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatImageView ivSell;

  @NonNull
  public final LinearLayout layoutCod;

  @NonNull
  public final LinearLayout layoutEmi;

  @NonNull
  public final LinearLayout layoutNoReturn;

  @NonNull
  public final LinearLayout layoutWarranty;

  @NonNull
  public final ConstraintLayout pickupLayout;

  @NonNull
  public final ConstraintLayout sellWithUsLayout;

  @NonNull
  public final ConstraintLayout standardDeliveryLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryReturnsInfo;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvNoReturn;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvPickupDate;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvSellWithUs1;

  @NonNull
  public final TextView tvSellWithUs2;

  /**
   * Private so that bind is the only way to build a binding; it stores the references as given, in
   * field order, without checking them.
   */
  private LayoutProductDeliveryOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveyOptionLayout, @NonNull ImageView ivDelivery,
      @NonNull ImageView ivExpressLogo, @NonNull ImageView ivNoReturn, @NonNull ImageView ivPickup,
      @NonNull AppCompatImageView ivSell, @NonNull LinearLayout layoutCod,
      @NonNull LinearLayout layoutEmi, @NonNull LinearLayout layoutNoReturn,
      @NonNull LinearLayout layoutWarranty, @NonNull ConstraintLayout pickupLayout,
      @NonNull ConstraintLayout sellWithUsLayout,
      @NonNull ConstraintLayout standardDeliveryLayout, @NonNull TextView tvCountry,
      @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryReturnsInfo, @NonNull TextView tvMethod,
      @NonNull TextView tvNoReturn, @NonNull TextView tvOr, @NonNull TextView tvPickup,
      @NonNull TextView tvPickupDate, @NonNull TextView tvPickupLocation,
      @NonNull TextView tvSellWithUs1, @NonNull TextView tvSellWithUs2) {
    this.rootView = rootView;
    this.deliveyOptionLayout = deliveyOptionLayout;
    this.ivDelivery = ivDelivery;
    this.ivExpressLogo = ivExpressLogo;
    this.ivNoReturn = ivNoReturn;
    this.ivPickup = ivPickup;
    this.ivSell = ivSell;
    this.layoutCod = layoutCod;
    this.layoutEmi = layoutEmi;
    this.layoutNoReturn = layoutNoReturn;
    this.layoutWarranty = layoutWarranty;
    this.pickupLayout = pickupLayout;
    this.sellWithUsLayout = sellWithUsLayout;
    this.standardDeliveryLayout = standardDeliveryLayout;
    this.tvCountry = tvCountry;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryReturnsInfo = tvDeliveryReturnsInfo;
    this.tvMethod = tvMethod;
    this.tvNoReturn = tvNoReturn;
    this.tvOr = tvOr;
    this.tvPickup = tvPickup;
    this.tvPickupDate = tvPickupDate;
    this.tvPickupLocation = tvPickupLocation;
    this.tvSellWithUs1 = tvSellWithUs1;
    this.tvSellWithUs2 = tvSellWithUs2;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and its layout_ attributes are not
   * turned into layout params; the caller must attach it.
   */
  @NonNull
  public static LayoutProductDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params
    // matching parent's type while leaving attachment to the next step. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_product_delivery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be a LinearLayout holding all
   * twenty-five ids, or this throws.
   */
  @NonNull
  public static LayoutProductDeliveryOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block and skips the return below, so the code after it runs
    // only when a lookup came back null, with id still holding the id that failed.
    missingId: {
      id = R.id.deliveyOptionLayout;
      // findChildViewById returns null when no view has the id. The generic result is cast to the
      // local's declared type on assignment, so a view with the right id but the wrong class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout deliveyOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveyOptionLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if ivDelivery is absent, id is R.id.ivDelivery when the
      // block breaks, and later views such as tvCountry are never searched.
      id = R.id.ivDelivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_express_logo;
      ImageView ivExpressLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressLogo == null) {
        break missingId;
      }

      id = R.id.ivNoReturn;
      ImageView ivNoReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoReturn == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.ivSell;
      AppCompatImageView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

      id = R.id.layoutCod;
      LinearLayout layoutCod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCod == null) {
        break missingId;
      }

      id = R.id.layoutEmi;
      LinearLayout layoutEmi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmi == null) {
        break missingId;
      }

      id = R.id.layoutNoReturn;
      LinearLayout layoutNoReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReturn == null) {
        break missingId;
      }

      id = R.id.layoutWarranty;
      LinearLayout layoutWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarranty == null) {
        break missingId;
      }

      id = R.id.pickupLayout;
      ConstraintLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.sellWithUsLayout;
      ConstraintLayout sellWithUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellWithUsLayout == null) {
        break missingId;
      }

      id = R.id.standardDeliveryLayout;
      ConstraintLayout standardDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryReturnsInfo;
      TextView tvDeliveryReturnsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryReturnsInfo == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvNoReturn;
      TextView tvNoReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReturn == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupDate;
      TextView tvPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDate == null) {
        break missingId;
      }

      id = R.id.tvPickupLocation;
      TextView tvPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.tvSellWithUs1;
      TextView tvSellWithUs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWithUs1 == null) {
        break missingId;
      }

      id = R.id.tvSellWithUs2;
      TextView tvSellWithUs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWithUs2 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout.
      return new LayoutProductDeliveryOptionBinding((LinearLayout) rootView, deliveyOptionLayout,
          ivDelivery, ivExpressLogo, ivNoReturn, ivPickup, ivSell, layoutCod, layoutEmi,
          layoutNoReturn, layoutWarranty, pickupLayout, sellWithUsLayout, standardDeliveryLayout,
          tvCountry, tvDelivery, tvDeliveryDate, tvDeliveryReturnsInfo, tvMethod, tvNoReturn, tvOr,
          tvPickup, tvPickupDate, tvPickupLocation, tvSellWithUs1, tvSellWithUs2);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.alvefen.tclapplication:id/ivDelivery. The local shares the label's name, which Java
    // allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
