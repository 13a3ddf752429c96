/*
 * Gives splash, feed and reward video loads one wrapper type, so each platform loader wraps its
 * AdInfo the same way whichever kind it serves; the AdInfo is fixed at construction.
 */
package com.lannevel.union.sdk.banner;

import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

/**
 * A splash, feed or reward video ad: the networks render these themselves, so it holds only the
 * AdInfo.
 */
public final class UnionAdImpl implements UnionSplashAd, UnionFeedAd, UnionRewardVideoAd {
    private final AdInfo adInfo;

    public UnionAdImpl(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }
}
