/*
 * Contract every draw video ad meets, whatever network it came from. It covers identity and
 * waterfall data (source, id, wfSort, cpm), a view to show, render control, and listeners for
 * rendering, custom clicks and video playback.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.banner.AdInfo;

import java.util.List;

/**
 * A draw (full screen, swiped) video ad from one of the networks.
 */
public interface UnionDrawVideoAd {
    void release();

    String source();

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    void destroy();

    View getDrawView();

    void render();

    void resume();

    String getId();

    String getTitle();

    double getVideoDuration();

    void setCustomItemClickListener(CustomItemClickListener listener);

    void setVideoListener(VideoListener listener);

    void setInteractionListener(InteractionListener listener);

    String getWfSort();

    String getCpm();

    boolean isValid();

    String getCacheTime();

    int getProType();

    /**
     * Gets a list because draw requests ask for the slot's ad count; the gdt, ks and tt loaders
     * fill it in the order their SDK returns ads.
     */
    interface UnionDrawVideoAdListener {
        void onLoad(List<UnionDrawVideoAd> ads);

        void onError(int code, String msg);
    }

    interface InteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);

        void onAdShow(View view, int type);

        void onAdClick(View view, int type);
    }

    interface CustomItemClickListener {
        void onTitleClick(int type);

        void onDownload();

        void onCancel();
    }

    interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }
}
