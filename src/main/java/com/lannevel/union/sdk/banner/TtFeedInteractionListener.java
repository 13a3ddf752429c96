/*
 * Interaction callbacks for the simple tt layout in scenes 1 to 3. Creative clicks are reported,
 * then forwarded; plain clicks are ignored. A show notifies the listener, reports show and
 * exposure, starts preloading for the slot and, in scene 3, schedules the hidden info container to
 * slide in.
 */
package com.lannevel.union.sdk.banner;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdReporter;

final class TtFeedInteractionListener implements TTNativeAd.AdInteractionListener {
    final DrawVideoAdImpl drawAd;

    TtFeedInteractionListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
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
        RelativeLayout layout = null;
        if (this.drawAd.ttHolder != null) {
            layout = this.drawAd.ttHolder.adInfoContainer;
        }
        if (layout != null) {
            try {
                // Scene 3 inflated the container hidden. The 3 s here plus SlideInRunnable's 500
                // ms brings it in about 3.5 s after the show.
                if (this.drawAd.scene == 3) {
                    layout.postDelayed(new SlideInRunnable(this.drawAd, layout), 3000);
                }
            } catch (Exception e) {
            }
        }
    }
}
