/*
 * Stand-in for the adx SDK's entry point: it keeps the app's context and the one AdxManager,
 * which answers from an AdSetting handed to it instead of the settings server.
 */
package com.lannevel.adx.sdk;

import android.content.Context;

public final class AdTool {
    private static final AdTool INSTANCE = new AdTool();
    private final AdxManager adxManager = new AdxManager();
    private Context context;

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
