/*
 * Starts the size guide with six cells, three columns, guide text and the strong-size flag off,
 * then checks the guide text, the grid and the close button. With three columns the cells form two
 * rows, "EU 50 52" and "US 5 6". The grid is measured and laid out at 1080 by 1920 so its view
 * holders exist; position 1, in the first row, must be bold and position 4, in the second, must
 * not be.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.Sizing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The size guide opened with the table the product page flattens: one grid line per table row,
 * the header row bold, the guide text above it; the close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ProductSizingActivityTest {

    @Test
    public void showsTheTableRowByRowWithItsHeaderAndCloses() {
        // A flat row-major list; the column extra of 3 splits it into two rows of three.
        ArrayList<String> cells = new ArrayList<>(Arrays.asList("EU", "50", "52", "US", "5", "6"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSizingActivity.class)
                .putStringArrayListExtra("PRODUCT_SIZING_INTENT", cells)
                .putExtra("PRODUCT_SIZING_GUIDE_TEXT_INTENT", "Ring sizes by standard.")
                .putExtra("PRODUCT_SIZE_COLUMN_INTENT", 3)
                .putExtra("PRODUCT_STRONG_SIZE_INTENT", false);
        ProductSizingActivity activity = Robolectric.buildActivity(ProductSizingActivity.class, intent).setup().get();

        TextView guide = activity.findViewById(R.id.tvSizeGuideText);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals("Ring sizes by standard.", guide.getText().toString());

        RecyclerView grid = activity.findViewById(R.id.recyclerView_sizing);
        // Exact specs give the grid a real size; without a layout pass
        // findViewHolderForAdapterPosition would find no holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        TextView header = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.size_name);
        TextView cell = grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.size_name);
        assertEquals("50", header.getText().toString());
        assertEquals(Typeface.BOLD, header.getTypeface().getStyle());
        assertEquals("5", cell.getText().toString());
        // A cell outside the first row has either no typeface set or a normal one.
        assertTrue(cell.getTypeface() == null || cell.getTypeface().getStyle() == Typeface.NORMAL);

        ScreenTap.on(activity.findViewById(R.id.closeSizeGuide));
        // The close finishes the screen at once, with no wait for the looper.
        assertTrue(activity.isFinishing());
        // ButterKnife's click debouncing is switched back on by a posted task.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
