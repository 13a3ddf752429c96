/*
 * Stand-in for the tt ad network's loading: one call per ad kind. A non-empty code id fills as
 * many ads as asked; an empty or null one fails through onError. timeout and preload are the
 * request's settings; this stand-in answers at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TTAdLoader {
    /** Video length in seconds that whoever plays the ad server gives the feed ads; 0: unknown. */
    public static double videoDuration;
    /** The ads of the last filled request, for whoever plays the network's part. */
    public static List<Object> lastAds;
    private final Context context;
    private final String appId;

    public interface Listener<T> {
        void onLoad(List<T> ads);

        void onError(int code, String message);
    }

    interface Maker<T> {
        T make(String id, String title);
    }

    public TTAdLoader(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void loadDrawFeedAd(String codeId, int count, boolean preload, Listener<TTDrawFeedAd> listener) {
        load(codeId, count, listener, (id, title) -> new TTDrawFeedAd(context, id, title));
    }

    public void loadExpressDrawFeedAd(String codeId, int count, boolean preload, Listener<TTNativeExpressAd> listener) {
        load(codeId, count, listener, (id, title) -> new TTNativeExpressAd(context, id, title));
    }

    public void loadFeedAd(String codeId, int count, boolean preload, Listener<TTFeedAd> listener) {
        load(codeId, count, listener, (id, title) -> new TTFeedAd(id, title));
    }

    public void loadSplashAd(String codeId, long timeout, boolean preload, Listener<TTNativeAd> listener) {
        load(codeId, 1, listener, TTNativeAd::new);
    }

    public void loadRewardVideoAd(String codeId, Listener<TTNativeAd> listener) {
        load(codeId, 1, listener, TTNativeAd::new);
    }

    private <T> void load(String codeId, int count, Listener<T> listener, Maker<T> maker) {
        if (codeId == null || codeId.isEmpty()) {
            listener.onError(40004, "tt: no code id");
            return;
        }
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            T ad = maker.make(codeId + "-" + i, appId + ":" + codeId + "-" + i);
            // Feed and draw ads all take one length from this static field, set before the call,
            // unlike the network, which reports each ad's own video length.
            if (ad instanceof TTFeedAd) {
                ((TTFeedAd) ad).videoDuration = videoDuration;
            }
            ads.add(ad);
        }
        lastAds = new ArrayList<Object>(ads);
        listener.onLoad(ads);
    }
}
