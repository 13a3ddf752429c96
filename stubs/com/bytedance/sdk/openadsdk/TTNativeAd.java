/*
 * Stand-in for the tt ad network's native ad. Its id and title come from the request; what the
 * ad server would send (description, button text, icon, interaction type 4 for app downloads)
 * is left empty for the network's part to set. Clicking a registered view reports a click on the
 * ad's creative; other events come from the network's part calling the kept listeners.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {
    private final String id;
    private final String title;
    public String description;
    public String buttonText;
    public TTImage icon;
    public int interactionType;
    public boolean canInterruptVideoPlay;
    public AdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public TTNativeAd(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public TTImage getIcon() {
        return icon;
    }

    /** The network's own logo; none here. */
    public Bitmap getAdLogo() {
        return null;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        this.interactionListener = listener;
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (View view : views) {
            // Click views and creative views alike report onAdCreativeClick here; the network's
            // SDK reports onAdClicked for click views and keeps onAdCreativeClick for creative
            // views.
            view.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdCreativeClick(v, this);
                }
            });
        }
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void destroy() {
        interactionListener = null;
        downloadListener = null;
    }
}
