/*
 * Handles the answer to the tt title tap's download confirmation. Confirming replays a click on
 * the action layout, which is registered with the SDK as a click view, and then tells the custom
 * item listener. Cancelling only notifies that listener.
 */
package com.lannevel.union.sdk.banner;

import com.lannevel.union.sdk.ui.UnionSDKDialog;

final class TtDownloadDialogListener implements UnionSDKDialog.OnDownloadDialogBtnClickListener {
    final TtTitleClickListener parent;

    TtDownloadDialogListener(TtTitleClickListener parent) {
        this.parent = parent;
    }

    public void onDownload() {
        this.parent.drawAd.ttHolder.layoutAction.performClick();
        if (this.parent.drawAd.customItemClickListener != null) {
            this.parent.drawAd.customItemClickListener.onDownload();
        }
    }

    public void onCancel() {
        if (this.parent.drawAd.customItemClickListener != null) {
            this.parent.drawAd.customItemClickListener.onCancel();
        }
    }
}
