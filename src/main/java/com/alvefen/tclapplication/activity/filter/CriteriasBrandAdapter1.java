/*
 * Shows the brand values of a filter criterion in a RecyclerView, one data-bound row per value.
 * Each row's binding gets both its CriteriasChildDO and the one shared listener, so the layout
 * itself reports the tap. The adapter keeps the caller's list, not a copy, so edits to that list
 * show only after the caller notifies the adapter.
 */
package com.alvefen.tclapplication.activity.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemCriteriasChild1Binding;

import java.util.List;

/**
 * Brand values of a filter criterion, one ticked row each (item_criterias_child1); a tap on a
 * name goes to the listener.
 */
public class CriteriasBrandAdapter1 extends RecyclerView.Adapter<CriteriasBrandAdapter1.ViewHolder> {

    /**
     * Read on every bind and count, so its size must match what the adapter last reported.
     */
    private final List<CriteriasChildDO> items;
    private final BrandItemClickListener listener;

    public CriteriasBrandAdapter1(List<CriteriasChildDO> items, BrandItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCriteriasChild1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setCriteriaViewModel(items.get(position));
        // The same listener goes to every row; the row's item is what tells taps apart.
        holder.binding.setBrandItemClick(listener);
        // Applies the new item at once, so a recycled row does not briefly show the value it held
        // before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCriteriasChild1Binding binding;

        ViewHolder(ItemCriteriasChild1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the value whose row was tapped.
     */
    public interface BrandItemClickListener {
        void onBrandItemClicked(CriteriasChildDO item);
    }
}
