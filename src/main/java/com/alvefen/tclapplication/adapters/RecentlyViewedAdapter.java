/*
 * Changes no behaviour. It only narrows the listener type to its own interface, which adds no
 * methods, and passes both arguments to SimilarProductsAdapter.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;

/**
 * The product screen's "recently viewed" carousel: the same product cards as the similar
 * products carousel.
 */
public class RecentlyViewedAdapter extends SimilarProductsAdapter {

    public interface OnProductClickListener extends SimilarProductsAdapter.OnProductClickListener {
    }

    public RecentlyViewedAdapter(Context context, OnProductClickListener listener) {
        super(context, listener);
    }
}
