/*
 * Runs SplashAdLoader, DrawVideoAdLoader and FeedAdLoader in two modes: loadSdk walks a given list
 * of entries in order until a network fills, and showSdk picks one network by its "__sdk__" name
 * and takes the unit id from the slot's adx setting. showSdk and the feed loader report without
 * idle(). An empty or null unit id is how a test makes an entry fail, and titles of the form
 * app-network:unit-index show which app id each network was started with.
 */
package com.lannevel.union.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.banner.AdConfig;

import org.junit.Test;

import java.util.List;

/** Splash, draw-video and feed loaders through the platform loaders to the stand-ins. */
public class WaterfallLoadersTest extends LoaderTestBase {

    @Test
    public void splashWalksPastFailuresToFirstFilledEntry() {
        List<So> wf = list(so("gdt", "", 1), so("tt", "", 2), so("ks", "", 3), so("noah", "", 4),
                so("ssp", "", 5), so("smb", "u", 6));
        new SplashAdLoader(slot, wf, rec, 3000).loadSdk("key");
        idle();
        assertEquals(list("smb u-0"), log);
        // The filled entry is so("smb", "u", 6), so the ad carries sort 6, cpm c6 and valid time
        // 6000; every walked entry, the filled one too, is removed from the list.
        assertEquals("app-smb:u-0 6 c6 6000", last.title + " " + last.wfSort + " " + last.cpm + " " + last.validDuration);
        assertTrue(wf.isEmpty());
    }

    @Test
    public void everyLoaderAsksEachNetworkWithItsOwnAppId() {
        new SplashAdLoader(slot, list(so("tt", "", 1), so("gdt", "g", 2)), rec, 0).loadSdk("key");
        idle();
        assertEquals("app-gdt:g-0", last.title);
        new SplashAdLoader(slot, list(so("gdt", "", 1), so("tt", "t", 2)), rec, 0).loadSdk("key");
        idle();
        assertEquals("app-tt:t-0", last.title);
        for (String n : new String[] {"ks", "noah", "smb"}) {
            new SplashAdLoader(slot, list(so(n, "u", 1)), rec, 0).loadSdk("key");
            idle();
            assertEquals(n + " app-" + n + ":u-0", last.source + " " + last.title);
        }
        for (String n : new String[] {"gdt", "tt", "ks"}) {
            new DrawVideoAdLoader(slot, list(so(n, "u", 1)), draw).loadSdk("key");
            idle();
            assertEquals(n + " app-" + n + ":u-0", last.source + " " + last.title);
        }
        // The setting's ad type is "rw", yet splash and draw showSdk still find each unit id, so
        // they look up by network name only.
        slotSetting("rw", 0, so("gdt", "u", 1), so("ks", "u", 2), so("tt", "u", 3));
        for (String n : new String[] {"gdt", "ks", "tt"}) {
            new SplashAdLoader(slot, null, rec, 0).showSdk("__sdk__" + n, "key");
            assertEquals("app-" + n + ":u-0", last.title);
            new DrawVideoAdLoader(slot, null, draw).showSdk("__sdk__" + n, "key");
            assertEquals("app-" + n + ":u-0", last.title);
        }
        slot.setAppId("stale");
        new FeedAdLoader(slot, rec).loadSdk("ks");
        // tt is asked with its own app id even though the slot holds "stale".
        assertEquals("tt app-tt:u-0", last.source + " " + last.title);
        AdConfig holder = new AdConfig();
        holder.rewardListener = rec;
        setting.data.bk.put("k", list("__sdk__tt"));
        new RewardVideoAdLoader(slot, holder, "k").loadSdk("k");
        idle();
        assertEquals("tt app-tt:u-0", last.source + " " + last.title);
    }

    @Test
    public void splashReportsErrorOnceWhenListIsSpent() {
        SplashAdLoader loader = new SplashAdLoader(slot, list(so("gdt", "", 1), so("ks", null, 2)), rec, 0);
        loader.loadSdk("key");
        idle();
        // Two failures give a single error entry, and its 40003 is what ks gives in the last test,
        // so the last network's error is the one passed on.
        assertEquals(list("error 40003"), log);
        assertTrue(loader.isFinished());
    }

