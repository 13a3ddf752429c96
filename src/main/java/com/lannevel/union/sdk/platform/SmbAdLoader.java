/*
 * Loads one smb splash ad through SmbAds with the smb app id, the slot's unit id, the timeout and
 * the preload flag, passed unchanged.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;
import com.smb.ads.SmbAds;

/**
 * Requests smb splash ads with smb's app id and the slot's unit id.
 */
public final class SmbAdLoader {
    private SmbAdLoader() {
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, long timeout, boolean preload) {
        SmbAds.loadSplashAd(AdUnionTool.getAdTool().getAppId("smb"), slot.getUnitId(), timeout, preload, new SmbAds.Listener() {
            @Override
            public void onLoad(String id, String title) {
                // SmbAds supplies only an id and a title; the rest of the AdInfo comes from the
                // slot at this moment.
                listener.onLoad(new UnionAdImpl(new AdInfo("smb", slot, id, title)));
            }

            @Override
            public void onError(int code, String msg) {
                // If the waterfall can move on, the next entry handles the request and this
                // listener stays quiet; otherwise it gets the smb code and message.
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
