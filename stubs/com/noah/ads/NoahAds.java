/*
 * Stand-in for the noah ad network's splash ad loading: a non-empty unit id fills one ad, whose id
 * and title are made from the request; an empty or null one fails through onError.
 * timeout and preload are the request's settings; this stand-in answers at once.
 */
package com.noah.ads;

public final class NoahAds {
    public interface Listener {
        void onLoad(String id, String title);

        void onError(int code, String msg);
    }

    private NoahAds() {
    }

    public static void loadSplashAd(String appId, String unitId, long timeout, boolean preload, Listener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onError(1001, "noah: no unit id");
            return;
        }
        listener.onLoad(unitId + "-0", appId + ":" + unitId + "-0");
    }
}
