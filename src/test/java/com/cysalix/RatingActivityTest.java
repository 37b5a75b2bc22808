/*
 * Tests the rating screen that MainActivity starts while the app is unrated. A touch is released
 * on a 500-pixel-wide rating bar, and the rating then opens the store for high star counts and
 * nothing for low ones. In every case the app is marked rated, so a second MainActivity start
 * opens no rating screen. When nothing handles the market link, the web store page opens instead.
 */
package com.cysalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {

    private static Intent startMain() {
        // Returns the intent started by onCreate, or null when the stored flag says the app is
        // already rated.
        return shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
    }

    /** Starts the app unrated, releases a touch at x on the rating screen's 500 wide bar and returns what it started. */
    private static Intent release(float x, int stars) {
        Intent rating = startMain();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
        RatingBar bar = (RatingBar) activity.findViewById(R.id.ratingBar);
        // The bar is given a size by hand, since no real layout pass runs. The asserted counts tie
        // x to stars: 100 gives 2, 320 gives 4 and 499 gives 5.
        bar.layout(0, 0, 500, 50);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        assertFalse("the screen stays until the release", activity.isFinishing());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(stars, bar.getRating(), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Preferences persist within the test, so the flag written on release is seen by the next
        // start.
        assertNull("a rated app opens no rating screen", startMain());
        return started;
    }

    @Test
    public void highReleaseOpensStoreAndMarksRated() {
        Intent store = release(320, 4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.cysalix"), store.getData());
    }

    @Test
    public void lowReleaseOpensNoStoreButMarksRated() {
        assertNull(release(100, 2));
    }

    @Test
    public void webPageOpensWhereNothingHandlesMarket() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.cysalix");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only the web URL gets a handler. With activity checks on, starting an intent that
        // nothing resolves fails, so the market link cannot open and the activity must fall back
        // to the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals(web, release(499, 5).getData());
    }
}
