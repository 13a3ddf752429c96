/*
 * Holds the GDT draw item views. The tests show how scenes use them: scene 0 hides adInfoContainer
 * and fills the detail card, scene 1 shows the container with ad_title and the countdown, and
 * scene 3 hides both and puts the title in tv_ad_desc.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * Views of listitem_gdt_ad_draw_video. Scene 0 shows the detail card; the other scenes use the
 * info container. Field names equal the view ids.
 */
public class GDTDrawVideoAdViewHolder {
    public RelativeLayout adInfoContainer;
    public TextView ad_video_time;
    public TextView tv_ad_desc;
    public TextView tv_app_name;
    public TextView tv_app_desc;
    /**
     * Paired with ad_action: an app status change writes the same label into both.
     */
    public TextView tv_video_ad_action;
    public TextView ad_title;
    public TextView ad_action;
    public RelativeLayout rl_ad_detail_card;
    public ImageView iv_app_icon;
    /**
     * Tapping it hides rl_ad_detail_card without passing on a click.
     */
    public ImageView iv_close;
    /**
     * layoutTitle and layoutAction are tap targets; a tap is passed on as a click, or, on
     * layoutTitle of an app ad, as a title click with a download dialog.
     */
    public View layoutTitle;
    public View layoutAction;
    public ViewGroup layout_container_ad;
    public ViewGroup video_layout;

    public GDTDrawVideoAdViewHolder(View view) {
        adInfoContainer = view.findViewById(R.id.adInfoContainer);
        ad_video_time = view.findViewById(R.id.ad_video_time);
        tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
        tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_app_desc = view.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
        ad_title = view.findViewById(R.id.ad_title);
        ad_action = view.findViewById(R.id.ad_action);
        rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
        iv_app_icon = view.findViewById(R.id.iv_app_icon);
        iv_close = view.findViewById(R.id.iv_close);
        layoutTitle = view.findViewById(R.id.layoutTitle);
        layoutAction = view.findViewById(R.id.layoutAction);
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
        video_layout = view.findViewById(R.id.video_layout);
    }
}
