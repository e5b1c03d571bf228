/*
 * Shows the user's current class (name, invite code, school, grade label and the teacher of each
 * subject) and lets the user leave it. onCreate binds the views and starts loadClassInfo, which
 * fetches on a background thread and posts back through the main-thread Handler to fill the views
 * or show a toast. exit calls deleteClass the same way. On success it resets the stored class id
 * to 0, posts a ClassExitEvent on the default EventBus and finishes.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import cn.com.dalvotec.xiangpi.bean.ClassInfoBean;
import cn.com.dalvotec.xiangpi.bean.GetClassInfoBean;
import cn.com.dalvotec.xiangpi.bean.TeacherBean;
import cn.com.dalvotec.xiangpi.event.ClassExitEvent;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ClassInfoActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread; both worker threads post every view update and
     * toast through it.
     */
    private Handler handler = new Handler();

    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.tv_class_id)
    TextView mTvClassId;
    @Bind(R.id.yw_name)
    TextView mYwName;
    @Bind(R.id.sx_name)
    TextView mSxName;
    @Bind(R.id.yy_name)
    TextView mYyName;
    @Bind(R.id.wl_name)
    TextView mWlName;
    @Bind(R.id.hx_name)
    TextView mHxName;
    @Bind(R.id.ls_name)
    TextView mLsName;
    @Bind(R.id.zz_name)
    TextView mZzName;
    @Bind(R.id.dl_name)
    TextView mDlName;
    @Bind(R.id.sw_name)
    TextView mSwName;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.tv_eduLevel)
    TextView mTvEduLevel;

    private void loadClassInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, and the response may be null, which the posted
                // runnable reports with a fixed busy message.
                final GetClassInfoBean result = ApiClient.getInstance().getClassInfo();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A response that is present but not successful shows the server's own
                        // message; only a null response falls back to the fixed text.
                        if (result != null) {
                            if (result.isSuccess()) {
                                showClassInfo(result.getClassInfoBean());
                            } else {
                                Toast.makeText(ClassInfoActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ClassInfoActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Header fields are set first, then subject rows are filled per teacher. A row with no
     * matching teacher keeps whatever text the layout gave it, a code outside the switch is
     * ignored, and when two teachers share a code the later one in the list wins.
     */
    private void showClassInfo(ClassInfoBean classInfoBean) {
        mTvClassName.setText(classInfoBean.getClassName());
        mTvClassId.setText(classInfoBean.getInviteCode());
        mTvSchool.setText(classInfoBean.getSchoolName());
        // gradeToText returns an empty string for an unknown code, so the label is blanked rather
        // than showing the raw code.
        mTvEduLevel.setText(gradeToText(classInfoBean.getGrade()));
        List<TeacherBean> teacherBeanList = classInfoBean.getTeacherBeanList();
        // A null or empty teacher list leaves every subject row untouched.
        if (teacherBeanList != null && teacherBeanList.size() > 0) {
            // Subject codes 1-9 select the row that shows the teacher's name
            for (TeacherBean teacherBean : teacherBeanList) {
                switch (teacherBean.getSubject()) {
                    case 1:
                        mYwName.setText(teacherBean.getRealName());
                        break;
                    case 2:
                        mSxName.setText(teacherBean.getRealName());
                        break;
                    case 3:
                        mYyName.setText(teacherBean.getRealName());
                        break;
                    case 4:
                        mWlName.setText(teacherBean.getRealName());
                        break;
                    case 5:
                        mHxName.setText(teacherBean.getRealName());
                        break;
                    case 6:
                        mDlName.setText(teacherBean.getRealName());
                        break;
                    case 7:
                        mLsName.setText(teacherBean.getRealName());
                        break;
                    case 8:
                        mZzName.setText(teacherBean.getRealName());
                        break;
                    case 9:
                        mSwName.setText(teacherBean.getRealName());
                        break;
                }
            }
        }
    }

    // Maps a grade code (G = senior, C = junior, X = primary) to its display label
    public String gradeToText(String grade) {
        // The result starts empty, so a null, empty or unlisted code such as "G4" returns "".
        // String switch matching is case-sensitive, so "g1" also returns "".
        String tempGrade = "";
        if (!TextUtils.isEmpty(grade)) {
            switch (grade) {
                case "G1":
                    tempGrade = "高一";
                    break;
                case "G2":
                    tempGrade = "高二";
                    break;
                case "G3":
                    tempGrade = "高三";
                    break;
                case "C1":
                    tempGrade = "初一";
                    break;
                case "C2":
                    tempGrade = "初二";
                    break;
                case "C3":
                    tempGrade = "初三";
                    break;
                case "X1":
                    tempGrade = "一年级";
                    break;
                case "X2":
                    tempGrade = "二年级";
                    break;
                case "X3":
                    tempGrade = "三年级";
                    break;
                case "X4":
                    tempGrade = "四年级";
                    break;
                case "X5":
                    tempGrade = "五年级";
                    break;
                case "X6":
                    tempGrade = "六年级";
                    break;
            }

        }
        return tempGrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        // loadClassInfo must run after bind because its posted callback writes the bound
        // TextViews.
        loadClassInfo();
    }

    @OnClick(R.id.itvBack)
    void itvBack() {
        finish();
    }

    @OnClick(R.id.btn_exit)
    void exit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs on a worker thread; the result is handled on the main thread
                // because that code shows toasts and finishes the activity.
                final BaseBean result = ApiClient.getInstance().deleteClass();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The stored id is reset before the event is posted, so a
                                // ClassExitEvent subscriber that reads AppPrefs already sees the
                                // user as out of the class.
                                AppPrefs.getInstance().setClassId(0);
                                EventBus.getDefault().post(new ClassExitEvent());
                                finish();
                            }
                            // This toast sits outside the isSuccess check, so the server's message
                            // is shown after a successful exit as well as after a refusal.
                            Toast.makeText(ClassInfoActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ClassInfoActivity.this, R.string.load_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to StatService after the base class has handled it.
        StatService.onResume(this);
    }
}
