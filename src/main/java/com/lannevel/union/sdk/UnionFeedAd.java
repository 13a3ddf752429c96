/*
 * Feed ad contract: the ad exposes only its AdInfo, and a load reports either a list of ads or an
 * error code and message.
 */
package com.lannevel.union.sdk;

import com.lannevel.union.sdk.banner.AdInfo;

import java.util.List;

/**
 * A loaded feed ad; its AdInfo tells the network and the ad.
 */
public interface UnionFeedAd {
    AdInfo getAdInfo();

    interface UnionFeedAdListener {
        void onLoad(List<UnionFeedAd> ads);

        void onError(int code, String msg);
    }
}
