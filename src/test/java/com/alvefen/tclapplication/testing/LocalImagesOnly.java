package com.alvefen.tclapplication.testing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Keeps Glide's image loads on 127.0.0.1 (the stand-in server): a URL on any other host, such as
 * a fixed address the app's code names, is not fetched and the load fails at once.
 */
public final class LocalImagesOnly {

    private LocalImagesOnly() {
    }

    public static void install(Context context) {
        // replace drops every factory already registered for this model and data pair, so no other
        // loader is left to fetch a URL on another host.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    // Each built loader has its own HTTP loader, which does the actual fetch for
                    // local URLs.
                    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // Loaders that wrap this one (String and Uri models) ask for load data
                        // without asking handles() first.
                        return handles(url) ? http.buildLoadData(url, width, height, options) : null;
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // Matches the host exactly, so "localhost" or any other loopback address
                        // is not fetched.
                        return "127.0.0.1".equals(Uri.parse(url.toStringUrl()).getHost());
                    }
                };
            }

            // Nothing to release: the built loaders hold no shared resources.
            @Override
            public void teardown() {
            }
        });
    }
}
