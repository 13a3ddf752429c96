package com.lannevel.union.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.Tracker;
import com.lannevel.union.sdk.*;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;

/** Setup shared by the draw ad tests; the test itself is the caller's listener and logs what arrives. */
@RunWith(RobolectricTestRunner.class)
public abstract class DrawAdCase implements UnionDrawVideoAd.InteractionListener,
        UnionDrawVideoAd.VideoListener, UnionDrawVideoAd.CustomItemClickListener {
    final List<String> log = new ArrayList<>();
    ActivityController<Activity> activity;
    UnionAdSlot slot = new UnionAdSlot();
    View view;
    TTDrawFeedAd tt;
    NativeUnifiedADData gdt;

    @Before
    public void setUpCase() {
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), new HashMap<String, String>());
        AdTool.getAdTool().getAdxManager().setAdSetting(new AdSetting());
        Tracker.EVENTS.clear();
        DrawVideoAdImpl.countdownTimer = null;
        AdPreloader.getInstance().takeDrawAds("s1");
        activity = Robolectric.buildActivity(Activity.class).setup();
        slot.setSlotId("s1");
    }

    AdInfo info(String source, String id, int ms) {
        AdInfo info = new AdInfo(source, slot, id, id.toUpperCase());
        info.videoDuration = ms;
        return info;
    }

    DrawVideoAdImpl tt(int scene, int type, int ms) {
        tt = new TTDrawFeedAd(activity.get(), "a1", "A1");
        tt.interactionType = type;
        slot.setScene(scene);
        return new DrawVideoAdImpl(tt, info("tt", "a1", ms), slot);
    }

    DrawVideoAdImpl gdt(int scene, boolean app, int pattern, int ms) {
        gdt = new NativeUnifiedADData("g1", "G1");
        gdt.appAd = app;
        gdt.adPatternType = pattern;
        return new DrawVideoAdImpl(gdt, info("gdt", "g1", ms), scene, slot);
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
        for (String e : Tracker.EVENTS) if (e.startsWith(event + "|")) n++;
        return n;
    }

    /** Shows the rendered view in the activity, as a feed would, so posted view work runs. */
    public void onRenderSuccess(View v, float w, float h) {
        view = v;
        if (v.getParent() == null) {
            activity.get().setContentView(v);
        }
        log.add("render " + w + " " + h);
    }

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
