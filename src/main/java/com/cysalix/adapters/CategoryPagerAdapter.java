package com.cysalix.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cysalix.CategoryFragment;
import com.cysalix.MainActivity;
import com.cysalix.models.Category;

import java.util.ArrayList;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the categories.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds fragments in the order getItem created them. getFragment indexes this list, so index
     * matches page position only when pages were created in order.
     */
    private ArrayList<CategoryFragment> mFrags;

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        mFrags = new ArrayList<>();
    }

    public void updateFragments() {
        for (CategoryFragment fragment : mFrags) {
            fragment.updateView();
        }
    }

    public CategoryFragment getFragment(int position) {
        return mFrags.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Return a CategoryFragment with the page number as its lone argument.
        Fragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt(CategoryFragment.ARG_CATEGORY_NUMBER, position);
        fragment.setArguments(args);
        // A freshly created fragment is never already in the list, so every getItem call appends.
        if (!mFrags.contains(fragment)) {
            mFrags.add((CategoryFragment) fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Page count and titles follow the active platform's categories. updateFragments refreshes
        // the existing pages in place.
        return MainActivity.getActivePlatform().getCategories().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Category) MainActivity.getActivePlatform().getCategories().get(position)).getDesc();
    }

}
