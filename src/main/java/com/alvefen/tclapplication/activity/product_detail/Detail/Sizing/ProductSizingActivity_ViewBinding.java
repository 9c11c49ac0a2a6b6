/*
 * Looks up ProductSizingActivity's text view and recycler view by id, stores them in its fields,
 * and routes clicks on the close view to OnToolbarActionLeftClick. unbind later clears all of
 * these. The one-argument constructor searches the window's decor view, so it can only find the
 * views after setContentView has run.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.Sizing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class ProductSizingActivity_ViewBinding implements Unbinder {
    private ProductSizingActivity target;
    /**
     * Keeps the close view so that unbind can detach its click listener.
     */
    private View view7f0901b8;

    public ProductSizingActivity_ViewBinding(ProductSizingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The required lookups fail when an id is missing from source or the view has a different
     * type.
     */
    public ProductSizingActivity_ViewBinding(final ProductSizingActivity target, View source) {
        this.target = target;

        View view;
        target.tvSizeGuideText = Utils.findRequiredViewAsType(source, R.id.tvSizeGuideText, "field 'tvSizeGuideText'", TextView.class);
        target.rclSizing = Utils.findRequiredViewAsType(source, R.id.recyclerView_sizing, "field 'rclSizing'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closeSizeGuide, "method 'OnToolbarActionLeftClick'");
        view7f0901b8 = view;
        // The debouncing listener ignores clicks that arrive while one is already being handled,
        // so a quick double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnToolbarActionLeftClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProductSizingActivity target = this.target;
        // Once target has been cleared, a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSizeGuideText = null;
        target.rclSizing = null;

        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
    }
}
