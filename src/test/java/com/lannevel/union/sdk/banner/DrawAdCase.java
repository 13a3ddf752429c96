/*
 * Gives every draw ad test fresh SDK state and a Robolectric activity, plus helpers that load one
 * ad per call through the real loader while steering the network SDK classes through their static
 * fields. The test object is the load, interaction, video and custom click listener at once, so
 * every callback lands in the shared log in arrival order, and assertions compare that log and
 * Tracker.EVENTS. Helpers must run after setUpCase, because they reuse slot s1 and the activity it
 * builds.
 */
package com.lannevel.union.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdLoader;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.adx.sdk.tracker.Tracker;
import com.lannevel.union.sdk.*;
import com.lannevel.union.sdk.loader.DrawVideoAdLoader;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.qq.e.ads.ADLoader;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;

/**
 * Setup shared by the draw ad tests: tt and gdt ads come through DrawVideoAdLoader from a
 * one-entry waterfall (unit "a1", sort 2, cpm "3.5"); the test itself is the caller's listener
 * and logs what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DrawAdCase implements UnionDrawVideoAd.UnionDrawVideoAdListener,
        UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.VideoListener, UnionDrawVideoAd.CustomItemClickListener {
    /**
     * Callback trace, one string per event; tests compare it whole, so any extra or missing
     * callback fails them.
     */
    final List<String> log = new ArrayList<>();
    ActivityController<Activity> activity;
    UnionAdSlot slot = new UnionAdSlot();
    View view;
    TTDrawFeedAd tt;
    TTNativeExpressAd ex;
    /** The waterfall entry's valid time. */
    long validTime;
    List<UnionDrawVideoAd> loaded;
    NativeUnifiedADData gdt;

    @Before
    public void setUpCase() {
        Map<String, String> appIds = new HashMap<>();
        appIds.put("tt", "t");
        appIds.put("gdt", "g");
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), appIds);
        AdTool.getAdTool().getAdxManager().setAdSetting(new AdSetting());
        Tracker.EVENTS.clear();
        DrawVideoAdImpl.countdownTimer = null;
        // The result is dropped; the call only empties the preloader, so preload counts start at
        // zero.
        AdPreloader.getInstance().takeDrawAds("s1");
        activity = Robolectric.buildActivity(Activity.class).setup();
        slot.setSlotId("s1");
    }

    AdInfo info(String source, String id, int ms) {
        AdInfo info = new AdInfo(source, slot, id, id.toUpperCase());
        info.videoDuration = ms;
        return info;
    }

    DrawVideoAdImpl load(String network, int scene) {
        slot.setScene(scene);
        // The loader gets a mutable list because it may consume it; validTime is read at call
        // time, so tests set it before loading.
        new DrawVideoAdLoader(slot, new ArrayList<>(Arrays.asList(new So(network, "a1", 2, validTime, "3.5"))), this).loadSdk("key");
        // Runs posted work so onLoad has set loaded before it is read; a failed load leaves it
        // null or stale.
        idle(0);
        return (DrawVideoAdImpl) loaded.get(0);
    }

    /** A tt draw feed ad with a video of ms milliseconds. */
    DrawVideoAdImpl tt(int scene, int type, int ms) {
        // The tt knob takes seconds, so 15000 ms becomes 15.0, which getVideoDuration later
        // returns.
        TTAdLoader.videoDuration = ms / 1000.0;
        DrawVideoAdImpl ad = load("tt", scene);
        tt = (TTDrawFeedAd) TTAdLoader.lastAds.get(0);
        tt.interactionType = type;
        return ad;
    }

    DrawVideoAdImpl express(int type) {
        // Slot type 1 makes the load return an express ad; it is set back to 0 so later loads in
        // the same test get draw feed ads again.
        slot.setSlotType(1);
        DrawVideoAdImpl ad = load("tt", 0);
        slot.setSlotType(0);
        ex = (TTNativeExpressAd) TTAdLoader.lastAds.get(0);
        ex.interactionType = type;
        return ad;
    }

    DrawVideoAdImpl gdt(int scene, boolean app, int pattern, int ms) {
        // Unlike the tt knob, this one takes milliseconds directly.
        ADLoader.videoDuration = ms;
        DrawVideoAdImpl ad = load("gdt", scene);
        gdt = ad.getAdInfo().gdtAdData;
        gdt.appAd = app;
        gdt.adPatternType = pattern;
        return ad;
    }

    DrawVideoAdImpl render(DrawVideoAdImpl ad) {
        ad.setVideoListener(this);
        ad.setCustomItemClickListener(this);
        ad.setInteractionListener(this);
        return ad;
    }

    String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    int vis(int id) {
        return view.findViewById(id).getVisibility();
    }

    String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static int count(String event) {
        int n = 0;
        // Matching the name plus '|' keeps an event whose name merely starts with another from
        // being counted.
        for (String e : Tracker.EVENTS) if (e.startsWith(event + "|")) n++;
        return n;
    }

    /** Shows the rendered view in the activity, as a feed would, so posted view work runs. */
    public void onRenderSuccess(View v, float w, float h) {
        view = v;
        // A view that already has a parent stays where it is, since adding it a second time would
        // throw.
        if (v.getParent() == null) {
            activity.get().setContentView(v);
        }
        log.add("render " + w + " " + h);
    }

    public void onLoad(List<UnionDrawVideoAd> ads) { loaded = ads; }
    public void onError(int code, String msg) { log.add("load error " + code); }
    public void onRenderFail(View v, String msg, int code) { log.add("fail " + msg + " " + code); }
    public void onAdShow(View v, int type) { log.add("show"); }
    public void onAdClick(View v, int type) { log.add("click"); }
    public void onVideoLoad() { log.add("load"); }
    public void onVideoError(int code, int extra) { log.add("error " + code + " " + extra); }
    public void onVideoAdStartPlay() { log.add("start"); }
    public void onVideoAdPaused() { log.add("pause"); }
    public void onVideoAdContinuePlay() { log.add("continue"); }
    public void onProgressUpdate(long current, long duration) { log.add("progress " + current + " " + duration); }
    public void onVideoAdComplete() { log.add("complete"); }
    public void onTitleClick(int type) { log.add("title " + type); }
    public void onDownload() { log.add("download"); }
    public void onCancel() { log.add("cancel"); }
}
