/*
 * Renders the products of one cancelled order as rows, indexing directly into the order's product
 * list. Each row's status text always says the item was cancelled and adds the refund state when
 * tracking reports one. A row tap sends the order and the product to the listener.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.cancelled;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.databinding.ItemNewChildCancelledOrderBinding;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The cancelled items of one order: picture, brand, name and where their refund stands. A tap
 * opens the item's details.
 */
public class NewChildCancelledOrderAdapter extends RecyclerView.Adapter<NewChildCancelledOrderAdapter.ViewHolder> {

    public interface OnOrderItemClickListener {
        /**
         * The arguments come order first, then product.
         */
        void OnOrderItemClick(CompletedOrder completedOrder, OrderProduct orderProduct);
    }

    private final Context context;
    private final CompletedOrder order;
    private final OnOrderItemClickListener listener;

    public NewChildCancelledOrderAdapter(Context context, CompletedOrder order, OnOrderItemClickListener listener) {
        this.context = context;
        this.order = order;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewChildCancelledOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = order.getOrderProduct().get(position);
        // The first image is loaded only when the list has one; otherwise no load starts.
        if (item.getProduct().getImages() != null && !item.getProduct().getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, item.getProduct().getImages().get(0).getUrl(), holder.binding.imgProduct,
                    R.drawable.button_white_has_stroke, false);
        }
        holder.binding.tvBrandName.setText(item.getProduct().getBrandName());
        holder.binding.tvProductName.setText(item.getProduct().getName());
        // Every row begins with item_cancelled. When a refund status is known, " - " and
        // refund_complete or refund_initialed are appended, with "Refunded" in any case choosing
        // refund_complete.
        String label = context.getString(R.string.item_cancelled);
        if (item.getOrderTracking() != null && item.getOrderTracking().getItem_refund_status() != null) {
            label += " - " + context.getString("Refunded".equalsIgnoreCase(item.getOrderTracking().getItem_refund_status())
                    ? R.string.refund_complete : R.string.refund_initialed);
        }
        holder.binding.tvDeliveryLabel.setText(label);
        // Only the whole row takes taps here; there is no separate track text.
        holder.itemView.setOnClickListener(v -> listener.OnOrderItemClick(order, item));
    }

    @Override
    public int getItemCount() {
        // A null product list means zero rows, so binding never indexes into it.
        return order.getOrderProduct() == null ? 0 : order.getOrderProduct().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNewChildCancelledOrderBinding binding;

        ViewHolder(ItemNewChildCancelledOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
