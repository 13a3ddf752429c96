/*
 * Checks the event plumbing of draw ads from all four networks: each SDK callback reaches the
 * matching listener method, is reported to the tracker with the right fields, and a show starts
 * one preload for the slot. Also checks the ad's read-only facts, how destroy and release detach
 * from the SDK, and that isValid honors the waterfall valid time.
 */
package com.lannevel.union.sdk.banner;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.Tracker;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.qq.e.comm.util.AdError;

import org.junit.Test;

public class DrawAdEventsTest extends DrawAdCase {
    /**
     * Gives slot s1 a one-entry tt waterfall, so each show's preload can load exactly one ad.
     */
    private void waterfall() {
        AdSetting setting = new AdSetting();
        AdSetting.Data.As as = new AdSetting.Data.As();
        as.wf.so.add(new AdSetting.Data.As.Wf.So("tt", "u2", 1, 0, "1"));
        setting.data.as.put("s1", as);
        AdTool.getAdTool().getAdxManager().setAdSetting(setting);
    }

    @Test
    public void ttFeedEventsReachListenersAreReportedAndShowPreloads() {
        waterfall();
        render(tt(1, 0, 0));
        // One onAdShow is reported twice, as show and expose, but logged once.
        tt.interactionListener.onAdShow(tt);
        view.findViewById(R.id.layoutAction).performClick();
        TTFeedAd.VideoAdListener v = tt.videoAdListener;
        v.onVideoLoad(tt);
        v.onVideoAdStartPlay(tt);
        v.onProgressUpdate(1, 2);
        v.onVideoAdPaused(tt);
        v.onVideoAdContinuePlay(tt);
        v.onVideoAdPaused(tt);
        v.onVideoAdComplete(tt);
        v.onVideoError(3, 4);
        assertEquals(asList("render 0.0 0.0", "show", "click", "load", "start", "progress 1 2",
                "pause", "continue", "pause", "complete", "error 3 4"), log);
        // The third field is the slot id s1; show, expose and click carry no value.
        assertEquals(asList("show|tt|s1|a1-0|", "expose|tt|s1|a1-0|", "click|tt|s1|a1-0|"), Tracker.EVENTS.subList(0, 3));
        assertTrue(Tracker.EVENTS.get(3).startsWith("play_duration|tt|s1|a1-0|"));
        String resumed = Tracker.EVENTS.get(4);
        // Offset 25 is the length of play_duration|tt|s1|a1-0|, so the substring is the value;
        // being under 60000 shows it is elapsed milliseconds, not a clock time.
        assertTrue(resumed, resumed.startsWith("play_duration|tt|s1|a1-0|") && Long.parseLong(resumed.substring(25)) < 60000);
        // The tt video error is reported with code 60009 and the two SDK values as 3:4, while the
        // listener receives them as 3 and 4.
        assertEquals(asList("video_complete|tt|s1|a1-0|", "error|tt|s1||60009 3:4"), Tracker.EVENTS.subList(5, 7));
        // The preload started by the show completes on the main looper, so it is stored only after
        // idling.
        idle(0);
        assertEquals(1, AdPreloader.getInstance().takeDrawAds("s1").size());
    }

