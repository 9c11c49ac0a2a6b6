/*
 * Binds the views of the layout_product_image layout to typed final fields. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up ten child views by id
 * and hands them, with the root LinearLayout, to the private constructor. Any id not found stops
 * the lookups and raises a NullPointerException naming that id, so a binding only exists with
 * every field set.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomImageView;

public final class LayoutProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout brandNewLayout;

  @NonNull
  public final ImageView ivBrandNewArrow;

  @NonNull
  public final ImageView ivSuperSaleWatermark;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final LinearLayout layoutConditionAuthentic;

  /**
   * Declared as the project's CustomImageView, so the layout must use that class for this id or
   * bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final CustomImageView productImage;

  /**
   * Required alongside viewPagerImageSlide; bind fails if either id is absent from the layout.
   */
  @NonNull
  public final RecyclerView recyclerViewImageSlide;

  @NonNull
  public final TextView tvBrandNew;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final ViewPager viewPagerImageSlide;

  private LayoutProductImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout brandNewLayout, @NonNull ImageView ivBrandNewArrow,
      @NonNull ImageView ivSuperSaleWatermark, @NonNull LinearLayout layoutCondition,
      @NonNull LinearLayout layoutConditionAuthentic, @NonNull CustomImageView productImage,
      @NonNull RecyclerView recyclerViewImageSlide, @NonNull TextView tvBrandNew,
      @NonNull TextView tvCondition, @NonNull ViewPager viewPagerImageSlide) {
    this.rootView = rootView;
    this.brandNewLayout = brandNewLayout;
    this.ivBrandNewArrow = ivBrandNewArrow;
    this.ivSuperSaleWatermark = ivSuperSaleWatermark;
    this.layoutCondition = layoutCondition;
    this.layoutConditionAuthentic = layoutConditionAuthentic;
    this.productImage = productImage;
    this.recyclerViewImageSlide = recyclerViewImageSlide;
    this.tvBrandNew = tvBrandNew;
    this.tvCondition = tvCondition;
    this.viewPagerImageSlide = viewPagerImageSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; inflating with
    // parent but attachToRoot false still lets the inflater build layout params matching parent.
    View root = inflater.inflate(R.layout.layout_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so the lines after this block run only for a failed lookup,
    // with id naming the view searched last. Example: if brandNewLayout and ivBrandNewArrow are
    // found but ivSuperSaleWatermark is not, id is R.id.ivSuperSaleWatermark and the remaining
    // seven views are never searched.
    missingId: {
      id = R.id.brandNewLayout;
      RelativeLayout brandNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandNewLayout == null) {
        break missingId;
      }

      id = R.id.ivBrandNewArrow;
      ImageView ivBrandNewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandNewArrow == null) {
        break missingId;
      }

      id = R.id.ivSuperSaleWatermark;
      ImageView ivSuperSaleWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperSaleWatermark == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.layoutConditionAuthentic;
      LinearLayout layoutConditionAuthentic = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionAuthentic == null) {
        break missingId;
      }

      id = R.id.productImage;
      // The generic lookup is cast to CustomImageView on assignment, so a plain view with this id
      // throws ClassCastException rather than taking the missing-view path.
      CustomImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.recyclerView_image_slide;
      RecyclerView recyclerViewImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageSlide == null) {
        break missingId;
      }

      id = R.id.tvBrandNew;
      TextView tvBrandNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNew == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.viewPager_image_slide;
      ViewPager viewPagerImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlide == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new LayoutProductImageBinding((LinearLayout) rootView, brandNewLayout,
          ivBrandNewArrow, ivSuperSaleWatermark, layoutCondition, layoutConditionAuthentic,
          productImage, recyclerViewImageSlide, tvBrandNew, tvCondition, viewPagerImageSlide);
    }
    // Resolves id to its package:id/name form so the exception message names the missing view as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
