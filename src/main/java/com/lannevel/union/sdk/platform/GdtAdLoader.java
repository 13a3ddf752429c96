/*
 * Builds gdt requests for draw, feed, splash and reward video ads, each through a fresh ADLoader
 * with the gdt app id from AdUnionTool and the slot's unit id. Successful loads become
 * DrawVideoAdImpl or UnionAdImpl objects around an AdInfo from info. Errors go through
 * LoadFailure, which either moves the waterfall on or leaves the error to the caller.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.DrawVideoAdImpl;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;
import com.qq.e.ads.ADLoader;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests gdt ads with gdt's app id and the slot's unit id and ad count.
 */
public final class GdtAdLoader {
    private GdtAdLoader() {
    }

    /** Draw video ads, shown in the slot's scene. */
    public static void load(UnionAdSlot slot, WaterfallLoader loader, UnionDrawVideoAd.UnionDrawVideoAdListener listener, String sourceKey, boolean preload) {
        // getAppId returns null before AdUnionTool.init, so init must run first for the request to
        // carry an app id.
        new ADLoader(AdUnionTool.getAdTool().getAppId("gdt")).loadNativeAds(slot.getUnitId(), slot.getAdCount(), preload, new ADLoader.Listener() {
            @Override
            public void onLoad(List<NativeUnifiedADData> ads) {
                List<UnionDrawVideoAd> drawAds = new ArrayList<>();
                for (NativeUnifiedADData ad : ads) {
                    // One DrawVideoAdImpl per SDK ad, kept in SDK order, each given the slot's
                    // scene and the slot itself.
                    drawAds.add(new DrawVideoAdImpl(ad, info(slot, ad), slot.getScene(), slot));
                }
                listener.onLoad(drawAds);
            }

            @Override
            public void onError(AdError error) {
                // When moveOn starts the next entry, this listener hears nothing from gdt; only a
                // missing or finished waterfall lets the AdError's code and message through.
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    /** Feed ads, preloaded. */
    public static void load(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, WaterfallLoader loader, String sourceKey) {
        load(slot, listener, loader, sourceKey, true);
    }

    public static void load(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, WaterfallLoader loader, String sourceKey, boolean preload) {
        new ADLoader(AdUnionTool.getAdTool().getAppId("gdt")).loadNativeAds(slot.getUnitId(), slot.getAdCount(), preload, new ADLoader.Listener() {
            @Override
            public void onLoad(List<NativeUnifiedADData> ads) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (NativeUnifiedADData ad : ads) {
                    // Feed ads carry only their AdInfo, with the raw gdt ad reachable through its
                    // gdtAdData field.
                    feedAds.add(new UnionAdImpl(info(slot, ad)));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onError(AdError error) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, long timeout, boolean preload) {
        // Splash requests pass the timeout and ignore the slot's ad count.
        new ADLoader(AdUnionTool.getAdTool().getAppId("gdt")).loadSplashAD(slot.getUnitId(), timeout, preload, new ADLoader.Listener() {
            @Override
            public void onLoad(List<NativeUnifiedADData> ads) {
                // Only the first returned ad is wrapped; the call expects at least one.
                listener.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(AdError error) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    /** Reward video ads for a RewardVideoAdLoader. */
    public static void preload(UnionAdSlot slot, AdConfig holder) {
        // Takes no preload flag or count, and the result and failures both go to holder's loader,
        // so holder.loader must be set before this call.
        new ADLoader(AdUnionTool.getAdTool().getAppId("gdt")).loadRewardVideoAD(slot.getUnitId(), new ADLoader.Listener() {
            @Override
            public void onLoad(List<NativeUnifiedADData> ads) {
                holder.loader.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(AdError error) {
                // LoadFailure.reward asks holder.loader.onError first and calls onFail with
                // holder.sourceKey only if that returns false.
                LoadFailure.reward(holder, error.getErrorCode(), error.getErrorMsg());
            }
        });
    }

    private static AdInfo info(UnionAdSlot slot, NativeUnifiedADData ad) {
        // Adds the icon url, video duration and the raw NativeUnifiedADData to the fields the
        // AdInfo constructor takes from the slot.
        AdInfo info = new AdInfo("gdt", slot, ad.getId(), ad.getTitle());
        info.iconUrl = ad.getIconUrl();
        info.videoDuration = ad.getVideoDuration();
        info.gdtAdData = ad;
        return info;
    }
}
