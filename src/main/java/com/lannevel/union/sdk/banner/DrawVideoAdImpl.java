/*
 * Wraps one loaded draw-video ad behind UnionDrawVideoAd: a tt draw feed or express ad, a ks ad,
 * an adx ad or a gdt ad. The source tag and whichever ad field the constructor filled pick the
 * path in every method. setInteractionListener does the building: it inflates and binds a view, or
 * asks the source SDK to render, and reports the outcome through the listener. After that, render
 * starts playback or the detail-card animation, and getDrawView hands out the view. SDK callbacks
 * go to the small listener classes in this package, which read and write this object's fields for
 * reporting, play timing and the static countdown timer. release and destroy free different ad
 * objects, so both are needed.
 */
package com.lannevel.union.sdk.banner;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.preload.AdPreloader;
import com.lannevel.union.sdk.report.AdReporter;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class DrawVideoAdImpl implements UnionDrawVideoAd {
    /**
     * Static, so it is shared by every instance. Starting a countdown cancels whatever timer any
     * instance left, and release on any instance cancels it. It drives the scene-1 video-time
     * label.
     */
    static CountDownTimer countdownTimer;
    /**
     * Holder for the detail-card layout of a tt draw feed ad. It is set only in
     * setInteractionListener and read by render and the Detail* animation helpers, so they need it
     * built first.
     */
    DrawVideoAdViewHolder drawHolder;
    /**
     * Set by buildGdtView and read by the gdt video and event callbacks defined there.
     */
    GDTDrawVideoAdViewHolder gdtHolder;
    /**
     * Set for tt draw feed ads in scenes 1 to 3 and read by TtFeedCountdownTimer,
     * TtFeedInteractionListener and TtDownloadDialogListener.
     */
    TTDrawVideoAdViewHolder ttHolder;
    /**
     * Read by the ks countdown timers when they write the remaining seconds.
     */
    KSDrawVideoAdViewHolder ksHolder;
    UnionAdSlot adSlot;
    AdInfo adInfo;
    private View drawView;
    private TTDrawFeedAd ttDrawFeedAd;
    private TTNativeExpressAd ttExpressAd;
    private KsDrawAd ksDrawAd;
    private LiquidDrawVideoAd adxDrawAd;
    private NativeUnifiedADData gdtAdData;
    /**
     * Dispatch tag, compared case-insensitively. The draw feed and express constructors leave it
     * at "tt", so both tt kinds are told apart by which field is non-null.
     */
    private String source = "tt";
    /**
     * Creation time in ms. isValid and getCacheTime measure the ad's age from it.
     */
    private long createTime = 0;
    UnionDrawVideoAd.InteractionListener interactionListener;
    UnionDrawVideoAd.CustomItemClickListener customItemClickListener;
    private Animator cardAnimator;
    UnionDrawVideoAd.VideoListener videoListener;
    /**
     * Start of the current play stretch in ms. It is set on start and resume, and zeroed on pause
     * after the stretch length is reported.
     */
    long videoStartTime = 0;
    /**
     * Milliseconds left on the scene-1 countdown. Each tick subtracts 1000, and a resume builds a
     * new timer from this value.
     */
    long remainingTime;
    /**
     * Layout scene. For a tt draw feed ad, 1, 2 and 3 take the simple layout and any other value
     * takes the detail-card layout. The tt draw feed constructor reads it from the slot, the ks
     * and gdt constructors take it as an argument, and the express and adx constructors leave it
     * 0.
     */
    int scene;

    public DrawVideoAdImpl(TTDrawFeedAd ad, AdInfo adInfo, UnionAdSlot adSlot) {
        this.ttDrawFeedAd = ad;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
        scene = adSlot.getScene();
    }

    /**
     * Scene stays 0 and source stays "tt". getId, getTitle and getVideoDuration therefore read
     * adInfo for this kind.
     */
    public DrawVideoAdImpl(TTNativeExpressAd expressAd, AdInfo adInfo, UnionAdSlot adSlot) {
        ttExpressAd = expressAd;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(KsDrawAd ksDrawAd, AdInfo adInfo, int scene, UnionAdSlot adSlot) {
        this.source = "ks";
        this.ksDrawAd = ksDrawAd;
        this.adInfo = adInfo;
        this.scene = scene;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(LiquidDrawVideoAd drawVideoAd, AdInfo adInfo, UnionAdSlot adSlot) {
        this.source = "adx";
        this.adxDrawAd = drawVideoAd;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(NativeUnifiedADData nativeUnifiedADData, AdInfo info, int scene, UnionAdSlot adSlot) {
        this.source = "gdt";
        this.gdtAdData = nativeUnifiedADData;
        this.adInfo = info;
        this.scene = scene;
        this.adSlot = adSlot;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 28 dp gives 77.0 + 0.5 = 77.5, cast to 77, and
     * 16 dp gives 44.5, cast to 44.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void release() {
        if (adxDrawAd != null) {
            adxDrawAd.destroy();
            adxDrawAd = null;
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        drawHolder = null;
        gdtHolder = null;
        drawView = null;
        if (cardAnimator != null) {
            cardAnimator.cancel();
            cardAnimator = null;
        }
        if (countdownTimer != null) {
            // Because the timer is static, this cancels it even when another instance started it.
            countdownTimer.cancel();
            countdownTimer = null;
        }
        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;
    }

    @Override
    public String source() {
        // Returns adInfo's source string, not the internal tag used for dispatch.
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void destroy() {
        if (gdtAdData != null) {
            gdtAdData.destroy();
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd.destroy();
        }
    }

    /**
     * Inflates the gdt layout, fills it for the scene, registers click views with the SDK, binds
     * video for pattern type 2 and installs the event listener. It returns null for a null ad.
     * Exceptions thrown while filling and binding are swallowed, so a partly filled view can still
     * be returned.
     */
    private View buildGdtView(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return null;
        }
        Context context = AdUnionTool.getAdTool().getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtHolder = new GDTDrawVideoAdViewHolder(view);

        try {
            // Scene 3 starts with the info container hidden; onADExposed slides it in later.
            if (scene == 3) {
                gdtHolder.adInfoContainer.setVisibility(View.GONE);
            }
            // Scene 1 shows the countdown label only when adInfo gives a positive duration, and
            // uses the fixed reward description in place of the title.
            if (scene == 1) {
                gdtHolder.adInfoContainer.setVisibility(View.VISIBLE);
                if (adInfo != null && adInfo.videoDuration > 0) {
                    gdtHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtHolder.ad_video_time.setVisibility(View.GONE);
                }
                gdtHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
                gdtHolder.ad_video_time.setVisibility(View.GONE);
                gdtHolder.tv_ad_desc.setText(nativeUnifiedADData.getTitle());
            }
            // The first list goes to bindAdToView as click views and the second as custom click
            // views.
            List<View> gdtClickableViews = new ArrayList<>();
            List<View> gdtCustomClickViews = new ArrayList<>();
            // Scene 0 replaces the info container with the detail card.
            if (scene == 0) {
                gdtHolder.adInfoContainer.setVisibility(View.GONE);
                gdtHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                // The app name comes from the SDK's app info, falling back to adInfo.appName when
                // that is missing or empty.
                String appName = "";
                if (nativeUnifiedADData.getAppMiitInfo() != null) {
                    appName = nativeUnifiedADData.getAppMiitInfo().getAppName();
                }
                if (TextUtils.isEmpty(appName) && adInfo != null) {
                    appName = adInfo.appName;
                }
                gdtHolder.tv_app_name.setText(appName);
                gdtHolder.tv_app_desc.setText(nativeUnifiedADData.getTitle());
                gdtHolder.tv_video_ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);

                gdtCustomClickViews.add(gdtHolder.iv_app_icon);
                gdtClickableViews.add(gdtHolder.tv_video_ad_action);
                Glide.with(context).load(nativeUnifiedADData.getIconUrl()).into(gdtHolder.iv_app_icon);
                // Closing only hides the card; nothing in this class shows it again.
                gdtHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gdtHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });
            } else {
                gdtHolder.ad_title.setText(nativeUnifiedADData.getTitle());
                gdtHolder.ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                // The icon URL is copied into adInfo, which the download dialog below receives.
                if (adInfo != null) {
                    adInfo.iconUrl = nativeUnifiedADData.getIconUrl();
                }
                // For a non-app ad, the title is a custom click view. For an app ad, a title tap
                // opens a confirmation dialog, and confirming replays a click on layoutAction,
                // which is registered below as a click view.
                if (!nativeUnifiedADData.isAppAd()) {
                    gdtCustomClickViews.add(gdtHolder.layoutTitle);
                } else {
                    gdtHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built before the activity check but shown only while
                            // the current activity is neither destroyed nor finishing.
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onDownload() {
                                    gdtHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(nativeUnifiedADData.getAdPatternType());
                            }
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null &&
                                    !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() &&
                                    !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }
                        }
                    });
                }
                gdtClickableViews.add(gdtHolder.layoutAction);
            }

            // 注册需要点击的view
            nativeUnifiedADData.bindAdToView(context, gdtHolder.layout_container_ad, null, gdtClickableViews, gdtCustomClickViews);
        } catch (Exception e) {
        }

        // Only pattern type 2 gets a media view bound into video_layout.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            // Set to play with sound, mute the detail page and hide the progress bar.
            VideoOption.Builder builder = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)
                    .setDetailPageMuted(true)
                    .setNeedProgressBar(false);
            nativeUnifiedADData.bindMediaView(gdtHolder.video_layout, builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    // Stamped so that a later pause can report how long this stretch played.
                    videoStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                    // The countdown runs only in scene 1 with a known duration, and any running
                    // timer from any instance is cancelled first. Each tick shows downTime / 1000
                    // as an integer, so 14,950 ms left reads "14s".
                    if (scene == 1 && adInfo != null && adInfo.videoDuration > 0) {
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                        remainingTime = adInfo.videoDuration;
                        BLogger.d("UAD_LOG", "onVideoStart");
                        countdownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long downTime) {
                                try {
                                    // Kept in step with the ticks so that a resume continues from
                                    // here rather than from the full duration.
                                    remainingTime -= 1000;
                                    // The guard keeps the label from showing a negative number.
                                    if (downTime < 0) {
                                        gdtHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtHolder.ad_video_time.setText(downTime / 1000 + "s");
                                    }
                                } catch (Exception e) {

                                }
                                BLogger.d("UAD_LOG", "downTime=" + downTime);
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        countdownTimer.start();
                    }
                }

                @Override
                public void onVideoPause() {
                    // Reports the stretch since the last start or resume, in ms. For example, a
                    // start at 10,000 and a pause at 16,500 reports 6,500.
                    AdReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - videoStartTime);
                    videoStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                    BLogger.d("UAD_LOG", "onVideoPause");
                    // The timer is cancelled but not cleared, and remainingTime still holds where
                    // it stopped.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                }

                @Override
                public void onVideoResume() {
                    videoStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                    BLogger.d("UAD_LOG", "onVideoResume");
                    // The timer restarts from remainingTime, so a pause with 6,000 ms left resumes
                    // as a fresh 6 s countdown. Nothing restarts when the time ran out or no
                    // countdown ever began, because remainingTime is then not positive.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    if (remainingTime > 0) {
                        countdownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long downTime) {
                                try {
                                    remainingTime -= 1000;
                                    if (downTime < 0) {
                                        gdtHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtHolder.ad_video_time.setText(downTime / 1000 + "s");
                                    }
                                } catch (Exception e) {

                                }
                                BLogger.d("UAD_LOG", "downTime=" + downTime);
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        countdownTimer.start();
                    }
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoCompleted() {
                    AdReporter.reportVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                    // Forces the label to "0s", since the last tick may have left "1s".
                    if (gdtHolder.ad_video_time != null) {
                        gdtHolder.ad_video_time.setText("0s");
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (videoListener != null) {
                        videoListener.onVideoError(adError.getErrorCode(), adError.getErrorCode());
                    }
                    if (adInfo != null) {
                        // Reported under 60009 with "code:message" as the detail text.
                        AdReporter.reportError(adInfo.adId, "gdt", 60009, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                }

                @Override
                public void onVideoClicked() {
                }
            });
        }

        //设置广告互动监听回调
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(null, 0);
                }
                AdReporter.reportShow(adInfo);
                AdReporter.reportExpose(adInfo);
                AdPreloader.getInstance().preloadDrawAdWf(adSlot);
                RelativeLayout layout = null;
                if (gdtHolder != null) {
                    layout = gdtHolder.adInfoContainer;
                }
                if (layout != null) {
                    try {
                        if (scene == 3) {
                            // Posted 3 s out; SlideInRunnable waits another 500 ms, so the
                            // container appears about 3.5 s after exposure.
                            layout.postDelayed(new SlideInRunnable(DrawVideoAdImpl.this, layout), 3000);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onADClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick(null, 0);
                }
                AdReporter.reportClick(adInfo);
            }

            @Override
            public void onADError(AdError adError) {
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, adError.getErrorMsg(), adError.getErrorCode());
                }
            }

            @Override
            public void onADStatusChanged() {
                try {
                    if (!nativeUnifiedADData.isAppAd()) {
                        gdtHolder.ad_action.setText(R.string.feed_ad_action_landing);
                        return;
                    }
                    switch (nativeUnifiedADData.getAppStatus()) {
                        case 4: {
                            gdtHolder.ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            gdtHolder.tv_video_ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            break;
                        }
                        case 1: {
                            gdtHolder.ad_action.setText(R.string.draw_ad_action_open);
                            gdtHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);
                            break;
                        }
                        case 16: {
                            gdtHolder.ad_action.setText("下载失败，重新下载");
                            gdtHolder.tv_video_ad_action.setText("下载失败，重新下载");
                            break;
                        }
                        case 8: {
                            gdtHolder.ad_action.setText("安装");
                            gdtHolder.tv_video_ad_action.setText("安装");
                            break;
                        }
                        case 0:
                        case 32: {
                            gdtHolder.ad_action.setText(R.string.feed_ad_action_download);
                            gdtHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                            break;
                        }
                        default: {
                            gdtHolder.ad_action.setText(R.string.feed_ad_action_landing);
                            gdtHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        return view;
    }

    @Override
    public View getDrawView() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getView();
        }
        if ("tt".equalsIgnoreCase(source) && ttDrawFeedAd != null) {
            return drawView;
        }
        if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            return ttExpressAd.getExpressAdView();
        }
        if ("ks".equalsIgnoreCase(source) && ksDrawAd != null) {
            return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
        }
        if ("gdt".equalsIgnoreCase(source) && gdtAdData != null) {
            return drawView;
        }
        return null;
    }

    @Override
    public void render() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            // Posted to the main looper so that render can be called from any thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adxDrawAd.startVideo();
                }
            });
            return;
        }
        if ("tt".equalsIgnoreCase(source) && ttDrawFeedAd != null) {
            if (!(scene == 1 || scene == 3 || scene == 2)) {
                // Cancelling the old animator first makes a repeated render restart the sequence
                // instead of running two at once.
                if (cardAnimator != null) {
                    cardAnimator.cancel();
                    cardAnimator = null;
                }
                // Start state: the button is hidden and unselected, the card is hidden 1000 px to
                // the left, and the strip sits in place. The animation listeners later undo each
                // of these.
                drawHolder.btn_video_ad_action.setVisibility(View.GONE);
                drawHolder.rl_ad_detail_card.setVisibility(View.GONE);
                drawHolder.rl_ad_detail_card.setTranslationX(-1000);
                drawHolder.rl_ad_detail_card.clearAnimation();
                drawHolder.ll_ad_detail.setTranslationX(0);
                drawHolder.ll_ad_detail.clearAnimation();
                drawHolder.btn_video_ad_action.setSelected(false);
                cardAnimator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
                cardAnimator.setTarget(drawHolder.ll_ad_detail);
                cardAnimator.addListener(new DetailSlideInAnimatorListener(this));
                cardAnimator.start();
            }
        }
    }

    @Override
    public void resume() {
        if (gdtAdData != null) {
            gdtAdData.resume();
        }
    }

    @Override
    public String getId() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getId();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        return "";
    }

    @Override
    public String getTitle() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getTitle();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        return "";
    }

    @Override
    public double getVideoDuration() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getDuration();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }
        return 0;
    }

    @Override
    public void setCustomItemClickListener(CustomItemClickListener listener) {
        this.customItemClickListener = listener;
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        if (this.interactionListener != null) {
            return;
        }
        this.interactionListener = listener;
        // For adx, only render success is forwarded; clicks, shows and render failures are dropped
        // in this adapter.
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            adxDrawAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Uses the method argument, which is the same object stored in the field just
                    // above.
                    listener.onRenderSuccess(view, width, height);
                }

                @Override
                public void onRenderFail(View view, String message, int code) {

                }
            });
            adxDrawAd.render();
            return;
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (ttDrawFeedAd != null) {
                // Scenes 1 to 3 use the simple tt layout; any other scene falls to the detail-card
                // layout below.
                if (scene == 1 || scene == 3 || scene == 2) {
                    Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                    drawView = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                    ttHolder = new TTDrawVideoAdViewHolder(drawView);
                    // Scene 3 starts hidden; TtFeedInteractionListener slides the container in
                    // after the show.
                    if (scene == 3) {
                        ttHolder.adInfoContainer.setVisibility(View.GONE);
                    } else {
                        ttHolder.adInfoContainer.setVisibility(View.VISIBLE);
                    }
                    ttHolder.video_layout.setVisibility(View.VISIBLE);

                    View videoView = ttDrawFeedAd.getAdView();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);

                    if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(ttHolder.img_thumb);
                    }

                    ttHolder.ad_title.setText(ttDrawFeedAd.getTitle());
                    // Interaction type 4 gets the download label, and below it also gets the title
                    // confirmation dialog and the download listener. Other types get the landing
                    // label.
                    ttHolder.ad_action.setText(ttDrawFeedAd.getInteractionType() == 4 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                    if (scene == 1) {
                        if (adInfo != null && adInfo.videoDuration > 0) {
                            ttHolder.ad_video_time.setVisibility(View.VISIBLE);
                        } else {
                            ttHolder.ad_video_time.setVisibility(View.GONE);
                        }
                        ttHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                    } else {
                        ttHolder.ad_video_time.setVisibility(View.GONE);
                        ttHolder.tv_ad_desc.setText(ttDrawFeedAd.getTitle());
                    }

                    // The container and action layout are always click views. The title joins them
                    // only for types other than 4, where TtTitleClickListener takes the tap
                    // instead. The creative list stays empty.
                    List<View> ttClickViews = new ArrayList<>();
                    ttClickViews.add(ttHolder.layout_container_ad);
                    List<View> ttCreativeViews = new ArrayList<>();
                    if (ttDrawFeedAd.getInteractionType() != 4) {
                        ttClickViews.add(ttHolder.layoutTitle);
                    } else {
                        ttHolder.layoutTitle.setOnClickListener(new TtTitleClickListener(this, context, ttDrawFeedAd));
                    }
                    ttClickViews.add(ttHolder.layoutAction);
                    ttDrawFeedAd.registerViewForInteraction(ttHolder.layout_container_ad, ttClickViews, ttCreativeViews, new TtFeedInteractionListener(this));
                    ttDrawFeedAd.setVideoAdListener(new TtFeedVideoAdListener(this));
                    if (ttDrawFeedAd.getInteractionType() == 4) { // 监听下载状态
                        ttDrawFeedAd.setDownloadListener(new TtFeedDownloadListener(this));
                    }

                    // Replaces whatever was in the video layout with the SDK's ad view.
                    ttHolder.video_layout.removeAllViews();
                    ttHolder.video_layout.addView(videoView);
                } else {
                    Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                    drawView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                    drawHolder = new DrawVideoAdViewHolder(drawView);

                    drawHolder.video_layout.setVisibility(View.VISIBLE);

                    View videoView = ttDrawFeedAd.getAdView();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);

                    // Uses the SDK's logo bitmap for both image views when there is no icon URL.
                    if (ttDrawFeedAd.getIcon() != null && ttDrawFeedAd.getIcon().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(drawHolder.iv_head_icon);
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(drawHolder.iv_app_icon);
                    } else {
                        drawHolder.iv_head_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                        drawHolder.iv_app_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                    }

                    if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(drawHolder.img_thumb);
                    }
                    drawHolder.user_nick_name.setText(ttDrawFeedAd.getTitle());
                    drawHolder.tv_app_name.setText(ttDrawFeedAd.getTitle());
                    drawHolder.tv_desc.setText(ttDrawFeedAd.getDescription());
                    drawHolder.tv_app_desc.setText(ttDrawFeedAd.getDescription());

                    // Appends " ad" to the description with characters 1 to 2 replaced by the logo
                    // drawable at 28 x 16 dp, so the logo trails the text after a space.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                    drawable.setBounds(0, 0, dpToPx(context, 28), dpToPx(context, 16));
                    ImageSpan span = new ImageSpan(drawable);
                    SpannableString spannableString = new SpannableString(" ad");
                    spannableString.setSpan(span, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    drawHolder.tv_desc.append(spannableString);

                    drawHolder.video_layout.removeAllViews();
                    drawHolder.video_layout.addView(videoView);

                    // The progress bar maximum is in ms, so a 15.5 s video gives 15,500.
                    int videoDuration = (int) (ttDrawFeedAd.getVideoDuration() * 1000.0);
                    drawHolder.pb_ad.setMax(videoDuration);

                    // Starts the slide-out chain through DetailCloseClickListener and
                    // DetailCloseAnimatorListener.
                    drawHolder.iv_close.setOnClickListener(new DetailCloseClickListener(this));
                    drawHolder.tv_video_ad_action.setSelected(true);

                    // Adds " >" to the button text only when it equals the view_detail string.
                    if (context.getResources().getString(R.string.view_detail).equals(ttDrawFeedAd.getButtonText())) {
                        drawHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                        drawHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                    } else {
                        drawHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                        drawHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                    }
                    List<View> ttClickViews = new ArrayList<>();
                    ttClickViews.add(drawHolder.layout_container_ad);
                    List<View> ttCreativeViews = new ArrayList<>();
                    ttClickViews.add(drawHolder.btn_video_ad_action);
                    ttClickViews.add(drawHolder.tv_video_ad_action);
                    // These views are registered for the detail-card layout, whose callbacks go to
                    // TtDrawInteractionListener and TtDrawVideoAdListener.
                    ttDrawFeedAd.registerViewForInteraction(drawHolder.layout_container_ad, ttClickViews, ttCreativeViews, new TtDrawInteractionListener(this));
                    ttDrawFeedAd.setVideoAdListener(new TtDrawVideoAdListener(this));
                    if (ttDrawFeedAd.getInteractionType() == 4) { // 监听下载状态
                        ttDrawFeedAd.setDownloadListener(new TtDrawDownloadListener(this));
                    }
                }
                // Success is reported at once with a 0 x 0 size, because the view is already built
                // here.
                interactionListener.onRenderSuccess(drawView, 0, 0);
                return;
            }
        }
        if ("gdt".equalsIgnoreCase(source)) {
            if (gdtAdData != null) {
                // Success is reported even when binding threw partway through buildGdtView, since
                // that method swallows the exception.
                drawView = buildGdtView(gdtAdData);
                interactionListener.onRenderSuccess(drawView, 0, 0);
                return;
            }
        }
        // Reached when a tt ad has no draw feed object. Rendering is asynchronous, and
        // TtExpressInteractionListener reports success or failure. This branch returns even when
        // the express ad is null.
        if ("tt".equalsIgnoreCase(source)) {
            if (ttExpressAd != null) {
                ttExpressAd.setCanInterruptVideoPlay(true);
                ttExpressAd.setExpressInteractionListener(new TtExpressInteractionListener(this));
                ttExpressAd.setVideoAdListener(new TtExpressVideoListener(this));
                if (ttExpressAd.getInteractionType() == 4) { // 监听下载状态
                    ttExpressAd.setDownloadListener(new TtExpressDownloadListener(this));
                }
                ttExpressAd.render();
            }
            return;
        }
        if ("ks".equalsIgnoreCase(source)) {
            // ks reports success before its interaction listener is attached, passing the screen
            // width in dp and the height from UIUtils.
            if (ksDrawAd != null) {
                if (listener != null) {
                    float width = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                    float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                    listener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), width, height);
                }
                ksDrawAd.setAdInteractionListener(new KsDrawInteractionListener(this));
            }
        }
    }

    @Override
    public String getWfSort() {
        return adInfo != null ? adInfo.wfSort : "";
    }

    @Override
    public String getCpm() {
        return adInfo != null ? adInfo.cpm : "0";
    }

    @Override
    public boolean isValid() {
        long valid = 1000 * 60 * 20;
        if (adInfo != null && adInfo.validDuration > 0) {
            valid = adInfo.validDuration;
        }
        return (System.currentTimeMillis() - createTime) < valid;
    }

    @Override
    public String getCacheTime() {
        return String.valueOf((System.currentTimeMillis() - createTime) / 1000);
    }

    @Override
    public int getProType() {
        if (adInfo == null) {
            return -1;
        }
        return adInfo.proType;
    }

}
