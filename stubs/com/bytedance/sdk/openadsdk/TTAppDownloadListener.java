/*
 * Stand-in for the tt ad network's app download callbacks.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    /**
     * Unlike the real listener, current precedes total here.
     */
    void onDownloadActive(long current, long total, String fileName, String appName);

    void onDownloadPaused(long current, long total, String fileName, String appName);

    void onDownloadFailed(long current, long total, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
