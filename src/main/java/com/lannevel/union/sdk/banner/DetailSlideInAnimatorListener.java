/*
 * Follows the detail strip animation that DrawVideoAdImpl.render starts. At its start it schedules
 * the action button to appear after 3 s and to be selected after 5 s. At its end it shows the
 * detail card and slides it from its off-screen offset to 0.
 */
package com.lannevel.union.sdk.banner;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

final class DetailSlideInAnimatorListener implements Animator.AnimatorListener {
    final DrawVideoAdImpl drawAd;

    DetailSlideInAnimatorListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    public void onAnimationStart(Animator animation) {
        // new Handler() binds to the calling thread's looper, so the two delayed steps run on the
        // thread the animator calls back on.
        new Handler().postDelayed(new ShowButtonRunnable(this), 3000);
        new Handler().postDelayed(new SelectButtonRunnable(this), 5000);
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        this.drawAd.drawHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
        this.drawAd.drawHolder.rl_ad_detail_card.animate().translationX(0.0f).setDuration(300).start();
    }

    public void onAnimationCancel(Animator animation) {
    }
}
