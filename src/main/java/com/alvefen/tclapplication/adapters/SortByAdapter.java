/*
 * Shows the sort options as rows labelled with their names and marks the row whose key matches the
 * key tapped last. setData replaces every row and redraws them all. A tap stores the option's key
 * in mSelectedKey and only then hands the option to the listener. The mark is drawn only while a
 * row binds, so each row shows mSelectedKey as it stood at that row's latest bind.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemSortByBinding;
import com.alvefen.tclapplication.object.MultipleProduct.SortOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort options of the product list; the one chosen last is marked.
 */
public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {

    public interface OnSortByClickListener {
        void onSortByClick(SortOptions sortOption);
    }

    private final Context mContext;
    private final OnSortByClickListener mListener;
    /**
     * Never null: setData swaps a null list for an empty one, so getItemCount can always call
     * size().
     */
    private List<SortOptions> mData = new ArrayList<>();
    /**
     * Null until the first tap, and while it is null no row is marked.
     */
    private String mSelectedKey;

    public SortByAdapter(Context context, OnSortByClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setData(List<SortOptions> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSortByBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SortOptions option = mData.get(position);
        holder.binding.buttonMyAccountName.setText(option.getName());
        // INVISIBLE rather than GONE keeps the marker's space, so the row's layout is the same
        // whether or not it is marked.
        holder.binding.buttonMyAccountDrawableRight.setVisibility(
                option.getKey() != null && option.getKey().equals(mSelectedKey) ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Stored before the listener runs, so a listener that calls setData gets the new key
            // drawn.
            mSelectedKey = option.getKey();
            mListener.onSortByClick(option);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSortByBinding binding;

        ViewHolder(ItemSortByBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
