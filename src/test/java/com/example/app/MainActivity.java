/*
 * Listens to both ad singletons and passes its create, resume and pause on to them. It appends one
 * line per callback to the TextView that is its whole content view, and the tests read that text
 * back. showAds is called at a break: a source that cannot show yet is asked to prepare instead.
 */
package com.example.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvotec.ad.AdmobInterstitial;
import com.ixvotec.ad.AdmobVideo;
import com.ixvotec.ad.BaseAds;
import com.ixvotec.ad.IAdListener;

public class MainActivity extends Activity implements IAdListener {

    /**
     * The interstitial comes first, so at a shared break its callbacks are written before the
     * video's.
     */
    private final BaseAds[] mAds = {AdmobInterstitial.getInstance(), AdmobVideo.getInstance()};
    private TextView mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = new TextView(this);
        setContentView(mStatus);
        for (BaseAds ads : mAds) {
            ads.setListener(this);
            ads.onCreate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseAds ads : mAds) {
            ads.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        // Sources pause before super.onPause, the mirror of onResume, where they resume after
        // super.
        for (BaseAds ads : mAds) {
            ads.onPaused(this);
        }
        super.onPause();
    }

    /** At a break in the app: shows each ad that is ready, and asks for the others. */
    public void showAds() {
        for (BaseAds ads : mAds) {
            if (!ads.show(0)) {
                ads.prepare();
            }
        }
    }

    @Override
    public void onInterstitialShow() {
        mStatus.append("interstitial shown\n");
    }

    @Override
    public void onInterstitialClose() {
        mStatus.append("interstitial closed\n");
    }

    @Override
    public void onVideoStarted() {
        mStatus.append("video started\n");
    }

    @Override
    public void onVideoCompleted(boolean skipped) {
        // The skipped flag is not read, so a skipped video also logs completed.
        mStatus.append("video completed\n");
    }
}
