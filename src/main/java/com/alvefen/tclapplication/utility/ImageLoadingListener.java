/*
 * The callbacks are keyed by resource id, so one listener can tell apart the several images it
 * asked for.
 */
package com.alvefen.tclapplication.utility;

/**
 * Told whether an image asked for by resource id has been put in its view.
 */
public interface ImageLoadingListener {
    void onResourceLoad(int resID);

    void onImageFailed(int resID);
}
