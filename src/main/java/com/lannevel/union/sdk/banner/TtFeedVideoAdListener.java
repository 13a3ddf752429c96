/*
 * Video callbacks for the simple tt layout in scenes 1 to 3. Each event is forwarded to the ad's
 * video listener when one is set, and errors, completion and play duration are reported. In scene
 * 1 these callbacks also own the shared countdown: start builds it from the full duration, pause
 * cancels it, and continue rebuilds it from what is left.
 */
package com.lannevel.union.sdk.banner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.report.AdReporter;

final class TtFeedVideoAdListener implements TTFeedAd.VideoAdListener {
    final DrawVideoAdImpl drawAd;

    TtFeedVideoAdListener(DrawVideoAdImpl drawAd) {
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
            // Reported under 60009 with "errorCode:extraCode", so codes 3 and 1 give "3:1".
            AdReporter.reportError(this.drawAd.adInfo.adId, "tt", 60009, errorCode + ":" + extraCode);
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        this.drawAd.videoStartTime = System.currentTimeMillis();
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdStartPlay();
        }
        // Runs only in scene 1 with a positive duration. Any timer from any instance is cancelled
        // first, then remainingTime restarts at the full duration, such as 15,000 ms.
        if (this.drawAd.scene == 1 && this.drawAd.adInfo != null && this.drawAd.adInfo.videoDuration > 0) {
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            this.drawAd.remainingTime = this.drawAd.adInfo.videoDuration;
            DrawVideoAdImpl.countdownTimer = new TtFeedCountdownTimer(this, this.drawAd.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        // Reports the stretch since the last start or continue; a start at 10,000 and a pause at
        // 14,500 reports 4,500 ms.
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
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        this.drawAd.videoStartTime = System.currentTimeMillis();
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdContinuePlay();
        }
        // Rebuilds the timer only in scene 1 with time left, so 5,000 ms left runs a fresh 5 s
        // countdown. Once remainingTime reaches 0, nothing restarts.
        if (this.drawAd.scene == 1 && this.drawAd.adInfo != null && this.drawAd.remainingTime > 0) {
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            DrawVideoAdImpl.countdownTimer = new TtFeedCountdownTimer(this, this.drawAd.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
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
        // Completion is reported, and the countdown is left to finish by itself.
        AdReporter.reportVideoComplete(this.drawAd.adInfo);
        if (this.drawAd.videoListener != null) {
            this.drawAd.videoListener.onVideoAdComplete();
        }
    }
}
