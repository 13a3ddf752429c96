/*
 * Turns each ad event into one Tracker.track call whose fields are, in order, event name, source,
 * adId, id and value; the tests read them back joined by '|', as in show|tt|s1|a1-0| with an empty
 * value.
 */
package com.lannevel.union.sdk.report;

import com.lannevel.adx.sdk.tracker.Tracker;
import com.lannevel.union.sdk.banner.AdInfo;

/**
 * Reports what happens to an ad to the adx tracker: one named event with the ad's source, slot
 * id and ad id, and a value where the event has one. Ads without an AdInfo are not reported.
 */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportShow(AdInfo adInfo) {
        report("show", adInfo, "");
    }

    public static void reportExpose(AdInfo adInfo) {
        report("expose", adInfo, "");
    }

    public static void reportClick(AdInfo adInfo) {
        report("click", adInfo, "");
    }

    public static void reportVideoComplete(AdInfo adInfo) {
        report("video_complete", adInfo, "");
    }

    /** duration: milliseconds played since the video started or resumed. */
    public static void reportPlayDuration(AdInfo adInfo, long duration) {
        report("play_duration", adInfo, String.valueOf(duration));
    }

    public static void reportDownloadStart(AdInfo adInfo) {
        report("download_start", adInfo, "");
    }

    public static void reportDownloadFinish(AdInfo adInfo) {
        report("download_finish", adInfo, "");
    }

    public static void reportError(String adId, String source, int code, String msg) {
        // Errors bypass the AdInfo: adId and source come from the caller, the id field is empty
        // and the value is code and message joined by a space, as in error|tt|s1||60009 3:4.
        Tracker.track("error", source, adId, "", code + " " + msg);
    }

    private static void report(String event, AdInfo adInfo, String value) {
        if (adInfo != null) {
            Tracker.track(event, adInfo.source, adInfo.adId, adInfo.id, value);
        }
    }
}
