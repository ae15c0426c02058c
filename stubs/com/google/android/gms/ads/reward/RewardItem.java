// Stand-in for the Google Mobile Ads SDK (see README): the reward a watched video earns.
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