    @Test
    public void otherNetworksForwardAndReportShowClickAndVideo() {
        waterfall();
        render(tt(0, 0, 0));
        tt.interactionListener.onAdShow(tt);
        view.findViewById(R.id.btn_video_ad_action).performClick();
        tt.videoAdListener.onVideoAdStartPlay(tt);
        tt.videoAdListener.onVideoAdPaused(tt);
        tt.videoAdListener.onVideoAdContinuePlay(tt);
        tt.videoAdListener.onVideoAdPaused(tt);
        tt.videoAdListener.onVideoAdComplete(tt);
        tt.videoAdListener.onVideoError(1, 2);

        render(express(0));
        ex.expressInteractionListener.onAdShow(view, 0);
        view.performClick();
        ex.videoAdListener.onVideoAdStartPlay();
        ex.videoAdListener.onVideoAdPaused();
        ex.videoAdListener.onVideoAdContinuePlay();
        ex.videoAdListener.onVideoAdPaused();
        ex.videoAdListener.onVideoAdComplete();
        ex.videoAdListener.onVideoError(1, 2);

        KsDrawAd ks = new KsDrawAd("k1", "K1");
        render(new DrawVideoAdImpl(ks, info("ks", "k1", 0), 0, slot));
        ks.listener.onAdShow();
        view.performClick();
        ks.listener.onVideoPlayStart();
        ks.listener.onVideoPlayPause();
        ks.listener.onVideoPlayResume();
        ks.listener.onVideoPlayPause();
        ks.listener.onVideoPlayEnd();
        ks.listener.onVideoPlayError();

        render(gdt(1, false, 2, 0));
        gdt.eventListener.onADExposed();
        view.findViewById(R.id.layoutAction).performClick();
        gdt.mediaListener.onVideoStart();
        gdt.mediaListener.onVideoPause();
        gdt.mediaListener.onVideoResume();
        gdt.mediaListener.onVideoPause();
        gdt.mediaListener.onVideoCompleted();
        gdt.mediaListener.onVideoError(new AdError(1, "m"));
        gdt.eventListener.onADError(new AdError(5, "x"));

        // tt, express and gdt render at 0.0 by 0.0, KS at the 320 by 470 dp screen; KS video
        // errors arrive as 403 403, a gdt AdError(1) as 1 1, and gdt's ad error becomes a render
        // failure with message and code.
        assertEquals(asList(
                "render 0.0 0.0", "show", "click", "start", "pause", "continue", "pause", "complete", "error 1 2",
                "render 0.0 0.0", "show", "click", "start", "pause", "continue", "pause", "complete", "error 1 2",
                "render 320.0 470.0", "show", "click", "start", "pause", "continue", "pause", "complete", "error 403 403",
                "render 0.0 0.0", "show", "click", "start", "pause", "continue", "pause", "complete", "error 1 1", "fail x 5"), log);
        for (String e : asList("show", "expose", "click", "video_complete", "error")) {
            // Four ads, so each one-shot event appears four times.
            assertEquals(e, 4, count(e));
        }
        for (String e : Tracker.EVENTS) {
            assertTrue(e, !e.startsWith("play_duration|") || Long.parseLong(e.substring(e.lastIndexOf('|') + 1)) < 60000);
        }
        // Two pauses per ad, each reporting one play_duration, make eight.
        assertEquals(8, count("play_duration"));
        idle(0);
        // One preload per show, each loading the single waterfall entry.
        assertEquals(4, AdPreloader.getInstance().takeDrawAds("s1").size());
    }

    @Test
    public void adWithoutInfoStillBindsClicksAndPassesVideoErrors() {
        DrawVideoAdImpl g = gdt(1, false, 2, 0);
        g.setAdInfo(null);
        render(g);
        // With no AdInfo nothing is reported, yet the title tap still logs a click and video
        // errors still reach the listener.
        view.findViewById(R.id.layoutTitle).performClick();
        gdt.mediaListener.onVideoError(new AdError(1, "m"));
        DrawVideoAdImpl t = tt(1, 0, 0);
        t.setAdInfo(null);
        render(t);
        tt.videoAdListener.onVideoError(3, 4);
        KsDrawAd ks = new KsDrawAd("k1", "K1");
        render(new DrawVideoAdImpl(ks, null, 0, slot));
        ks.listener.onVideoPlayError();
        assertEquals(asList("render 0.0 0.0", "click", "error 1 1", "render 0.0 0.0", "error 3 4",
                "render 320.0 470.0", "error 403 403"), log);
    }

    @Test
    public void adFactsAndLifecycle() {
        DrawVideoAdImpl ad = render(tt(1, 0, 15000));
        ad.getAdInfo().proType = 3;
        // id a1-0 and title t:a1-0 derive from unit a1; sort, cpm and cache time come back as
        // strings from the waterfall entry.
        assertEquals(asList("a1-0", "t:a1-0", "2", "3.5", "0", "tt"),
                asList(ad.getId(), ad.getTitle(), ad.getWfSort(), ad.getCpm(), ad.getCacheTime(), ad.source()));
        assertEquals(15.0, ad.getVideoDuration(), 0);
        assertEquals(3, ad.getProType());
        assertTrue(ad.isValid());
        ad.destroy();
        // destroy detaches by clearing the SDK ad's interaction listener.
        assertNull(tt.interactionListener);

        LiquidDrawVideoAd adx = new LiquidDrawVideoAd(activity.get(), "x1", "X1");
        DrawVideoAdImpl x = render(new DrawVideoAdImpl(adx, info("adx", "ignored", 0), slot));
        // For adx ads the id and title come from the adx ad, not from the id given to the AdInfo.
        assertEquals("x1 X1", x.getId() + " " + x.getTitle());
        x.release();
        assertNull(adx.listener);

        DrawVideoAdImpl g = render(gdt(1, false, 2, 0));
        g.resume();
        g.destroy();
        assertNull(gdt.eventListener);
    }

    @Test
    public void isValidUsesTheValidTimeElseTheDefault() throws Exception {
        // A valid time of 1 expires within the 5 ms sleep; 0 falls back to a default that outlasts
        // it.
        validTime = 1;
        DrawVideoAdImpl shortLived = tt(1, 0, 0);
        validTime = 0;
        DrawVideoAdImpl usual = tt(1, 0, 0);
        Thread.sleep(5);
        assertFalse(shortLived.isValid());
        assertTrue(usual.isValid());
    }
}
