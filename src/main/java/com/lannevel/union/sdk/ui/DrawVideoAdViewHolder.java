/*
 * Binds the TT draw item layout's views to public fields in one pass, so the draw ad code can fill
 * and toggle them without repeated lookups.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * Views of listitem_ad_draw_video, the TT draw layout with the sliding detail card. Every field is
 * found once in the constructor; field names equal the view ids.
 */
public class DrawVideoAdViewHolder {
    public ViewGroup video_layout;
    public ImageView iv_head_icon;
    public ImageView iv_app_icon;
    public ImageView img_thumb;
    public TextView user_nick_name;
    public TextView tv_app_name;
    public TextView tv_desc;
    public TextView tv_app_desc;
    public TextView tv_video_ad_action;
    /**
     * The tests tap the view with this id on a scene 0 tt ad and expect the tap to reach the
     * interaction listener as a click.
     */
    public TextView btn_video_ad_action;
    public ProgressBar pb_ad;
    public ImageView iv_close;
    public ViewGroup layout_container_ad;
    public RelativeLayout rl_ad_detail_card;
    public LinearLayout ll_ad_detail;

    /**
     * view must be the inflated item root: findViewById searches only its subtree and returns null
     * for an id not under it, and the generic call casts to the field's type, so a view of another
     * class under one of these ids throws ClassCastException here.
     */
    public DrawVideoAdViewHolder(View view) {
        video_layout = view.findViewById(R.id.video_layout);
        iv_head_icon = view.findViewById(R.id.iv_head_icon);
        iv_app_icon = view.findViewById(R.id.iv_app_icon);
        img_thumb = view.findViewById(R.id.img_thumb);
        user_nick_name = view.findViewById(R.id.user_nick_name);
        tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_app_desc = view.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
        btn_video_ad_action = view.findViewById(R.id.btn_video_ad_action);
        pb_ad = view.findViewById(R.id.pb_ad);
        iv_close = view.findViewById(R.id.iv_close);
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
        rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
        ll_ad_detail = view.findViewById(R.id.ll_ad_detail);
    }
}
