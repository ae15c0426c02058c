/*
 * Each shown ad reports a pair of callbacks: interstitial show then close, or video started then
 * completed.
 */
package com.ixvotec.ad;

/**
 * What the app hears back from the ad sources; the app implements it and hands it to setListener.
 */
public interface IAdListener {

    void onInterstitialShow();

    void onInterstitialClose();

    void onVideoStarted();

    void onVideoCompleted(boolean skipped);

}
