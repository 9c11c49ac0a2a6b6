/*
 * Adapter that binds each refund option row through data binding. Every bind builds a new
 * OrderRefundItemViewModel from the option at that position and the shared listener, and applies
 * it at once. getDataList returns the same list the adapter reads, so a caller that edits it, for
 * example by flipping isSelected, must notify the adapter before the rows change.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.OrderRefundMethodItemBinding;

import java.util.List;

/**
 * The ways a refund can go (see OrderRefundMethodVo), one a row bound to its
 * OrderRefundItemViewModel: selecting one, verifying a saved account or reading "know more" go to
 * the listener. The list is the caller's, rebuilt in place.
 */
public class OrderRefundMethodAdapter extends RecyclerView.Adapter<OrderRefundMethodAdapter.ViewHolder> {

    private final Context context;
    private final List<OrderRefundMethodVo> dataList;
    private final OrderRefundItemViewModel.OnPaymentOptionClickListener listener;

    public OrderRefundMethodAdapter(Context context, List<OrderRefundMethodVo> dataList, OrderRefundItemViewModel.OnPaymentOptionClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    public List<OrderRefundMethodVo> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderRefundMethodItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh view model for each bind carries the current position, so a recycled row never
        // reports an old one.
        holder.binding.setViewmodel(new OrderRefundItemViewModel(dataList.get(position), position, listener));
        // Applies the values now rather than on the next frame, so a recycled row does not briefly
        // show the previous option's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OrderRefundMethodItemBinding binding;

        ViewHolder(OrderRefundMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
