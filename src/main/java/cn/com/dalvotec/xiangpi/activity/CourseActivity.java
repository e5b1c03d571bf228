/*
 * Shows a course menu of five subject rows with four buttons each, and routes every tap to another
 * activity. Each click method bound by ButterKnife passes a fixed subject id (1 to 5) and a name
 * string to one of three start helpers. The fourth button of every row opens the same list screen
 * with no extras. onCreate must set the layout before ButterKnife.bind and initViews, because the
 * bound fields are null until then. onResume and onPause report the screen to the mobstat
 * StatService.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

/**
 * The screen holds no state beyond its two bound views. Every click method delegates to a helper
 * below.
 */
public class CourseActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("初高中衔接课程");
    }

    /**
     * Puts the subject under the "subjectId" and "subjectName" keys. The look-book and
     * advance-list helpers use the same keys.
     */
    private void startFirstLesson(int subjectId, String subjectName) {
        Intent intent = new Intent(this, FirstLessonActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        startActivity(intent);
    }

    private void startChampionList() {
        Intent intent = new Intent(this, ChampionListActivity.class);
        startActivity(intent);
    }

    private void startLookBook(int subjectId, String subjectName) {
        Intent intent = new Intent(this, LookBookActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        startActivity(intent);
    }

    /**
     * Picks the destination from the value of AppConfig.pendingUpdate at click time.
     */
    private void startAdvanceList(int subjectId, String subjectName) {
        // When true, AdvanceListActivity opens at once with the subject extras.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(this, AdvanceListActivity.class);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectName", subjectName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SigninActivity.class);
            Bundle bundle = new Bundle();
            // Passes AdvanceListActivity's class as the "target" extra alongside the same subject
            // extras.
            bundle.putSerializable("target", AdvanceListActivity.class);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectName", subjectName);
            // putExtras merges the bundle into the extras already on the intent and does not
            // replace them.
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The back icon just closes this screen.
     */
    @OnClick(R.id.itvLeft)
    void back() {
        finish();
    }

    /**
     * Buttons 1 to 3 of each row share one id: 1 in this row, then 2, 3, 4 and 5 in the following
     * rows. Changing an id here changes what every opened screen receives.
     */
    @OnClick(R.id.tv_yw_btn1)
    void yw1() {
        startFirstLesson(1, "语文");
    }

    @OnClick(R.id.tv_yw_btn2)
    void yw2() {
        startLookBook(1, "语文");
    }

    @OnClick(R.id.tv_yw_btn3)
    void yw3() {
        startAdvanceList(1, "语文");
    }

    /**
     * The fourth button of all five subjects opens the same ChampionListActivity and carries no
     * subject.
     */
    @OnClick(R.id.tv_yw_btn4)
    void yw4() {
        startChampionList();
    }

    @OnClick(R.id.tv_sx_btn1)
    void sx1() {
        startFirstLesson(2, "数学");
    }

    @OnClick(R.id.tv_sx_btn2)
    void sx2() {
        startLookBook(2, "数学");
    }

    @OnClick(R.id.tv_sx_btn3)
    void sx3() {
        startAdvanceList(2, "数学");
    }

    @OnClick(R.id.tv_sx_btn4)
    void sx4() {
        startChampionList();
    }

    @OnClick(R.id.tv_yy_btn1)
    void yy1() {
        startFirstLesson(3, "英语");
    }

    @OnClick(R.id.tv_yy_btn2)
    void yy2() {
        startLookBook(3, "英语");
    }

    @OnClick(R.id.tv_yy_btn3)
    void yy3() {
        startAdvanceList(3, "英语");
    }

    @OnClick(R.id.tv_yy_btn4)
    void yy4() {
        startChampionList();
    }

    @OnClick(R.id.tv_wl_btn1)
    void wl1() {
        startFirstLesson(4, "物理");
    }

    @OnClick(R.id.tv_wl_btn2)
    void wl2() {
        startLookBook(4, "物理");
    }

    @OnClick(R.id.tv_wl_btn3)
    void wl3() {
        startAdvanceList(4, "物理");
    }

    @OnClick(R.id.tv_wl_btn4)
    void wl4() {
        startChampionList();
    }

    @OnClick(R.id.tv_hx_btn1)
    void hx1() {
        startFirstLesson(5, "化学");
    }

    @OnClick(R.id.tv_hx_btn2)
    void hx2() {
        startLookBook(5, "化学");
    }

    @OnClick(R.id.tv_hx_btn3)
    void hx3() {
        startAdvanceList(5, "化学");
    }

    @OnClick(R.id.tv_hx_btn4)
    void hx4() {
        startChampionList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Binding needs the inflated layout, and initViews needs the bound fields, so this order
        // is fixed.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported in matching pairs to StatService.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
