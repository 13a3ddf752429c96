/*
 * Splash ad contract: the ad exposes only its AdInfo, and its listener gets one ad or an error
 * code and message.
 */
package com.lannevel.union.sdk;

import com.lannevel.union.sdk.banner.AdInfo;

/**
 * A loaded splash ad; its AdInfo tells the network and the ad.
 */
public interface UnionSplashAd {
    AdInfo getAdInfo();

    interface UnionSplashAdListener {
        void onLoad(UnionSplashAd ad);

        void onError(int code, String msg);
    }
}
