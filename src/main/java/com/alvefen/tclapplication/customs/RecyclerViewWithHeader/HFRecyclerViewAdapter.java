package com.alvefen.tclapplication.customs.RecyclerViewWithHeader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row before the data and an optional footer row after
 * it (for example a "load more" view). Subclasses create and bind the data rows; data positions
 * passed to them start at 0 whether or not a header is shown.
 */
public abstract class HFRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private List<T> data = new ArrayList<>();
    private View headerView;
    private View footerView;
    /** The context the subclasses inflate and bind their rows with. */
    protected final Context context;

    public HFRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items == null || items.isEmpty()) return;
        int start = getHeaderCount() + data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setHeaderView(View header) {
        boolean had = hasHeader();
        boolean replaced = had && header != headerView;
        headerView = header;
        // Another view takes a new row: the holder of the old view is not bound again.
        if (replaced) notifyItemRemoved(0);
        if (had && !replaced) notifyItemChanged(0);
        else notifyItemInserted(0);
    }

    public void removeHeader() {
        if (!hasHeader()) return;
        headerView = null;
        notifyItemRemoved(0);
    }

    public void setFooterView(View footer) {
        boolean had = hasFooter();
        boolean replaced = had && footer != footerView;
        footerView = footer;
        int position = getHeaderCount() + data.size();
        // Another view takes a new row: the holder of the old view is not bound again.
        if (replaced) notifyItemRemoved(position);
        if (had && !replaced) notifyItemChanged(position);
        else notifyItemInserted(position);
    }

    public void removeFooter() {
        if (!hasFooter()) return;
        footerView = null;
        notifyItemRemoved(getHeaderCount() + data.size());
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    public boolean isHeader(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooter(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    /** Notifies a change of the data row at dataPosition (header offset added). */
    public void notifyMyItemChanged(int dataPosition) {
        notifyItemChanged(dataPosition + getHeaderCount());
    }

    private int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER;
        if (isFooter(position)) return TYPE_FOOTER;
        return getDataItemViewType(position - getHeaderCount());
    }

    /** View type of a data row; 0 unless a subclass shows rows of several kinds. */
    protected int getDataItemViewType(int dataPosition) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return new FrameHolder(headerView);
        if (viewType == TYPE_FOOTER) return new FrameHolder(footerView);
        return onCreateDataItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            headerOnVisibleItem(holder.itemView);
        } else if (isFooter(position)) {
            footerOnVisibleItem(holder.itemView);
        } else {
            onBindDataItemViewHolder((VH) holder, position - getHeaderCount());
        }
    }

    public abstract VH onCreateDataItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataItemViewHolder(VH holder, int position);

    public abstract void headerOnVisibleItem(View header);

    public abstract void footerOnVisibleItem(View footer);

    private static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(View itemView) {
            super(itemView);
            // Never reused: a header or footer row gets a new holder of the view set at that time.
            setIsRecyclable(false);
            // A header or footer view that was shown before is taken out of its old row first.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
        }
    }
}
