package com.cysalix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cysalix.adapters.CheatsAdapter;

public class CategoryFragment extends Fragment {

    // The fragment argument representing the section number for a fragment.
    public static final String ARG_CATEGORY_NUMBER = "section_number";

    private int mCategoryNumber;
    private View mCategoryView;
    private ViewGroup mContainer;
    private LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The category number is the page position set by CategoryPagerAdapter.getItem. It indexes
        // the active platform's categories, so it must stay below that list's size.
        mCategoryNumber = getArguments().getInt(ARG_CATEGORY_NUMBER);
        mContainer = container;
        mInflater = inflater;
        mCategoryView = inflater.inflate(R.layout.fragment_category, container, false);
        updateView();
        return mCategoryView;
    }

    /**
     * Rebuilds the list from whichever platform is active now, so calling this after a platform
     * switch refreshes the page. It needs onCreateView to have run first. A page past the active
     * platform's categories is left as it is.
     */
    public void updateView() {
        if (mCategoryNumber >= MainActivity.getActivePlatform().getCategories().size()) {
            return;
        }
        ListView listView = (ListView) mCategoryView.findViewById(R.id.cheats);
        CheatsAdapter adapter = new CheatsAdapter(mContainer.getContext(), MainActivity.getActivePlatform().getCategories().get(mCategoryNumber).getCheats(), mInflater);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
    }

}
