/*
 * Stand-in for the ks ad network's loading: one call per ad kind. A non-empty position id fills
 * as many ads as asked; an empty or null one fails through onError. preload is the request's
 * setting; this stand-in answers at once.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public final class KsLoader {
    private final String appId;

    public interface Listener<T> {
        void onLoad(List<T> ads);

        void onError(int code, String msg);
    }

    interface Maker<T> {
        T make(String id, String title);
    }

    public KsLoader(String appId) {
        this.appId = appId;
    }

    public void loadDrawAd(String posId, int count, boolean preload, Listener<KsDrawAd> listener) {
        load(posId, count, listener, KsDrawAd::new);
    }

    public void loadSplashAd(String posId, boolean preload, Listener<KsAd> listener) {
        load(posId, 1, listener, KsAd::new);
    }

    public void loadRewardVideoAd(String posId, Listener<KsAd> listener) {
        load(posId, 1, listener, KsAd::new);
    }

    private <T> void load(String posId, int count, Listener<T> listener, Maker<T> maker) {
        if (posId == null || posId.isEmpty()) {
            listener.onError(40003, "ks: no position id");
            return;
        }
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(maker.make(posId + "-" + i, appId + ":" + posId + "-" + i));
        }
        listener.onLoad(ads);
    }
}
