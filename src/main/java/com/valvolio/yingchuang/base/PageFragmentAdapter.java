/*
 * Fragment pager in which page n is the fragment at index n of the given list and the page count
 * is the list size. Tab titles come from the same index of the titles array when one was given.
 */
package com.valvolio.yingchuang.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments, with optional tab titles (one per fragment).
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public PageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Without titles every page title is null.
        this(fm, fragments, null);
    }

    public PageFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or asking for a later page's
        // title throws ArrayIndexOutOfBoundsException.
        return titles == null ? null : titles[position];
    }
}
