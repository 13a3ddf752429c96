/*
 * Express-ad interaction callbacks, passed on with the SDK's own view and type. A show also
 * reports show and exposure and starts preloading for the slot; a click is reported even without a
 * listener. Render success and failure finish the asynchronous render that setInteractionListener
 * starts with ttExpressAd.render().
 */
package com.lannevel.union.sdk.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdReporter;

final class TtExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final DrawVideoAdImpl drawAd;

    TtExpressInteractionListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdClick(view, type);
        }
        AdReporter.reportClick(this.drawAd.adInfo);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdShow(view, type);
        }
        AdReporter.reportShow(this.drawAd.adInfo);
        AdReporter.reportExpose(this.drawAd.adInfo);
        AdPreloader.getInstance().preloadDrawAdWf(this.drawAd.adSlot);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onRenderFail(view, message, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // This is the only place an express ad's listener receives its view and size, because
        // setInteractionListener returns before rendering ends.
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onRenderSuccess(view, width, height);
        }
    }
}
