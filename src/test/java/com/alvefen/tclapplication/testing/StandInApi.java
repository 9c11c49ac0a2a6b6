package com.alvefen.tclapplication.testing;

import com.alvefen.tclapplication.application.MyApplication;

import org.junit.rules.ExternalResource;

import stubs.server.ApiServer;

/**
 * Starts the stand-in API server for a test and points the app's API setting at it, as
 * ApiChannelActivity's "other" channel would; stops it afterwards.
 */
public class StandInApi extends ExternalResource {

    public static final String API = "mobile_apiother";

    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        ButterKnifeClicks.enable();
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setBaseUrlServerApi(API);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiServer server() {
        return server;
    }
}
