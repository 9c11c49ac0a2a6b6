/*
 * Lists the sort choices of a my-items page and marks the chosen one through each SortByMyItem's
 * focused flag. The list belongs to the caller, so flags set here are seen by whoever holds it.
 * After a tap exactly one entry is marked, and getSortByName and getSortByValue read that entry
 * back.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.databinding.ItemSortByBinding;

import java.util.List;

/**
 * The sort list of a my-items page. The chosen entry shows a mark; tapping another entry chooses
 * it and reports it, tapping the chosen one only closes the list.
 */
public class SortByMyItemsAdapter extends RecyclerView.Adapter<SortByMyItemsAdapter.Holder> {

    public interface OnSortByClickListener {
        void onClicked(SortByMyItem item);

        void doNothing();
    }

    private final Context context;
    private final List<SortByMyItem> items;
    private final OnSortByClickListener listener;

    public SortByMyItemsAdapter(Context context, List<SortByMyItem> items, OnSortByClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSortByBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SortByMyItem item = items.get(position);
        holder.binding.buttonMyAccountName.setText(item.getName());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is marked.
        holder.binding.buttonMyAccountDrawableRight.setVisibility(item.isFocused() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (item.isFocused()) {
                listener.doNothing();
                return;
            }
            // Focus is matched by identity, so only the tapped entry stays marked even if two
            // entries compare equal.
            for (SortByMyItem other : items) {
                other.setFocused(other == item);
            }
            // All rows are bound again to move the mark. The flags are set before onClicked, so
            // getSortByName called from the listener already returns the new choice.
            notifyDataSetChanged();
            listener.onClicked(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the first marked entry, or null when none is marked.
     */
    private SortByMyItem focused() {
        for (SortByMyItem item : items) {
            if (item.isFocused()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Both getters return an empty string when no entry is marked.
     */
    public String getSortByName() {
        SortByMyItem item = focused();
        return item == null ? "" : item.getName();
    }

    public String getSortByValue() {
        SortByMyItem item = focused();
        return item == null ? "" : item.getValue();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSortByBinding binding;

        Holder(ItemSortByBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
