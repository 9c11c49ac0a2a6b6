/*
 * Builds its view in code as a vertical LinearLayout and fills it once from the fragment
 * arguments; nothing is reloaded later.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.databinding.CustomProductInformationViewBinding;
import com.alvefen.tclapplication.object.product.ProductInformation;

/**
 * The product screen's "product information" section: one label/value row
 * (custom_product_information_view) per row of the ProductInformation passed in
 * PRODUCT_DETAIL_SERIALIZABLE. Rows without a value are left out.
 */
public class ProductInformationFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // With no arguments, or no details, the fragment shows an empty column.
        ProductInformation information = getArguments() == null ? null
                : (ProductInformation) getArguments().getSerializable("PRODUCT_DETAIL_SERIALIZABLE");
        if (information != null && information.getDetails() != null) {
            for (ProductInformation.Detail detail : information.getDetails()) {
                // A value that is null or only whitespace drops the whole row, label included. For
                // example, a detail whose value is "  " is skipped.
                if (detail.getValue() == null || detail.getValue().trim().isEmpty()) {
                    continue;
                }
                // Inflated against rows for its layout parameters but not attached, so the
                // explicit addView below adds it exactly once.
                CustomProductInformationViewBinding row = CustomProductInformationViewBinding.inflate(inflater, rows, false);
                row.label.setText(detail.getLabel());
                row.value.setText(detail.getValue().trim());
                rows.addView(row.getRoot());
            }
        }
        return rows;
    }
}
