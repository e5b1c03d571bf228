/*
 * Supplies the history pages to a tabbed pager. The titles array fixes how many pages there are
 * and their labels, and getItem makes a fresh SearchRecordListFragment for each page.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.dalvotec.xiangpi.fragment.SearchRecordListFragment;

/**
 * The tabs of the photo-search history: one SearchRecordListFragment a tab, given its tab index as
 * "position", which it sends as the record type when it loads.
 */
public class TestPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order matters: a title's index is the position value its fragment receives.
     */
    private final String[] titles = new String[]{"全部", "已识别", "未识别"};

    public TestPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager has no fragment for the position yet, so the arguments are
        // set before the fragment is returned.
        SearchRecordListFragment fragment = new SearchRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
