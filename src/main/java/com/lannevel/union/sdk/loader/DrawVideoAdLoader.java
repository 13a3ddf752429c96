/*
 * Runs a serial waterfall for draw video ads. Each loadSdk call pops the head of the supplied
 * entry list, copies its ranking fields into the shared slot and posts the matching platform
 * request to the main thread, passing this loader along. isFinished turns true once the list is
 * empty or the slot or listener is missing, which are also the cases where loadSdk does nothing.
 * showSdk is a separate one-shot path keyed by prefixed names that looks the unit id up by slot id
 * instead of reading the list. The other hooks do nothing, and onError always returns false.
 */
package com.lannevel.union.sdk.loader;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.platform.GdtAdLoader;
import com.lannevel.union.sdk.platform.KsAdLoader;
import com.lannevel.union.sdk.platform.TtAdLoader;

import java.util.List;

/**
 * 划屏广告瀑布流
 */
public final class DrawVideoAdLoader implements WaterfallLoader {
    /** 广告配置信息 */
    UnionAdSlot slot;
    /** 广告监听 */
    UnionDrawVideoAd.UnionDrawVideoAdListener listener;
    /** 是否预加载 */
    boolean preload;
    /**
     * Bound to the main looper, so every posted request runs on the UI thread whichever thread
     * calls loadSdk.
     */
    private Handler handler;

    /** 补充广告列表 */
    private List<AdSetting.Data.As.Wf.So> sdkList;

    /**
     * The list reference is kept, not copied, so each removal in loadSdk also shrinks the caller's
     * list; preload starts true and is passed to every platform call from loadSdk.
     */
    public DrawVideoAdLoader(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> sdkList, UnionDrawVideoAd.UnionDrawVideoAdListener drawVideoAdListener) {
        this.slot = slot;
        this.listener = drawVideoAdListener;
        this.sdkList = sdkList;
        this.preload = true;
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

    /**
     * Same waterfall step as the splash loader, but it sets neither the ad count nor an app id;
     * each platform loader asks with its own network's app id. Returns without effect on a null
     * slot or listener, or an empty list.
     */
    @Override
    public void loadSdk(String sourceKey) {
        if (slot == null || listener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        }
        BLogger.d("UAD_LOG", "draw瀑布流串行请求列表长度： " + sdkList.size());
        String sdkName = sdkList.get(0).getId();
        final String unitId = sdkList.get(0).getSi();
        BLogger.d("UAD_LOG", "瀑布流draw广告位 " + unitId + " 用 " + sdkName + " 补余");

        // Values are read from the head entry before it is removed below; for example, an entry
        // with pos 2 sets wf_sort to "2".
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
                // The unit id changes only when the runnable runs. Names other than gdt, tt and ks
                // start no request, and the ks call gets an empty source key.
                slot.setUnitId(unitId);
                if ("gdt".equals(sdkName)) {
                    GdtAdLoader.load(slot, DrawVideoAdLoader.this, listener, sourceKey, preload);
                } else if ("tt".equals(sdkName)) {
                    TtAdLoader.load(slot, DrawVideoAdLoader.this, listener, sourceKey, preload);
                }  else if ("ks".equals(sdkName)) {
                    KsAdLoader.load(slot, DrawVideoAdLoader.this, listener, "", preload);
                }
            }
        });
    }

    @Override
    public void showSdk(String sdkName, String sourceKey) {
        if (slot == null || listener == null) {
            return;
        }
        BLogger.d("UAD_LOG", "draw广告位 " + slot.getSlotId() + " 用 " + sdkName + " 补余");
        // These names carry the "__sdk__" prefix, unlike the plain ids in loadSdk, and any other
        // name, unknown ones included, goes to tt. Only the gdt branch sets an app id, every
        // branch passes null where loadSdk passes this loader, and every branch passes true rather
        // than the preload field.
        if ("__sdk__gdt".equals(sdkName)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdLoader.load(slot, null, listener, "", true);
        } else if ("__sdk__ks".equals(sdkName)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
            KsAdLoader.load(slot, null, listener, "", true);
        } else {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.load(slot, null, listener, sourceKey, true);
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

    @Override
    public boolean onError(int code, String msg) {
        return false;
    }
}
