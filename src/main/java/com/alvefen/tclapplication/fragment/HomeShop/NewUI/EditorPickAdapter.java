/*
 * Rows come from HFRecyclerViewAdapter's getData list and are drawn from item_product, with the
 * header and footer hooks left empty. A tap on the heart changes the product's flag and icon
 * before the listener hears of it. updateWishlist and updateCurrency let the host push later
 * changes into the same MultipleProduct objects and refresh the rows. mType goes back with every
 * item click so the listener knows which list the click came from.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The editor's picks of a shop page as product cards (item_product): image, brand, name, price
 * and the wishlist heart, which adds or removes the product through the listener.
 */
public class EditorPickAdapter extends HFRecyclerViewAdapter<MultipleProduct, EditorPickAdapter.ViewHolder> {

    public interface OnProductClickListener {
        void OnAddWishList(MultipleProduct multipleProduct);

        void OnRemoveWishList(MultipleProduct multipleProduct);

        void OnItemClicked(MultipleProduct multipleProduct, int position, int type);
    }

    private final Context mContext;
    private final OnProductClickListener mListener;
    private final int mType;

    public EditorPickAdapter(Context context, OnProductClickListener listener, int type) {
        super(context);
        mContext = context;
        mListener = listener;
        mType = type;
    }

    /** Shows the product's heart filled; the other products keep theirs. */
    public void onAddWishListSuccess(MultipleProduct product) {
        updateWishlist(String.valueOf(product.getId()), true);
    }

    public void updateWishlist(String productId, boolean isInWishList) {
        // Scans the whole list without stopping at the first match, so every row with that id is
        // updated; notifyMyItemChanged gets the data index i.
        for (int i = 0; i < getData().size(); i++) {
            // String.valueOf turns the id into text for the compare, so an id of 42 becomes "42"
            // and matches "42" but not "042".
            if (String.valueOf(getData().get(i).getId()).equals(productId)) {
                getData().get(i).setIs_in_wishlist(isInWishList);
                notifyMyItemChanged(i);
            }
        }
    }

    /** Shows the prices again in the currency now chosen. */
    public void updateCurrency() {
        for (MultipleProduct product : getData()) {
            // Every product takes the currency now stored in the session, and notifyDataSetChanged
            // then rebinds all rows so each price is formatted again.
            product.setCurrencyType(MyApplication.getSessionManager().getCurrencySettings());
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindDataItemViewHolder(ViewHolder holder, int position) {
        MultipleProduct product = getData().get(position);
        holder.name.setText(product.getBrandName());
        holder.description.setText(product.getName());
        holder.price.setText(AppSettings.currencyCodeFormat(mContext, product.getDisplayPrice()));
        // Only the first image is loaded, and a null or empty image list makes no Glide call.
        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            Helpers.setImageWithGlide(mContext, product.getProductImages().get(0).getUrl(), holder.image, R.drawable.background_none, false);
        }
        // Set from the product's own flag on every bind, so a recycled holder shows this product's
        // heart.
        holder.wishList.setBackgroundResource(product.is_in_wishlist() ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
        holder.wishList.setOnClickListener(v -> {
            // Removal empties the heart at once and tells the listener, whatever the login state.
            if (product.is_in_wishlist()) {
                product.setIs_in_wishlist(false);
                holder.wishList.setBackgroundResource(R.drawable.icon_heart_outline);
                mListener.OnRemoveWishList(product);
            } else {
                // Adding fills the heart only for a logged-in user, yet OnAddWishList is called in
                // both cases; onAddWishListSuccess can fill it later.
                if (MyApplication.getSessionManager().isUserLogin()) {
                    product.setIs_in_wishlist(true);
                    holder.wishList.setBackgroundResource(R.drawable.icon_heart);
                }
                mListener.OnAddWishList(product);
            }
        });
        // Reports the product with its bind-time position and this adapter's mType.
        holder.itemView.setOnClickListener(v -> mListener.OnItemClicked(product, position, mType));
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }

    /**
     * Looks up the five item_product views once per holder, so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView wishList;
        final TextView name;
        final TextView description;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_item_image);
            wishList = itemView.findViewById(R.id.product_item_add_wish_list);
            name = itemView.findViewById(R.id.product_item_name);
            description = itemView.findViewById(R.id.productDescription);
            price = itemView.findViewById(R.id.tvDisplayPrice);
        }
    }
}
