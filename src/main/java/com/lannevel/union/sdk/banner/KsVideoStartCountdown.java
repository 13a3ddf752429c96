/*
 * Runs the countdown that KsDrawInteractionListener starts at play start with the full duration.
 * Each one-second tick lowers the ad's remainingTime by 1000 and writes the whole seconds left to
 * the ks time label, so 9,400 ms shows "9s". Label errors are swallowed.
 */
package com.lannevel.union.sdk.banner;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;

final class KsVideoStartCountdown extends CountDownTimer {
    final KsDrawInteractionListener parent;

    KsVideoStartCountdown(KsDrawInteractionListener parent, long millisInFuture) {
        super(millisInFuture, 1000);
        this.parent = parent;
    }

    public void onTick(long downTime) {
        try {
            this.parent.drawAd.remainingTime -= 1000;
            if (downTime < 0) {
                this.parent.drawAd.ksHolder.ad_video_time.setText("0s");
            } else {
                this.parent.drawAd.ksHolder.ad_video_time.setText((downTime / 1000) + "s");
            }
        } catch (Exception e) {
        }
        BLogger.d("UAD_LOG", "downTime=" + downTime);
    }

    public void onFinish() {
    }
}
