/*
 * Renders the products of one order as rows, indexing straight into the order's product list. Each
 * row's date text is chosen from the product's tracking data and the type passed in. Type 1 shows
 * when the item was delivered or picked up. Any other type shows the end of the expected arrival
 * or pickup window, depending on the order's delivery method. Both the row and its track text send
 * the same order and product to the listener.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderTracking;
import com.alvefen.tclapplication.databinding.ItemNewChildOngoingOrderBinding;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The items of one ongoing order: picture, brand, name and when it is due (delivered or collected
 * by the end of its window; on a tab of type 1, when it was). A tap opens the item's details.
 */
public class NewChildOngoingOrderAdapter extends RecyclerView.Adapter<NewChildOngoingOrderAdapter.ViewHolder> {

    public interface OnOrderItemClickListener {
        void OnOrderItemClick(CompletedOrder order, OrderProduct product);
    }

    private final Context context;
    private final CompletedOrder order;
    /**
     * Only the value 1 is tested; every other value shows the due-by text.
     */
    private final int type;
    private final OnOrderItemClickListener listener;

    public NewChildOngoingOrderAdapter(Context context, CompletedOrder order, int type, OnOrderItemClickListener listener) {
        this.context = context;
        this.order = order;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewChildOngoingOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = order.getOrderProduct().get(position);
        // Only the first image is loaded, and only when one exists.
        if (item.getProduct().getImages() != null && !item.getProduct().getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, item.getProduct().getImages().get(0).getUrl(), holder.binding.imgProduct,
                    R.drawable.button_white_has_stroke, false);
        }
        holder.binding.tvBrandName.setText(item.getProduct().getBrandName());
        holder.binding.tvProductName.setText(item.getProduct().getName());

        OrderTracking tracking = item.getOrderTracking();
        // Reset on every bind so that a rebound row shows no date when tracking or its times are
        // missing.
        String label = "";
        if (tracking != null) {
            if (type == 1) {
                // Delivery time takes priority, and pickup time is used only when delivery time is
                // empty. For example, an empty delivery time and a pickup time of "120" gives 120.
                String at = !TextUtils.isEmpty(tracking.getDeliveredAt()) ? tracking.getDeliveredAt() : tracking.getPickedUpAt();
                if (!TextUtils.isEmpty(at)) {
                    // Times are stored in seconds and scaled to milliseconds for formatting. A
                    // value that is not a number throws NumberFormatException.
                    label = context.getString(R.string.delivery_on) + ": " + Helpers.convertMillisecondToDate(Long.parseLong(at) * 1000L);
                }
            } else {
                // A delivery method equal to "Delivery", in any case, uses the end of the arrival
                // window. Any other method, including null, uses the end of the pickup window.
                String by = "Delivery".equalsIgnoreCase(order.getDeliveryMethod()) ? tracking.getExpectedArrivalTo() : tracking.getExpectedPickupTo();
                if (!TextUtils.isEmpty(by)) {
                    label = context.getString(R.string.delivery_by) + " " + Helpers.convertMillisecondToDate(Long.parseLong(by) * 1000L);
                }
            }
        }
        holder.binding.tvDeliveryLabel.setText(label);
        holder.binding.tvOngoingTrack.setText(context.getString(R.string.label_track_order));
        // The row and the track text share this listener, so both open the same details.
        View.OnClickListener open = v -> listener.OnOrderItemClick(order, item);
        holder.itemView.setOnClickListener(open);
        holder.binding.tvOngoingTrack.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null product list gives zero rows, so binding never indexes into it.
        return order.getOrderProduct() == null ? 0 : order.getOrderProduct().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNewChildOngoingOrderBinding binding;

        ViewHolder(ItemNewChildOngoingOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
