/*
 * Handles ks ad events the same way the other sources' listeners do. Clicks and shows go to the
 * ad's interaction listener and the reporter, and a show also starts preloading for the slot. Play
 * events stamp videoStartTime for duration reports and drive the shared scene-1 countdown through
 * KsVideoStartCountdown and KsVideoResumeCountdown. Every forward is skipped when the target
 * listener is null, for example after release.
 */
package com.lannevel.union.sdk.banner;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdReporter;

final class KsDrawInteractionListener implements KsDrawAd.AdInteractionListener {
    final DrawVideoAdImpl drawAd;

    KsDrawInteractionListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onAdClicked() {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdClick(null, 0);
        }
        // The click is reported even when no interaction listener is set.
        AdReporter.reportClick(this.drawAd.adInfo);
    }

    @Override
    public void onAdShow() {
        if (this.drawAd.interactionListener != null) {
            this.drawAd.interactionListener.onAdShow(null, 0);
        }
        AdReporter.reportShow(this.drawAd.adInfo);
        AdReporter.reportExpose(this.drawAd.adInfo);
        AdPreloader.getInstance().preloadDrawAdWf(this.drawAd.adSlot);
    }

    @Override
    public void onVideoPlayStart() {
        this.drawAd.videoStartTime = System.currentTimeMillis();
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdStartPlay();
        }
        BLogger.d("UAD_LOG", "onVideoPlayStart");
        // The countdown runs only in scene 1 with a positive duration. Any timer from any instance
        // is cancelled first, and remainingTime starts at the full duration in ms.
        if (this.drawAd.scene == 1 && this.drawAd.adInfo != null && this.drawAd.adInfo.videoDuration > 0) {
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            this.drawAd.remainingTime = this.drawAd.adInfo.videoDuration;
            DrawVideoAdImpl.countdownTimer = new KsVideoStartCountdown(this, this.drawAd.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
        }
    }

    @Override
    public void onVideoPlayPause() {
        BLogger.d("UAD_LOG", "onVideoPlayPause");
        // Reports the play stretch since the last start or resume; for example, a start at 20,000
        // and a pause at 24,000 reports 4,000 ms.
        AdReporter.reportPlayDuration(this.drawAd.adInfo, System.currentTimeMillis() - this.drawAd.videoStartTime);
        this.drawAd.videoStartTime = 0;
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdPaused();
        }
        // The timer is cancelled without being cleared, so remainingTime keeps the point to resume
        // from.
        if (DrawVideoAdImpl.countdownTimer != null) {
            DrawVideoAdImpl.countdownTimer.cancel();
        }
    }

    @Override
    public void onVideoPlayResume() {
        this.drawAd.videoStartTime = System.currentTimeMillis();
        BLogger.d("UAD_LOG", "onVideoPlayResume");
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdContinuePlay();
        }
        // Resumes only when a scene-1 countdown has time left, so 4,000 ms left runs a fresh 4 s
        // timer.
        if (this.drawAd.scene == 1 && this.drawAd.adInfo != null && this.drawAd.remainingTime > 0) {
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            DrawVideoAdImpl.countdownTimer = new KsVideoResumeCountdown(this, this.drawAd.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        // Completion is reported; the countdown is left to run out by itself.
        AdReporter.reportVideoComplete(this.drawAd.adInfo);
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdComplete();
        }
    }

    @Override
    public void onVideoPlayError() {
        if (this.drawAd.videoListener != null) {
            // This callback carries no error code, so a fixed 403 is passed for both arguments and
            // reported as "403:403".
            this.drawAd.videoListener.onVideoError(403, 403);
        }
        if (this.drawAd.adInfo != null) {
            AdReporter.reportError(this.drawAd.adInfo.adId, "ks", 60009, "403:403");
        }
    }
}
