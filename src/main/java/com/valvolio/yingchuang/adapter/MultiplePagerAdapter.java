/*
 * Pages over a fixed list of fragments, with optional tab titles taken from a parallel array by
 * index.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvolio.yingchuang.base.PageFragmentAdapter;

import java.util.List;

public class MultiplePagerAdapter extends PageFragmentAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fm;
    private String[] titles;

    public MultiplePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
        this.fragmentList = fragmentList;
        this.fm = fm;
    }

    public MultiplePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
        this.fragmentList = fragmentList;
        this.fm = fm;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the base class decides the title; with them, titles must have at least as
        // many entries as fragmentList.
        if(titles!=null){
            return titles[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every item as gone on each data-set change, so the pager recreates
        // all pages instead of keeping any.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the pager width, leaving part of the next page visible.
        return 0.8f;
    }
}
