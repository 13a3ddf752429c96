/*
 * Builds a two-button AlertDialog that asks the user to confirm an app download and routes each
 * button to the caller's listener.
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.banner.AdInfo;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * Download confirmation dialog for app ads. It is only built here; callers show it themselves
 * while the current activity is alive.
 */
public class UnionSDKDialog {

    /**
     * Builds on the current activity when there is one, since callers pass the application
     * context, which cannot host a dialog window. The title is the ad's title, or none without an
     * adInfo.
     */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo adInfo) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        // Falls back to the given context only when no activity is tracked, that is, before any
        // resume or after the tracked activity is destroyed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity != null ? activity : context);
        if (adInfo != null) {
            builder.setTitle(adInfo.title);
        }
        builder.setMessage(R.string.download_sure_message);
        builder.setPositiveButton(R.string.feed_ad_action_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // listener is called without a null check, so it must be non-null; AlertDialog
                // buttons also dismiss the dialog after this runs.
                listener.onDownload();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        // create() only builds the dialog; it appears once the caller calls show().
        return builder.create();
    }

    public interface OnDownloadDialogBtnClickListener {
        void onDownload();

        void onCancel();
    }
}
