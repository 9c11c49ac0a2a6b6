/*
 * Holds bitmaps by key in a map, with an LruOrder of the keys, a running size and a capacity; the
 * constructor sets them up empty.
 */
package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class InMemoryLruImageCache implements ImageCache {

    public Map<String, Bitmap> cache;
    public LruOrder<String> lruOrder;
    public int size;
    public int capacity;

    public InMemoryLruImageCache(int capacity) {

        cache = new HashMap<>();

        lruOrder = new LruOrder<>();

        size = 0;
        this.capacity = capacity;
    }
}
