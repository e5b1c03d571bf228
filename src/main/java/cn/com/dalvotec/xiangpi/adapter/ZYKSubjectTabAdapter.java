/*
 * Supplies a view pager with one ZYKSubjectFragment page per title; both the page count and the
 * tab labels come from the titles array.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.dalvotec.xiangpi.fragment.ZYKSubjectFragment;

public class ZYKSubjectTabAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public ZYKSubjectTabAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so each page gets a new instance built from its index.
        return ZYKSubjectFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

}
