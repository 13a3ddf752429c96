/*
 * Runs the scene-1 countdown for the simple tt layout, which TtFeedVideoAdListener builds on start
 * and again on resume. Each one-second tick lowers the ad's remainingTime by 1000 and writes the
 * whole seconds left to the tt time label, so 12,300 ms shows "12s".
 */
package com.lannevel.union.sdk.banner;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;

final class TtFeedCountdownTimer extends CountDownTimer {
    final TtFeedVideoAdListener parent;

    TtFeedCountdownTimer(TtFeedVideoAdListener parent, long millisInFuture) {
        super(millisInFuture, 1000);
        this.parent = parent;
    }

    public void onTick(long downTime) {
        try {
            this.parent.drawAd.remainingTime -= 1000;
            if (downTime < 0) {
                this.parent.drawAd.ttHolder.ad_video_time.setText("0s");
            } else {
                this.parent.drawAd.ttHolder.ad_video_time.setText((downTime / 1000) + "s");
            }
        } catch (Exception e) {
        }
        BLogger.d("UAD_LOG", "downTime=" + downTime);
    }

    public void onFinish() {
    }
}
