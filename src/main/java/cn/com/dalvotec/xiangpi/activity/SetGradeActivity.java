/*
 * Lets the user pick one of twelve grades. selectCurrentGrade labels the rows, maps the grade code
 * stored in AppPrefs to a row and highlights that row. A tap on a row reaches onItemClicked, which
 * maps the row id to a grade code and an education level. If the screen was opened with
 * "isFormBindStuId" set, the code goes straight back to the caller. Otherwise it is sent to the
 * server on a worker thread, and the reply is handled on the main thread through handler.
 * selectCurrentGrade sets the fromBindStuId flag, so onCreate must run it before any tap.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class SetGradeActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    /**
     * True when the launching Intent set "isFormBindStuId". A tap then only returns the chosen
     * code, without updating the server or AppPrefs.
     */
    private boolean fromBindStuId;
    /**
     * Created while the activity is constructed on the main thread. Runnables posted from the
     * worker thread therefore run where Toasts and finish may be called.
     */
    private Handler handler = new Handler();

    /**
     * Each grade row contains a tv_name TextView; this finds the row by id, then the label inside
     * it.
     */
    private void setGradeItemText(int id, String name) {
        ((TextView) findViewById(id).findViewById(R.id.tv_name)).setText(name);
    }

    /**
     * Sets the selected state on both the label and the itv_correct view inside the row.
     * selectCurrentGrade calls this for at most one row.
     */
    private void highlightSelected(View view) {
        View tvName = view.findViewById(R.id.tv_name);
        View itvCorrect = view.findViewById(R.id.itv_correct);
        tvName.setSelected(true);
        itvCorrect.setSelected(true);
    }

    void selectCurrentGrade() {
        // Read here so the flag is ready before any tap can reach onItemClicked.
        fromBindStuId = getIntent().getBooleanExtra("isFormBindStuId", false);
        tvTitle.setText(R.string.title_activity_set_grade);
        itvLeft.setVisibility(View.VISIBLE);
        // Rows are labeled by year within their group, so the same label repeats across the three
        // groups and only the layout id tells them apart.
        setGradeItemText(R.id.item_high_school1, "一年级");
        setGradeItemText(R.id.item_high_school2, "二年级");
        setGradeItemText(R.id.item_high_school3, "三年级");
        setGradeItemText(R.id.item_middle_school1, "一年级");
        setGradeItemText(R.id.item_middle_school2, "二年级");
        setGradeItemText(R.id.item_middle_school3, "三年级");
        setGradeItemText(R.id.item_primary_school1, "一年级");
        setGradeItemText(R.id.item_primary_school2, "二年级");
        setGradeItemText(R.id.item_primary_school3, "三年级");
        setGradeItemText(R.id.item_primary_school4, "四年级");
        setGradeItemText(R.id.item_primary_school5, "五年级");
        setGradeItemText(R.id.item_primary_school6, "六年级");
        int index;
        // Codes map to row order: G1 to G3 give 0 to 2, C1 to C3 give 3 to 5, X1 to X6 give 6 to
        // 11. For example, a stored "C2" yields 4, which picks item_middle_school2. Any other code
        // yields -1.
        switch (AppPrefs.getInstance().getGradeStr()) {
            case "G1":
                index = 0;
                break;
            case "G2":
                index = 1;
                break;
            case "G3":
                index = 2;
                break;
            case "C1":
                index = 3;
                break;
            case "C2":
                index = 4;
                break;
            case "C3":
                index = 5;
                break;
            case "X1":
                index = 6;
                break;
            case "X2":
                index = 7;
                break;
            case "X3":
                index = 8;
                break;
            case "X4":
                index = 9;
                break;
            case "X5":
                index = 10;
                break;
            case "X6":
                index = 11;
                break;
            default:
                index = -1;
                break;
        }
        View view = null;
        // Index -1 matches no case, leaving view null so no row is highlighted.
        switch (index) {
            case 0:
                view = findViewById(R.id.item_high_school1);
                break;
            case 1:
                view = findViewById(R.id.item_high_school2);
                break;
            case 2:
                view = findViewById(R.id.item_high_school3);
                break;
            case 3:
                view = findViewById(R.id.item_middle_school1);
                break;
            case 4:
                view = findViewById(R.id.item_middle_school2);
                break;
            case 5:
                view = findViewById(R.id.item_middle_school3);
                break;
            case 6:
                view = findViewById(R.id.item_primary_school1);
                break;
            case 7:
                view = findViewById(R.id.item_primary_school2);
                break;
            case 8:
                view = findViewById(R.id.item_primary_school3);
                break;
            case 9:
                view = findViewById(R.id.item_primary_school4);
                break;
            case 10:
                view = findViewById(R.id.item_primary_school5);
                break;
            case 11:
                view = findViewById(R.id.item_primary_school6);
                break;
        }
        if (view != null)
            highlightSelected(view);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_grade);
        ButterKnife.bind(this);
        selectCurrentGrade();
    }

    @OnClick({R.id.item_high_school1, R.id.item_high_school2, R.id.item_high_school3,
            R.id.item_middle_school1, R.id.item_middle_school2, R.id.item_middle_school3,
            R.id.item_primary_school1, R.id.item_primary_school2, R.id.item_primary_school3,
            R.id.item_primary_school4, R.id.item_primary_school5, R.id.item_primary_school6})
    void onItemClicked(View view) {
        // These defaults remain only if the id matches no case below; all twelve bound row ids do
        // match one.
        int eduLevel = 0;
        String grade = "";
        // High-school rows give G1 to G3 with level 1, middle-school rows give C1 to C3 with level
        // 2, and primary-school rows give X1 to X6 with level 3. For example, item_primary_school3
        // gives "X3" and 3, matching the order selectCurrentGrade reads back.
        switch (view.getId()) {
            case R.id.item_high_school1:
                grade = "G1";
                eduLevel = 1;
                break;
            case R.id.item_high_school2:
                grade = "G2";
                eduLevel = 1;
                break;
            case R.id.item_high_school3:
                grade = "G3";
                eduLevel = 1;
                break;
            case R.id.item_middle_school1:
                grade = "C1";
                eduLevel = 2;
                break;
            case R.id.item_middle_school2:
                grade = "C2";
                eduLevel = 2;
                break;
            case R.id.item_middle_school3:
                grade = "C3";
                eduLevel = 2;
                break;
            case R.id.item_primary_school1:
                grade = "X1";
                eduLevel = 3;
                break;
            case R.id.item_primary_school2:
                grade = "X2";
                eduLevel = 3;
                break;
            case R.id.item_primary_school3:
                grade = "X3";
                eduLevel = 3;
                break;
            case R.id.item_primary_school4:
                grade = "X4";
                eduLevel = 3;
                break;
            case R.id.item_primary_school5:
                grade = "X5";
                eduLevel = 3;
                break;
            case R.id.item_primary_school6:
                grade = "X6";
                eduLevel = 3;
                break;
        }
        // In this mode the chosen code goes back in the "grade" result extra, with no server call
        // and no AppPrefs change.
        if (fromBindStuId) {
            setResult(RESULT_OK, new Intent().putExtra("grade", grade));
            finish();
        } else {
            // Copies are needed because eduLevel and grade are reassigned above, and an anonymous
            // class may capture only effectively final locals.
            int finalEduLevel = eduLevel;
            String finalGrade = grade;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The network call runs off the main thread, and its reply is posted back
                    // through handler before any UI or preference change.
                    final BaseBean baseBean = ApiClient.getInstance().updateEduAndGrade(finalEduLevel, finalGrade);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // AppPrefs is written only after the server reports success, so a
                            // failed call leaves the stored level and grade as they were. The
                            // caller gets RESULT_OK with the new code.
                            if (baseBean != null && baseBean.isSuccess()) {
                                AppPrefs.getInstance().setEduLevel(finalEduLevel);
                                AppPrefs.getInstance().setGradeStr(finalGrade);
                                Toast.makeText(SetGradeActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK, new Intent().putExtra("grade", finalGrade));
                                finish();
                            } else {
                                // A null reply shows a fixed failure message, and any other reply
                                // shows the server's message. The screen then closes without
                                // calling setResult.
                                Toast.makeText(SetGradeActivity.this, baseBean == null ? "修改失败，请稍后再试!" : baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this screen's pause to StatService, paired with the report in onResume.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
