/*
 * Shows a product's size guide from values passed in the launching intent: a list of sizes, an
 * optional guide text, a column count and a strong-size flag. The sizes go into a grid through
 * SizingAdapter. The adapter gets the same count and flag so that it matches the grid's
 * orientation. The close view leaves the screen through onBackPressed.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.Sizing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;

import java.util.ArrayList;

public class ProductSizingActivity extends BaseActivity {
    @BindView(R.id.recyclerView_sizing)
    RecyclerView rclSizing;
    @BindView(R.id.tvSizeGuideText)
    TextView tvSizeGuideText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sizing);
        ButterKnife.bind(this);

        // With no intent, the bound views stay as the layout inflated them, and no adapter is set.
        if (getIntent() == null) return;
        ArrayList<String> sizingList = getIntent().getStringArrayListExtra("PRODUCT_SIZING_INTENT");
        String guideText = getIntent().getStringExtra("PRODUCT_SIZING_GUIDE_TEXT_INTENT");

        // The guide text starts hidden and is shown only when the extra holds non-empty text, so a
        // null or "" extra keeps it gone.
        tvSizeGuideText.setVisibility(View.GONE);
        if (guideText != null && !guideText.isEmpty()) {
            tvSizeGuideText.setText(guideText);
            tvSizeGuideText.setVisibility(View.VISIBLE);
        }

        int sizeColumnCount = getIntent().getIntExtra("PRODUCT_SIZE_COLUMN_INTENT", 0);
        boolean strongSize = getIntent().getBooleanExtra("PRODUCT_STRONG_SIZE_INTENT", false);

        // A count of zero, which is also the default when the extra is missing, skips both the
        // layout manager and the adapter, so the grid shows nothing. With strong size the grid
        // scrolls horizontally and the count becomes rows instead of columns: a count of 3 gives
        // three rows running sideways.
        if (sizeColumnCount > 0) {
            if (!strongSize) {
                rclSizing.setLayoutManager(new GridLayoutManager(this, sizeColumnCount));
            } else {
                rclSizing.setLayoutManager(new GridLayoutManager(this, sizeColumnCount, GridLayoutManager.HORIZONTAL, false));
            }

            SizingAdapter sizingAdapter = new SizingAdapter(this, sizeColumnCount, sizingList, strongSize);
            rclSizing.setAdapter(sizingAdapter);
        }
    }

    @OnClick(R.id.closeSizeGuide)
    public void OnToolbarActionLeftClick() {
        // An exception from going back is printed instead of being thrown out of the click
        // handler.
        try {
            onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
