/*
 * Adapter that shows each product line of a completed order in the order's payment summary.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills that row from
 * the item at its position. It chooses between two prices and formats the result with the order's
 * exchange rates through AppSettings. The items list and the order are held by reference, so a
 * caller that changes them must notify the adapter.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.databinding.ItemOrderDetailsItemBinding;
import com.alvefen.tclapplication.object.AppSettings;

import java.util.List;

/**
 * The price of each item of an order of several, in the order's payment summary: its name and
 * its price at the order's exchange rates.
 */
public class OrderDetailItemAdapter extends RecyclerView.Adapter<OrderDetailItemAdapter.ViewHolder> {

    private final Context context;
    private final List<OrderProduct> items;
    private final CompletedOrder order;

    public OrderDetailItemAdapter(Context context, List<OrderProduct> items, CompletedOrder order) {
        this.context = context;
        this.items = items;
        this.order = order;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOrderDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = items.get(position);
        holder.binding.tvItemCounter.setText(item.getProduct().getName());
        // A multi-country order uses the item's multi_country_price only when it is above zero.
        // Otherwise, and for every other order, the pricing string is parsed, so a multi-country
        // item priced 0 falls back to pricing, and a non-numeric pricing throws
        // NumberFormatException.
        double price = order.isMultiCountry() && item.getMulti_country_price() > 0
                ? item.getMulti_country_price() : Double.parseDouble(item.getPricing());
        holder.binding.tvItemPrice.setText(AppSettings.currencyFormatExchangeRate(context, price, order.getExchangeRates()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOrderDetailsItemBinding binding;

        ViewHolder(ItemOrderDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
