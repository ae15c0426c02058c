// Stand-in for the Google Mobile Ads SDK (see README): no network, no real ads. It runs on the
// stand-in interstitial, so a shown video is watched to the end and closed on the main thread;
// pause and resume have no playback to act on.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class RewardedVideoAd {

    private final InterstitialAd mAd = new InterstitialAd(null);

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        // Only load, open and close are forwarded, so the listener never hears
        // onRewardedVideoAdFailedToLoad, which the SDK calls when a load fails.
        mAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onAdOpened() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
            }

            @Override
            public void onAdClosed() {
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest request) {
        mAd.setAdUnitId(adUnitId);
        mAd.loadAd(request);
    }

    public boolean isLoaded() {
        return mAd.isLoaded();
    }

    public void show() {
        mAd.show();
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public String getMediationAdapterClassName() {
        return mAd.getMediationAdapterClassName();
    }

}
