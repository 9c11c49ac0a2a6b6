/*
 * Keeps image caches as ordered levels, in the order addCacheLevel is called.
 */
package co.ralbevio.mobile.push.sdk.util.media;

import java.util.LinkedList;
import java.util.List;

public class MediaCache {

    public List<ImageCache> cacheLevels;

    public MediaCache() {
        cacheLevels = new LinkedList<>();
    }

    public void addCacheLevel(ImageCache cacheLevel) {
        cacheLevels.add(cacheLevel);
    }
}
