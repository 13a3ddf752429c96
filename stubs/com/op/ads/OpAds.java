/*
 * Stand-in for the op ad network's reward ad loading: a non-empty unit id fills one ad, whose id
 * and title are made from the request; an empty or null one fails through onError.
 */
package com.op.ads;

public final class OpAds {
    public interface Listener {
        void onLoad(String id, String title);

        void onError(int code, String msg);
    }

    private OpAds() {
    }

    public static void loadRewardAd(String appId, String unitId, Listener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onError(1001, "op: no unit id");
            return;
        }
        listener.onLoad(unitId + "-0", appId + ":" + unitId + "-0");
    }
}
