/*
 * Draws one row per day key of the map it is given, in the map's iteration order. Each row holds a
 * nested list built by TlcCashHistroyItemAdapter over that day's transactions. The map is shared
 * with its owner, which adds to it and calls notifyDataSetChanged. Binding the last position
 * serves as the paging signal.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashTransactionHistoryVo;
import com.alvefen.tclapplication.databinding.FragmentTlcCashHistoryItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The history grouped by day: each row is a day with its transactions. Binding the last day tells
 * the listener the end of the loaded pages is reached.
 */
public class TlcCashHistroyRecyclerViewAdapter extends RecyclerView.Adapter<TlcCashHistroyRecyclerViewAdapter.ViewHolder> {

    public interface OnTlcCashTransactionListener {
        void onPageEndListener();
    }

    /**
     * Read live on every bind, and getItemCount is its size.
     */
    private final Map<String, List<TlcCashTransactionHistoryVo>> transactionMap;
    private final OnTlcCashTransactionListener pageListener;
    private final TlcCashHistroyItemAdapter.OnTlcCashTransactionClickListener clickListener;
    private final Context context;

    public TlcCashHistroyRecyclerViewAdapter(Map<String, List<TlcCashTransactionHistoryVo>> transactionMap,
                                             OnTlcCashTransactionListener pageListener,
                                             TlcCashHistroyItemAdapter.OnTlcCashTransactionClickListener clickListener,
                                             Context context) {
        this.transactionMap = transactionMap;
        this.pageListener = pageListener;
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentTlcCashHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position picks a key by copying the keys into a list on every bind, so row order is
        // the map's iteration order. With a LinkedHashMap that is the order in which days were
        // first added.
        String day = new ArrayList<>(transactionMap.keySet()).get(position);
        holder.binding.tvTransactionDate.setText(day);
        // A fresh layout manager and item adapter are made on each bind, so a recycled row shows
        // only the new day's transactions.
        holder.binding.rvTransactionItem.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.rvTransactionItem.setAdapter(new TlcCashHistroyItemAdapter(transactionMap.get(day), clickListener, context));
        // Fires every time the last row is bound, including on first layout when all days fit on
        // screen; the listener decides whether a page is actually requested.
        if (position == getItemCount() - 1) {
            pageListener.onPageEndListener();
        }
    }

    @Override
    public int getItemCount() {
        return transactionMap.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentTlcCashHistoryItemBinding binding;

        ViewHolder(FragmentTlcCashHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
