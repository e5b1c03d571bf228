/*
 * Hosts a two-tab pager whose pages each list up-score subjects for one school level. onCreateView
 * inflates the layout, then onActivityCreated binds the views and builds the pages. Each page is a
 * fresh SubjectFragment that carries its tab position and type 6, and the tab strip is tied to
 * that pager. onPause and onResume report the page to Baidu's statistics service.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

import com.baidu.mobstat.StatService;

public class SelectSubjectFragment extends Fragment {

    @Bind(R.id.pager)
    ViewPager mPager;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;

    @Bind(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_select_subject, container, false);
    }

    private void initPages() {
        mTvTitle.setText("提分系统");

        final String[] titles = new String[]{"高中", "初中"};
        // The offscreen limit equals the tab count, here 2, so once both pages exist the pager
        // keeps them alive and neither reloads its subjects when the user swipes.
        setupPager(titles, titles.length);
    }

    private void setupPager(final String[] titles, final int count) {
        mPager.setOffscreenPageLimit(count);
        mPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Only consulted when the pager has no page for this position yet. In
                // SubjectFragment, position 0 (the first tab) becomes eduLevel 1 and position 1
                // becomes eduLevel 2.
                Fragment fragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // subject type 6: up-score subjects
                bundle.putInt("type", 6);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab strip is attached after setAdapter, so the pager already has the adapter whose
        // getPageTitle supplies the tab labels.
        mTabs.setViewPager(mPager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding must come before initPages, which writes to the bound title, pager and tabs.
        ButterKnife.bind(this, getView());
        initPages();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
