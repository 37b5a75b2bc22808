/*
 * Robolectric tests that build a fully set up MainActivity and check its pager against the bundled
 * data: a menu of two platforms, the first with three category pages and the second with two. A
 * fresh activity comes from start() before each test, and findPager must be rerun whenever the
 * activity is replaced, because the activity, pager and adapter fields all point at the old one.
 * The tests cover page titles, first cheats, clamping of the pager position on a platform switch,
 * fragments restored after recreation, and the layout of a row's key images and empty texts.
 */
package com.cysalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cysalix.adapters.CategoryPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private ViewPager mPager;
    private CategoryPagerAdapter mAdapter;

    @Before
    public void start() {
        // setup() takes the activity through creation and resume, so the XML is already loaded and
        // the pager has its adapter.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        findPager();
    }

    private void findPager() {
        mActivity = mController.get();
        mPager = (ViewPager) mActivity.findViewById(R.id.pager);
        mAdapter = (CategoryPagerAdapter) mPager.getAdapter();
    }

    private Menu optionsMenu() {
        // A fake menu lets the activity's menu building be checked without a real action bar.
        Menu menu = new RoboMenu(mActivity);
        mActivity.onCreateOptionsMenu(menu);
        return menu;
    }

    private ListView page(int position) {
        // The fragment's view exists only once the fragment is created, which holds after setup or
        // a platform switch.
        return (ListView) mAdapter.getFragment(position).getView().findViewById(R.id.cheats);
    }

    private ListView firstPage() {
        return page(0);
    }

    private String firstCheat(int position) {
        // Row 0 is built fresh, with no recycled view, from the page's own adapter.
        View row = page(position).getAdapter().getView(0, null, page(position));
        return ((TextView) row.findViewById(R.id.desc)).getText().toString();
    }

    /**
     * Both platforms are expected to share the first two page titles and to have two cheats on the
     * first page, so the count and first cheat are what tell the platforms apart.
     */
    private void assertPages(int count, String firstCheat) {
        assertEquals(count, mAdapter.getCount());
        assertEquals("Harbor Heist", mAdapter.getPageTitle(0));
        assertEquals("Moon Rally", mAdapter.getPageTitle(1));
        assertEquals(2, firstPage().getAdapter().getCount());
        assertEquals(firstCheat, firstCheat(0));
    }

    @Test
    public void startShowsFirstPlatformsCategoriesAsPages() {
        assertPages(3, "Full armor");
    }

    @Test
    public void choosingAPlatformInTheMenuShowsItsPages() {
        Menu menu = optionsMenu();
        assertEquals("Desk Console", menu.getItem(0).getTitle());
        assertEquals("Pocket Console", menu.getItem(1).getTitle());

        // The last page, past the count of the platform chosen next.
        mPager.setCurrentItem(2);
        mActivity.onOptionsItemSelected(menu.getItem(1));
        assertEquals(1, mPager.getCurrentItem());
        assertPages(2, "Extra lives");
        // Checks that the second page's fragment was refreshed as well, not just the first.
        assertEquals("Turbo start", firstCheat(1));
        mActivity.onOptionsItemSelected(menu.getItem(0));
        assertPages(3, "Full armor");
    }

    @Test
    public void pagesRestoredAfterRecreationFollowThePlatform() {
        mPager.setCurrentItem(2);
        // Recreation builds a new activity that resets the active platform to the first one, while
        // the pager restores its old fragments, so the switch below shows whether those restored
        // fragments follow the new platform.
        mController.recreate();
        findPager();
        mActivity.onOptionsItemSelected(optionsMenu().getItem(1));
        assertEquals("Extra lives", firstCheat(0));
        assertEquals("Turbo start", firstCheat(1));
    }

    @Test
    public void keyImagesFillRowsOfSixAndEmptyTextsCollapse() {
        mActivity.onOptionsItemSelected(optionsMenu().getItem(1));
        Locale locale = Locale.getDefault();
        // The Turkish locale has its own case rules for the letter i. It is set only while the row
        // is built and restored right after, so other tests keep the default.
        Locale.setDefault(new Locale("tr", "TR"));
        View row = firstPage().getAdapter().getView(0, null, firstPage());
        Locale.setDefault(locale);
        TableLayout keys = (TableLayout) row.findViewById(R.id.keys);
        // Thirteen key images are expected to fill rows of at most six: 6, 6 and 1.
        assertEquals(3, keys.getChildCount());
        int[] sizes = {6, 6, 1};
        for (int i = 0; i < sizes.length; i++) {
            TableRow tableRow = (TableRow) keys.getChildAt(i);
            assertEquals(sizes[i], tableRow.getChildCount());
            for (int j = 0; j < tableRow.getChildCount(); j++) {
                assertNotNull(((ImageView) tableRow.getChildAt(j)).getDrawable());
            }
        }

        row = firstPage().getAdapter().getView(1, null, firstPage());
        // With no size limits, an empty code and summary must measure zero high while the
        // description still shows.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, row.findViewById(R.id.code).getMeasuredHeight());
        assertEquals(0, row.findViewById(R.id.summary).getMeasuredHeight());
        assertTrue(row.findViewById(R.id.desc).getMeasuredHeight() > 0);
    }
}
