/*
 * Shows a rating bar whose touches a listener handles in full: a release closes the screen, turns
 * the release position into stars, opens the app's store listing for four or five stars, and
 * records that the app was rated.
 */
package com.cysalix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

public class RatingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // Returning true consumes each touch, so the bar's own handling never runs, and the
        // pressed state is set and cleared here by hand.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // The activity finishes on the release, and this branch still handles it.
                    finish();
                    RatingBar rating = (RatingBar) v;
                    // Maps the touch position to a star count: for a 500-pixel bar released at x =
                    // 320, 320 / 500 * 5 = 3.2, which truncates to 3, and adding one gives 4.
                    int stars = (int) ((e.getX() / rating.getWidth()) * 5) + 1;
                    rating.setRating(stars);

                    // 4,5 stars
                    if (stars >= 4) {
                        goToMarket(getPackageName());
                    }

                    MainActivity.saveIsAppRated(true);
                    v.setPressed(false);
                }

                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                }

                if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setPressed(false);
                }
                return true;
            }
        });
    }

    private void goToMarket(String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The store app's URI is tried first; if no activity can open it, the catch shows the same
        // listing in a browser.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
