/*
 * Download listener for tt express ads, set only for interaction type 4. It turns the SDK's
 * download callbacks into at most one download-start report and one download-finish report per
 * listener instance. Paused, failed, installed and idle events are ignored.
 */
package com.lannevel.union.sdk.banner;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.event.AdEventReporter;
import com.lannevel.union.sdk.report.AdReporter;

final class TtExpressDownloadListener implements TTAppDownloadListener {
    private boolean activeReported = false;
    /**
     * One-shot flags, so repeated active or finished callbacks never report twice.
     */
    private boolean finishedReported = false;
    final DrawVideoAdImpl drawAd;

    TtExpressDownloadListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onDownloadActive(long current, long total, String fileName, String appName) {
        if (!this.activeReported) {
            AdReporter.reportDownloadStart(this.drawAd.adInfo);
            this.activeReported = true;
        }
    }

    @Override
    public void onDownloadPaused(long current, long total, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!this.finishedReported) {
            AdReporter.reportDownloadFinish(this.drawAd.adInfo);
            if (this.drawAd.adInfo != null) {
                // The extra downloaded event needs adInfo, and it passes along the gdtAdData field
                // adInfo carries.
                AdEventReporter.reportDownloaded(this.drawAd.adInfo.gdtAdData, this.drawAd.adInfo);
            }
            this.finishedReported = true;
        }
    }

    @Override
    public void onDownloadFailed(long current, long total, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onIdle() {
    }
}
