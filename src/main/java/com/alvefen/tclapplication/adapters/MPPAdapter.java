/*
 * Shows products in a RecyclerView with header and footer support, as a grid or a list, and keeps
 * each row's wishlist heart, status banner, expiry timer, image and prices in step with the item
 * data. Rows are drawn by MPProductViewHolder.bind from the adapter's data list. Outside callers
 * change items in that list through the public update methods, which then call setData or a notify
 * method so rows are drawn again. A countdown timer started in the constructor lowers each item's
 * cartExpire once per tick and redraws the rows it changed, and bind reads that same field to show
 * the minutes left. Taps go back to the caller through OnProductClickListener, and wishlist state
 * is checked against JSON kept by the session manager.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are MultipleProduct values held by HFRecyclerViewAdapter. The methods below mutate the
 * objects returned by getData rather than building new ones.
 */
public class MPPAdapter extends HFRecyclerViewAdapter<MultipleProduct, MPPAdapter.MPProductViewHolder> {

    private Context context;

    /**
     * Values for the type field. GRID picks item_product and passes 32 to the price helper; LIST
     * picks item_product_listview and passes 0.
     */
    public static final int GRID = 0, LIST = 1;

    /**
     * Picks the image size in bind: true loads at 355x355, false rewrites the URL to 750x750.
     */
    private boolean isSmallTextSize = true;

    private OnProductClickListener onProductClickListener;

    private int type = GRID;
    /**
     * True only when Build.MANUFACTURER equals "samsung" exactly, case-sensitive. It is passed
     * through to the price helper.
     */
    boolean isSSDevice;
    /**
     * Position of this list within its parent. It is sent 1-based in the promotion analytics
     * event.
     */
    private int parentPos;

