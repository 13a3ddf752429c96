/*
 * Loads one reward video ad through the adx manager and labels it with the given platform. On
 * error it lets LoadFailure move the waterfall on before telling the listener.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;

import java.util.List;

/**
 * Requests a reward video ad from the adx SDK itself, with the unit id the adx setting gives the
 * slot for that platform.
 */
public final class AdxFeedLoader {
    private AdxFeedLoader() {
    }

    public static void load(UnionAdSlot slot, String platform, UnionRewardVideoAd.UnionRewardVideoAdListener listener, WaterfallLoader loader, boolean preload) {
        AdxManager adxManager = AdTool.getAdTool().getAdxManager();
        // The unit id comes from the adx setting for this slot id and platform, not from
        // slot.getUnitId; the count is fixed at 1 and only the first ad is used.
        adxManager.loadAds(platform, adxManager.getAdUnitId(slot.getSlotId(), platform), 1, 0, preload, new AdxManager.AdListener() {
            @Override
            public void onLoad(List<LiquidDrawVideoAd> ads) {
                listener.onLoad(new UnionAdImpl(new AdInfo(platform, slot, ads.get(0).getId(), ads.get(0).getTitle())));
            }

            @Override
            public void onError(int code, String msg) {
                // The platform name doubles as the source key passed to loadSdk, where the other
                // loaders take a separate sourceKey argument.
                if (!LoadFailure.moveOn(loader, platform)) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
