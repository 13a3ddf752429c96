/*
 * Stand-in for the gdt ad network's loading: one call per ad kind, each answered with native
 * ads. A non-empty position id fills as many ads as asked; an empty or null one fails through
 * onError. timeout and preload are the request's settings; this stand-in answers at once.
 */
package com.qq.e.ads;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class ADLoader {
    /** Video length in milliseconds that whoever plays the ad server gives the ads; 0: unknown. */
    public static int videoDuration;
    private final String appId;

    public interface Listener {
        void onLoad(List<NativeUnifiedADData> ads);

        void onError(AdError error);
    }

    public ADLoader(String appId) {
        this.appId = appId;
    }

    public void loadNativeAds(String posId, int count, boolean preload, Listener listener) {
        load(posId, count, listener);
    }

    public void loadSplashAD(String posId, long timeout, boolean preload, Listener listener) {
        load(posId, 1, listener);
    }

    public void loadRewardVideoAD(String posId, Listener listener) {
        load(posId, 1, listener);
    }

    private void load(String posId, int count, Listener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(5004, "gdt: no position id"));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeUnifiedADData ad = new NativeUnifiedADData(posId + "-" + i, appId + ":" + posId + "-" + i);
            ad.videoDuration = videoDuration;
            ads.add(ad);
        }
        listener.onLoad(ads);
    }
}
