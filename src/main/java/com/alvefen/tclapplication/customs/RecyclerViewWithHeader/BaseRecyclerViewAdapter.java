/*
 * Holds the items for the subclasses and reports their count to the RecyclerView.
 */
package com.alvefen.tclapplication.customs.RecyclerViewWithHeader;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses create and bind the rows.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount() returns 0 rather than throwing.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
