/*
 * Posted 5 s after the strip animation starts, this marks the action button selected so it takes
 * its selected-state look.
 */
package com.lannevel.union.sdk.banner;

final class SelectButtonRunnable implements Runnable {
    final DetailSlideInAnimatorListener parent;

    SelectButtonRunnable(DetailSlideInAnimatorListener parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.drawAd.drawHolder.btn_video_ad_action.setSelected(true);
    }
}
