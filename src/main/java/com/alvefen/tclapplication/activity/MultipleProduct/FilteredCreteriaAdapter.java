/*
 * Shows one chip per applied filter, drawn from a list shared with the caller. A tap removes that
 * chip's entry from the same list and animates the removal. It then passes the removed filter and
 * its former position to the listener, so the listener sees a list that no longer holds it.
 */
package com.alvefen.tclapplication.activity.MultipleProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemAlertCriteriaBinding;

import java.util.List;

/**
 * The chips of the filters applied to the product list. Tapping a chip takes it off the list and
 * then tells the listener, which drops the filter and reloads.
 */
public class FilteredCreteriaAdapter extends RecyclerView.Adapter<FilteredCreteriaAdapter.ViewHolder> {

    public interface OnFilterCreteriaListener {
        void OnFilterCreteriaSelected(FilterCreteria filterCreteria, int position);
    }

    private final Context mContext;
    /**
     * The caller's own list; removals made here change it in place.
     */
    private final List<FilterCreteria> mData;
    private final OnFilterCreteriaListener mListener;

    public FilteredCreteriaAdapter(Context context, List<FilterCreteria> data, OnFilterCreteriaListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAlertCriteriaBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterCreteria filterCreteria = mData.get(position);
        // The size name goes in front only when it is neither null nor empty; otherwise the plain
        // name is shown.
        String name = filterCreteria.getSizeName() != null && !filterCreteria.getSizeName().isEmpty()
                ? filterCreteria.getSizeName() + " " + filterCreteria.getName() : filterCreteria.getName();
        holder.binding.criteriaName.setText(name);
        holder.binding.btnClearCriteria.setImageResource(R.drawable.ic_close);
        holder.binding.rootLayout.setOnClickListener(v -> {
            // The position is looked up at tap time. During a pending layout change it is
            // NO_POSITION, and the tap is dropped so that no wrong entry is removed.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // Removal happens before the callback, so the position passed on is where the filter
            // used to be, and the list now holds one fewer entry.
            FilterCreteria selected = mData.remove(at);
            notifyItemRemoved(at);
            mListener.OnFilterCreteriaSelected(selected, at);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAlertCriteriaBinding binding;

        ViewHolder(ItemAlertCriteriaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
