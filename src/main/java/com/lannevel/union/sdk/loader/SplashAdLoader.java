/*
 * Runs a serial waterfall for splash ads. Each step sets one ad and a per-platform app id and
 * passes the fetch timeout along. loadSdk pops the head entry of the supplied list, copies its
 * ranking fields into the shared slot and posts the platform request to the main thread with this
 * loader attached. isFinished turns true once the list is empty or the slot or listener is
 * missing. showSdk is a separate one-shot path keyed by prefixed names; the remaining hooks do
 * nothing, and onError always returns false.
 */
package com.lannevel.union.sdk.loader;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.platform.GdtAdLoader;
import com.lannevel.union.sdk.platform.KsAdLoader;
import com.lannevel.union.sdk.platform.NoahAdLoader;
import com.lannevel.union.sdk.platform.SmbAdLoader;
import com.lannevel.union.sdk.platform.SspAdLoader;
import com.lannevel.union.sdk.platform.TtAdLoader;

import java.util.List;

/**
 * 开屏广告瀑布流
 */

public final class SplashAdLoader implements WaterfallLoader {
    /** 广告配置信息 */
    UnionAdSlot slot;
    /** 广告监听 */
    UnionSplashAd.UnionSplashAdListener listener;
    /** 是否预加载 */
    boolean preload;
    /** 广告拉取超时时间 */
    long timeout;
    private Handler handler;

    /** 补充广告列表 */
    private List<AdSetting.Data.As.Wf.So> sdkList;

    /**
     * The list reference is kept, not copied, so loadSdk's removals also shrink the caller's list;
     * timeout is handed unchanged to every platform call that takes one.
     */
    public SplashAdLoader(UnionAdSlot slot,List<AdSetting.Data.As.Wf.So> sdkList, UnionSplashAd.UnionSplashAdListener splashAdListener, long timeout) {
        this.slot = slot;
        this.listener = splashAdListener;
        this.sdkList = sdkList;
        this.preload = true;
        this.timeout = timeout;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void onLoad(Object ad) {
    }

    @Override
    public void loadSdk(String sourceKey) {
        if (slot == null || listener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        }
        BLogger.d("UAD_SPLASH_LOG", "开屏瀑布流串行请求列表长度： " + sdkList.size());
        String sdkName = sdkList.get(0).getId();
        final String unitId = sdkList.get(0).getSi();
        BLogger.d("UAD_SPLASH_LOG", "瀑布流开屏广告位 " + slot.getSlotId() + " 用 " + sdkName + " 补余 " + "unitId=" + unitId);

        slot.setAdCount(1);
        // Values come from the head entry, which is removed right after; wf_switch is always "1"
        // on this path.
        slot.setWf_sort(""+sdkList.get(0).getPos());
        slot.setWf_switch("1");
        slot.setValid_time(sdkList.get(0).getVt());
        slot.setCpm(sdkList.get(0).getCpm());
        sdkList.remove(0);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Six names are matched: gdt, tt, ks, noah, ssp and smb. Any other name posts a
                // runnable that only sets the unit id and starts no request. The ks call is the
                // only one made without the timeout.
                slot.setUnitId(unitId);
                if ("gdt".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    GdtAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, timeout, preload);
                } else if ("tt".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    TtAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, timeout, preload);
                }  else if ("ks".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    KsAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, preload);
                }  else if ("noah".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    NoahAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, timeout, preload);
                }else if ("ssp".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    SspAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, timeout, preload);
                }else if ("smb".equals(sdkName)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                    SmbAdLoader.load(slot, listener, SplashAdLoader.this, sourceKey, timeout, preload);
                }
            }
        });
    }

    /**
     * One-shot fallback chosen by name rather than from the list. The unit id is looked up by slot
     * id. Any name other than the gdt and ks ones, including unknown ones, takes the tt path.
     */
    @Override
    public void showSdk(String sdkName, String sourceKey) {
        if (slot == null || listener == null) {
            return;
        }
        BLogger.d("UAD_LOG", "开屏广告位 " + slot.getSlotId() + " 用 " + sdkName + " 补余");
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(sdkName)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, listener, null, sourceKey, timeout, preload);
        } else if ("__sdk__ks".equals(sdkName)) {
            // The ks and tt branches set no app id, so the slot keeps whatever app id it already
            // had; all three branches pass null where loadSdk passes this loader.
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
            KsAdLoader.load(slot, listener, null, sourceKey, preload);
        } else {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, listener, null, sourceKey, timeout, preload);
        }
    }

    @Override
    public void setSdkList(List<String> sdkList, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public boolean isFinished() {
        if (slot == null || listener == null) {
            return true;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Always returns false whatever the code, and reports nothing to the listener.
     */
    @Override
    public boolean onError(int code, String msg) {
        return false;
    }
}
