/*
 * Holds process-wide SDK state in one eagerly built instance. init stores the application context
 * and the app id map, registers UnionActivityUtils for activity callbacks, and starts the adx
 * AdTool with the same context.
 */
package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.Map;

/**
 * Entry point of the union SDK. init keeps the application context and each network's app id,
 * follows the app's activities and hands the context to the adx SDK.
 */
public final class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();
    private Context context;
    /** App id per network, e.g. "gdt", "tt", "ks", "noah", "smb", "op". */
    private Map<String, String> appIds;

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    public void init(Context context, Map<String, String> appIds) {
        // Keeps the application context, so the stored context outlives any activity passed in;
        // the cast below needs it to be an Application.
        this.context = context.getApplicationContext();
        // The map is kept as given, not copied, so later changes by the caller show up in
        // getAppId.
        this.appIds = appIds;
        ((Application) this.context).registerActivityLifecycleCallbacks(UnionActivityUtils.getInstance());
        AdTool.getAdTool().init(this.context);
    }

    public Context getContext() {
        return context;
    }

    public String getAppId(String platform) {
        // Null before init; for an unknown network, whatever the map returns for a missing key.
        return appIds != null ? appIds.get(platform) : null;
    }
}
