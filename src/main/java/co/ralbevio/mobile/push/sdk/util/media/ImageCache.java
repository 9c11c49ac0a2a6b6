package co.ralbevio.mobile.push.sdk.util.media;

/**
 * One level of the media cache (in memory or on the file system).
 */
public interface ImageCache {
}
