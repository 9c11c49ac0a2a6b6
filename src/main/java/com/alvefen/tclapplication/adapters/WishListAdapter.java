/*
 * Holds the wishlist rows and binds each one to its product data, with buttons that report taps to
 * OnMyWishlistListener. Rows change only through setData, addData for later pages,
 * addItemToCurrentWishlist and the two remove methods. Each of these ends with the matching notify
 * call, so only the affected rows are redrawn. The status string decides the add-to-bag button:
 * "SOLD" shows it as sold out, "Available" lets it add, and any other value, such as the
 * "Unavailable" set after a successful add, disables it.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemWishListBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the wishlist: the product with its price, size and condition, and its buttons (add
 * to bag, remove, share). A product that is sold or already in the bag can't be added.
 */
public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {

    public interface OnMyWishlistListener {
        void OnAddWishListProductToCartListener(Wishlist wishlist, int position);

        void OnSoldOutClickListener(Wishlist wishlist, int position);

        void OnRemoveWishListListener(Wishlist wishlist);

        void OnWishlistProductClickedListener(Wishlist wishlist);

        void OnWishlistProductSharingListener(Wishlist wishlist);

        /** A row was taken off by the user; the list screens hear of it by id. */
        void OnRemoveItemSuccessFromAdapter(String productId);

        /** A row was taken off because another screen removed it. */
        void OnRemoveItemSuccessFromAdapterForMpp();
    }

    private final Context mContext;
    /**
     * A value of 1 shows the VAT-included label on every row; any other value hides it.
     */
    private final int mCountryAllInclusive;
    private final String mSelectedCountryCode;
    private final OnMyWishlistListener mListener;
    /**
     * Always an ArrayList held by the adapter: setData copies the caller's list, so later adds and
     * removes never touch the caller's list.
     */
    private List<Wishlist> mData = new ArrayList<>();

    public WishListAdapter(Context context, int countryAllInclusive, String selectedCountryCode, OnMyWishlistListener listener) {
        mContext = context;
        mCountryAllInclusive = countryAllInclusive;
        mSelectedCountryCode = selectedCountryCode;
        mListener = listener;
    }

    /**
     * Returns the live list, not a copy, and a change made through it is not followed by any
     * notify call.
     */
    public List<Wishlist> getData() {
        return mData;
    }

    public void setData(List<Wishlist> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<Wishlist> data) {
        // Read before addAll so the inserted range is reported from the old end. Example: 20 rows
        // plus a page of 10 reports positions 20 to 29.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** A product added on another screen comes first. */
    public void addItemToCurrentWishlist(Wishlist wishlist) {
        mData.add(0, wishlist);
        notifyItemInserted(0);
    }

    public void removeWishlistItem(Wishlist wishlist) {
        // The match uses Wishlist.equals, so an item not in the list returns -1; it is then
        // ignored and the listener is not told.
        int position = mData.indexOf(wishlist);
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        mListener.OnRemoveItemSuccessFromAdapter(wishlist.getId());
    }

    public void removeWishlistItemById(String productId) {
        for (int i = 0; i < mData.size(); i++) {
            // Only the first row with this id is removed, and the listener hears of it through the
            // no-argument callback, not the id one.
            if (mData.get(i).getId().equals(productId)) {
                mData.remove(i);
                notifyItemRemoved(i);
                mListener.OnRemoveItemSuccessFromAdapterForMpp();
                return;
            }
        }
    }

    /** The product went into the bag, so it can't be added again. */
    public void onAddToCartSuccess(int position) {
        // Out-of-range positions, such as -1 from a tap on a row that has since left the list, are
        // ignored.
        if (position >= 0 && position < mData.size()) {
            updateItemStatus(position, "Unavailable");
        }
    }

    public void updateItemStatus(int position, String status) {
        // No range check here, so callers must pass a position inside the list.
        mData.get(position).setCurrentStatus(status);
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the product id's hash, so two different product ids with the same hash
        // give the same item id.
        return mData.get(position).getId().hashCode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWishListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Wishlist wishlist = mData.get(position);
        ItemWishListBinding binding = holder.binding;
        // With a brand, the name takes two lines: the brand first, then the product name.
        binding.tvProductName.setText(wishlist.getBrandName() != null
                ? wishlist.getBrandName() + "\n" + wishlist.getName() : wishlist.getName());
        binding.tvProductPriceTcl.setText(AppSettings.currencyCodeFormat(mContext, wishlist.getDisplayPrice()));
        binding.tvInclusiveVAT.setVisibility(mCountryAllInclusive == 1 ? View.VISIBLE : View.GONE);
        // The size row shows only for a non-empty size, and the condition row for any non-null
        // condition.
        binding.containSize.setVisibility(wishlist.getSize() != null && !wishlist.getSize().isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvSize.setText(wishlist.getSize());
        binding.containCondition.setVisibility(wishlist.getConditionName() != null ? View.VISIBLE : View.GONE);
        binding.tvCondition.setText(wishlist.getConditionName());
        if (wishlist.getImage() != null) {
            Helpers.setImageWithGlide(mContext, wishlist.getImage(), binding.imgProduct, R.drawable.background_none, false);
        }

        boolean sold = "SOLD".equals(wishlist.getCurrentStatus());
        boolean available = "Available".equals(wishlist.getCurrentStatus());
        binding.tvSoldOut.setVisibility(sold ? View.VISIBLE : View.GONE);
        binding.btnAddToCart.setButtonName(mContext.getString(sold ? R.string.button_sold_out : R.string.button_add_to_bag));
        // Enabled for sold and available items alike, so a tap on a sold item can reach
        // OnSoldOutClickListener.
        binding.btnAddToCart.setEnable(available || sold);
        binding.btnAddToCart.setOnClickListener(v -> {
            // The position is read at tap time, so it matches the row's place after rows above it
            // were inserted or removed.
            int at = holder.getBindingAdapterPosition();
            if (sold) {
                mListener.OnSoldOutClickListener(wishlist, at);
            } else if ("Available".equals(wishlist.getCurrentStatus())) {
                mListener.OnAddWishListProductToCartListener(wishlist, at);
            }
        });
        binding.btnRemoveWishlistProduct.setOnClickListener(v -> mListener.OnRemoveWishListListener(wishlist));
        binding.layoutShare.setOnClickListener(v -> mListener.OnWishlistProductSharingListener(wishlist));
        // The product info block and the image both report the same product click.
        binding.wishListContainProductInfo.setOnClickListener(v -> mListener.OnWishlistProductClickedListener(wishlist));
        binding.imgProduct.setOnClickListener(v -> mListener.OnWishlistProductClickedListener(wishlist));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemWishListBinding binding;

        ViewHolder(ItemWishListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
