/*
 * Slides a scene-3 info container into view. It is posted 3 s after the ad shows, waits another
 * 500 ms, then makes the container visible and plays a 400 ms move into place. The container
 * therefore appears about 3.5 s after the show.
 */
package com.lannevel.union.sdk.banner;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

final class SlideInRunnable implements Runnable {
    final DrawVideoAdImpl drawAd;
    final RelativeLayout layout;

    SlideInRunnable(DrawVideoAdImpl drawAd, RelativeLayout layout) {
        this.drawAd = drawAd;
        this.layout = layout;
    }

    public void run() {
        if (this.layout != null) {
            // The container moves up from one full height of itself below into place, with x
            // unchanged.
            TranslateAnimation animationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animationIn.setDuration(400);

            // Visibility is set inside the delayed step, so the container stays hidden until its
            // animation begins.
            this.layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout.setVisibility(View.VISIBLE);
                    layout.startAnimation(animationIn);

                }
            }, 500);
        }
    }
}
