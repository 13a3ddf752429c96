/*
 * Shares the error handling of all platform loaders, so the waterfall rules live in one place.
 */
package com.lannevel.union.sdk.platform;

import com.lannevel.union.sdk.banner.AdConfig;
import com.lannevel.union.sdk.loader.WaterfallLoader;

/**
 * What every platform loader does when its network answers a request with an error.
 */
final class LoadFailure {
    private LoadFailure() {
    }

    /**
     * Moves the waterfall on to its next entry. Returns false without a waterfall or when it is
     * spent; the caller's listener then gets the error.
     */
    static boolean moveOn(WaterfallLoader loader, String sourceKey) {
        if (loader == null || loader.isFinished()) {
            return false;
        }
        // Returning true tells the caller to stay silent, because the next waterfall entry now
        // decides what the listener hears.
        loader.loadSdk(sourceKey);
        return true;
    }

    /**
     * Reward video: the loader holds the error back while it has backups left, and then tries the
     * next one.
     */
    static void reward(AdConfig holder, int code, String msg) {
        // Requires holder.loader to be set; a true result from onError ends the handling here.
        if (!holder.loader.onError(code, msg)) {
            holder.loader.onFail(holder.sourceKey);
        }
    }
}
