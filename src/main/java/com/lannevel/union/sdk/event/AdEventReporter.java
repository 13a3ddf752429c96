/*
 * Sends one "downloaded" event to Tracker carrying the ad's source, its slot id from adId and the
 * network's ad id.
 */
package com.lannevel.union.sdk.event;

import com.lannevel.adx.sdk.tracker.Tracker;
import com.lannevel.union.sdk.banner.AdInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Reports a finished app download to the adx tracker, like AdReporter's events.
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void reportDownloaded(NativeUnifiedADData gdtAdData, AdInfo adInfo) {
        Tracker.track("downloaded", adInfo.source, adInfo.adId, adInfo.id, "");
    }
}
