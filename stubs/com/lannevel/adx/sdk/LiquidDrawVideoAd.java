/*
 * Stand-in for the adx SDK's draw video ad. There is no player: render() reports render success
 * with the ad's view, and startVideo() only marks the video as playing.
 */
package com.lannevel.adx.sdk;

import android.content.Context;
import android.view.View;

public final class LiquidDrawVideoAd {
    private final String id;
    private final String title;
    private final View view;
    public InteractionListener listener;
    public boolean playing;

    public interface InteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    public LiquidDrawVideoAd(Context context, String id, String title) {
        this.id = id;
        this.title = title;
        this.view = new View(context);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Seconds; unknown without a player. */
    public double getDuration() {
        return 0;
    }

    public View getView() {
        return view;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public void startVideo() {
        playing = true;
    }

    public void destroy() {
        listener = null;
        playing = false;
    }
}
