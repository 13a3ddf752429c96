/*
 * Builds tt draw, feed, splash and reward video requests through TTAdLoader. tt() creates a fresh
 * one for each call from the context and tt app id in AdUnionTool, so init must have run. Draw
 * loads share one listener from drawAds whichever request is made. Loaded ads get an AdInfo from
 * info, and errors go through LoadFailure as for the other networks.
 */
package com.lannevel.union.sdk.platform;

import com.bytedance.sdk.openadsdk.TTAdLoader;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Requests tt ads with tt's app id and the slot's unit id and ad count.
 */
public final class TtAdLoader {
    private TtAdLoader() {
    }

    /** Draw video ads: express ads for slot type 1, else draw feed ads shown in the slot's scene. */
    public static void load(UnionAdSlot slot, WaterfallLoader loader, UnionDrawVideoAd.UnionDrawVideoAdListener listener, String sourceKey, boolean preload) {
        // For example, a slot left at the default slotType 0 goes to loadDrawFeedAd; only 1
        // selects the express request.
        if (slot.getSlotType() == 1) {
            tt().loadExpressDrawFeedAd(slot.getUnitId(), slot.getAdCount(), preload, drawAds(slot, loader, listener, sourceKey));
        } else {
            tt().loadDrawFeedAd(slot.getUnitId(), slot.getAdCount(), preload, drawAds(slot, loader, listener, sourceKey));
        }
    }

    public static void load(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, WaterfallLoader loader, String sourceKey, boolean preload) {
        tt().loadFeedAd(slot.getUnitId(), slot.getAdCount(), preload, new TTAdLoader.Listener<TTFeedAd>() {
            @Override
            public void onLoad(List<TTFeedAd> ads) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (TTFeedAd ad : ads) {
                    // One UnionAdImpl per TTFeedAd; info fills each one's video duration because
                    // these are feed ads.
                    feedAds.add(new UnionAdImpl(info(slot, ad)));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onError(int code, String message) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, message);
                }
            }
        });
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, long timeout, boolean preload) {
        // Splash takes the timeout instead of an ad count, and only the first ad is wrapped.
        tt().loadSplashAd(slot.getUnitId(), timeout, preload, new TTAdLoader.Listener<TTNativeAd>() {
            @Override
            public void onLoad(List<TTNativeAd> ads) {
                listener.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(int code, String message) {
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /** Reward video ads for a RewardVideoAdLoader. */
    public static void preload(UnionAdSlot slot, AdConfig holder) {
        // Reward loads send the first ad or the failure to holder.loader, which must be set.
        tt().loadRewardVideoAd(slot.getUnitId(), new TTAdLoader.Listener<TTNativeAd>() {
            @Override
            public void onLoad(List<TTNativeAd> ads) {
                holder.loader.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(int code, String message) {
                LoadFailure.reward(holder, code, message);
            }
        });
    }

    /**
     * Generic in the ad type so the express and draw feed requests can share this listener, and
     * with it the same success and error handling.
     */
    private static <T extends TTNativeAd> TTAdLoader.Listener<T> drawAds(UnionAdSlot slot, WaterfallLoader loader, UnionDrawVideoAd.UnionDrawVideoAdListener listener, String sourceKey) {
        return new TTAdLoader.Listener<T>() {
            @Override
            public void onLoad(List<T> ads) {
                List<UnionDrawVideoAd> drawAds = new ArrayList<>();
                for (T ad : ads) {
                    // Express ads take the express constructor; any other ad is cast to
                    // TTDrawFeedAd. Neither constructor gets the slot's scene, unlike in the gdt
                    // and ks draw loads.
                    drawAds.add(ad instanceof TTNativeExpressAd
                            ? new DrawVideoAdImpl((TTNativeExpressAd) ad, info(slot, ad), slot)
                            : new DrawVideoAdImpl((TTDrawFeedAd) ad, info(slot, ad), slot));
                }
                listener.onLoad(drawAds);
            }

            @Override
            public void onError(int code, String message) {
                // An error moves to the next waterfall entry when possible; otherwise the tt code
                // and message reach the listener.
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, message);
                }
            }
        };
    }

    private static TTAdLoader tt() {
        // Both the context and the app id are null before AdUnionTool.init.
        return new TTAdLoader(AdUnionTool.getAdTool().getContext(), AdUnionTool.getAdTool().getAppId("tt"));
    }

    /** Feed ads give their duration in seconds; AdInfo keeps milliseconds. */
    private static AdInfo info(UnionAdSlot slot, TTNativeAd ad) {
        AdInfo info = new AdInfo("tt", slot, ad.getId(), ad.getTitle());
        if (ad instanceof TTFeedAd) {
            // For example, a 15 second feed ad stores 15000. Ads that are not TTFeedAd keep
            // videoDuration 0, and the cast drops any fraction of a millisecond.
            info.videoDuration = (int) (((TTFeedAd) ad).getVideoDuration() * 1000);
        }
        return info;
    }
}
