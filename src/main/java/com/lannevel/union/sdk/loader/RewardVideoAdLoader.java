/*
 * Drives the fallback chain for reward video ads over a list of prefixed platform names. The list
 * comes first from the ADX manager's backup list for the source key and can be refilled through
 * setSdkList. loadSdk and onFail each pop one name and pass it to requestSdk, which records the
 * source key on the shared AdConfig holder and posts the platform preload to the main thread. The
 * holder carries the reward listener that onLoad and onError report to. onError returns false
 * while names remain; otherwise it passes the error to the listener and returns true.
 */
package com.lannevel.union.sdk.loader;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.platform.AdxFeedLoader;
import com.lannevel.union.sdk.platform.GdtAdLoader;
import com.lannevel.union.sdk.platform.KsAdLoader;
import com.lannevel.union.sdk.platform.OpAdLoader;
import com.lannevel.union.sdk.platform.SspAdLoader;
import com.lannevel.union.sdk.platform.TtAdLoader;

import java.util.List;

/**
 * 激励视频广告业务处理
 */

public final class RewardVideoAdLoader implements WaterfallLoader {
    /** 广告配置信息 */
    UnionAdSlot slot;
    /** 补余顺序 */
    private List<String> sdkList;
    /** 优先广告 */
    UnionRewardVideoAd ad;
    /** 补余次数 */
    private int count = 0;
    /** 广告拉取配置信息 */
    AdConfig holder;
    private Handler handler;

    public RewardVideoAdLoader(UnionAdSlot slot, AdConfig holder, String sourceKey) {
        this.holder = holder;
        // Registers this loader on the holder, so the holder and this loader point at each other.
        holder.loader = this;
        this.slot = slot;
        sdkList = AdTool.getAdTool().getAdxManager().getBackupSdkList(sourceKey);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onFail(String sourceKey) {
        if (slot == null || holder.rewardListener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        }
        // Unlike loadSdk, the next name is used as is, with no check against the source that
        // failed.
        String sdkName = sdkList.get(0);
        sdkList.remove(0);

        count++;
        slot.setAdCount(1);
        requestSdk(sdkName, sourceKey);
    }

    @Override
    public void onLoad(Object ad) {
        if (holder == null || holder.rewardListener == null) {
            return;
        }
        holder.rewardListener.onLoad((UnionRewardVideoAd) ad);
    }

    @Override
    public void loadSdk(String sourceKey) {
        if (slot == null || holder.rewardListener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        }
        String sdkName = sdkList.get(0);
        sdkList.remove(0);
        // 跳过与当前来源相同的平台
        if ("__sdk__gdt".equalsIgnoreCase(sdkName) && "gdt".equals(sourceKey) && sdkList.size() > 0
                || "__sdk__tt".equalsIgnoreCase(sdkName) && "tt".equals(sourceKey) && sdkList.size() > 0) {
            // The swap needs a name left behind it. With [__sdk__gdt, __sdk__tt] and source "gdt",
            // gdt is dropped and tt is requested, leaving an empty list; with [__sdk__gdt] alone,
            // gdt is still requested. At most one name is skipped, and only for gdt or tt.
            sdkName = sdkList.get(0);
            sdkList.remove(0);
        }
        count++;
        slot.setAdCount(1);
        requestSdk(sdkName, sourceKey);
    }

    @Override
    public void showSdk(String sdkName, String sourceKey) {

    }

    /**
     * The source key and isRewardAd are stored on the holder before posting, so they are in place
     * when the platform call runs; the platform itself is chosen later, on the main thread.
     */
    private void requestSdk(final String sdkName, final String sourceKey) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        holder.sourceKey = sourceKey;
        holder.isRewardAd = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ("__sdk__gdt".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt", "rw"));
                    // Only the gdt branch also sets the slot type; gdt, ks and op set an app id,
                    // while ssp and the tt default do not.
                    slot.setSlotType(AdTool.getAdTool().getAdxManager().getSlotType(slot.getSlotId(), "gdt"));
                    GdtAdLoader.preload(slot, holder);
                } else if ("__sdk__ks".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks", "rw"));
                    KsAdLoader.preload(slot, holder);
                }else if ("__sdk__op".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                    slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "op", "rw"));
                    OpAdLoader.load(slot, holder);
                } else if ("__sdk__ssp".equals(sdkName)) {
                    slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp", "rw"));
                    SspAdLoader.preload(slot, holder);
                } else if ("priority_ad".equalsIgnoreCase(sdkName)) {
                    // A priority ad stored by setSdkList goes straight to the listener with no
                    // request; without one, the ADX feed loader is asked instead, with this loader
                    // passed in.
                    if (ad != null) {
                        holder.rewardListener.onLoad(ad);
                        return;
                    }
                    AdxFeedLoader.load(slot, "adx", holder.rewardListener, RewardVideoAdLoader.this, false);
                } else {
                    // 默认使用 tt
                    slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt", "rw"));
                    TtAdLoader.preload(slot, holder);
                }
            }
        });
    }

    @Override
    public void setSdkList(List<String> sdkList, UnionRewardVideoAd ad) {
        // The first call keeps the caller's list itself; later calls refill the existing list in
        // place, so it stays the same object.
        if (this.sdkList == null) {
            this.sdkList = sdkList;
        } else {
            this.sdkList.clear();
            this.sdkList.addAll(sdkList);
        }
        // 去掉不支持的广告源
        List<String> hideSdkList = AdTool.getAdTool().getAdxManager().getNotSupportSdkList();
        if (hideSdkList != null && hideSdkList.size() > 0 && this.sdkList != null && this.sdkList.size() > 0) {
            // removeAll drops every occurrence of each unsupported name, so duplicates in the list
            // are removed too.
            this.sdkList.removeAll(hideSdkList);
        }

        this.ad = ad;
    }

    @Override
    public boolean isFinished() {
        if (slot == null || holder.rewardListener == null) {
            return true;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onError(int code, String msg) {
        if (slot != null && holder.rewardListener != null) {
            if (sdkList != null && sdkList.size() != 0) {
                return false;
            }
        }
        if (holder.rewardListener != null) {
            holder.rewardListener.onError(code, msg);
        }
        return true;
    }

}
