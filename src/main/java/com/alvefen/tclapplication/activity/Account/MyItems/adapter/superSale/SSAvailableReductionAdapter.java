/*
 * Shows a list of reductions, each row with a label and a tick reflecting its userSelected flag. A
 * tap only reports the row's position and reduction to the listener. The flags change and rows
 * redraw only through updateSelection, which moves the tick to one row, or unSelectAllItem, which
 * clears it.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProductReduction;
import com.alvefen.tclapplication.databinding.ItemSuperSaleAvailableReductionBinding;

import java.util.List;

/**
 * The price reductions the listed super sale items can join; choosing one applies it to every
 * item that offers it. At most one is selected.
 */
public class SSAvailableReductionAdapter extends RecyclerView.Adapter<SSAvailableReductionAdapter.Holder> {

    public interface OnReductionClickListener {
        void onReductionSelect(int position, MyItemsSaleProductReduction reduction);
    }

    private final Context context;
    /**
     * The caller's list is stored as given. Flag changes made here therefore appear in the
     * caller's list, and getData returns that same list.
     */
    private final List<MyItemsSaleProductReduction> reductions;
    private final OnReductionClickListener listener;

    public SSAvailableReductionAdapter(Context context, List<MyItemsSaleProductReduction> reductions, OnReductionClickListener listener) {
        this.context = context;
        this.reductions = reductions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSuperSaleAvailableReductionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyItemsSaleProductReduction reduction = reductions.get(position);
        // A null title falls back to the reduction followed by a percent sign, for example a
        // reduction of 20 shows "20%".
        holder.binding.tvSaleDiscount.setText(reduction.getTitle() != null ? reduction.getTitle() : reduction.getReduction() + "%");
        // The tick shows the stored flag only. Clicking the row does not change it by itself.
        holder.binding.cbStatus.setSelected(reduction.isUserSelected());
        // getAdapterPosition is read at click time, so it reflects moves since the bind. The
        // reduction is the one captured at bind time.
        holder.binding.getRoot().setOnClickListener(v -> listener.onReductionSelect(holder.getAdapterPosition(), reduction));
    }

    @Override
    public int getItemCount() {
        return reductions.size();
    }

    public List<MyItemsSaleProductReduction> getData() {
        return reductions;
    }

    public void updateSelection(int position) {
        // Sets the flag on exactly the row at position and clears all others, keeping at most one
        // selected. A position outside the list, such as -1, clears every row.
        for (int i = 0; i < reductions.size(); i++) {
            reductions.get(i).setUserSelected(i == position);
        }
        // Every row is redrawn because any of them may have lost its tick.
        notifyDataSetChanged();
    }

    public void unSelectAllItem() {
        for (MyItemsSaleProductReduction reduction : reductions) {
            reduction.setUserSelected(false);
        }
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSuperSaleAvailableReductionBinding binding;

        Holder(ItemSuperSaleAvailableReductionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
