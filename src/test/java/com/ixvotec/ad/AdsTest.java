/*
 * Robolectric tests run MainActivity and both ad singletons against SDK stubs. The stubs deliver
 * loads, opens and closes only when the main looper is idled. setUp clears the static instances by
 * reflection and builds a resumed activity, which leaves the first loads queued. heard() reads the
 * activity's TextView to check which callbacks fired and in what order.
 */
package com.ixvotec.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.app.MainActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Drives both ad sources through the README's example Activity, which listens to them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // The singletons, and the SDK's shared rewarded ad, outlive a test: each test starts anew.
        for (Class<?> c : new Class<?>[]{AdmobInterstitial.class, AdmobVideo.class, MobileAds.class}) {
            // The field is looked up by name on each class, so renaming any sInstance makes setUp
            // throw NoSuchFieldException.
            Field instance = c.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        mActivity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    @Test
    public void exampleActivityShowsBothAdsAndHearsEachCallback() {
        // Runs the loads queued during creation, so both ads are ready when showAds runs.
        idle();
        mActivity.showAds();
        idle();
        // The interstitial's pair precedes the video's because mAds lists it first and each show
        // posts its callbacks in call order.
        assertEquals("interstitial shown\ninterstitial closed\nvideo started\nvideo completed\n", heard());
    }

    @Test
    public void interstitialShowsOnceLoadedAndPrepareBuildsTheNextAfterClose() {
        BaseAds ads = AdmobInterstitial.getInstance();
        assertShowsOnlyOnceLoaded(ads, "interstitial shown\ninterstitial closed\n");
        // A closed interstitial stays unloaded until prepare, unlike the video below.
        assertFalse(ads.canShow(0));
        ads.prepare();
        idle();
        assertTrue(ads.show(0));
    }

    @Test
    public void videoShowsOnceLoadedAndLoadsTheNextByItselfAfterClose() {
        BaseAds ads = AdmobVideo.getInstance();
        assertShowsOnlyOnceLoaded(ads, "video started\nvideo completed\n");
        // No prepare was called, so closing the video must have loaded the next one by itself.
        assertTrue(ads.show(0));
    }

    @Test
    public void adUnitIdsSetBeforeTheFirstGetInstanceAreKept() throws Exception {
        AdmobInterstitial.AD_UNIT_ID = "interstitial-unit";
        AdmobVideo.AD_UNIT_ID = "video-unit";
        // setUp clears the singletons and builds a new activity, whose field initializer calls
        // getInstance again; both ids must survive that.
        setUp();
        assertEquals("interstitial-unit", AdmobInterstitial.AD_UNIT_ID);
        assertEquals("video-unit", AdmobVideo.AD_UNIT_ID);
    }

    /**
     * Shown before its load has run, a source must refuse and fire nothing; after one idle it must
     * show and report its callback pair.
     */
    private void assertShowsOnlyOnceLoaded(BaseAds ads, String expectedHeard) {
        assertFalse(ads.show(0));
        idle();
        assertEquals("", heard());
        assertTrue(ads.canShow(0));
        assertTrue(ads.show(0));
        idle();
        assertEquals(expectedHeard, heard());
    }

    private String heard() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
