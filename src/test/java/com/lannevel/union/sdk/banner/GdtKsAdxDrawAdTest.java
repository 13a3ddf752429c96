/*
 * Checks how gdt draw ads fill their layout per scene and app state, how the gdt and KS countdowns
 * treat pauses, when the download dialog appears, and that KS and adx ads hand over their SDK's
 * own view.
 */
package com.lannevel.union.sdk.banner;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.R;
import com.qq.e.ads.nativ.AppMiitInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GdtKsAdxDrawAdTest extends DrawAdCase {
    @Test
    public void ksRendersSdkViewAtScreenSizeInDp() {
        KsDrawAd ad = new KsDrawAd("k1", "K1");
        render(new DrawVideoAdImpl(ad, info("ks", "k1", 0), 0, slot));
        // The KS view must be built on the activity, not on the application context.
        assertSame(activity.get(), view.getContext());
        view.performClick();
        // 320 by 470 is the test screen in dp; a tap on the SDK view is passed on as a click.
        assertEquals(asList("render 320.0 470.0", "click"), log);
    }

    @Test
    public void gdtScene0BuildsDetailCardAndBindsVideo() {
        DrawVideoAdImpl ad = gdt(0, true, 2, 0);
        gdt.appMiitInfo = new AppMiitInfo("App");
        render(ad);
        assertEquals(GONE, vis(R.id.adInfoContainer));
        assertEquals(VISIBLE, vis(R.id.rl_ad_detail_card));
        assertEquals("App", text(R.id.tv_app_name));
        assertEquals("g:a1-0", text(R.id.tv_app_desc));
        assertEquals(str(R.string.feed_ad_action_download), text(R.id.tv_video_ad_action));
        assertFalse(gdt.videoOption.autoPlayMuted);
        gdt.mediaListener.onVideoLoaded(5);
        view.findViewById(R.id.tv_video_ad_action).performClick();
        // The close tap hides the card and logs nothing, so the log holds a single click.
        view.findViewById(R.id.iv_close).performClick();
        assertEquals(GONE, vis(R.id.rl_ad_detail_card));
        assertEquals(asList("render 0.0 0.0", "load", "click"), log);
    }

    @Test
    public void gdtSceneBranches() {
        DrawVideoAdImpl ad = gdt(0, false, 1, 0);
        // With no AppMiitInfo, the name already on the AdInfo is kept.
        ad.getAdInfo().appName = "Kept";
        render(ad);
        assertEquals("Kept", text(R.id.tv_app_name));
        assertEquals(str(R.string.feed_ad_action_landing), text(R.id.tv_video_ad_action));
        // Pattern 1 gets no media listener, so no video callbacks are wired.
        assertNull(gdt.mediaListener);

        render(gdt(1, false, 2, 5000));
        assertEquals(VISIBLE, vis(R.id.adInfoContainer));
        assertEquals(VISIBLE, vis(R.id.ad_video_time));
        assertEquals(str(R.string.ad_draw_reward_desc), text(R.id.tv_ad_desc));
        assertEquals("g:a1-0", text(R.id.ad_title));
        view.findViewById(R.id.layoutTitle).performClick();
        assertEquals("click", log.get(log.size() - 1));

        render(gdt(3, false, 2, 5000));
        assertEquals(GONE, vis(R.id.adInfoContainer));
        assertEquals(GONE, vis(R.id.ad_video_time));
        assertEquals("g:a1-0", text(R.id.tv_ad_desc));
        gdt.eventListener.onADExposed();
        // The container stays hidden 3000 ms after exposure and is visible by 3600 ms.
        idle(3000);
        assertEquals(GONE, vis(R.id.adInfoContainer));
        idle(600);
        assertEquals(VISIBLE, vis(R.id.adInfoContainer));
    }

    @Test
    public void gdtAppStatusSetsBothActionLabels() {
        render(gdt(1, true, 2, 0));
        String download = str(R.string.feed_ad_action_download);
        // Each status maps to the label at the same index, and both action views receive it; 40 is
        // the progress shown in the first label.
        int[] status = {4, 1, 16, 8, 0, 32, 64};
        String[] label = {"下载40%", str(R.string.draw_ad_action_open), "下载失败，重新下载", "安装",
                download, download, str(R.string.feed_ad_action_landing)};
        gdt.progress = 40;
        for (int i = 0; i < status.length; i++) {
            gdt.appStatus = status[i];
            gdt.eventListener.onADStatusChanged();
            assertEquals(label[i], text(R.id.ad_action));
            assertEquals(label[i], text(R.id.tv_video_ad_action));
        }
        gdt.appAd = false;
        gdt.appStatus = 1;
        gdt.eventListener.onADStatusChanged();
        // A non-app ad keeps the landing label whatever the status.
        assertEquals(str(R.string.feed_ad_action_landing), text(R.id.ad_action));
    }

    @Test
    public void gdtCountdownPausesResumesAndEndsAtZero() {
        render(gdt(1, false, 2, 5000));
        gdt.mediaListener.onVideoStart();
        idle(2500);
        gdt.mediaListener.onVideoPause();
        idle(3000);
        // 5000 ms minus the 2500 played leaves 2500, shown as 3s; the 3000 ms of pause does not
        // count.
        assertEquals("3s", text(R.id.ad_video_time));
        gdt.mediaListener.onVideoResume();
        idle(1500);
        // 1500 ms more leaves 1000, shown as 1s; completion forces 0s at once.
        assertEquals("1s", text(R.id.ad_video_time));
        gdt.mediaListener.onVideoCompleted();
        assertEquals("0s", text(R.id.ad_video_time));
    }

    @Test
    public void ksCountdownKeepsWhatIsLeftOverPause() {
        KsDrawAd ks = new KsDrawAd("k1", "K1");
        DrawVideoAdImpl ad = render(new DrawVideoAdImpl(ks, info("ks", "k1", 5000), 1, slot));
        ks.listener.onVideoPlayStart();
        idle(2500);
        ks.listener.onVideoPlayPause();
        idle(3000);
        // The remaining time stays frozen over the pause; KS has no countdown view, so only the
        // field is checked.
        assertEquals(2000, ad.remainingTime);
        ks.listener.onVideoPlayResume();
        idle(1500);
        assertEquals(0, ad.remainingTime);
    }

    @Test
    public void gdtAppTitleTapReportsTitleAndDialogOnlyWithLiveActivity() {
        render(gdt(1, true, 2, 0));
        view.findViewById(R.id.layoutTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        activity.pause().stop().destroy();
        view.findViewById(R.id.layoutTitle).performClick();
        // After destroy the title click is still passed on, but no second dialog is shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(asList("render 0.0 0.0", "title 2", "cancel", "title 2"), log);
    }

    @Test
    public void adxPassesOnlyRenderSuccessAndStartsVideoOnMainLooper() {
        LiquidDrawVideoAd adx = new LiquidDrawVideoAd(activity.get(), "x1", "X1");
        DrawVideoAdImpl ad = render(new DrawVideoAdImpl(adx, info("adx", "x1", 0), slot));
        adx.listener.onAdShow(view, 0);
        adx.listener.onAdClicked(view, 0);
        adx.listener.onRenderFail(view, "bad", 1);
        // Show, click and render failure from the adx SDK are not forwarded; only the render
        // success is logged.
        assertEquals(asList("render 0.0 0.0"), log);
        assertSame(adx.getView(), view);
        ad.render();
        assertFalse(adx.playing);
        // render() posts playback to the main looper, so it starts only after idling.
        idle(0);
        assertTrue(adx.playing);
    }
}
