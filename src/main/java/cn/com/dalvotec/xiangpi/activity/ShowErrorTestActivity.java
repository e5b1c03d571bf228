/*
 * Shows a list of questions passed in by Intent as swipeable pages, one TestNFragment per item,
 * with a page counter in the title bar. onCreate inflates the layout and binds the views, then
 * setupViews reads the extras, builds the pager adapter, adds the listener that keeps the counter
 * current and jumps to the requested page.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.TestNFragment;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.io.Serializable;
import java.util.List;

public class ShowErrorTestActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.tvRight)
    TextView tvRight;
    private String pageCountText;

    private void setupViews() {
        Intent intent = getIntent();
        // Requires a Serializable List under "error", and each element must itself be Serializable
        // to reach its fragment; "index" defaults to the first page.
        final List errorList = (List) intent.getSerializableExtra("error");
        int checkedIndex = intent.getIntExtra("index", 0);
        boolean isMedical = intent.getBooleanExtra("isMedical", false);
        // Pads the total to two digits: 7 items give "07", 12 give "12", and an empty list gives
        // "00".
        pageCountText = errorList.size() < 10 ? "0" + errorList.size() : "" + errorList.size();
        tvTitle.setText(isMedical ? "试题解析" : "错题解析");
        tvRight.setText(String.format("01/%s", pageCountText));
        itvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return errorList.size();
            }

            @Override
            public Fragment getItem(int position) {
                TestNFragment tf = new TestNFragment();
                Bundle args = new Bundle();
                // Each fragment receives the item at its own position plus isError set to true.
                args.putSerializable("bean", (Serializable) errorList.get(position));
                args.putBoolean("isError", true);
                tf.setArguments(args);
                return tf;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Builds the same two-digit label from the current item: selecting position 2 of 7
                // shows "03/07".
                tvRight.setText((mPager.getCurrentItem() + 1 < 10 ? "0" + (mPager.getCurrentItem() + 1)
                        : "" + (mPager.getCurrentItem() + 1)) + "/" + pageCountText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added first so that jumping to checkedIndex updates the counter; index 0
        // causes no page change, which is why the counter starts at "01".
        mPager.setCurrentItem(checkedIndex);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_error);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
