/*
 * Describes one loaded ad independent of network. The constructor fills the common fields from the
 * slot, and each platform's info helper adds what its SDK offers, such as gdt's icon and raw ad
 * data or tt's feed video length.
 */
package com.lannevel.union.sdk.banner;

import com.lannevel.union.sdk.UnionAdSlot;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * What is known of one loaded ad: the network (source) and the ad from the SDK, the slot (adId)
 * and the waterfall entry it came from. Durations are in milliseconds.
 */
public final class AdInfo {
    public String source;
    public String id;
    /** The slot id the ad was loaded for. */
    public String adId;
    public String title;
    public int videoDuration;
    /** How long the ad may be shown after loading; 0 keeps the default. */
    public long validDuration;
    public String wfSort;
    public String cpm;
    public int proType;
    public String appName;
    public String iconUrl;
    /**
     * Filled by GdtAdLoader's info helper; the other platform loaders leave it null.
     */
    public NativeUnifiedADData gdtAdData;

    /**
     * Takes the slot id and the waterfall entry's sort, cpm and valid time from the slot as it is
     * at load time.
     */
    public AdInfo(String source, UnionAdSlot slot, String id, String title) {
        this.source = source;
        // slot must be non-null; it is read here and not kept.
        this.adId = slot.getSlotId();
        this.id = id;
        this.title = title;
        this.wfSort = slot.getWf_sort();
        this.cpm = slot.getCpm();
        this.validDuration = slot.getValid_time();
    }
}
