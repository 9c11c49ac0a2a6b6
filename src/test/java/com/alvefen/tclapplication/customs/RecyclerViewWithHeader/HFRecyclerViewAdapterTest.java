/*
 * Checks the header/footer adapter by filling it with two strings, a header view and a footer
 * view, then creating and binding every position by hand the way a RecyclerView would. Positions
 * handed to the data hooks leave out the header, so adapter positions 1 and 2 reach the binder as
 * 0 and 1. Adding data and then removing the footer must change both the count and what position 3
 * holds.
 */
package com.alvefen.tclapplication.customs.RecyclerViewWithHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Header and footer rows around the data rows, as the product and my-items lists use them. */
@RunWith(RobolectricTestRunner.class)
public class HFRecyclerViewAdapterTest {

    /**
     * Minimal concrete holder, needed because RecyclerView.ViewHolder is abstract.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    @Test
    public void dataRowsKeepTheirPositionsBetweenHeaderAndFooter() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> bound = new ArrayList<>();
        // The anonymous subclass supplies only the data-row hooks; header and footer rows come
        // from the views set below.
        HFRecyclerViewAdapter<String, Holder> adapter = new HFRecyclerViewAdapter<String, Holder>(app) {
            @Override
            public Holder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
                return new Holder(new TextView(app));
            }

            @Override
            public void onBindDataItemViewHolder(Holder holder, int position) {
                // Records the data index, which the next line also uses to read from getData().
                bound.add(position);
                ((TextView) holder.itemView).setText(getData().get(position));
            }

            @Override
            public void headerOnVisibleItem(View header) {
            }

            @Override
            public void footerOnVisibleItem(View footer) {
            }
        };
        List<String> items = new ArrayList<>();
        items.add("a");
        items.add("b");
        adapter.setData(items);
        View header = new TextView(app);
        View footer = new TextView(app);
        adapter.setHeaderView(header);
        adapter.setFooterView(footer);
        // One header, two data rows and one footer.
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isHeader(0));
        assertTrue(adapter.isFooter(3));

        FrameLayout parent = new FrameLayout(app);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Header and footer rows have view types of their own, so creating a holder for them
            // must return the set view itself rather than a new data view.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            if (position == 0) assertEquals(header, holder.itemView);
            if (position == 3) assertEquals(footer, holder.itemView);
        }
        // Header and footer rows never reach onBindDataItemViewHolder.
        assertEquals(List.of(0, 1), bound);

        List<String> more = new ArrayList<>();
        more.add("c");
        // addData appends, so "c" becomes data index 2 at adapter position 3.
        adapter.addData(more);
        adapter.removeFooter();
        assertFalse(adapter.hasFooter());
        // With the footer gone, the count is the header plus three rows, 4 again, and position 3
        // is now a data row.
        assertEquals(4, adapter.getItemCount());
        assertFalse(adapter.isFooter(3));
    }
}
