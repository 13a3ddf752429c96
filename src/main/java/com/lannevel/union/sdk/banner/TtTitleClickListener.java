/*
 * Handles a title tap on the simple tt layout for app-download ads. It builds a download
 * confirmation dialog backed by TtDownloadDialogListener and tells the custom item listener the
 * interaction type. The dialog is shown only while the current activity is alive.
 */
package com.lannevel.union.sdk.banner;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

final class TtTitleClickListener implements View.OnClickListener {
    final TTDrawFeedAd drawFeedAd;
    final Context context;
    final DrawVideoAdImpl drawAd;

    TtTitleClickListener(DrawVideoAdImpl drawAd, Context context, TTDrawFeedAd drawFeedAd) {
        this.drawAd = drawAd;
        this.context = context;
        this.drawFeedAd = drawFeedAd;
    }

    public void onClick(View v) {
        BLogger.d("UAD_LOG", "gdtAdViewHolder.layoutTitle click");
        Dialog dialog = UnionSDKDialog.showDownloadSureDialog(this.context, new TtDownloadDialogListener(this), this.drawAd.adInfo);
        if (this.drawAd.customItemClickListener != null) {
            this.drawAd.customItemClickListener.onTitleClick(this.drawFeedAd.getInteractionType());
        }
        // The dialog is always built, but it is shown only when a current activity exists and is
        // neither destroyed nor finishing; otherwise the tap does nothing visible.
        if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
            dialog.show();
        }
    }
}
