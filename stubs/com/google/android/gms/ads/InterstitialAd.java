// Stand-in for the Google Mobile Ads SDK (see README): no network, no real ads. A load completes,
// and a shown ad is opened and closed, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener = new AdListener() {
    };
    private String mAdUnitId;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Every load succeeds here on the next main-loop turn; the SDK loads over the network and
        // can call onAdFailedToLoad.
        mHandler.post(() -> {
            mLoaded = true;
            mAdListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mHandler.post(() -> {
            mAdListener.onAdOpened();
            mAdListener.onAdClosed();
        });
    }

    public String getMediationAdapterClassName() {
        return null;
    }

}