    @Test
    public void splashShowSdkPicksNetworkByNameWithUnitIdFromSetting() {
        slotSetting("sp", 0, so("gdt", "g", 1), so("ks", "k", 2), so("tt", "t", 3));
        SplashAdLoader loader = new SplashAdLoader(slot, null, rec, 0);
        loader.showSdk("__sdk__gdt", "key");
        assertEquals("app-gdt:g-0", last.title);
        loader.showSdk("__sdk__ks", "key");
        loader.showSdk("__sdk__tt", "key");
        loader.showSdk("other", "key");
        assertEquals(list("gdt g-0", "ks k-0", "tt t-0", "tt t-0"), log);
    }

    @Test
    public void drawWaterfallGivesDrawAdsOfFirstFilledEntryOrErrorOnce() {
        slot.setAdCount(2);
        // With ad count 2 the filled ks entry yields two ads, k-0 and k-1, both with that entry's
        // sort 3 and cpm c3.
        new DrawVideoAdLoader(slot, list(so("gdt", "", 1), so("tt", "", 2), so("ks", "k", 3)), draw).loadSdk("key");
        idle();
        slot.setAdCount(1);
        new DrawVideoAdLoader(slot, list(so("gdt", "g", 4)), draw).loadSdk("key");
        idle();
        new DrawVideoAdLoader(slot, list(so("tt", "t", 5)), draw).loadSdk("key");
        idle();
        // A spent list again reports one error only.
        new DrawVideoAdLoader(slot, list(so("gdt", "", 1), so("ks", "", 2)), draw).loadSdk("key");
        idle();
        assertEquals(list("ks k-0 3 c3", "ks k-1 3 c3", "gdt g-0 4 c4", "tt t-0 5 c5", "error 40003"), log);
    }

    @Test
    public void drawShowSdkPicksNetworkByName() {
        slotSetting("dv", 0, so("gdt", "g", 1), so("ks", "k", 2), so("tt", "t", 3));
        slot.setWf_sort("9");
        DrawVideoAdLoader loader = new DrawVideoAdLoader(slot, null, draw);
        for (String name : new String[] {"__sdk__gdt", "__sdk__ks", "__sdk__tt", "other"}) {
            loader.showSdk(name, "key");
        }
        // Sort comes from the slot's wf_sort, 9, not the entry position, and cpm stays null; an
        // unknown name falls back to tt.
        assertEquals(list("gdt g-0 9 null", "ks k-0 9 null", "tt t-0 9 null", "tt t-0 9 null"), log);
    }

    @Test
    public void feedFallsBackToGdtForTtSourceElseTt() {
        slotSetting("fd", 0, so("gdt", "g", 1), so("tt", "t", 2), so("ssp", "p", 3));
        slot.setAdCount(3);
        FeedAdLoader loader = new FeedAdLoader(slot, rec);
        // showSdk gives the ssp ad and leaves the loader open; loadSdk with source tt falls back
        // to gdt and finishes it.
        loader.showSdk("__sdk__ssp", "ks");
        assertFalse(loader.isFinished());
        loader.loadSdk("tt");
        assertTrue(loader.isFinished());
        assertEquals("app-gdt:g-0", last.title);
        slot.setSlotType(1);
        // Upper case "TT" still counts as the tt source and gives gdt, while ks gives tt; one ad
        // is logged each time though the slot asks for 3.
        loader.loadSdk("TT");
        loader.loadSdk("ks");
        assertEquals(list("ssp p-0", "gdt g-0", "gdt g-0", "tt t-0"), log);
    }

    @Test
    public void fallbacksWithoutUnitIdPassTheNetworksErrorOn() {
        slotSetting("x", 0);
        new SplashAdLoader(slot, null, rec, 0).showSdk("__sdk__gdt", "key");
        new DrawVideoAdLoader(slot, null, draw).showSdk("__sdk__ks", "key");
        new FeedAdLoader(slot, rec).loadSdk("ks");
        // Without unit ids each loader passes on the network's own code; 40004 is TTAdLoader's
        // code for a missing code id.
        assertEquals(list("error 5004", "error 40003", "error 40004"), log);
    }
}
