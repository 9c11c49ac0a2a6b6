/*
 * Gives a RecyclerView one inflated item_proceed row for each list entry; it reads only the list's
 * size, never its elements.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.Proceed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

import java.util.List;

/**
 * The rows of ProceedActivity's list: one item_proceed row for each item it is given (none when
 * it is given no list).
 */
public class ProceedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Holds the caller's own list rather than a copy, so changes to it appear after a notify call.
     */
    private final List<?> mItems;

    public ProceedAdapter(Context context, List<?> items) {
        mContext = context;
        mItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass around the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_proceed, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }
}
