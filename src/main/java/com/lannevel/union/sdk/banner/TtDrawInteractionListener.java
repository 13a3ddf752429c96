/*
 * Interaction callbacks for the detail-card tt layout. Only creative clicks are reported and
 * forwarded; plain clicks are ignored. A show notifies the listener, reports show and exposure,
 * and starts preloading for the slot.
 */
package com.lannevel.union.sdk.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdReporter;

final class TtDrawInteractionListener implements TTNativeAd.AdInteractionListener {
    final DrawVideoAdImpl drawAd;

    TtDrawInteractionListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Reported before forwarding, even when no interaction listener is set.
        AdReporter.reportClick(this.drawAd.adInfo);
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdClick(view, 0);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdShow(null, 0);
        }
        AdReporter.reportShow(this.drawAd.adInfo);
        AdReporter.reportExpose(this.drawAd.adInfo);
        AdPreloader.getInstance().preloadDrawAdWf(this.drawAd.adSlot);
    }
}
