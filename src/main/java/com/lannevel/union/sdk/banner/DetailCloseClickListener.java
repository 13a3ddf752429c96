/*
 * Handles the close tap on the detail card. It slides the card 1000 px to the left over 300 ms,
 * then hands over to DetailCloseAnimatorListener, which brings the detail strip back.
 */
package com.lannevel.union.sdk.banner;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {
    final DrawVideoAdImpl drawAd;

    DetailCloseClickListener(DrawVideoAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    public void onClick(View v) {
        this.drawAd.drawHolder.rl_ad_detail_card.animate().translationX(-1000.0f).setDuration(300).setListener(new DetailCloseAnimatorListener(this)).start();
    }
}
