/*
 * Makes one default Gson when the class loads and hands out that same instance on every gson call,
 * so callers need not build their own.
 */
package com.alvefen.tclapplication.utility;

import com.google.gson.Gson;

/**
 * The app's shared Gson for whole objects. Unlike Utils.getGsonManager() it reads and writes
 * every field, not only those marked @Expose.
 */
public class TlcGson {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
