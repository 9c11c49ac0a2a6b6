/*
 * Shows a seller's items that have received a buyer offer, one row per ItemNoEvent, in a list
 * whose header and footer support comes from HFRecyclerViewAdapter. onCreateDataItemViewHolder
 * inflates the row, and the Holder binds its views at construction. onBindDataItemViewHolder then
 * passes the position to Holder.bind, which reads the item from the list returned by getData().
 * Each row holds an active layout and an expired layout, and bind shows the one matching the
 * item's offer status. Reject, approve and item-detail taps go back, with the row position, to the
 * OnBuyerOfferClickListener given at construction, while removeItem drops one entry and resets the
 * data.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.Image;
import com.alvefen.tclapplication.utility.Helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BuyerOfferAdapter extends HFRecyclerViewAdapter<ItemNoEvent, BuyerOfferAdapter.Holder> {
    /**
     * Called from the click lambdas set in bind, so it must be non-null by the time a row is
     * tapped.
     */
    private OnBuyerOfferClickListener listener;

    public BuyerOfferAdapter(Context context, OnBuyerOfferClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public Holder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_ attributes are not resolved against the
        // RecyclerView, so the RecyclerView supplies the row's layout params.
        return new Holder(View.inflate(context, R.layout.item_my_items_buyer_offer, null));
    }

    @Override
    public void onBindDataItemViewHolder(Holder holder, int position) {
        // bind reads getData().get(position), so the position passed here must index the data
        // list.
        holder.bind(position);
    }

    @Override
    public void footerOnVisibleItem(View view) {

    }

    @Override
    public void headerOnVisibleItem(View view) {

    }

    /** True when no items remain, for example after the last offer has been removed. */
    public boolean hasNoItems() {
        List<ItemNoEvent> items = getData();
        return items.isEmpty();
    }

    /**
     * The entry is removed only when position is below the list size; a position past the end
     * leaves the list unchanged, but setData is still called with the same list. For example,
     * removing position 2 from three items leaves two, and on its next bind the row at index 1
     * becomes the last row and hides bottomLayout.
     */
    public void removeItem(int position) {
        List<ItemNoEvent> items = getData();
        if (items.size() > position)
            items.remove(position);
        setData(items);
    }

    /**
     * Holds views for both row variants; bind shows llBuyerOffer or llBuyerOfferExpired and hides
     * the other.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.llBuyerOffer)
        LinearLayout llBuyerOffer;

        @BindView(R.id.llBuyerOfferExpired)
        LinearLayout llBuyerOfferExpired;

        @BindView(R.id.itemImage)
        ImageView itemImage;

        @BindView(R.id.itemImageExpired)
        ImageView itemImageExpired;

        @BindView(R.id.itemName)
        TextView itemName;

        @BindView(R.id.itemNameExpired)
        TextView itemNameExpired;

        @BindView(R.id.tvSellingPrice)
        TextView tvSellingPrice;

        @BindView(R.id.tvSellingPriceExpired)
        TextView tvSellingPriceExpired;

        @BindView(R.id.tvYourPayout)
        TextView tvYourPayout;

        @BindView(R.id.tvYourPayoutExpired)
        TextView tvYourPayoutExpired;

        @BindView(R.id.tvOfferBuyer)
        TextView tvOfferBuyer;

        @BindView(R.id.tvOfferBuyerExpired)
        TextView tvOfferBuyerExpired;

        @BindView(R.id.bottomLayout)
        View bottomLayout;

        @BindView(R.id.containApprovePrice)
        LinearLayout containApprovePrice;

        @BindView(R.id.buttonReject)
        Button buttonReject;

        @BindView(R.id.buttonApprovePrice)
        LinearLayout buttonApprovePrice;

        @BindView(R.id.containItemDetail)
        LinearLayout containItemDetail;

        @BindView(R.id.containDonation)
        LinearLayout containDonation;

        @BindView(R.id.charityPercent)
        TextView charityPercent;

        @BindView(R.id.publishedDate)
        TextView publishedDate;

        @BindView(R.id.publishedDateExpired)
        TextView publishedDateExpired;

        @BindView(R.id.layoutPublishedDate)
        LinearLayout layoutPublishedDate;

        @BindView(R.id.itemProductID)
        TextView itemProductID;

        @BindView(R.id.itemProductIDExpired)
        TextView itemProductIDExpired;

        @BindView(R.id.productIdLayout)
        LinearLayout productIdLayout;

        @BindView(R.id.sellingPriceLayout)
        LinearLayout sellingPriceLayout;

        @BindView(R.id.yourPayoutLayout)
        LinearLayout yourPayoutLayout;

        @BindView(R.id.buyerOfferLayout)
        LinearLayout buyerOfferLayout;

        @BindView(R.id.tv_item_image_tag)
        TextView tv_item_image_tag;

        @BindView(R.id.tv_buyer_offer_expire_time)
        TextView tv_buyer_offer_expire_time;

        @BindView(R.id.tv_buyer_offer_expire_time_expired)
        TextView tv_buyer_offer_expire_time_expired;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields through BuyerOfferAdapter$Holder_ViewBinding; they stay
            // null until this call runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Any exception here, such as a null offer status, a null image URL or a non-numeric
         * published date, is caught and printed. The row then keeps whatever text its recycled
         * views already showed, but its click listeners are cleared.
         */
        private void bind(final int pos) {
            try {
                // pos is captured by the click lambdas below, so a tap reports the position as it
                // was at bind time, even after later removals shift the list.
                final ItemNoEvent item = getData().get(pos);
                String img = "Temp";

                // The status is compared ignoring case; a status that is neither active nor
                // expired changes neither layout, so the recycled row keeps its previous content
                // and listeners.
                if (item.getOffer_status().equalsIgnoreCase("active")) {
                    llBuyerOffer.setVisibility(View.VISIBLE);
                    llBuyerOfferExpired.setVisibility(View.GONE);

                    String prettyLabel = item.getLabel_for_older_items_image();
                    if (prettyLabel != null) {
                        int layoutDirection = MyApplication.getSessionManager().getLayoutDirection();
                        int drawable = R.drawable.my_item_image_tag_flip;
                        // A layout direction of 0 selects my_item_image_tag; any other value keeps
                        // the flipped drawable.
                        if (layoutDirection == 0) {
                            drawable = R.drawable.my_item_image_tag;
                        }

                        tv_item_image_tag.setBackgroundResource(drawable);
                        tv_item_image_tag.setVisibility(View.VISIBLE);
                        tv_item_image_tag.setText(prettyLabel);
                    } else {
                        tv_item_image_tag.setVisibility(View.GONE);
                    }

                    List<Image> photos = item.getImages();
                    // Only the first image is used, and an empty first URL leaves img at its
                    // initial value before it is passed to Glide.
                    if (photos != null && photos.size() != 0) {
                        if (!photos.get(0).getUrl().isEmpty()) {
                            img = photos.get(0).getUrl();
                        }
                        Helpers.setImageWithGlide(context, img, itemImage, R.color.default_background, false);
                    } else {
                        Helpers.setDrawableWithGlide(context, R.color.default_background, itemImage);
                    }

                    itemName.setText(item.getName());

                    // An id that is null, empty or "0" (compared ignoring case) hides the product
                    // id row.
                    if ((item.getId() != null) && (!item.getId().equalsIgnoreCase("")) && (!item.getId().equalsIgnoreCase("0"))) {
                        itemProductID.setText(item.getId());
                        productIdLayout.setVisibility(View.VISIBLE);
                    } else {
                        productIdLayout.setVisibility(View.GONE);
                    }

                    // An amount of zero or below hides its row. For example, a selling price of 0
                    // hides sellingPriceLayout, while a current payout of 25 still shows
                    // yourPayoutLayout.
                    if (item.getProductSellingPrice() > 0) {
                        sellingPriceLayout.setVisibility(View.VISIBLE);
                        tvSellingPrice.setText(AppSettings.currencyFormatForMyItem(context, item.getProductSellingPrice(), true));
                    } else {
                        sellingPriceLayout.setVisibility(View.GONE);
                    }

                    if (item.getCurrentPayout() > 0) {
                        yourPayoutLayout.setVisibility(View.VISIBLE);
                        tvYourPayout.setText(AppSettings.currencyFormatForMyItem(context, item.getCurrentPayout(), true));
                    } else {
                        yourPayoutLayout.setVisibility(View.GONE);
                    }

                    if (item.getRequestedPayout() > 0) {
                        buyerOfferLayout.setVisibility(View.VISIBLE);
                        tvOfferBuyer.setText(AppSettings.currencyFormatForMyItem(context, item.getRequestedPayout(), true));
                    } else {
                        buyerOfferLayout.setVisibility(View.GONE);
                    }

                    if (item.getCharityPercent() > 0) {
                        containDonation.setVisibility(View.VISIBLE);
                        // For example, a charity percent of 10 is shown as "10%".
                        String text = item.getCharityPercent() + "%";
                        charityPercent.setText(text);
                    } else {
                        containDonation.setVisibility(View.GONE);
                    }

                    if (item.getPublishedDate() == null) {
                        layoutPublishedDate.setVisibility(View.GONE);
                    } else {
                        layoutPublishedDate.setVisibility(View.VISIBLE);
                        // The published date is a count of seconds held as a string and is
                        // multiplied by 1000 to get Date's milliseconds; for example "1500"
                        // becomes 1500000 ms. SimpleDateFormat then uses the default locale and
                        // time zone.
                        Date date = new Date(Long.parseLong(item.getPublishedDate()) * 1000);
                        String formattedDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
                        publishedDate.setText(formattedDate);
                    }

                    // The localized label and the lapse timer message are joined with a single
                    // space.
                    String expTimeText = context.getString(R.string.buyer_offer_expires_in) + " " + item.getLapse_timer_msg();
                    tv_buyer_offer_expire_time.setText(expTimeText);

                    // Listeners are set again on every active bind, which replaces any left by an
                    // earlier item in this recycled holder.
                    buttonReject.setOnClickListener(view -> listener.onUnderPriceReductionReject(pos, item.getProposalId(), item.getRequestedPayoutId()));
                    buttonApprovePrice.setOnClickListener(view -> listener.onUnderPriceReductionApproval(pos, item.getProposalId(), item.getRequestedPayoutId()));

                    containItemDetail.setOnClickListener(view -> {
                        listener.openSPP(item.getId());
                    });
                } else if (item.getOffer_status().equalsIgnoreCase("expired")) {
                    llBuyerOffer.setVisibility(View.GONE);
                    llBuyerOfferExpired.setVisibility(View.VISIBLE);

                    List<Image> photos = item.getImages();
                    if (photos != null && photos.size() != 0) {
                        if (!photos.get(0).getUrl().isEmpty()) {
                            img = photos.get(0).getUrl();
                        }
                        Helpers.setImageWithGlide(context, img, itemImageExpired, R.color.default_background, false);
                    } else {
                        Helpers.setDrawableWithGlide(context, R.color.default_background, itemImageExpired);
                    }

                    itemNameExpired.setText(item.getName());

                    // Unlike the active branch, these expired fields are never hidden. A missing or
                    // zero value clears the text instead.
                    if (item.getPublishedDate() != null) {
                        Date date = new Date(Long.parseLong(item.getPublishedDate()) * 1000);
                        String formattedDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
                        String publishedDateText = context.getString(R.string.mi_published_date) + ": " + formattedDate;
                        publishedDateExpired.setText(publishedDateText);
                    } else {
                        publishedDateExpired.setText("");
                    }

                    // The id is shown here without the null, empty or "0" check that the active
                    // branch applies.
                    String productIdText = context.getString(R.string.my_item_product_id) + ": " + item.getId();
                    itemProductIDExpired.setText(productIdText);

                    // Unlike the active branch, each amount here carries its own localized prefix,
                    // for example the current_price string followed by a space and the formatted
                    // price.
                    if (item.getProductSellingPrice() > 0) {
                        String text = AppSettings.currencyFormatForMyItem(context, item.getProductSellingPrice(), true);
                        String fullText = context.getString(R.string.current_price) + " " + text;
                        tvSellingPriceExpired.setText(fullText);
                    } else {
                        tvSellingPriceExpired.setText("");
                    }

                    if (item.getCurrentPayout() > 0) {
                        String text = AppSettings.currencyFormatForMyItem(context, item.getCurrentPayout(), true);
                        String fullText = context.getString(R.string.current_payout) + " " + text;
                        tvYourPayoutExpired.setText(fullText);
                    } else {
                        tvYourPayoutExpired.setText("");
                    }

                    if (item.getRequestedPayout() > 0) {
                        String text = AppSettings.currencyFormatForMyItem(context, item.getRequestedPayout(), true);
                        String fullText = context.getString(R.string.buyer_offer_payout) + " " + text;
                        tvOfferBuyerExpired.setText(fullText);
                    } else {
                        tvOfferBuyerExpired.setText("");
                    }

                    // The expired row shows item.getMessage() rather than the lapse timer message
                    // used by the active row.
                    tv_buyer_offer_expire_time_expired.setText(item.getMessage());
                }

                // bottomLayout is hidden on the last data row and shown on every other row, which
                // resets recycled rows either way.
                if (pos == getData().size() - 1) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                buttonReject.setOnClickListener(null);
                buttonApprovePrice.setOnClickListener(null);
                containItemDetail.setOnClickListener(null);
            }
        }
    }

    /**
     * Row actions: openSPP receives the item id, and reject and approve receive the bind-time
     * position plus the item's proposal id and requested payout id.
     */
    public interface OnBuyerOfferClickListener {
        void openSPP(String productId);

        void onUnderPriceReductionReject(int pos, String proposal_id, String yourPayoutId);

        void onUnderPriceReductionApproval(int pos, String proposal_id, String yourPayoutId);
    }
}
