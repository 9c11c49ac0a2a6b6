/*
 * Renders one order's products as rows, reading each one from the order's product list by position
 * rather than keeping a copy, so the row count and content always follow that list. Each bind
 * fills the picture, brand, name and a refund label. It then points both the row and its track
 * text at one listener call that receives the product and the whole order.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.databinding.ItemNewChildReturnedOrderBinding;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The returned items of one order: picture, brand, name and where their refund stands. A tap, or
 * "track item", opens the item's details (where a return tracking id is submitted).
 */
public class NewChildReturnedOrderAdapter extends RecyclerView.Adapter<NewChildReturnedOrderAdapter.ViewHolder> {

    public interface OnOrderItemClickListener {
        /**
         * The arguments come product first, then order, which is the reverse of the cancelled and
         * ongoing listeners.
         */
        void OnOrderItemClick(OrderProduct orderProduct, CompletedOrder completedOrder);
    }

    private final Context context;
    private final CompletedOrder order;
    private final OnOrderItemClickListener listener;

    public NewChildReturnedOrderAdapter(Context context, CompletedOrder order, OnOrderItemClickListener listener) {
        this.context = context;
        this.order = order;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewChildReturnedOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = order.getOrderProduct().get(position);
        // Only the first image is used, and only when the product has at least one; with none, no
        // load is started.
        if (item.getProduct().getImages() != null && !item.getProduct().getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, item.getProduct().getImages().get(0).getUrl(), holder.binding.imgProduct,
                    R.drawable.button_white_has_stroke, false);
        }
        holder.binding.tvBrandName.setText(item.getProduct().getBrandName());
        holder.binding.tvProductName.setText(item.getProduct().getName());
        // The label starts empty so that a rebound row with no tracking or no refund status shows
        // nothing instead of an old label.
        String label = "";
        if (item.getOrderTracking() != null && item.getOrderTracking().getItem_refund_status() != null) {
            // A status equal to "Refunded", ignoring case, gives refund_complete. Every other
            // non-null status, such as "pending", gives refund_initialed.
            label = context.getString("Refunded".equalsIgnoreCase(item.getOrderTracking().getItem_refund_status())
                    ? R.string.refund_complete : R.string.refund_initialed);
        }
        holder.binding.tvDeliveryLabel.setText(label);
        holder.binding.tvTrack.setText(context.getString(R.string.track_item));
        // One listener serves both the row and the track text, so either tap opens the same
        // details.
        View.OnClickListener open = v -> listener.OnOrderItemClick(item, order);
        holder.itemView.setOnClickListener(open);
        holder.binding.tvTrack.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null product list counts as zero rows, so onBindViewHolder is never asked for a
        // position in it.
        return order.getOrderProduct() == null ? 0 : order.getOrderProduct().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNewChildReturnedOrderBinding binding;

        ViewHolder(ItemNewChildReturnedOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
