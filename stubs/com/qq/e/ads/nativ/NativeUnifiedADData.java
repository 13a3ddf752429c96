/*
 * Stand-in for the gdt ad network's native ad. Its id and title come from the request; what the
 * ad server would send (icon, app ad, app status and progress, app info, pattern type 2 for
 * video) is left for the network's part to set. Clicking a bound view reports a click; other
 * events come from the network's part calling the kept listeners. There is no player.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import java.util.ArrayList;
import java.util.List;

public final class NativeUnifiedADData {
    private final String id;
    private final String title;
    public String iconUrl;
    public boolean appAd;
    public int appStatus;
    public int progress;
    public int adPatternType;
    /** Milliseconds. */
    public int videoDuration;
    public AppMiitInfo appMiitInfo;
    public NativeADEventListener eventListener;
    public NativeADMediaListener mediaListener;
    public VideoOption videoOption;

    public NativeUnifiedADData(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getProgress() {
        return progress;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public AppMiitInfo getAppMiitInfo() {
        return appMiitInfo;
    }

    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams, List<View> clickableViews, List<View> customClickableViews) {
        List<View> views = new ArrayList<>(clickableViews);
        views.addAll(customClickableViews);
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
    }

    public void bindMediaView(ViewGroup mediaView, VideoOption videoOption, NativeADMediaListener listener) {
        this.videoOption = videoOption;
        this.mediaListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Resumes the video after the app comes back; there is no player here. */
    public void resume() {
    }

    public void destroy() {
        eventListener = null;
        mediaListener = null;
    }
}
