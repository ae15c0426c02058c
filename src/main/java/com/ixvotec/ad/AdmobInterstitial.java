/*
 * Wraps one Google Mobile Ads interstitial behind the BaseAds contract, exposed as a lazily
 * created singleton. onCreate keeps the activity weakly and calls init, which builds the
 * InterstitialAd and requests the first ad. prepare either rebuilds the ad object or reloads it,
 * and canShow and show both require a loaded ad. Closing an ad discards the InterstitialAd, so a
 * fresh one must be built by a later prepare call. Open and close events go to the last
 * IAdListener set.
 */
package com.ixvotec.ad;

import android.app.Activity;

import com.ixvotec.ad.utils.CMLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public class AdmobInterstitial extends BaseAds {

    private static final String TAG = "admob_interstitial";

    private static final String TEST_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private static AdmobInterstitial sInstance;

    /**
     * Starts as the test unit id and may be overwritten by callers; init reads it only when it
     * builds a new InterstitialAd, so a change applies from the next rebuild.
     */
    public static String AD_UNIT_ID;

    private InterstitialAd mInterstitialAd;
    private IAdListener mIAdListener;
    /**
     * Static, so init always uses the activity from the most recent onCreate; once that activity
     * is collected getActivityRef returns null.
     */
    private static WeakReference<Activity> mActRef;

    static {
        AD_UNIT_ID = TEST_AD_UNIT_ID;
    }

    public static AdmobInterstitial getInstance() {
        if (sInstance == null) {
            synchronized (AdmobInterstitial.class) {
                if (sInstance == null)
                    sInstance = new AdmobInterstitial();
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity aty) {
        mActRef = new WeakReference<>(aty);
        init();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    private void init() {
        try {
            // The null check means a repeated onCreate keeps the existing ad object and sends no
            // new request.
            if (mInterstitialAd == null) {
                mInterstitialAd = new InterstitialAd(getActivityRef());
                mInterstitialAd.setAdUnitId(AD_UNIT_ID);
                mInterstitialAd.setAdListener(mAdListener);

                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("2A0704D40E31D23AC84FDFFBA3FF49BE").build());
                CMLog.d(TAG, "mInterstitialAd request Ad");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private void newRequest() {
        // This branch runs after onAdClosed has cleared the ad, which routes the rebuild through
        // init. An existing ad is reloaded only if it has not finished loading, so a ready ad is
        // kept.
        if (mInterstitialAd == null) {
            init();
        } else if (!mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            CMLog.d(TAG, "mInterstitialAd request Ad");
        }
    }

    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mIAdListener != null) {
                mIAdListener.onInterstitialClose();
            }
            CMLog.d(TAG, "onAdClosed");
            // Clearing the shown ad makes canShow return false until prepare calls newRequest and
            // init builds and loads a replacement.
            mInterstitialAd = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            CMLog.d(TAG, "onAdFailedToLoad = " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            CMLog.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CMLog.d(TAG, "onAdOpened");
            if (mIAdListener != null) {
                mIAdListener.onInterstitialShow();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CMLog.d(TAG, "onAdLoaded");
        }
    };

    @Override
    public boolean canShow(int reportFrom) {
        // reportFrom is not consulted; readiness depends only on an ad object existing and having
        // loaded.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    @Override
    public boolean show(int reportFrom) {
        // Stays false when no ad is loaded or show throws; the exception is printed, not rethrown.
        boolean isShow = false;

        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                CMLog.d(TAG, "show---adapter name = " + mInterstitialAd.getMediationAdapterClassName() +
                        "   getAdUnitId:" + mInterstitialAd.getAdUnitId());
                mInterstitialAd.show();
                isShow = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        CMLog.d(TAG, "show() + isShow = " + isShow);

        return isShow;
    }

    @Override
    public void prepare() {
        // Callers should invoke this after a close, because closing alone does not start a new
        // request.
        newRequest();
    }

    @Override
    public void setListener(IAdListener listener) {
        mIAdListener = listener;
    }

}
