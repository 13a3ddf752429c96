/*
 * Stores a backup list of "__sdk__" network names in the setting under a source key and runs
 * RewardVideoAdLoader over it; one loadSdk call moves past failing names to the first that fills,
 * and isFinished turns true once the list is spent. Slot s1 gives each network one unit id, so the
 * logged ids show which network filled.
 */
package com.lannevel.union.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.banner.AdInfo;

import org.junit.Before;
import org.junit.Test;

/** Reward-video fallback over gdt, ks, op, ssp, tt and the priority ad / adx. */
public class RewardVideoAdLoaderTest extends LoaderTestBase {
    final AdConfig holder = new AdConfig();

    @Before
    public void setUpReward() {
        holder.rewardListener = rec;
        slotSetting("rw", 2, so("gdt", "g", 1), so("ks", "k", 2), so("op", "o", 3), so("ssp", "p", 4),
                so("tt", "t", 5), so("adx", "a", 6));
    }

    RewardVideoAdLoader loader(String sourceKey, String... backups) {
        // Each call replaces the list under that key, then builds a fresh loader.
        setting.data.bk.put(sourceKey, list(backups));
        return new RewardVideoAdLoader(slot, holder, sourceKey);
    }

    @Test
    public void loadSdkSkipsTheSourcesOwnNetwork() {
        // gdt, the source's own network, is skipped though first in the list, and nothing is
        // logged for it; op fills with its own app id.
        loader("gdt", "__sdk__gdt", "__sdk__op").loadSdk("gdt");
        idle();
        assertEquals("app-op:o-0", last.title);
        assertEquals("gdt", holder.sourceKey);
        loader("tt", "__sdk__tt", "__sdk__ks").loadSdk("tt");
        idle();
        assertEquals("app-ks:k-0", last.title);
        assertEquals(list("op o-0", "ks k-0"), log);
    }

    @Test
    public void eachNetworkPassesItsAdToTheListener() {
        RewardVideoAdLoader loader = loader("k", "__sdk__gdt", "__sdk__ks", "__sdk__op", "__sdk__ssp", "__sdk__tt");
        while (!loader.isFinished()) {
            loader.loadSdk("k");
            idle();
        }
        // Each loadSdk call yields one ad, from the next name in order, and the slot takes slot
        // type 2 from the setting.
        assertEquals(list("gdt g-0", "ks k-0", "op o-0", "ssp p-0", "tt t-0"), log);
        assertEquals(2, slot.getSlotType());
    }

    @Test
    public void failuresMoveOnUntilTheListIsSpentThenErrorOnce() {
        slotSetting("rw", 0, so("tt", "t", 1));
        // ks and op have no unit id and fail, then tt fills. The spent list reports one error,
        // 5004, not one per failing name.
        loader("k", "__sdk__ks", "__sdk__op", "__sdk__tt").loadSdk("k");
        idle();
        RewardVideoAdLoader spent = loader("k", "__sdk__ssp", "__sdk__gdt");
        spent.loadSdk("k");
        idle();
        assertTrue(spent.isFinished());
        // With ad type "fd" instead of "rw", tt gets no unit id, and TTAdLoader's 40004 for a
        // missing code id is passed on.
        slotSetting("fd", 0, so("tt", "t", 1));
        loader("k", "__sdk__tt").loadSdk("k");
        idle();
        assertEquals(list("tt t-0", "error 5004", "error 40004"), log);
    }

    @Test
    public void setSdkListRefillsAndDropsUnsupportedNames() {
        setting.data.ns = list("__sdk__ks");
        RewardVideoAdLoader loader = new RewardVideoAdLoader(slot, holder, "none");
        assertTrue(loader.isFinished());
        // Names in setting.data.ns, here ks, are dropped, both copies, so only op is tried and the
        // loader is spent after it; the next setSdkList refills it.
        loader.setSdkList(list("__sdk__ks", "__sdk__op", "__sdk__ks"), null);
        loader.loadSdk("none");
        idle();
        assertTrue(loader.isFinished());
        loader.setSdkList(list("__sdk__ks", "__sdk__tt"), null);
        loader.loadSdk("none");
        idle();
        assertEquals(list("op o-0", "tt t-0"), log);
    }

    @Test
    public void priorityAdIsHandedOverElseLoadedFromAdx() {
        AdInfo info = new AdInfo("prio", slot, "p-0", "p");
        UnionRewardVideoAd priority = () -> info;
        RewardVideoAdLoader loader = new RewardVideoAdLoader(slot, holder, "none");
        loader.setSdkList(list("priority_ad"), priority);
        // The priority ad object itself reaches the listener; without one the entry loads from
        // adx, here spelled in upper case, and with no adx entry it gives 20001.
        loader.loadSdk("k");
        idle();
        assertSame(priority, rec.reward);
        loader.setSdkList(list("PRIORITY_AD"), null);
        loader.loadSdk("k");
        idle();
        assertEquals("adx:a-0", last.title);
        slotSetting("rw", 0);
        loader.setSdkList(list("priority_ad"), null);
        loader.loadSdk("k");
        idle();
        assertEquals(list("prio p-0", "adx a-0", "error 20001"), log);
    }
}
