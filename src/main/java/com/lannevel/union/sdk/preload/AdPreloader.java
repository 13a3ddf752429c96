/*
 * Keeps a process-wide map from slot id to draw ads loaded in the background: preloadDrawAdWf
 * starts a DrawVideoAdLoader over the slot's waterfall and appends whatever it delivers, and
 * takeDrawAds removes and returns the slot's list. A take before the load finishes gets nothing,
 * and the later result waits for the next take.
 */
package com.lannevel.union.sdk.preload;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.loader.DrawVideoAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the next draw ads of a slot while one is shown, walking the slot's waterfall from the adx
 * setting, and keeps them per slot id until the caller takes them.
 */
public final class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    /**
     * Lists only grow by addAll, so two preloads for one slot before a take hand the caller both
     * batches; no entry means nothing is waiting.
     */
    private final Map<String, List<UnionDrawVideoAd>> drawAds = new HashMap<>();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preloadDrawAdWf(final UnionAdSlot slot) {
        // The loader consumes its list, so it gets a copy of the setting's waterfall.
        List<AdSetting.Data.As.Wf.So> sdkList = new ArrayList<>(AdTool.getAdTool().getAdxManager().getWaterfall(slot.getSlotId()));
        new DrawVideoAdLoader(slot, sdkList, new UnionDrawVideoAd.UnionDrawVideoAdListener() {
            @Override
            public void onLoad(List<UnionDrawVideoAd> ads) {
                List<UnionDrawVideoAd> kept = drawAds.get(slot.getSlotId());
                if (kept == null) {
                    kept = new ArrayList<>();
                    drawAds.put(slot.getSlotId(), kept);
                }
                kept.addAll(ads);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the slot's kept list is left as it was.
                BLogger.d("UAD_LOG", "draw预加载失败 " + code + " " + msg);
            }
        }).loadSdk("");
    }

    /**
     * Hands over the preloaded draw ads of a slot and forgets them; empty when there are none.
     */
    public List<UnionDrawVideoAd> takeDrawAds(String slotId) {
        List<UnionDrawVideoAd> ads = drawAds.remove(slotId);
        return ads != null ? ads : new ArrayList<UnionDrawVideoAd>();
    }
}
