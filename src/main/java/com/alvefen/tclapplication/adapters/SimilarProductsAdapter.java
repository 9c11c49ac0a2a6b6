/*
 * Keeps its own list, which starts empty, grows only through addData and is exposed live by
 * getData. Binding fills a card from its product and sets click handlers. The handlers use the
 * product captured at bind time and the holder's current adapter position. The heart flips the
 * product's is_in_wishlist flag locally before the listener hears of it. onAddWishListSuccess lets
 * the screen set the flag on every card whose product id matches.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The product screen's "similar products" carousel: product cards (item_product) with brand,
 * name, price, first image and a wishlist heart. The heart toggles at once and reports the add or
 * remove; a tap on the card reports the product and its position.
 */
public class SimilarProductsAdapter extends RecyclerView.Adapter<SimilarProductsAdapter.ProductViewHolder> {

    public interface OnProductClickListener {
        void OnAddWishList(MultipleProduct multipleProduct);

        void OnRemoveWishList(MultipleProduct multipleProduct);

        void OnItemClicked(int position, MultipleProduct multipleProduct);
    }

    private final Context context;
    private final OnProductClickListener listener;
    /**
     * Owned by the adapter and only appended to. getData returns this same list, so changes made
     * through it appear only after a notify call.
     */
    private final List<MultipleProduct> data = new ArrayList<>();

    public SimilarProductsAdapter(Context context, OnProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<MultipleProduct> getData() {
        return data;
    }

    public void addData(List<MultipleProduct> products) {
        // Appends rather than replaces, so calling addData twice with the same products shows them
        // twice. Every row is then rebound.
        data.addAll(products);
        notifyDataSetChanged();
    }

    /** A wishlist addition made after a login: the card of that product shows the full heart. */
    public void onAddWishListSuccess(MultipleProduct multipleProduct) {
        // Marks every card with a matching id, not just the first. If addData appended a product
        // twice, both positions are updated and redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == multipleProduct.getId()) {
                data.get(i).setIs_in_wishlist(true);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_width and layout_height set on the card's
        // root, so the layout manager's default size applies.
        return new ProductViewHolder(View.inflate(context, R.layout.item_product, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        MultipleProduct product = data.get(position);
        holder.productName.setText(product.getBrandName());
        holder.productDescription.setText(product.getName());
        holder.displayPrice.setText(AppSettings.currencyFormatRoundOff(context, product.getDisplayPrice()));
        holder.wishListIcon.setBackgroundResource(product.is_in_wishlist() ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
        // Only the first image is shown. A null or empty image list means no load is started.
        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            Helpers.setImageWithGlide(context, product.getProductImages().get(0).getUrl(), holder.productImage, R.drawable.background_none, false);
        }
        holder.wishListIcon.setOnClickListener(v -> {
            // The new state is the opposite of the current flag. The flag is flipped and the row
            // redrawn before the listener is called, so the heart changes without waiting for the
            // server.
            boolean add = !product.is_in_wishlist();
            product.setIs_in_wishlist(add);
            // Uses the row's current position, which can differ from the bind-time position after
            // other rows move. It is NO_POSITION (-1) while the adapter is waiting to be laid out
            // again.
            notifyItemChanged(holder.getAdapterPosition());
            if (add) {
                listener.OnAddWishList(product);
            } else {
                listener.OnRemoveWishList(product);
            }
        });
        // Reports the holder's current position together with the product captured when this row
        // was bound.
        holder.itemView.setOnClickListener(v -> listener.OnItemClicked(holder.getAdapterPosition(), product));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView productName;
        final TextView productDescription;
        final TextView displayPrice;
        final ImageView productImage;
        final ImageView wishListIcon;

        /**
         * Views are looked up once per holder and reused for every product later bound to it.
         */
        ProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.product_item_name);
            productDescription = itemView.findViewById(R.id.productDescription);
            displayPrice = itemView.findViewById(R.id.tvDisplayPrice);
            productImage = itemView.findViewById(R.id.product_item_image);
            wishListIcon = itemView.findViewById(R.id.product_item_add_wish_list);
        }
    }
}
