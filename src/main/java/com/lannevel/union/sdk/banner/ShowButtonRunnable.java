/*
 * Posted 3 s after the strip animation starts, this reveals the action button that render hid, two
 * seconds before SelectButtonRunnable selects it.
 */
package com.lannevel.union.sdk.banner;

import android.view.View;

final class ShowButtonRunnable implements Runnable {
    final DetailSlideInAnimatorListener parent;

    ShowButtonRunnable(DetailSlideInAnimatorListener parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.drawAd.drawHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
    }
}
