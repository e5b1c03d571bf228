/*
 * Gives a pager one LookBookFragment per URL. The page count is the list size, and each page's URL
 * is passed in the fragment arguments.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.dalvotec.xiangpi.fragment.LookBookFragment;

import java.util.List;

public class LookBookAdapter extends FragmentPagerAdapter
{
    private List<String> urls;

    @Override
    public int getCount()
    {
        return urls.size();
    }

    @Override
    public Fragment getItem(int arg0)
    {
        // A fresh fragment gets its URL under the key "url", for example page 2 gets urls.get(2).
        LookBookFragment fragment = new LookBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", urls.get(arg0));
        fragment.setArguments(bundle);
        return fragment;
    }

    public LookBookAdapter(FragmentManager fm, List<String> urls)
    {
        super(fm);
        this.urls = urls;
    }

}
