/*
 * Lets other code ask whether the preview is zoomed in and get its Context.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.content.Context;

/**
 * A full-screen image preview: whether the shown image is zoomed in, and its context.
 */
public interface IPreviewImageView {

    boolean isZooming();

    Context getContext();
}
