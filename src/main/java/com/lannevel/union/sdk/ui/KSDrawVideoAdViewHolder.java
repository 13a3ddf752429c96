/*
 * A bare field holder that finds no views and has no constructor logic.
 */
package com.lannevel.union.sdk.ui;

import android.widget.TextView;

/**
 * Holder for KS draw ads. Nothing inflates a layout for it, so ad_video_time stays null unless a
 * caller sets it; the KS countdowns swallow the resulting errors.
 */
public class KSDrawVideoAdViewHolder {
    public TextView ad_video_time;
}
