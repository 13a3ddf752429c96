/*
 * Runs the countdown that KsDrawInteractionListener rebuilds on resume from the ad's
 * remainingTime. Each one-second tick lowers remainingTime by 1000 and writes the whole seconds
 * left to the ks time label, so 7,800 ms shows "7s". Label errors are swallowed.
 */
package com.lannevel.union.sdk.banner;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;

final class KsVideoResumeCountdown extends CountDownTimer {
    final KsDrawInteractionListener parent;

    KsVideoResumeCountdown(KsDrawInteractionListener parent, long millisInFuture) {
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
