/*
 * Loads one noah splash ad through NoahAds, passing the noah app id, the slot's unit id, the
 * timeout and the preload flag straight through.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;
import com.noah.ads.NoahAds;

/**
 * Requests noah splash ads with noah's app id and the slot's unit id.
 */
public final class NoahAdLoader {
    private NoahAdLoader() {
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, long timeout, boolean preload) {
        NoahAds.loadSplashAd(AdUnionTool.getAdTool().getAppId("noah"), slot.getUnitId(), timeout, preload, new NoahAds.Listener() {
            @Override
            public void onLoad(String id, String title) {
                // NoahAds hands back only an id and a title, which together with the slot make up
                // the whole AdInfo.
                listener.onLoad(new UnionAdImpl(new AdInfo("noah", slot, id, title)));
            }

            @Override
            public void onError(int code, String msg) {
                // A failure starts the next waterfall entry when there is one; otherwise the noah
                // code and message reach the listener.
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
