/*
 * Builds the shared image cache from the configuration. It adds an in-memory level first and a
 * file-system level second, each only when its flag is on.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.media.FileSystemLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.InMemoryLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.MediaCache;

public class MediaManager {

    public static final MediaCache MEDIA_CACHE = new MediaCache();

    public static void initCache(Context context, MceSdkConfiguration config) {
        Logger.d("MediaManager", "Initializing media cache:"
                + (config.isUseInMemoryImageCache() ? " [" + config.getInMemoryImageCacheCapacityInMB() + "MB memory cache]" : "")
                + (config.isUseFileImageCache() ? " [" + config.getFileImageCacheCapacityInMB() + "MB file cache]" : ""), "Notif");
        if (config.isUseInMemoryImageCache()) {
            // Megabytes become bytes in int arithmetic, so 20 MB gives 20971520 bytes.
            MEDIA_CACHE.addCacheLevel(new InMemoryLruImageCache(config.getInMemoryImageCacheCapacityInMB() * 1024 * 1024));
        }
        if (config.isUseFileImageCache()) {
            // The file size uses long arithmetic, so 100 MB gives 104857600 bytes and large
            // capacities do not overflow an int.
            MEDIA_CACHE.addCacheLevel(new FileSystemLruImageCache(context, config.getFileImageCacheCapacityInMB() * 1024L * 1024L));
        }
    }
}
