// Stand-in for the Zebra MPact client library (com.zebra.mpact.mpactclient), which is not served.
// This is no Zebra device: there is no MPact client id.
package com.zebra.mpact.mpactclient;

import android.content.Context;

public class MPactClient {

    private static MPactClient instance;

    public static synchronized MPactClient getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new MPactClient();
        }
        return instance;
    }

    public String getClientID() {
        return null;
    }
}
