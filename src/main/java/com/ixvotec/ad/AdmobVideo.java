/*
 * Wraps the Google Mobile Ads rewarded video behind the BaseAds contract, exposed as a lazily
 * created singleton. onCreate initializes the SDK with APP_ID, gets the rewarded video instance
 * for the activity, attaches the listener and starts the first load. Later loads come from prepare
 * and from the close callback, and each one is skipped while an ad is already loaded. onResume and
 * onPaused pass the activity lifecycle on to the ad. Video start and reward events go to the last
 * IAdListener set.
 */
package com.ixvotec.ad;

import android.app.Activity;

import com.ixvotec.ad.utils.CMLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.ref.WeakReference;

public class AdmobVideo extends BaseAds {

    /**
     * Read only once, by MobileAds.initialize in onCreate, so any change must be made before
     * onCreate.
     */
    public static String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    private static final String TEST_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

    private static final String TAG = "admob_video";

    private static WeakReference<Activity> mActRef;
    /**
     * Read on every load request, so a new value applies from the next loadRewardedVideoAd call.
     */
    public static String AD_UNIT_ID;

    private RewardedVideoAd rewardedVideoAd;
    private static AdmobVideo sInstance;
    private IAdListener mIAdListener;

    static {
        AD_UNIT_ID = TEST_AD_UNIT_ID;
    }

    public static AdmobVideo getInstance() {
        if (sInstance == null) {
            synchronized (AdmobVideo.class) {
                if (sInstance == null) {
                    sInstance = new AdmobVideo();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity aty) {
        mActRef = new WeakReference<>(aty);
        // The SDK is initialized before the rewarded instance is fetched and loaded, because the
        // later steps depend on it.
        MobileAds.initialize(aty, APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(aty);
        // The listener is attached before the first load so that load, start, reward and close
        // callbacks all reach it.
        rewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        loadRewardedVideoAd();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    private void loadRewardedVideoAd() {
        // Does nothing before onCreate, because rewardedVideoAd is still null. It also skips the
        // request while an ad is loaded, so a ready ad is not replaced.
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder()
                    .addTestDevice("2A0704D40E31D23AC84FDFFBA3FF49BE").build());
            CMLog.d(TAG, "loadRewardedVideoAd");
        }
    }

    @Override
    public void onResume(Activity aty) {
        super.onResume(aty);
        // Before onCreate there is no ad instance, so lifecycle calls are ignored.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(aty);
        }
    }

    @Override
    public void onPaused(Activity aty) {
        super.onPaused(aty);
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(aty);
        }
    }

    private RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {

        @Override
        public void onRewardedVideoAdLoaded() {
            CMLog.d(TAG, "onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            CMLog.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            CMLog.d(TAG, "onRewardedVideoStarted");
            if (mIAdListener != null) {
                mIAdListener.onVideoStarted();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            CMLog.d(TAG, "onRewardedVideoAdClosed");
            // Requesting a new ad right after close means the next show can succeed without an
            // explicit prepare call.
            loadRewardedVideoAd();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            CMLog.d(TAG, "onRewarded");
            if (mIAdListener != null) {
                // Always passes false, and the RewardItem's type and amount are not forwarded to
                // the listener.
                mIAdListener.onVideoCompleted(false);
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            CMLog.d(TAG, "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            CMLog.d(TAG, "onRewardedVideoAdFailedToLoad  = " + errorCode);
        }
        
    };

    @Override
    public boolean canShow(int reportFrom) {
        // reportFrom is ignored; the result reflects only whether a rewarded ad has finished
        // loading.
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    @Override
    public boolean show(int reportFrom) {
        // Set to true only after show returns without throwing; a thrown exception is printed and
        // the method returns false.
        boolean isShow = false;

        try {
            if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
                CMLog.d(TAG, "show---adapter name = " + rewardedVideoAd.getMediationAdapterClassName());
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
        // Shares its guard with the close callback, so calling this while an ad is loaded sends no
        // request.
        loadRewardedVideoAd();
    }

    @Override
    public void setListener(IAdListener listener) {
        mIAdListener = listener;
    }


}
