/*
 * Stand-in for the tt ad network's draw feed ad: a feed ad whose video view the app places.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTDrawFeedAd extends TTFeedAd {
    private final View adView;

    public TTDrawFeedAd(Context context, String id, String title) {
        super(id, title);
        // A blank View that draws and plays nothing, unlike the network's draw ad view, which
        // plays the ad's video.
        this.adView = new View(context);
    }

    public View getAdView() {
        return adView;
    }
}
