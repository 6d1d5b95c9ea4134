package com.dorvimex.catlive.main;

import apiserver.ApiServer;

/**
 * The app as Robolectric runs it in tests: one stand-in API server per class loader, started
 * before the app reads its base URL (ApiConfig reads catlive.api.base once).
 */
public class TestMainApp extends MainApp {

    public static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty("catlive.api.base", SERVER.baseUrl());
        // The app's CountDownTimers tick as on a device (Robolectric's own one never does).
        System.setProperty("robolectric.useRealCountDownTimer", "true");
    }
}
