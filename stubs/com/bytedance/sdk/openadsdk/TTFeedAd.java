/*
 * Stand-in for the tt ad network's feed ad: a native ad with a video. There is no player: the
 * network's part calls the kept VideoAdListener, and sets the duration and cover it would send.
 */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    /** Seconds. */
    public double videoDuration;
    public TTImage videoCoverImage;
    public VideoAdListener videoAdListener;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    public TTFeedAd(String id, String title) {
        super(id, title);
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public TTImage getVideoCoverImage() {
        return videoCoverImage;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.videoAdListener = listener;
    }
}
