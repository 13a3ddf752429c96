/*
 * Carries a reward video request's state into the platform preload calls; they send a loaded ad or
 * a failure to loader and pass sourceKey to onFail.
 */
package com.lannevel.union.sdk.banner;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.WaterfallLoader;

/**
 * What a reward video request carries to the network: the caller's listener, the source key, and
 * the loader that takes the ad or the failure.
 */
public final class AdConfig {
    public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
    public String sourceKey;
    public boolean isRewardAd;
    public WaterfallLoader loader;
}
