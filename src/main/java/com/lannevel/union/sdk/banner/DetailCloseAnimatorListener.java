/*
 * Runs when the detail card's slide-out animation ends. If the card reached its off-screen offset,
 * it slides the detail strip back into place over 300 ms.
 */
package com.lannevel.union.sdk.banner;

import android.animation.Animator;

final class DetailCloseAnimatorListener implements Animator.AnimatorListener {
    final DetailCloseClickListener parent;

    DetailCloseAnimatorListener(DetailCloseClickListener parent) {
        this.parent = parent;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // The exact float compare holds because the close click animates to exactly -1000. The
        // strip returns only once the card has fully left.
        if (this.parent.drawAd.drawHolder.rl_ad_detail_card.getTranslationX() == -1000.0f) {
            this.parent.drawAd.drawHolder.ll_ad_detail.animate().translationX(0.0f).setDuration(300).start();
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
