/*
 * Shows a title over a tab strip that drives a view pager of TestPagerAdapter pages, and reports
 * pause and resume to Baidu StatService. onCreateView inflates the layout only once and keeps it
 * in fragmentView, so it hands back the same tree each time the fragment's view is recreated.
 * Views are bound in onActivityCreated, and only then is setupPager run, because setupPager needs
 * the bound fields.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.TestPagerAdapter;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

import com.baidu.mobstat.StatService;

public class TestFragment extends Fragment {
    @Bind(R.id.tabs) PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager) ViewPager mPager;
    @Bind(R.id.tvTitle) TextView mTvTitle;

    /**
     * Holds the inflated layout for the fragment's whole life, so its child views and the pager
     * keep their state across view recreation.
     */
    private View fragmentView;

    private void setupPager() {
        mTvTitle.setText("搜题记录");
        TestPagerAdapter mAdapter = new TestPagerAdapter(getChildFragmentManager());
        // Keeps two pages on each side of the current one alive, so nearby pages are not torn down
        // and rebuilt when the user swipes.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mAdapter);
        // Runs after the adapter is set, because the strip builds its tabs from the pager's
        // adapter.
        mTabs.setViewPager(mPager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView does no binding, so this call is the point where the @Bind fields are
        // filled from the fragment's view.
        ButterKnife.bind(this, getView());
        setupPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_test, null);
        }
        // A view can have only one parent. The cached view may still sit in the container from an
        // earlier pass, and adding it to a container again without first removing it would throw.
        ViewGroup parent = (ViewGroup) fragmentView.getParent();
        if (parent != null) {
            parent.removeView(fragmentView);
        }
        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // StatService.onPause here and StatService.onResume below are called in matching pairs, so
        // the time spent on this page is counted.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

}
