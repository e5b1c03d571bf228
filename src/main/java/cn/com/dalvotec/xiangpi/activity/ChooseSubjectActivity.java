/*
 * Shows a tabbed pager of subjects under a back icon. onCreate inflates the layout, binds the
 * views, then initPager reads the "flag" intent extra. Zero gives three default tabs; any other
 * value builds tab titles from the comma-separated AppConfig.subjectIds through
 * CommonUtils.getSubjectName. setupPager passes the titles and mode to ChooseSubjectAdapter, keeps
 * every page loaded offscreen, and attaches the tab strip. onPause and onResume report this screen
 * to StatService.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ChooseSubjectAdapter;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

import com.baidu.mobstat.StatService;

/**
 * 选择科目页
 */
public class ChooseSubjectActivity extends FragmentActivity {

    @Bind(R.id.itvLeft)
    IconView mItvLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Intent 传入的 flag，为 0 时使用默认科目标题
     */
    private int mode = 0;

    @OnClick(R.id.itvLeft)
    void itvBackClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_subject);
        // Binding has to come before initPager, because initPager uses the bound views.
        ButterKnife.bind(this);
        initPager();
    }

    private void initPager() {
        mItvLeft.setVisibility(View.VISIBLE);
        // A missing extra reads as 0 and takes the default three-tab branch.
        mode = getIntent().getIntExtra("flag", 0);
        if (mode == 0) {
            mTvTitle.setText("");
            String[] titlesData = new String[]{"", "", ""};
            setupPager(titlesData, titlesData.length);
        } else {
            mTvTitle.setText("");
            loadSubjectTitles();
        }
    }

    private void setupPager(String[] titles, int subjectNum) {
        ChooseSubjectAdapter chooseSubjectAdapter = new ChooseSubjectAdapter(getSupportFragmentManager(), mode, titles);
        // The offscreen limit equals the page count, so every subject page stays alive once
        // created; with 3 titles, up to 3 pages on each side are kept.
        mPager.setOffscreenPageLimit(subjectNum);
        mPager.setAdapter(chooseSubjectAdapter);
        mTabs.setViewPager(mPager);
    }

    /**
     * 根据保存的科目 id 生成各标签标题
     */
    private void loadSubjectTitles() {
        // A null or empty id string also falls back to three default tabs.
        String subjectIds = AppConfig.subjectIds;
        if (TextUtils.isEmpty(subjectIds)) {
            String[] titlesData = new String[]{"", "", ""};
            setupPager(titlesData, titlesData.length);
        } else {
            // A trimmed length over 1 takes the split path: "3,5" becomes ["3","5"] and gives two
            // tabs. A single character such as "4" hides the strip and shows one page. A two-digit
            // id like "12" also splits, giving one tab with the strip still visible. Any
            // non-numeric part makes Integer.parseInt throw NumberFormatException.
            if (subjectIds.trim().length() > 1) {
                String[] id = subjectIds.trim().split(",");
                String[] titlesData = new String[id.length];
                for (int i = 0; i < id.length; i++) {
                    titlesData[i] = CommonUtils.getSubjectName(Integer.parseInt(id[i]));
                }
                setupPager(titlesData, titlesData.length);
            } else {
                mTabs.setVisibility(View.GONE);
                String[] titlesData = new String[]{CommonUtils.getSubjectName(Integer.parseInt(subjectIds))};
                setupPager(titlesData, titlesData.length);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume so that the time spent on this screen is reported.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
