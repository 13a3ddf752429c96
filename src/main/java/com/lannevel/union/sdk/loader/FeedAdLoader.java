/*
 * Makes a single fallback request for a feed ad. loadSdk picks one platform based on the source
 * that already ran and hands it to showSdk. showSdk sets one ad and the unit id on the slot and
 * calls that platform's loader directly on the calling thread. After the first loadSdk, isFinished
 * stays true.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.platform.GdtAdLoader;
import com.lannevel.union.sdk.platform.SspAdLoader;
import com.lannevel.union.sdk.platform.TtAdLoader;

import java.util.List;

/**
 * 信息流广告业务处理
 */

public final class FeedAdLoader implements WaterfallLoader {
    /** 广告配置信息 */
    private UnionAdSlot slot;
    private UnionFeedAd.UnionFeedAdListener listener;
    /**
     * Set by loadSdk and never reset, so it marks that the one attempt has been made.
     */
    private boolean loaded;

    public FeedAdLoader(UnionAdSlot adSlot, UnionFeedAd.UnionFeedAdListener adStateListener) {
        this.slot = adSlot;
        this.listener = adStateListener;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onFail(String sourceKey) {

    }

    @Override
    public void onLoad(Object ad) {

    }

    @Override
    public void loadSdk(String sourceKey) {
        loaded = true;
        String sdkName = "__sdk__tt";
        // The match ignores case: a source of "tt" or "TT" switches to gdt, while any other
        // source, null included, gets tt.
        if ("tt".equalsIgnoreCase(sourceKey)) {
            sdkName = "__sdk__gdt";
        }
        showSdk(sdkName, sourceKey);
    }

    @Override
    public void showSdk(String sdkName, String sourceKey) {
        if (slot == null || listener == null) {
            return;
        }
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(sdkName)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            // Slot type 1 uses the four-argument gdt call, and any other type uses the
            // five-argument one with false. A name other than the gdt or ssp ones, unknown names
            // included, goes to tt.
            if (slot.getSlotType() == 1) {
                GdtAdLoader.load(slot, listener, null, "");
            } else {
                GdtAdLoader.load(slot, listener, null, "", false);
            }
        } else if ("__sdk__ssp".equals(sdkName)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp"));
            SspAdLoader.load(slot, listener, null, sourceKey, false);
        } else {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, listener, null, sourceKey, false);
        }
    }

    @Override
    public void setSdkList(List<String> sdkList, UnionRewardVideoAd unionRewardVideoAd) {

    }

    @Override
    public boolean isFinished() {
        return loaded;
    }

    @Override
    public boolean onError(int code, String msg) {
        return false;
    }

}
