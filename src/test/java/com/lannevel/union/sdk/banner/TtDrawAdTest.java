/*
 * Renders network draw ads through DrawVideoAdImpl, fires the callbacks the network would send
 * through the listeners the ad objects keep, and asserts visibility, texts, translations and the
 * shared event log. Timed steps are checked by idling in chunks, so those chunk sizes pin the
 * delays and animation lengths in the rendering code; moving a delay means moving the chunks with
 * it.
 */
package com.lannevel.union.sdk.banner;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class TtDrawAdTest extends DrawAdCase {
    @Test
    public void scene1ShowsRewardTextAndTimeLabel() {
        render(tt(1, 0, 5000));
        assertEquals(asList("render 0.0 0.0"), log);
        assertEquals(VISIBLE, vis(R.id.adInfoContainer));
        assertEquals(VISIBLE, vis(R.id.ad_video_time));
        assertEquals(str(R.string.ad_draw_reward_desc), text(R.id.tv_ad_desc));
        assertEquals("t:a1-0", text(R.id.ad_title));
    }

    @Test
    public void scene3HidesInfoUntilItSlidesInAfterShow() {
        render(tt(3, 0, 5000));
        assertEquals(GONE, vis(R.id.adInfoContainer));
        // The container must still be GONE after idle(3000) following onAdShow and VISIBLE after
        // 600 more, so the delay plus the slide-in must end inside that window.
        tt.interactionListener.onAdShow(tt);
        idle(3000);
        assertEquals(GONE, vis(R.id.adInfoContainer));
        idle(600);
        assertEquals(VISIBLE, vis(R.id.adInfoContainer));
    }

    @Test
    public void sceneBranchesPickTimeLabelTextAndActionLabel() {
        // The time label is GONE here though VISIBLE in the first test, so scene 1 alone does not
        // decide it.
        render(tt(1, 4, 0));
        assertEquals(GONE, vis(R.id.ad_video_time));
        assertEquals(str(R.string.feed_ad_action_download), text(R.id.ad_action));
        render(tt(2, 0, 5000));
        assertEquals(VISIBLE, vis(R.id.adInfoContainer));
        assertEquals(GONE, vis(R.id.ad_video_time));
        assertEquals("t:a1-0", text(R.id.tv_ad_desc));
        assertEquals(str(R.string.feed_ad_action_landing), text(R.id.ad_action));
    }

    @Test
    public void otherScenesBuildDetailCardThatPlaysAndCloses() {
        DrawVideoAdImpl ad = tt(0, 0, 15200);
        tt.description = "D";
        tt.buttonText = str(R.string.view_detail);
        render(ad);
        TextView desc = view.findViewById(R.id.tv_desc);
        assertEquals("D ad", desc.getText().toString());
        // Offsets 2 to 4 are the "ad" after "D ", and exactly one ImageSpan covers them, so the
        // tag is drawn as an image while the text still reads "D ad".
        assertEquals(1, ((Spanned) desc.getText()).getSpans(2, 4, ImageSpan.class).length);
        assertEquals(15200, ((ProgressBar) view.findViewById(R.id.pb_ad)).getMax());
        assertEquals(tt.buttonText + " >", text(R.id.btn_video_ad_action));
        assertEquals(tt.buttonText + " >", text(R.id.tv_video_ad_action));

        ad.render();
        View card = view.findViewById(R.id.rl_ad_detail_card);
        View detail = view.findViewById(R.id.ll_ad_detail);
        View button = view.findViewById(R.id.btn_video_ad_action);
        assertEquals(GONE, card.getVisibility());
        assertEquals(GONE, button.getVisibility());
        // By 11000 the card is in at 0 and the detail row out at -1000, so the two swap places;
        // closing swaps them back within 1000.
        idle(11000);
        assertEquals(VISIBLE, card.getVisibility());
        assertEquals(0f, card.getTranslationX(), 0);
        assertEquals(-1000f, detail.getTranslationX(), 0);
        assertTrue(button.getVisibility() == VISIBLE && button.isSelected());
        view.findViewById(R.id.iv_close).performClick();
        idle(1000);
        assertEquals(-1000f, card.getTranslationX(), 0);
        assertEquals(0f, detail.getTranslationX(), 0);

        // Button text other than the view_detail string is shown as given, without " >", so the
        // arrow belongs to that one string.
        DrawVideoAdImpl other = tt(0, 0, 0);
        tt.buttonText = "Go";
        render(other);
        assertEquals("Go", text(R.id.btn_video_ad_action));
    }

    @Test
    public void expressPassesRenderResultsAndItsView() {
        DrawVideoAdImpl draw = render(express(0));
        // The zero size in the first entry comes from TTNativeExpressAd.render(), which reports
        // the view's width and height before any layout; a failure is logged with its message,
        // then its code.
        ex.expressInteractionListener.onRenderFail(view, "bad", 7);
        assertEquals(asList("render 0.0 0.0", "fail bad 7"), log);
        assertSame(ex.getExpressAdView(), view);
        assertSame(view, draw.getDrawView());
    }

    @Test
    public void countdownStopsOnPauseAndCountsOnFromWhatIsLeft() {
        render(tt(1, 0, 5000));
        tt.videoAdListener.onVideoAdStartPlay(tt);
        // 2500 into 5000 reads 3s, so a part second left counts as a whole one.
        idle(2500);
        assertEquals("3s", text(R.id.ad_video_time));
        tt.videoAdListener.onVideoAdPaused(tt);
        // Paused for 3000 the label holds 3s, then 1500 after resuming reads 1s: counting goes on
        // from what was left at the pause, not from the start.
        idle(3000);
        assertEquals("3s", text(R.id.ad_video_time));
        tt.videoAdListener.onVideoAdContinuePlay(tt);
        idle(1500);
        assertEquals("1s", text(R.id.ad_video_time));
    }

    @Test
    public void appTitleTapOpensDialogWhoseDownloadClicksTheAction() {
        render(tt(1, 4, 0));
        view.findViewById(R.id.layoutTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The dialog's download goes through the action view's click, so exactly one click entry
        // appears, between the title entry and the download entry.
        assertEquals(asList("render 0.0 0.0", "title 4", "click", "download"), log);
        assertEquals(1, count("click"));
    }

    @Test
    public void repeatedDownloadCallbacksReportOnce() {
        List<TTAppDownloadListener> listeners = new ArrayList<>();
        render(tt(1, 4, 0));
        listeners.add(tt.downloadListener);
        render(tt(0, 4, 0));
        listeners.add(tt.downloadListener);
        render(express(4));
        listeners.add(ex.downloadListener);
        // Three listeners each get both callbacks twice; counts of 3 mean each listener reports
        // start, finish and downloaded once, however often the network repeats them.
        for (TTAppDownloadListener l : listeners) {
            for (int i = 0; i < 2; i++) {
                l.onDownloadActive(1, 2, "f", "app");
                l.onDownloadFinished(2, "f", "app");
            }
        }
        assertEquals(3, count("download_start"));
        assertEquals(3, count("download_finish"));
        assertEquals(3, count("downloaded"));
        render(tt(1, 0, 0));
        assertNull(tt.downloadListener);
    }
}
