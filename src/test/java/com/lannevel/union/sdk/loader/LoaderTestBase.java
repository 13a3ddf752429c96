/*
 * Gives the loader tests one place for inputs and outputs: slotSetting and so build the waterfall
 * the adx setting holds for slot s1, a test runs a loader and drains the main looper with idle(),
 * and every callback of any ad kind appends to the one log and sets last. Since all listeners
 * share log, an expected list also fixes the order of results across the loaders a test runs.
 */
package com.lannevel.union.sdk.loader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.banner.AdInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Fresh app ids ("app-" + network), adx setting and slot "s1" per test; records what reaches the listeners. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoaderTestBase {
    final AdSetting setting = new AdSetting();
    final UnionAdSlot slot = new UnionAdSlot();
    /** "source adId" per ad (draw ads add "sort cpm"), "error code" per error. */
    final List<String> log = new ArrayList<>();
    /**
     * Most recent AdInfo from any listener; after a list of draw ads it is the last ad of that
     * list.
     */
    AdInfo last;

    /**
     * One object serves the splash, feed and reward listeners, since each interface adds its own
     * onLoad overload and all share the same onError form.
     */
    final Rec rec = new Rec();
    final UnionDrawVideoAd.UnionDrawVideoAdListener draw = new UnionDrawVideoAd.UnionDrawVideoAdListener() {
        @Override
        public void onLoad(List<UnionDrawVideoAd> ads) {
            for (UnionDrawVideoAd a : ads) {
                last = a.getAdInfo();
                // A sort or cpm never set prints as "null" in the entry.
                log.add(a.source() + " " + a.getId() + " " + a.getWfSort() + " " + a.getCpm());
            }
        }

        @Override
        public void onError(int code, String msg) {
            log.add("error " + code);
        }
    };

    @Before
    public void setUp() {
        Map<String, String> ids = new HashMap<>();
        for (String n : new String[] {"gdt", "tt", "ks", "noah", "smb", "op"}) {
            ids.put(n, "app-" + n);
        }
        // Only these six networks get app ids; ssp and adx are not in the map.
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), ids);
        AdTool.getAdTool().getAdxManager().setAdSetting(setting);
        slot.setSlotId("s1");
    }

    /** Slot "s1" in the adx setting: ad type t, slot type st, these entries. */
    void slotSetting(String t, int st, So... entries) {
        AdSetting.Data.As as = new AdSetting.Data.As();
        as.t = t;
        as.st = st;
        as.wf.so.addAll(Arrays.asList(entries));
        // Replaces any earlier entry for s1; with no entries the waterfall is empty.
        setting.data.as.put("s1", as);
    }

    /** Entry at sort pos: valid time pos * 1000 ms, cpm "c" + pos. */
    static So so(String network, String unitId, int pos) {
        // For example so("smb", "u", 6) gives sort 6, valid time 6000 and cpm "c6".
        return new So(network, unitId, pos, pos * 1000L, "c" + pos);
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        // Copied into an ArrayList because Arrays.asList is fixed-size: a loader that removes
        // walked entries from a given list would throw on it.
        return new ArrayList<>(Arrays.asList(items));
    }

    static void idle() {
        // Runs everything queued on the main looper, so results a loader posts reach the listeners
        // before log is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    class Rec implements UnionSplashAd.UnionSplashAdListener, UnionFeedAd.UnionFeedAdListener,
            UnionRewardVideoAd.UnionRewardVideoAdListener {
        UnionRewardVideoAd reward;

        void add(AdInfo i) {
            last = i;
            log.add(i.source + " " + i.id);
        }

        @Override
        public void onLoad(UnionSplashAd ad) {
            add(ad.getAdInfo());
        }

        @Override
        public void onLoad(List<UnionFeedAd> ads) {
            for (UnionFeedAd a : ads) {
                add(a.getAdInfo());
            }
        }

        @Override
        public void onLoad(UnionRewardVideoAd ad) {
            // Kept so a test can check it is the very object handed over.
            reward = ad;
            add(ad.getAdInfo());
        }

        @Override
        public void onError(int code, String msg) {
            log.add("error " + code);
        }
    }
}
