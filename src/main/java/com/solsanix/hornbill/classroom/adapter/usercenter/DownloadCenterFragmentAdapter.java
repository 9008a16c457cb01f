/*
 * Serves a fixed list of fragments as pages, matching one title to each page by index. The page
 * count comes from the fragment list, so titles needs at least as many entries.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with one title each (the tab layout reads getPageTitle).
 */
public class DownloadCenterFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public DownloadCenterFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by page position; a shorter titles array throws ArrayIndexOutOfBoundsException
        // here.
        return mTitles[position];
    }
}
