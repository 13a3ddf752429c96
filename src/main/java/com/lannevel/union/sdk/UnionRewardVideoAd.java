/*
 * Reward video ad contract: the ad exposes only its AdInfo, and its listener gets one ad or an
 * error code and message.
 */
package com.lannevel.union.sdk;

import com.lannevel.union.sdk.banner.AdInfo;

/**
 * A loaded reward video ad; its AdInfo tells the network and the ad.
 */
public interface UnionRewardVideoAd {
    AdInfo getAdInfo();

    interface UnionRewardVideoAdListener {
        void onLoad(UnionRewardVideoAd ad);

        void onError(int code, String msg);
    }
}
