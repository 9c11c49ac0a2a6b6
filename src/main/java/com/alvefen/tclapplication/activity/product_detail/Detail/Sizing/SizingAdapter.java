/*
 * Renders each string of a flat list as one cell; bold headers and dividers are worked out from
 * the position and column alone, with no other knowledge of rows.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.Sizing;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemStrongSizingViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a sizing table, in the order the grid lays them out (item_strong_sizing_view).
 * The header cells are bold: the first row of a plain table, or, in a table with a
 * &lt;strong&gt; header (laid out sideways), the cells of the first column, which come first.
 * Cells may hold HTML. The last cell of a grid line has no divider on its right.
 */
public class SizingAdapter extends RecyclerView.Adapter<SizingAdapter.SizingViewHolder> {

    private final Context context;
    /**
     * Cells per grid line; it must be above 0, since the divider rule takes position modulo
     * column.
     */
    private final int column;
    private final List<String> sizingList;
    private final boolean isStrong;

    public SizingAdapter(Context context, int column, List<String> sizingList, boolean isStrong) {
        this.context = context;
        this.column = column;
        // A null list shows an empty table.
        this.sizingList = sizingList != null ? sizingList : new ArrayList<>();
        this.isStrong = isStrong;
    }

    @NonNull
    @Override
    public SizingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SizingViewHolder(ItemStrongSizingViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SizingViewHolder holder, int position) {
        String cell = sizingList.get(position);
        holder.binding.sizeName.setText(Html.fromHtml(cell));
        // The first column positions are bold: with column 4, cells 0 to 3.
        holder.binding.sizeName.setTypeface(null, position < column ? Typeface.BOLD : Typeface.NORMAL);
        // In a plain table every column-th cell loses its divider: with column 4, positions 3, 7
        // and 11. A strong table shows the divider on every cell.
        holder.binding.sizeLineRight.setVisibility(!isStrong && (position + 1) % column == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return sizingList.size();
    }

    static class SizingViewHolder extends RecyclerView.ViewHolder {
        final ItemStrongSizingViewBinding binding;

        SizingViewHolder(ItemStrongSizingViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
