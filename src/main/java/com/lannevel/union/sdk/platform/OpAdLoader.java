/*
 * Loads one op reward video ad through OpAds. There is no timeout, preload flag or ad count, and
 * both outcomes are reported to holder.loader rather than to a listener.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.banner.UnionAdImpl;
import com.op.ads.OpAds;

/**
 * Requests op reward video ads with op's app id and the slot's unit id for a RewardVideoAdLoader.
 */
public final class OpAdLoader {
    private OpAdLoader() {
    }

    public static void load(UnionAdSlot slot, AdConfig holder) {
        OpAds.loadRewardAd(AdUnionTool.getAdTool().getAppId("op"), slot.getUnitId(), new OpAds.Listener() {
            @Override
            public void onLoad(String id, String title) {
                holder.loader.onLoad(new UnionAdImpl(new AdInfo("op", slot, id, title)));
            }

            @Override
            public void onError(int code, String msg) {
                // Takes the same reward failure path as the other networks: onError first, then
                // onFail with holder.sourceKey if that returns false.
                LoadFailure.reward(holder, code, msg);
            }
        });
    }
}
