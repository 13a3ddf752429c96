/*
 * Stand-in for the adx SDK's manager: the lookups answer from the AdSetting handed to
 * setAdSetting (what the settings server would send), and loadAds stands in for the adx and ssp
 * ad servers: a non-empty unit id fills as many ads as asked, an empty one fails.
 */
package com.lannevel.adx.sdk;

import com.lannevel.adx.sdk.entity.AdSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdxManager {
    private AdSetting setting = new AdSetting();

    public interface AdListener {
        void onLoad(List<LiquidDrawVideoAd> ads);

        void onError(int code, String msg);
    }

    public void setAdSetting(AdSetting setting) {
        this.setting = setting;
    }

    public String getAdUnitId(String slotId, String platform) {
        AdSetting.Data.As.Wf.So so = find(slotId, platform);
        return so != null ? so.getSi() : null;
    }

    /** The unit id only when the slot is of the given ad type, e.g. "rw" for reward video. */
    public String getAdUnitId(String slotId, String platform, String type) {
        AdSetting.Data.As as = setting.data.as.get(slotId);
        return as != null && type.equals(as.t) ? getAdUnitId(slotId, platform) : null;
    }

    public int getSlotType(String slotId, String platform) {
        return find(slotId, platform) != null ? setting.data.as.get(slotId).st : 0;
    }

    /** A new list each time, as the caller consumes it. */
    public List<String> getBackupSdkList(String sourceKey) {
        List<String> list = setting.data.bk.get(sourceKey);
        return list != null ? new ArrayList<>(list) : null;
    }

    public List<String> getNotSupportSdkList() {
        return setting.data.ns;
    }

    public List<AdSetting.Data.As.Wf.So> getWaterfall(String slotId) {
        AdSetting.Data.As as = setting.data.as.get(slotId);
        return as != null ? as.wf.so : Collections.<AdSetting.Data.As.Wf.So>emptyList();
    }

    /** platform is "adx" or "ssp"; timeout and preload are the request's, this stand-in answers at once. */
    public void loadAds(String platform, String unitId, int count, long timeout, boolean preload, AdListener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onError(20001, platform + ": no unit id");
            return;
        }
        List<LiquidDrawVideoAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new LiquidDrawVideoAd(AdTool.getAdTool().getContext(), unitId + "-" + i, platform + ":" + unitId + "-" + i));
        }
        listener.onLoad(ads);
    }

    private AdSetting.Data.As.Wf.So find(String slotId, String platform) {
        for (AdSetting.Data.As.Wf.So so : getWaterfall(slotId)) {
            if (so.getId().equals(platform)) {
                return so;
            }
        }
        return null;
    }
}
