/*
 * Stand-in for the adx SDK's event tracker: instead of sending events to the report server it
 * keeps them in memory, one line each, and logs them.
 */
package com.lannevel.adx.sdk.tracker;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    /** Every event tracked, oldest first, as "event|source|slot id|ad id|value". */
    public static final List<String> EVENTS = new ArrayList<>();

    private Tracker() {
    }

    public static void track(String event, String source, String adId, String id, String value) {
        String line = event + "|" + source + "|" + adId + "|" + id + "|" + value;
        EVENTS.add(line);
        BLogger.d("ADX_TRACKER", line);
    }
}
