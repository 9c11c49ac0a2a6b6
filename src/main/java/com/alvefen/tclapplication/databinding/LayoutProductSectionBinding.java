/*
 * Wraps an inflated layout_product_section tree and keeps direct references to its LinearLayout
 * root and twenty-four of its descendants, so callers can reach them without repeated view
 * lookups. Both inflate overloads end in bind. bind looks each required child up once, in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Every field is final and set only by that constructor, so a binding
 * stays tied to the one tree it was bound to.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/** View binding for the layout_product_section layout. */
public final class LayoutProductSectionBinding {
  /**
   * Kept private and handed out only through getRoot; bind assumes it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonCondition;

  @NonNull
  public final RelativeLayout buttonProductInfo;

  @NonNull
  public final RelativeLayout buttonVerified;

  @NonNull
  public final RelativeLayout buttonWarranty;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imgCollapse1;

  @NonNull
  public final ImageView imgCollapse2;

  @NonNull
  public final ImageView imgCollapse3;

  @NonNull
  public final ImageView imgCollapse4;

  @NonNull
  public final ImageView imgCollapse5;

  @NonNull
  public final TextView labelWarrantyReturn;

  /**
   * Bound from R.id.layout1_1, and layout21 and layout31 come from layout2_1 and layout3_1. The
   * field names drop the underscore, so search the layout XML by the id, not the field name.
   */
  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final LinearLayout layout21;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final LinearLayout layout31;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final TextView productCondition;

  @NonNull
  public final TextView productConditionDec;

  @NonNull
  public final TextView tvReturn1;

  @NonNull
  public final TextView tvReturn2;

  @NonNull
  public final TextView tvReturn3;

  @NonNull
  public final TextView tvReturn3Text;

  /**
   * Only bind calls this, after checking that every argument is non-null. Many neighbouring
   * parameters share a type, so the argument order in bind must match this parameter order
   * exactly; a swap would still compile but would wire the wrong views.
   */
  private LayoutProductSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonCondition, @NonNull RelativeLayout buttonProductInfo,
      @NonNull RelativeLayout buttonVerified, @NonNull RelativeLayout buttonWarranty,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout1,
      @NonNull ImageView imgCollapse1, @NonNull ImageView imgCollapse2,
      @NonNull ImageView imgCollapse3, @NonNull ImageView imgCollapse4,
      @NonNull ImageView imgCollapse5, @NonNull TextView labelWarrantyReturn,
      @NonNull LinearLayout layout11, @NonNull LinearLayout layout21,
      @NonNull RelativeLayout layout3, @NonNull LinearLayout layout31, @NonNull LinearLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull TextView productCondition,
      @NonNull TextView productConditionDec, @NonNull TextView tvReturn1, @NonNull TextView tvReturn2,
      @NonNull TextView tvReturn3, @NonNull TextView tvReturn3Text) {
    this.rootView = rootView;
    this.buttonCondition = buttonCondition;
    this.buttonProductInfo = buttonProductInfo;
    this.buttonVerified = buttonVerified;
    this.buttonWarranty = buttonWarranty;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.imgCollapse1 = imgCollapse1;
    this.imgCollapse2 = imgCollapse2;
    this.imgCollapse3 = imgCollapse3;
    this.imgCollapse4 = imgCollapse4;
    this.imgCollapse5 = imgCollapse5;
    this.labelWarrantyReturn = labelWarrantyReturn;
    this.layout11 = layout11;
    this.layout21 = layout21;
    this.layout3 = layout3;
    this.layout31 = layout31;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.productCondition = productCondition;
    this.productConditionDec = productConditionDec;
    this.tvReturn1 = tvReturn1;
    this.tvReturn2 = tvReturn2;
    this.tvReturn3 = tvReturn3;
    this.tvReturn3Text = tvReturn3Text;
  }

  /**
   * Returns the same view that was passed to bind, which is the view a caller adds to the screen.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly and would throw a NullPointerException on null.
   */
  @NonNull
  public static LayoutProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false while parent is still passed. This lets the inflater build the root's
    // layout params from parent, and it makes the return value the layout root rather than parent,
    // which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.layout_product_section, parent, false);
    // Attaching as a separate step keeps root as the bound view whichever way attachToParent is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned fields are valid only for this tree, so a re-inflated layout needs a fresh bind
   * call.
   */
  @NonNull
  public static LayoutProductSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor with a single break and reach
    // the error path below, with id still holding the view that was missing.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if button_condition is
      // found but button_product_info is not, id holds R.id.button_product_info at the break, and
      // the remaining twenty-two views are never searched.
      id = R.id.button_condition;
      RelativeLayout buttonCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonCondition == null) {
        break missingId;
      }

      id = R.id.button_product_info;
      RelativeLayout buttonProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductInfo == null) {
        break missingId;
      }

      id = R.id.button_verified;
      RelativeLayout buttonVerified = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerified == null) {
        break missingId;
      }

      id = R.id.button_warranty;
      RelativeLayout buttonWarranty = ViewBindings.findChildViewById(rootView, id);
      if (buttonWarranty == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.imgCollapse1;
      ImageView imgCollapse1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse1 == null) {
        break missingId;
      }

      id = R.id.imgCollapse2;
      ImageView imgCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse2 == null) {
        break missingId;
      }

      id = R.id.imgCollapse3;
      ImageView imgCollapse3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse3 == null) {
        break missingId;
      }

      id = R.id.imgCollapse4;
      ImageView imgCollapse4 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse4 == null) {
        break missingId;
      }

      id = R.id.imgCollapse5;
      ImageView imgCollapse5 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse5 == null) {
        break missingId;
      }

      id = R.id.label_warranty_return;
      TextView labelWarrantyReturn = ViewBindings.findChildViewById(rootView, id);
      if (labelWarrantyReturn == null) {
        break missingId;
      }

      id = R.id.layout1_1;
      LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.layout2_1;
      LinearLayout layout21 = ViewBindings.findChildViewById(rootView, id);
      if (layout21 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout3_1;
      LinearLayout layout31 = ViewBindings.findChildViewById(rootView, id);
      if (layout31 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.product_condition;
      TextView productCondition = ViewBindings.findChildViewById(rootView, id);
      if (productCondition == null) {
        break missingId;
      }

      id = R.id.product_condition_dec;
      TextView productConditionDec = ViewBindings.findChildViewById(rootView, id);
      if (productConditionDec == null) {
        break missingId;
      }

      id = R.id.tvReturn1;
      TextView tvReturn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn1 == null) {
        break missingId;
      }

      id = R.id.tvReturn2;
      TextView tvReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn2 == null) {
        break missingId;
      }

      id = R.id.tvReturn3;
      TextView tvReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn3 == null) {
        break missingId;
      }

      id = R.id.tvReturn3Text;
      TextView tvReturn3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn3Text == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. If rootView is not a LinearLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new LayoutProductSectionBinding((LinearLayout) rootView, buttonCondition,
          buttonProductInfo, buttonVerified, buttonWarranty, frameLayout, frameLayout1,
          imgCollapse1, imgCollapse2, imgCollapse3, imgCollapse4, imgCollapse5, labelWarrantyReturn,
          layout11, layout21, layout3, layout31, layout4, layout5, productCondition,
          productConditionDec, tvReturn1, tvReturn2, tvReturn3, tvReturn3Text);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, for example ending
    // in id/tvReturn3, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
