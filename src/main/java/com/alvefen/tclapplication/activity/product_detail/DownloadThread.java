/*
 * Call start, not run, to do the work off the calling thread; run walks the list once and then
 * calls the listener exactly once, even when every image fails.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.content.Context;

import com.alvefen.tclapplication.object.product.ProductImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Loads the bytes of a product's images off the main thread, in list order, and hands the list
 * back with each image's bytes set. An image that can't be loaded keeps no bytes.
 */
public class DownloadThread extends Thread {

    public interface OnDoneLoadImageListener {
        void onFinishLoadImageByteArray(List<ProductImage> productImages);
    }

    private final List<ProductImage> productImages;
    private final OnDoneLoadImageListener listener;

    public DownloadThread(Context context, List<ProductImage> productImages, OnDoneLoadImageListener listener) {
        this.productImages = productImages;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Images load one at a time; an exception for one image is printed and skipped, and
        // setBitmaps isn't called for it.
        for (ProductImage image : productImages) {
            try {
                image.setBitmaps(load(image.getUrl()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on this worker thread, not the main thread, so the listener must post any view
        // changes.
        listener.onFinishLoadImageByteArray(productImages);
    }

    /**
     * Opens a URL connection with 15-second connect and read limits and copies the stream in
     * chunks of at most 8192 bytes, so a 20000-byte image takes at least three reads. A null or
     * malformed url throws before connecting; otherwise the connection is closed in finally
     * whether reading succeeds or not.
     */
    private static byte[] load(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
