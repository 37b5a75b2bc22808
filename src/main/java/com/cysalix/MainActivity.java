/*
 * Loads the platform list from a raw XML resource when the activity is created, makes the first
 * platform active, and shows the active platform's categories as pager pages through
 * CategoryPagerAdapter. The options menu holds one item per platform, and choosing one clamps the
 * pager position, swaps the static active platform, then has the adapter refresh. A static
 * preferences object stores whether the app was rated, and the rating screen is started on every
 * creation until that flag is true. saveIsAppRated needs onCreate to have run first, because
 * sPreferences is null until then.
 */
package com.cysalix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.cysalix.adapters.CategoryPagerAdapter;
import com.cysalix.models.Container;
import com.cysalix.models.Platform;

import org.simpleframework.xml.core.Persister;

import java.util.List;

public class MainActivity extends FragmentActivity {

    private static final String PREF_IS_APP_RATED = "is_app_rated";

    /**
     * Read through getActivePlatform. It is null before the first onCreate and is reset to the
     * first platform on every creation, recreation included.
     */
    private static Platform sActivePlatform;
    private static SharedPreferences sPreferences;

    private List<Platform> mPlatforms;
    private CategoryPagerAdapter mPagerAdapter;

    public static Platform getActivePlatform() {
        return sActivePlatform;
    }

    public static void saveIsAppRated(boolean isAppRated) {
        sPreferences.edit().putBoolean(PREF_IS_APP_RATED, isAppRated).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        try {
            // Any read or parse failure is rethrown unchecked, so creation fails instead of going
            // on with a null list.
            mPlatforms = new Persister().read(Container.class, getResources().openRawResource(R.raw.cheats)).getPlatforms();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // An empty platform list throws here.
        sActivePlatform = mPlatforms.get(0);

        setContentView(R.layout.activity_main);
        mPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        ((ViewPager) findViewById(R.id.pager)).setAdapter(mPagerAdapter);

        if (!sPreferences.getBoolean(PREF_IS_APP_RATED, false)) {
            startActivity(new Intent(this, RatingActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One item per platform, its id the platform's index.
        for (int i = 0; i < mPlatforms.size(); i++) {
            menu.add(Menu.NONE, i, i, mPlatforms.get(i).getDesc());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the platform index given in onCreateOptionsMenu.
        Platform platform = mPlatforms.get(item.getItemId());
        // Keep the page where the chosen platform has it, else go to its last page, so the pager
        // never stands past the new page count.
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Example: on page 2, choosing a platform with two categories gives min(2, 1) = 1. False
        // jumps without a scroll animation.
        pager.setCurrentItem(Math.min(pager.getCurrentItem(), platform.getCategories().size() - 1), false);
        sActivePlatform = platform;
        // The count change is announced before updateFragments, so both act on the newly active
        // platform.
        mPagerAdapter.notifyDataSetChanged();
        mPagerAdapter.updateFragments();
        return true;
    }

}