    public MPPAdapter(Context context, OnProductClickListener onProductClickListener, int type, boolean sendViewPromotionEvent, int parentPos) {
        super(context);
        this.context = context;
        this.type = type;
        this.parentPos = parentPos;
        this.sendViewPromotionEvent = sendViewPromotionEvent;
        this.onProductClickListener = onProductClickListener;
        isSSDevice = Build.MANUFACTURER.equals("samsung");
        // Runs for 1,200,000 ms (20 minutes) with a tick every 1,000 ms. Each tick lowers every
        // positive cartExpire by 1, which matches bind reading it as seconds. Example: 125 becomes
        // 124 and that row is redrawn, while an item at 0 is left alone.
        cTimer = new CountDownTimer(1200000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                for (int i = 0; i < getData().size(); i++) {
                    MultipleProduct product = getData().get(i);
                    if (product.getCartExpire() > 0) {
                        product.setCartExpire(product.getCartExpire() - 1);
                        // Only rows whose value changed are redrawn, not the whole list.
                        notifyMyItemChanged(i);
                    }
                }
            }

            @Override
            public void onFinish() {
                // After 20 minutes the ticks stop and cartExpire values no longer fall. The whole
                // list is redrawn once.
                notifyDataSetChanged();
            }
        };
        // Started as soon as the adapter is built, whatever data it holds at that moment.
        cTimer.start();
    }

    /**
     * Callbacks to the caller. Each one receives the MultipleProduct of the row that was tapped.
     */
    public interface OnProductClickListener {

        void OnRemoveWishList(final MultipleProduct product);

        void OnAddWishList(final MultipleProduct product);

        void OnItemClicked(final MultipleProduct product);
    }

    public CountDownTimer cTimer;
    /**
     * When true, bind logs a view-promotion analytics event the first time each item is bound.
     */
    public boolean sendViewPromotionEvent;

    @Override
    public MPProductViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the adapter's type field, not viewType, so all rows share one layout.
        // The view is inflated with no parent.
        View v = View.inflate(context, type == GRID ? R.layout.item_product : R.layout.item_product_listview, null);
        return new MPProductViewHolder(v);
    }

    @Override
    public void onBindDataItemViewHolder(MPProductViewHolder holder, int p) {
        // bind uses the same position p to read the stored item for the analytics flag and as the
        // reported position.
        holder.bind(getData().get(p), onProductClickListener, p);
    }

    public class MPProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootLayout)
        ConstraintLayout rootLayout;

        @BindView(R.id.product_item_add_wish_list)
        ImageView wishListIcon;

        @BindView(R.id.product_item_image)
        ImageView productImage;

        @BindView(R.id.tvStatusLayout)
        LinearLayout tvStatusLayout;

        @BindView(R.id.contentBlurLayout)
        LinearLayout contentBlurLayout;

        @BindView(R.id.ivTagPointer)
        ImageView ivTagPointer;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.product_item_name)
        TextView productName;

        @BindView(R.id.tv_promotion_text)
        TextView tv_promotion_text;

        @BindView(R.id.productDescription)
        TextView productDescription;

        @BindView(R.id.tv_info_textt)
        TextView tv_info_textt;

        @BindView(R.id.backOnSaleTimerLayout)
        LinearLayout backOnSaleTimerLayout;

        @BindView(R.id.layoutSize)
        LinearLayout layoutSize;

        @BindView(R.id.productSize)
        TextView productSize;

        @BindView(R.id.tvItemExpireTimer)
        TextView tvItemExpireTimer;

        @BindView(R.id.tvEstPrice)
        TextView tvEstPrice;

        @BindView(R.id.tvDisplayPrice)
        TextView tvDisplayPrice;

        @BindView(R.id.tvDisplayOrp)
        TextView tvDisplayOrp;

        @BindView(R.id.tvDisplayOrpPercentage)
        TextView tvDisplayOrpPercentage;

        @BindView(R.id.tvDisplayOrp1)
        TextView tvDisplayOrp1;

        @BindView(R.id.tvDisplayOrpPercentage1)
        TextView tvDisplayOrpPercentage1;

        @BindView(R.id.displayPriceLayout)
        RelativeLayout displayPriceLayout;

        @BindView(R.id.displayPriceLayout1)
        RelativeLayout displayPriceLayout1;

        @BindView(R.id.ivSuperSaleWatermark)
        ImageView ivSuperSaleWatermark;

        @BindView(R.id.brandNewLayout)
        ConstraintLayout brandNewLayout;

        @BindView(R.id.ivBrandNewArrow)
        ImageView ivBrandNewArrow;

        @BindView(R.id.tvBrandNew)
        TextView tvBrandNew;

        public MPProductViewHolder(View itemView) {
            super(itemView);
            // Fills each @BindView field from itemView through the generated ViewBinding. A
            // missing view fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Draws one row from the item: the texts, wishlist heart, size, brand-new tag, status
         * banner, watermark, timer or info tag, click handlers and image. Prices and the promotion
         * line are drawn too when multi-country is on. Any exception is printed, and the rest of
         * the row keeps whatever it showed before.
         */
        private void bind(MultipleProduct multipleProduct, OnProductClickListener onProductClickListener, int pos) {
            try {
                // The eventStatus flag on the stored item makes the event fire at most once per
                // item, even when the row is rebound or scrolled back into view. Positions are
                // sent 1-based, so item 0 in parent 2 is logged as 3 and 1.
                if (sendViewPromotionEvent && !getData().get(pos).isEventStatus()) {
                    FirebaseAnalyticsUtils.viewPromotionEvent(String.valueOf(multipleProduct.getId()), multipleProduct.getName(), parentPos + 1, pos + 1);
                    getData().get(pos).setEventStatus(true);
                }
                // The description line gets the product name and the title line gets the brand
                // name.
                productDescription.setText(multipleProduct.getName());
                productName.setText(multipleProduct.getBrandName());
                if (multipleProduct.is_in_wishlist()) {
                    wishListIcon.setBackgroundResource(R.drawable.icon_heart);
                } else {
                    wishListIcon.setBackgroundResource(R.drawable.icon_heart_outline);
                }
                // The size row shows only for a non-null, non-empty size; otherwise GONE removes
                // its space.
                if (multipleProduct.getProduct_size() != null && !multipleProduct.getProduct_size().isEmpty()) {
                    layoutSize.setVisibility(View.VISIBLE);
                    productSize.setText(multipleProduct.getProduct_size());
                } else {
                    layoutSize.setVisibility(View.GONE);
                }
                // The brand-new tag needs both the flag and a non-empty tag name.
                if (multipleProduct.isBrandNewTagStatus() && multipleProduct.getBrandNewTagName() != null && !multipleProduct.getBrandNewTagName().isEmpty()) {
                    brandNewLayout.setVisibility(View.VISIBLE);
                    tvBrandNew.setText(multipleProduct.getBrandNewTagName());
                    ivBrandNewArrow.setVisibility(View.VISIBLE);
                } else {
                    brandNewLayout.setVisibility(View.GONE);
                    ivBrandNewArrow.setVisibility(View.GONE);
                }

                // In RTL, the arrow and pointer are turned 180 degrees and both tag backgrounds
                // use the mirrored gradient drawable. Nothing here changes them for LTR.
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    ivBrandNewArrow.setRotation(180f);
                    ivTagPointer.setRotation(180f);
                    backOnSaleTimerLayout.setBackground(context.getDrawable(R.drawable.item_tag_bg_gradient_ar));
                    tv_info_textt.setBackground(context.getDrawable(R.drawable.item_tag_bg_gradient_ar));
                }

                // Matching is case-insensitive over six statuses. For any of them, the banner and
                // blur cover show and updateStatusText picks the label. A null or other status
                // hides the banner with INVISIBLE, which keeps its space, and removes the blur
                // with GONE.
                if (multipleProduct.getStatus() != null && (multipleProduct.getStatus().equalsIgnoreCase("sold") ||
                        multipleProduct.getStatus().equalsIgnoreCase("sold out") ||
                        multipleProduct.getStatus().equalsIgnoreCase("unavailable") ||
                        multipleProduct.getStatus().equalsIgnoreCase("converted to tlc") ||
                        multipleProduct.getStatus().equalsIgnoreCase("Reserved") ||
                        multipleProduct.getStatus().equalsIgnoreCase("system Error"))) {
                    tvStatusLayout.setVisibility(View.VISIBLE);
                    contentBlurLayout.setVisibility(View.VISIBLE);
                    updateStatusText(multipleProduct.getStatus());
                } else {
                    tvStatusLayout.setVisibility(View.INVISIBLE);
                    contentBlurLayout.setVisibility(View.GONE);
                }
                // An empty watermark URL is treated the same as none.
                if (multipleProduct.getLuxyWatermark() != null && !multipleProduct.getLuxyWatermark().equalsIgnoreCase("")) {
                    ivSuperSaleWatermark.setVisibility(View.VISIBLE);
                    Helpers.setImageWithGlide(context, multipleProduct.getLuxyWatermark(), ivSuperSaleWatermark, 0, false);
                } else {
                    ivSuperSaleWatermark.setVisibility(View.GONE);
                }

                // The countdown tag takes priority over the info text. It shows while cartExpire
                // is above 0 and the item is not in the user's own cart.
                if (multipleProduct.getCartExpire() > 0 && !Utils.checkProductInMyCart(multipleProduct.getId())) {
                    backOnSaleTimerLayout.setVisibility(View.VISIBLE);
                    ivTagPointer.setVisibility(View.VISIBLE);
                    tv_info_textt.setVisibility(View.GONE);
                    // Gives whole minutes, rounded down and never below 1. Example: 150 gives 2
                    // and shows "02 min", while 59 gives 0, which becomes "01 min".
                    int mins = (int) multipleProduct.getCartExpire() / 60;
                    if (mins <= 1) {
                        mins = 1;
                    }
                    String text = String.format(Locale.US, "%02d", mins);
                    tvItemExpireTimer.setText(text + " min");
                } else {
                    backOnSaleTimerLayout.setVisibility(View.GONE);
                    // With no timer, the info text and its pointer show when get_information_text
                    // returns non-empty text. Otherwise the text is made INVISIBLE and the pointer
                    // GONE.
                    if (multipleProduct.get_information_text(context) != null && !multipleProduct.get_information_text(context).isEmpty()) {
                        tv_info_textt.setVisibility(View.VISIBLE);
                        ivTagPointer.setVisibility(View.VISIBLE);
                        tv_info_textt.setText(multipleProduct.get_information_text(context));
                    } else {
                        tv_info_textt.setVisibility(View.INVISIBLE);
                        ivTagPointer.setVisibility(View.GONE);
                    }
                }
                // Listeners are set again on each bind, so they always act on the item currently
                // drawn in this row.
                wishListIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
// to change the heart in list view
                        if (multipleProduct.is_in_wishlist()) {
                            // Removal updates the item and the icon at once, then tells the
                            // listener.
                            multipleProduct.setIs_in_wishlist(false);
                            wishListIcon.setBackgroundResource(R.drawable.icon_heart_outline);
                            onProductClickListener.OnRemoveWishList(multipleProduct);
                        } else {
                            // When logged out, the item and icon stay unchanged, but the add
                            // callback still fires.
                            if (MyApplication.getSessionManager().isUserLogin()) {
                                multipleProduct.setIs_in_wishlist(true);
                                wishListIcon.setBackgroundResource(R.drawable.icon_heart);
                            }
                            onProductClickListener.OnAddWishList(multipleProduct);
                        }
                    }
                });

                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onProductClickListener.OnItemClicked(multipleProduct);
                    }
                });
                // Tapping the status banner sends the same OnItemClicked as tapping the row.
                tvStatusLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onProductClickListener.OnItemClicked(multipleProduct);
                    }
                });
                // Image errors are caught here so the price step below still runs.
                try {
                    if (multipleProduct.getProductImages() != null &&
                            multipleProduct.getProductImages().size() != 0) {
                        // Only the first image is shown.
                        String imageUrl = multipleProduct.getProductImages().get(0).getUrl();
                        if (!isSmallTextSize) {
                            if (imageUrl != null) {
                                // The larger size comes from rewriting the "355x355" part of the
                                // URL; a URL without it is loaded unchanged at 750x750.
                                imageUrl = imageUrl.replace("355x355", "750x750");
                                Helpers.setImageWithGlideCustomeHeightWidth(context, imageUrl, productImage, R.drawable.background_none, false, 750, 750);
                            }
                        } else {
                            Helpers.setImageWithGlideCustomeHeightWidth(context, imageUrl, productImage, R.drawable.background_none, false, 355, 355);
                        }

                    } else {
                        // With no images, the placeholder drawable replaces any picture left in
                        // the recycled row.
                        Helpers.setDrawableWithGlide(context, R.drawable.background_none,
                                productImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prices and the promotion line are drawn only when the session allows multiple
                // countries.
                boolean isSS = isSuperSale(multipleProduct.getSsid(), multipleProduct.getSuper_sale_percentage());
                if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                    //handle VAT for multi country
                    checkVATForMultiCountry(multipleProduct, isSS);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps the same six statuses that bind checks to string resources. Any other status leaves
         * tvStatus unchanged.
         */
        private void updateStatusText(String status) {
            if (status.equalsIgnoreCase("sold")) {
                tvStatus.setText(context.getString(R.string.item_sold_status));
            } else if (status.equalsIgnoreCase("sold out")) {
                tvStatus.setText(context.getString(R.string.item_sold_out_status));
            } else if (status.equalsIgnoreCase("unavailable")) {
                tvStatus.setText(context.getString(R.string.item_unavailable_status));
            } else if (status.equalsIgnoreCase("converted to tlc")) {
                tvStatus.setText(context.getString(R.string.item_converted_to_tlc_status));
            } else if (status.equalsIgnoreCase("Reserved")) {
                tvStatus.setText(context.getString(R.string.item_reserved_status));
            } else if (status.equalsIgnoreCase("system Error")) {
                tvStatus.setText(context.getString(R.string.item_system_error_status));
            }
        }

        /**
         * Handle VAT for multi-country
         */
        private void checkVATForMultiCountry(MultipleProduct multipleProduct, boolean isSS) {
            // Passes the item's ORP, display price, estimate and both percentage strings to the
            // shared price helper.
            setPriceTextForSSAndNonSSDevice(multipleProduct.getDisplayORP(),
                    multipleProduct.getDisplayPrice(), multipleProduct.getEstimatedPrice(),
                    multipleProduct.getPercentage(), multipleProduct.getSuper_sale_percentage(),
                    isSSDevice, isSS);

            // A null or empty voucher code hides the promotion line.
            if (multipleProduct.getPromoted_voucher_code() != null && !multipleProduct.getPromoted_voucher_code().equals("")) {
                tv_promotion_text.setVisibility(View.VISIBLE);
                showPromoteVoucher(multipleProduct.getPromoted_voucher_amount(), multipleProduct.getPromoted_voucher_code(), multipleProduct.getPromoted_voucher_type());
            } else {
                tv_promotion_text.setVisibility(View.GONE);
            }
        }

        /**
         * Fills {x} and {y} in promotion_text_mpp. For type "percent", the amount is cut to a
         * whole number and gets a "%", so 15.7 becomes "15%". Other types are formatted as
         * currency by AppSettings.currencyFormatRoundOff. {y} becomes the code wrapped in double
         * quotes.
         */
        private void showPromoteVoucher(double promoted_voucher_amount, String promoted_voucher_code, String promoted_voucher_type) {
            String displayMsg = context.getString(R.string.promotion_text_mpp)
                    .replace("{x}", (promoted_voucher_type.equalsIgnoreCase("percent") ? ((int) promoted_voucher_amount + "") :
                            AppSettings.currencyFormatRoundOff(context, promoted_voucher_amount) + "") + (promoted_voucher_type.equalsIgnoreCase("percent") ? "%" : ""))
                    .replace("{y}", "\"" + promoted_voucher_code + "\"");
            tv_promotion_text.setText(displayMsg);
        }

        private boolean isSuperSale(String ssid, String superSalePercentage) {
            // True for any ssid other than null, empty, "0" or the text "null".
            return ssid != null && !ssid.equals("") && !ssid.equals("0") && !ssid.equals("null");
        }

        private void setPriceTextForSSAndNonSSDevice(double displayORP, double displayPrice, double estPrice, String percentage, String superSalePercentage, boolean isSSDevice, boolean isSS) {
            try {
                // A NumberFormatException from the helper is printed here; other exceptions reach
                // bind's catch.
                Helpers.setProductPrice(context, displayORP, displayPrice, estPrice, percentage, superSalePercentage, isSSDevice, isSS, tvEstPrice, tvDisplayOrp, tvDisplayOrpPercentage, tvDisplayOrp1, tvDisplayOrpPercentage1, tvDisplayPrice, displayPriceLayout, displayPriceLayout1, type == GRID ? 32 : 0, true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void headerOnVisibleItem(View view) {

    }

    @Override
    public void footerOnVisibleItem(View view) {

    }

    /**
     * Marks the stored item that equals product as wished, using MultipleProduct equality through
     * contains and indexOf. It then re-reads every other item's state from the stored wishlist and
     * resets the list.
     */
    public void onAddWishListSuccess(MultipleProduct product) {
        List<MultipleProduct> temp = getData();
        try {
            if (temp.contains(product)) {
                int index = temp.indexOf(product);
                temp.get(index).setIs_in_wishlist(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        recheckWishList(temp, String.valueOf(product.getId()));
    }

    /**
     * Skips the item whose id equals inclusiveItemId, so its fresh state is kept; every other item
     * takes its flag from the stored wishlist. Ids are compared as strings, so id 42 matches "42".
     * Any exception stops the loop before setData runs.
     */
    public void recheckWishList(List<MultipleProduct> items, String inclusiveItemId) {
        try {
            for (int i = 0; i < items.size(); i++) {
                if (!String.valueOf(items.get(i).getId()).equals(inclusiveItemId)) {
                    boolean isInWishList = isWishList(String.valueOf(items.get(i).getId()));
                    items.get(i).setIs_in_wishlist(isInWishList);
                }
            }
            setData(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of the stored ids. When getWishlists returns null the loop throws, and the
     * empty catch leaves the answer false, so with no stored data nothing counts as wished.
     */
    private boolean isWishList(String id) {
        boolean exist = false;
        try {
            for (String wishId : getWishlists()) {
                if (wishId.equals(id)) {
                    exist = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return exist;
    }

    /**
     * Reads the session's wishlist JSON as an object holding an array under the WISHLIST key, each
     * entry having an ID field. It returns null when the key is missing or any parse fails,
     * including an entry without ID.
     */
    private List<String> getWishlists() {
        try {
            JSONObject data = new JSONObject(MyApplication.getSessionManager().getWishlistData());
            if (data.has(Constants.MultipleProduct.WISHLIST.toString())) {
                List<String> result = new ArrayList<>();
                JSONArray array = data.getJSONArray(Constants.MultipleProduct.WISHLIST.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    result.add(object.getString(Constants.WishList.ID.toString()));
                }
                return result;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the wishlist flag on every item whose id matches, then hands the list back to setData.
     */
    public void refresh(String inclusiveItemId, boolean isInsideWishList) {
        try {
            List<MultipleProduct> products = getData();
            for (int i = 0; i < products.size(); i++) {
                if (String.valueOf(products.get(i).getId()).equals(inclusiveItemId))
                    products.get(i).setIs_in_wishlist(isInsideWishList);
            }
            setData(products);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds all rows without changing the data.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Sets the price-reduction-followed flag, using the value of isInsideWishList, on matching
     * items. Nothing is notified, so rows show the change only at their next bind.
     */
    public void refreshFollowingPriceReduction(String inclusiveItemId, boolean isInsideWishList) {
        try {
            List<MultipleProduct> products = getData();
            for (int i = 0; i < products.size(); i++) {
                if (String.valueOf(products.get(i).getId()).equals(inclusiveItemId))
                    products.get(i).setPriceReductionFollowed(isInsideWishList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty id does nothing. Otherwise only the first matching item is cleared, then all
     * rows are redrawn.
     */
    public void onRemoveWishList(String id) {
        try {
            if (id == null || id.equals("")) return;
            List<MultipleProduct> temp = getData();
            for (int i = 0; i < temp.size(); i++) {
                if (String.valueOf(temp.get(i).getId()).equals(id)) {
                    temp.get(i).setIs_in_wishlist(false);
                    break;
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks each item whose id appears in ids as "sold", then resets the data. The labeled
     * continue moves on to the next item after its first match. With null ids, no item changes but
     * setData still runs.
     */
    public void onChangeSoldStatus(List<Integer> ids) {
        try {
            List<MultipleProduct> list = getData();
            exit:
            for (int i = 0; i < list.size(); i++) {
                if (ids != null) {
                    for (Integer value : ids) {
                        if (list.get(i).getId() == value) {
                            list.get(i).setStatus("sold");
                            continue exit;
                        }
                    }
                }
            }
            setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCurrency() {
        List<MultipleProduct> list = getData();
        // Every item gets the new currency; an empty list is left as it is.
        for (MultipleProduct product : list) {
            // The currency is read from the session settings once per item.
            product.setCurrencyType(MyApplication.getSessionManager().getCurrencySettings());
        }
        setData(list);
        notifyDataSetChanged();
    }

    public void updateWishlist(String pid, boolean is_in_wishlist) {
        // Does nothing while the stored wishlist data is an empty string. Otherwise every item
        // with id pid gets the flag and all rows are redrawn.
        if (!MyApplication.getSessionManager().getWishlistData().equals("")) {
            List<MultipleProduct> temp = getData();
            for (int i = 0; i < temp.size(); i++)
                if (String.valueOf(temp.get(i).getId()).equals(pid))
                    temp.get(i).setIs_in_wishlist(is_in_wishlist);
            notifyDataSetChanged();
        }
    }

    /**
     * Copies cartExpire and status from the detail product onto the first list item with the same
     * id, compared as strings ignoring case, and redraws only that row. The timer then counts down
     * from the new cartExpire; with no match, nothing changes.
     */
    public void updateItem(SingleProduct singleProduct) {
        List<MultipleProduct> multipleProducts = getData();
        for (int i = 0; i < multipleProducts.size(); i++) {
            if (String.valueOf(multipleProducts.get(i).getId()).equalsIgnoreCase(String.valueOf(singleProduct.getId()))) {
                multipleProducts.get(i).setCartExpire(singleProduct.getCartExpire());
                multipleProducts.get(i).setStatus(singleProduct.getCurrent_status());
                notifyMyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Switches between GRID and LIST and rebinds all rows. onCreateDataItemViewHolder reads type
     * for each holder it creates.
     */
    public void changeView(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
