/*
 * Collects the views of the TT feed draw layout once at construction; ids absent from the inflated
 * view leave their fields null.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * Views of listitem_tt_ad_draw_video, used by TT feed ads in scenes 1, 2 and 3. Field names equal
 * the view ids.
 */
public class TTDrawVideoAdViewHolder {
    public RelativeLayout adInfoContainer;
    public ViewGroup video_layout;
    public ImageView img_thumb;
    public TextView ad_title;
    public TextView ad_action;
    public TextView ad_video_time;
    public TextView tv_ad_desc;
    public ViewGroup layout_container_ad;
    public View layoutTitle;
    /**
     * Tapping layoutAction on a scene 1 tt ad reaches the listener as a click and reports a click
     * event.
     */
    public View layoutAction;

    /**
     * view must be the root inflated from the TT layout; a view of another class under one of
     * these ids fails the implicit cast.
     */
    public TTDrawVideoAdViewHolder(View view) {
        adInfoContainer = view.findViewById(R.id.adInfoContainer);
        video_layout = view.findViewById(R.id.video_layout);
        img_thumb = view.findViewById(R.id.img_thumb);
        ad_title = view.findViewById(R.id.ad_title);
        ad_action = view.findViewById(R.id.ad_action);
        ad_video_time = view.findViewById(R.id.ad_video_time);
        tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
        layoutTitle = view.findViewById(R.id.layoutTitle);
        layoutAction = view.findViewById(R.id.layoutAction);
    }
}
