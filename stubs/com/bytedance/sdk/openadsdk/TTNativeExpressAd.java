/*
 * Stand-in for the tt ad network's express ad, which draws itself: render() reports render
 * success with its view, and clicking that view reports a click. Video and show events come from
 * the network's part calling the kept listeners.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends TTNativeAd {
    private final View expressAdView;
    public ExpressAdInteractionListener expressInteractionListener;
    public ExpressVideoAdListener videoAdListener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    public TTNativeExpressAd(Context context, String id, String title) {
        super(id, title);
        this.expressAdView = new View(context);
        expressAdView.setOnClickListener(v -> {
            if (expressInteractionListener != null) {
                expressInteractionListener.onAdClicked(v, getInteractionType());
            }
        });
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.expressInteractionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void render() {
        if (expressInteractionListener != null) {
            // Reports success at once with the view's current size, 0 by 0 before layout, and
            // never reports onRenderFail; the network renders asynchronously and reports the
            // rendered size or a failure.
            expressInteractionListener.onRenderSuccess(expressAdView, expressAdView.getWidth(), expressAdView.getHeight());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        expressInteractionListener = null;
        videoAdListener = null;
    }
}
