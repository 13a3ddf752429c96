/*
 * Video callbacks for the detail-card tt layout. Each event is forwarded to the ad's video
 * listener when one is set. Errors, completion and play duration are also reported, and no
 * countdown runs for this layout.
 */
package com.lannevel.union.sdk.banner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.report.AdReporter;

final class TtDrawVideoAdListener implements TTFeedAd.VideoAdListener {
    final DrawVideoAdImpl drawAd;

    TtDrawVideoAdListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoError(errorCode, extraCode);
        }
        if (this.drawAd.adInfo != null) {
            // Reported under 60009 with "errorCode:extraCode", so codes 1 and -2 give "1:-2".
            AdReporter.reportError(this.drawAd.adInfo.adId, "tt", 60009, errorCode + ":" + extraCode);
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        // Start and continue both stamp videoStartTime, so each pause measures only the stretch
        // since the last of them.
        this.drawAd.videoStartTime = System.currentTimeMillis();
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        // Reports now minus the stamp; a continue at 30,000 and a pause at 33,200 reports 3,200
        // ms.
        AdReporter.reportPlayDuration(this.drawAd.adInfo, System.currentTimeMillis() - this.drawAd.videoStartTime);
        // Zeroed until the next start or continue sets it again.
        this.drawAd.videoStartTime = 0;
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        this.drawAd.videoStartTime = System.currentTimeMillis();
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onProgressUpdate(current, duration);
        }
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        // Completion is reported even when no video listener is set.
        AdReporter.reportVideoComplete(this.drawAd.adInfo);
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdComplete();
        }
    }
}
