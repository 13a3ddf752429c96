/*
 * Builds ssp splash, feed and reward video requests on the adx manager, naming "ssp" as the
 * platform and using the slot's own unit id and ad count. Every loaded ad gets an AdInfo labelled
 * ssp from info. Splash and feed errors go through LoadFailure.moveOn, and reward errors through
 * LoadFailure.reward.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ssp ads through the adx SDK with the slot's unit id and ad count.
 */
public final class SspAdLoader {
    private SspAdLoader() {
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, long timeout, boolean preload) {
        // The slot's ad count is requested, but only the first ad becomes the splash.
        ssp().loadAds("ssp", slot.getUnitId(), slot.getAdCount(), timeout, preload, new AdxManager.AdListener() {
            @Override
            public void onLoad(List<LiquidDrawVideoAd> ads) {
                listener.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(int code, String msg) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    public static void load(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, WaterfallLoader loader, String sourceKey, boolean preload) {
        // Feed requests pass 0 where the splash request passes its timeout.
        ssp().loadAds("ssp", slot.getUnitId(), slot.getAdCount(), 0, preload, new AdxManager.AdListener() {
            @Override
            public void onLoad(List<LiquidDrawVideoAd> ads) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                // Every LiquidDrawVideoAd becomes one UnionAdImpl, in the order it arrived.
                for (LiquidDrawVideoAd ad : ads) {
                    feedAds.add(new UnionAdImpl(info(slot, ad)));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onError(int code, String msg) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    /** Reward video ads for a RewardVideoAdLoader. */
    public static void preload(UnionAdSlot slot, AdConfig holder) {
        // Reward requests always pass preload true and report to holder.loader, which must be set.
        ssp().loadAds("ssp", slot.getUnitId(), slot.getAdCount(), 0, true, new AdxManager.AdListener() {
            @Override
            public void onLoad(List<LiquidDrawVideoAd> ads) {
                holder.loader.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(int code, String msg) {
                LoadFailure.reward(holder, code, msg);
            }
        });
    }

    private static AdxManager ssp() {
        // Fetched from AdTool on every call rather than held in a field.
        return AdTool.getAdTool().getAdxManager();
    }

    private static AdInfo info(UnionAdSlot slot, LiquidDrawVideoAd ad) {
        // Only source, id and title are filled beyond what the slot supplies.
        return new AdInfo("ssp", slot, ad.getId(), ad.getTitle());
    }
}
