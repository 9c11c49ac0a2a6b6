/*
 * Runs once on its own thread after start(); calling run() directly would do the work on the
 * caller's thread.
 */
package com.alvefen.tclapplication.customs;

import com.alvefen.tclapplication.application.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the payment config off the main thread. The API gives the config as one JSON object of
 * settings; the session keeps configs as a JSON array of such objects (see
 * SessionManager.setPaymentConfigCC), so the object is stored as a one-entry array.
 */
public class MyThread extends Thread {

    private final String paymentConfig;

    public MyThread(String paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    @Override
    public void run() {
        try {
            // For example, {"a":1} is stored as [{"a":1}]; text that is not a JSON object throws,
            // and nothing is stored.
            JSONArray config = new JSONArray().put(new JSONObject(paymentConfig));
            MyApplication.getSessionManager().setPaymentConfigCC(config.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
