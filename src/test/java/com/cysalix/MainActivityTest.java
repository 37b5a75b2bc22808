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
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;
    private CategoryPagerAdapter mAdapter;

    @Before
    public void start() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mAdapter = (CategoryPagerAdapter) ((ViewPager) mActivity.findViewById(R.id.pager)).getAdapter();
    }

    private Menu optionsMenu() {
        Menu menu = new RoboMenu(mActivity);
        mActivity.onCreateOptionsMenu(menu);
        return menu;
    }

    private ListView firstPage() {
        return (ListView) mAdapter.getFragment(0).getView().findViewById(R.id.cheats);
    }

    private void assertPages(String firstCheat) {
        assertEquals(2, mAdapter.getCount());
        assertEquals("Harbor Heist", mAdapter.getPageTitle(0));
        assertEquals("Moon Rally", mAdapter.getPageTitle(1));
        assertEquals(2, firstPage().getAdapter().getCount());
        View row = firstPage().getAdapter().getView(0, null, firstPage());
        assertEquals(firstCheat, ((TextView) row.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void startShowsFirstPlatformsCategoriesAsPages() {
        assertPages("Full armor");
    }

    @Test
    public void choosingAPlatformInTheMenuShowsItsPages() {
        Menu menu = optionsMenu();
        assertEquals("Desk Console", menu.getItem(0).getTitle());
        assertEquals("Pocket Console", menu.getItem(1).getTitle());

        mActivity.onOptionsItemSelected(menu.getItem(1));
        assertPages("Extra lives");
        mActivity.onOptionsItemSelected(menu.getItem(0));
        assertPages("Full armor");
    }

    @Test
    public void keyImagesFillRowsOfSixAndEmptyTextsCollapse() {
        mActivity.onOptionsItemSelected(optionsMenu().getItem(1));
        View row = firstPage().getAdapter().getView(0, null, firstPage());
        TableLayout keys = (TableLayout) row.findViewById(R.id.keys);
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
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, row.findViewById(R.id.code).getMeasuredHeight());
        assertEquals(0, row.findViewById(R.id.summary).getMeasuredHeight());
        assertTrue(row.findViewById(R.id.desc).getMeasuredHeight() > 0);
    }
}
