/*
 * Callback contract between the waterfall and the platform loaders. They check isFinished before
 * calling loadSdk, and for reward ads they call onFail only when onError returns false.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * A loader that picks the networks to ask: the platform loaders call it back to move on after a
 * failure (loadSdk while not finished; onError and onFail for reward ads) and with a loaded ad.
 */
public interface WaterfallLoader {
    void onShow();

    void onFail(String sourceKey);

    void onLoad(Object ad);

    void loadSdk(String sourceKey);

    void showSdk(String sdkName, String sourceKey);

    void setSdkList(List<String> sdkList, UnionRewardVideoAd unionRewardVideoAd);

    boolean isFinished();

    boolean onError(int code, String msg);
}
