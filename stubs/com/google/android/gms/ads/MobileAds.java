// Stand-in for the Google Mobile Ads SDK (see README): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private static RewardedVideoAd sInstance;

    private MobileAds() {
    }

    /**
     * Empty here; the SDK initializes with this id.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RewardedVideoAd();
        }
        return sInstance;
    }

}
