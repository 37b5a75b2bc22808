package com.cysalix.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cysalix.CategoryFragment;
import com.cysalix.MainActivity;

import java.util.ArrayList;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the categories.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the fragments that getItem created or instantiateItem found restored, in any order.
     * getFragment looks a page up by its category number.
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
        for (CategoryFragment fragment : mFrags) {
            if (fragment.getArguments().getInt(CategoryFragment.ARG_CATEGORY_NUMBER) == position) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fragments restored with the activity come back from here without a getItem call.
        CategoryFragment fragment = (CategoryFragment) super.instantiateItem(container, position);
        if (!mFrags.contains(fragment)) {
            mFrags.add(fragment);
        }
        return fragment;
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
        return MainActivity.getActivePlatform().getCategories().get(position).getDesc();
    }

}
