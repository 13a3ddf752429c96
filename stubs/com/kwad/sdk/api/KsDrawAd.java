/*
 * Stand-in for the ks ad network's draw ad, which draws itself: clicking its view reports a
 * click; show and video events come from the network's part calling the kept listener. There is
 * no player.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public final class KsDrawAd extends KsAd {
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public KsDrawAd(String id, String title) {
        super(id, title);
    }

    public View getDrawView(Context context) {
        View view = new View(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
