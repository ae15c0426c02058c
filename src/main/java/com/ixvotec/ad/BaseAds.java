/*
 * Ad sources get setListener and onCreate from the Activity's onCreate and follow its resume and
 * pause. show reports whether an ad was displayed, and prepare loads another.
 */
package com.ixvotec.ad;

import android.app.Activity;

/**
 * Base of the ad sources that an app's Activity drives. The lifecycle calls that a source does
 * not need do nothing here.
 */
public abstract class BaseAds {

    public abstract void onCreate(Activity aty);

    public void onResume(Activity aty) {
    }

    public void onPaused(Activity aty) {
    }

    public abstract void prepare();

    public abstract boolean canShow(int reportFrom);

    public abstract boolean show(int reportFrom);

    public abstract void setListener(IAdListener listener);

}
