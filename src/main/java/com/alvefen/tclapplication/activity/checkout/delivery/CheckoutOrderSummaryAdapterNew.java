/*
 * Shows the checkout products as one list split into shipment groups, using each item's first and
 * last flags to place group headers and closing lines. The adapter keeps its own copy of the
 * products. refresh replaces that copy and the delivery type together and redraws every row, so
 * the express logo, which depends on the delivery type, changes along with the list.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.databinding.ItemCheckoutOrderSummaryNewBinding;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery step's order summary: the products in their shipment groups (as
 * NormalCheckout.arrangeListIncludingLastItemOfGroup orders them). The first product of a group
 * shows the group's expected delivery or pick-up time and, for express stock, the express logo;
 * a line closes each group after its last product.
 */
public class CheckoutOrderSummaryAdapterNew extends RecyclerView.Adapter<CheckoutOrderSummaryAdapterNew.ViewHolder> {
    private final Context context;
    private final List<ProductCheckout> productCheckouts;
    /**
     * Stays 0 (delivery) until the first refresh call, so the express logo can already show before
     * any refresh.
     */
    private int deliveryType;

    public CheckoutOrderSummaryAdapterNew(Context context, List<ProductCheckout> productCheckouts) {
        this.context = context;
        // Copied into a new list so refresh can clear and refill it even when the caller passes
        // back the same list it gave here; clearing the caller's own list would empty it before
        // addAll.
        this.productCheckouts = new ArrayList<>(productCheckouts);
    }

    /** Shows these products for the delivery type (0 delivery, 1 pick-up). */
    public void refresh(List<ProductCheckout> productCheckouts, int deliveryType) {
        this.productCheckouts.clear();
        this.productCheckouts.addAll(productCheckouts);
        this.deliveryType = deliveryType;
        // Every row is redrawn because group boundaries and the delivery type can change for any
        // item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCheckoutOrderSummaryNewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductCheckout productCheckout = productCheckouts.get(position);
        Helpers.setImageWithGlide(context, productCheckout.getpImageUrl(), holder.binding.imgProduct, R.drawable.button_white_has_stroke, true);
        String expectedTime = productCheckout.getExpectedTime();
        if (productCheckout.isFirstItem() && expectedTime != null && !expectedTime.isEmpty()) {
            holder.binding.tvDeliveryTime.setVisibility(View.VISIBLE);
            String label = productCheckout.getExpectedLabel();
            // Label and time are joined with one space, so label "Ready in" and time "2 days" give
            // "Ready in 2 days"; with a null or empty label only the time shows.
            holder.binding.tvDeliveryTime.setText(label == null || label.isEmpty() ? expectedTime : label + " " + expectedTime);
        } else {
            holder.binding.tvDeliveryTime.setVisibility(View.GONE);
        }
        // The logo needs all three: the group's first item, delivery type 0 and the item's express
        // flag; in pick-up mode it is always hidden.
        holder.binding.ivExpressLogo.setVisibility(productCheckout.isFirstItem() && deliveryType == 0 && productCheckout.isExpressLogo() ? View.VISIBLE : View.GONE);
        // A line follows a group's last item except at the very end: with groups [A, B] and [C], B
        // at position 1 gets a line, while C at position 2 (size 3 minus 1) does not.
        holder.binding.view.setVisibility(productCheckout.isLastItem() && position != productCheckouts.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return productCheckouts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCheckoutOrderSummaryNewBinding binding;

        ViewHolder(ItemCheckoutOrderSummaryNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
