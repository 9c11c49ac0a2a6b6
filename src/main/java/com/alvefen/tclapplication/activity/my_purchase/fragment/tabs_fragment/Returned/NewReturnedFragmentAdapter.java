/*
 * Keeps its own list of orders and, for each order row, builds a nested vertical list of that
 * order's products, passing the shared item-click listener down to each nested adapter. setData
 * replaces the whole list and redraws every row. addData appends a page and announces only the new
 * range.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.databinding.ItemNewReturnedOrderBinding;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The returned orders: each order's date, id and number of items, over its returned items (see
 * NewChildReturnedOrderAdapter).
 */
public class NewReturnedFragmentAdapter extends RecyclerView.Adapter<NewReturnedFragmentAdapter.ViewHolder> {

    private final Context context;
    private final NewChildReturnedOrderAdapter.OnOrderItemClickListener listener;
    /**
     * This list is never null: it starts empty, and setData always replaces it with a copy.
     */
    private List<CompletedOrder> data = new ArrayList<>();

    public NewReturnedFragmentAdapter(Context context, NewChildReturnedOrderAdapter.OnOrderItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify
     * calls.
     */
    public List<CompletedOrder> getData() {
        return data;
    }

    public void setData(List<CompletedOrder> data) {
        // The list is copied so that later changes to the caller's list cannot alter rows without
        // a notify.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<CompletedOrder> more) {
        // The new rows start at the old size; for example, 10 orders plus 5 more notifies
        // positions 10 to 14.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewReturnedOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompletedOrder order = data.get(position);
        // created is read as seconds and scaled to milliseconds before formatting; for example,
        // "120" becomes 120000. A non-numeric value throws NumberFormatException.
        holder.binding.tvOrderDate.setText(context.getString(R.string.order_placed_on).replace("{x}",
                Helpers.convertMillisecondToDate(Long.parseLong(order.getCreated()) * 1000L)));
        holder.binding.tvOrderId.setText(context.getString(R.string.order_id).replace("{x}", order.getId()));
        holder.binding.tvOrderQuantity.setText(context.getString(R.string.label_order_items_count, order.getOrderProduct().size()));
        // A new layout manager and child adapter are made on every bind because a recycled row may
        // now hold a different order. Nested scrolling is off so the outer list does all the
        // scrolling.
        holder.binding.lvChildCompletedItem.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.lvChildCompletedItem.setNestedScrollingEnabled(false);
        holder.binding.lvChildCompletedItem.setAdapter(new NewChildReturnedOrderAdapter(context, order, listener));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNewReturnedOrderBinding binding;

        ViewHolder(ItemNewReturnedOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
