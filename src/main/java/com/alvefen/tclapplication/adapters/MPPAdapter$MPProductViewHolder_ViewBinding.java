/*
 * Connects each view field of MPPAdapter.MPProductViewHolder to its view in an inflated product
 * row, and clears those fields again. The constructor looks up each id in the given source view
 * through ButterKnife's Utils, checks its type and stores it on the holder. unbind drops the
 * holder reference first and then nulls each field. Binding is one-shot: a second unbind throws
 * because target is already null.
 */
package com.alvefen.tclapplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class MPPAdapter$MPProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is set to null by the first unbind.
   */
  private MPPAdapter.MPProductViewHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind on its row. Each lookup searches source by id and
   * casts the view to the given class. A missing id or a view of the wrong type makes
   * findRequiredViewAsType throw an IllegalStateException naming the quoted field, so a broken
   * layout fails as soon as the row is created rather than when the field is first used.
   */
  public MPPAdapter$MPProductViewHolder_ViewBinding(MPPAdapter.MPProductViewHolder target, View source) {
    this.target = target;

    // The adapter inflates either item_product or item_product_listview into the same holder.
    // Every id looked up here must therefore exist in both layouts. The quoted field name is used
    // only in the error message.
    target.wishListIcon = Utils.findRequiredViewAsType(source, R.id.product_item_add_wish_list, "field 'wishListIcon'", ImageView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_item_image, "field 'productImage'", ImageView.class);
    target.tvStatusLayout = Utils.findRequiredViewAsType(source, R.id.tvStatusLayout, "field 'tvStatusLayout'", LinearLayout.class);
    target.contentBlurLayout = Utils.findRequiredViewAsType(source, R.id.contentBlurLayout, "field 'contentBlurLayout'", LinearLayout.class);
    target.ivTagPointer = Utils.findRequiredViewAsType(source, R.id.ivTagPointer, "field 'ivTagPointer'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'productName'", TextView.class);
    target.tv_promotion_text = Utils.findRequiredViewAsType(source, R.id.tv_promotion_text, "field 'tv_promotion_text'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", TextView.class);
    target.tv_info_textt = Utils.findRequiredViewAsType(source, R.id.tv_info_textt, "field 'tv_info_textt'", TextView.class);
    target.backOnSaleTimerLayout = Utils.findRequiredViewAsType(source, R.id.backOnSaleTimerLayout, "field 'backOnSaleTimerLayout'", LinearLayout.class);
    target.layoutSize = Utils.findRequiredViewAsType(source, R.id.layoutSize, "field 'layoutSize'", LinearLayout.class);
    target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
    target.tvItemExpireTimer = Utils.findRequiredViewAsType(source, R.id.tvItemExpireTimer, "field 'tvItemExpireTimer'", TextView.class);
    target.tvEstPrice = Utils.findRequiredViewAsType(source, R.id.tvEstPrice, "field 'tvEstPrice'", TextView.class);
    target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tvDisplayPrice'", TextView.class);
    target.tvDisplayOrp = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrp, "field 'tvDisplayOrp'", TextView.class);
    target.tvDisplayOrpPercentage = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrpPercentage, "field 'tvDisplayOrpPercentage'", TextView.class);
    target.tvDisplayOrp1 = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrp1, "field 'tvDisplayOrp1'", TextView.class);
    target.tvDisplayOrpPercentage1 = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrpPercentage1, "field 'tvDisplayOrpPercentage1'", TextView.class);
    target.displayPriceLayout = Utils.findRequiredViewAsType(source, R.id.displayPriceLayout, "field 'displayPriceLayout'", RelativeLayout.class);
    target.displayPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.displayPriceLayout1, "field 'displayPriceLayout1'", RelativeLayout.class);
    target.ivSuperSaleWatermark = Utils.findRequiredViewAsType(source, R.id.ivSuperSaleWatermark, "field 'ivSuperSaleWatermark'", ImageView.class);
    target.brandNewLayout = Utils.findRequiredViewAsType(source, R.id.brandNewLayout, "field 'brandNewLayout'", ConstraintLayout.class);
    target.ivBrandNewArrow = Utils.findRequiredViewAsType(source, R.id.ivBrandNewArrow, "field 'ivBrandNewArrow'", ImageView.class);
    target.tvBrandNew = Utils.findRequiredViewAsType(source, R.id.tvBrandNew, "field 'tvBrandNew'", TextView.class);
  }

  /**
   * Clears the holder's view references so the holder no longer keeps the row's views reachable.
   */
  @Override
  public void unbind() {
    MPPAdapter.MPProductViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the local copy is used for the rest
    // of the method.
    this.target = null;

    // Mirrors the constructor field for field, so a view added there needs a matching line here.
    target.wishListIcon = null;
    target.productImage = null;
    target.tvStatusLayout = null;
    target.contentBlurLayout = null;
    target.ivTagPointer = null;
    target.tvStatus = null;
    target.productName = null;
    target.tv_promotion_text = null;
    target.rootLayout = null;
    target.productDescription = null;
    target.tv_info_textt = null;
    target.backOnSaleTimerLayout = null;
    target.layoutSize = null;
    target.productSize = null;
    target.tvItemExpireTimer = null;
    target.tvEstPrice = null;
    target.tvDisplayPrice = null;
    target.tvDisplayOrp = null;
    target.tvDisplayOrpPercentage = null;
    target.tvDisplayOrp1 = null;
    target.tvDisplayOrpPercentage1 = null;
    target.displayPriceLayout = null;
    target.displayPriceLayout1 = null;
    target.ivSuperSaleWatermark = null;
    target.brandNewLayout = null;
    target.ivBrandNewArrow = null;
    target.tvBrandNew = null;
  }
}
