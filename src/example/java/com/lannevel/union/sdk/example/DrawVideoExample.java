/*
 * Drives one draw video load end to end under Robolectric. It registers app ids with AdUnionTool,
 * gives the adx manager an AdSetting whose "draw-slot" waterfall lists two entries, then hands a
 * DrawVideoAdLoader a copy of that waterfall and a listener. The listener prints the first ad and
 * attaches render callbacks. Idling the main looper at the end lets queued callbacks run before
 * the test returns.
 */
package com.lannevel.union.sdk.example;

import android.os.Looper;
import android.view.View;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.loader.DrawVideoAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The caller's part, with Robolectric as the Android host: init the SDK, hand the adx stand-in a
 * setting, load draw video ads from a waterfall whose first entry (gdt, no unit id) fails so tt
 * fills, and render the first ad. Run with: mvn -B -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoExample {
    @Test
    public void run() {
        Map<String, String> appIds = new HashMap<>();
        appIds.put("gdt", "gdt-app");
        appIds.put("tt", "tt-app");
        appIds.put("ks", "ks-app");
        // Must come first, because the platform loaders read the context and each network's app id
        // from AdUnionTool when they build their requests.
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), appIds);

        AdSetting setting = new AdSetting();
        AdSetting.Data.As drawSlot = new AdSetting.Data.As();
        // The gdt entry is added before the tt entry, so it heads the list the loader receives.
        drawSlot.wf.so.add(new AdSetting.Data.As.Wf.So("gdt", "", 1, 0, "12.5"));
        drawSlot.wf.so.add(new AdSetting.Data.As.Wf.So("tt", "tt-draw-unit", 2, 600000, "10.0"));
        // Keyed by "draw-slot", the same id the UnionAdSlot gets through setSlotId, so lookups by
        // slot id find this waterfall.
        setting.data.as.put("draw-slot", drawSlot);
        AdTool.getAdTool().getAdxManager().setAdSetting(setting);

        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId("draw-slot");
        // The loader consumes the list it gets.
        List<AdSetting.Data.As.Wf.So> waterfall = new ArrayList<>(drawSlot.wf.so);
        new DrawVideoAdLoader(slot, waterfall, new UnionDrawVideoAd.UnionDrawVideoAdListener() {
            @Override
            public void onLoad(List<UnionDrawVideoAd> ads) {
                // Reads only the first ad, so this relies on onLoad getting a non-empty list; the
                // gdt, ks and tt draw loads build one entry per ad their SDK returns.
                UnionDrawVideoAd ad = ads.get(0);
                System.out.println("draw ad from " + ad.source() + ": " + ad.getTitle()
                        + " (waterfall position " + ad.getWfSort() + ", cpm " + ad.getCpm() + ")");
                ad.setInteractionListener(new UnionDrawVideoAd.InteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Casts to ViewGroup, so this line assumes the rendered draw view is one.
                        System.out.println("rendered: " + view.getClass().getSimpleName() + " with "
                                + ((android.view.ViewGroup) view).getChildCount() + " child views");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        System.out.println("render failed: " + code + " " + msg);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        System.out.println("shown");
                    }

                    @Override
                    public void onAdClick(View view, int type) {
                        System.out.println("clicked");
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // The platform loaders call their listener's onError only after LoadFailure.moveOn
                // finds no waterfall or a finished one.
                System.out.println("no draw ad: " + code + " " + msg);
            }
        }).loadSdk("");
        // Runs the tasks queued on Robolectric's main looper, so callbacks posted there fire, and
        // print, before run() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
