/*
 * Shows the results of a my-items search in a list that can carry a header and footer, with each
 * row drawn by MyItemRowHolder. Taps and removals go to the screen through
 * OnSearchItemClickListener.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.List;

/**
 * The items a my-items search found; tapping one opens it with its actions.
 */
public class SearchMyItemsAdapter extends HFRecyclerViewAdapter<SearchItemResult, MyItemRowHolder> {

    /**
     * The screen implements this. onClicked gets the tapped row's position and result, and
     * onDataChanged gets the list size after each removeItem call.
     */
    public interface OnSearchItemClickListener {
        void onClicked(int position, SearchItemResult item);

        void onDataChanged(int countResult);
    }

    private final OnSearchItemClickListener listener;

    public SearchMyItemsAdapter(Context context, OnSearchItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        SearchItemResult item = getData().get(position);
        holder.bindItem(context, item);
        holder.itemView.setOnClickListener(v -> listener.onClicked(position, item));
    }

    /**
     * Removes the row at position and sets the shortened list again. The listener hears the size
     * even when position is out of range and nothing was removed: a list of 3 with position 5
     * reports 3.
     */
    public void removeItem(int position) {
        List<SearchItemResult> items = getData();
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            setData(items);
        }
        listener.onDataChanged(items.size());
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
