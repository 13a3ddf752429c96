/*
 * Builds ks requests for draw, splash and reward video ads, each through a new KsLoader carrying
 * the ks app id from AdUnionTool and the slot's unit id. Loaded ads are wrapped around an AdInfo
 * from info. Errors either move the waterfall on through LoadFailure or reach the caller's
 * listener.
 */
package com.lannevel.union.sdk.platform;

import com.kwad.sdk.api.KsAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoader;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.DrawVideoAdImpl;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.lannevel.union.sdk.loader.WaterfallLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ks ads with ks's app id and the slot's unit id and ad count.
 */
public final class KsAdLoader {
    private KsAdLoader() {
    }

    /** Draw video ads, shown in the slot's scene. */
    public static void load(UnionAdSlot slot, WaterfallLoader loader, UnionDrawVideoAd.UnionDrawVideoAdListener listener, String sourceKey, boolean preload) {
        new KsLoader(AdUnionTool.getAdTool().getAppId("ks")).loadDrawAd(slot.getUnitId(), slot.getAdCount(), preload, new KsLoader.Listener<KsDrawAd>() {
            @Override
            public void onLoad(List<KsDrawAd> ads) {
                List<UnionDrawVideoAd> drawAds = new ArrayList<>();
                for (KsDrawAd ad : ads) {
                    // Each KsDrawAd becomes one DrawVideoAdImpl with the slot's scene, in the
                    // order ks returned them.
                    drawAds.add(new DrawVideoAdImpl(ad, info(slot, ad), slot.getScene(), slot));
                }
                listener.onLoad(drawAds);
            }

            @Override
            public void onError(int code, String msg) {
                // The caller's listener gets the ks code and message only when there is no
                // waterfall or it is finished.
                if (!LoadFailure.moveOn(loader, sourceKey)) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    public static void load(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, WaterfallLoader loader, String sourceKey, boolean preload) {
        // Splash loads take no ad count or timeout, and only the first ad is wrapped.
        new KsLoader(AdUnionTool.getAdTool().getAppId("ks")).loadSplashAd(slot.getUnitId(), preload, new KsLoader.Listener<KsAd>() {
            @Override
            public void onLoad(List<KsAd> ads) {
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

    /** Reward video ads for a RewardVideoAdLoader. */
    public static void preload(UnionAdSlot slot, AdConfig holder) {
        // Outcomes go to holder.loader rather than to a listener, so holder.loader must be
        // non-null.
        new KsLoader(AdUnionTool.getAdTool().getAppId("ks")).loadRewardVideoAd(slot.getUnitId(), new KsLoader.Listener<KsAd>() {
            @Override
            public void onLoad(List<KsAd> ads) {
                holder.loader.onLoad(new UnionAdImpl(info(slot, ads.get(0))));
            }

            @Override
            public void onError(int code, String msg) {
                LoadFailure.reward(holder, code, msg);
            }
        });
    }

    private static AdInfo info(UnionAdSlot slot, KsAd ad) {
        // Only source, id and title come from the ad; videoDuration stays 0 and iconUrl stays
        // null.
        return new AdInfo("ks", slot, ad.getId(), ad.getTitle());
    }
}
