/*
 * Screen where a user picks grade, area and school and enters a student number, then submits them
 * to bind that student. Grade and school come back through onActivityResult under request codes
 * 8009 and 8010. The area arrives as a StringWrapper event from EventBus and is resolved to names
 * on a background thread. Every field change reruns checkInputComplete through one shared
 * TextWatcher, which enables the submit button. next encrypts the school id and student number,
 * sends them off the main thread, and posts the outcome back through mainHandler.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.AreaBean;
import cn.com.dalvotec.xiangpi.bean.AreaListBean;
import cn.com.dalvotec.xiangpi.bean.BindStuInfoBean;
import cn.com.dalvotec.xiangpi.event.StringWrapper;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.util.RsaEncryptor;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;
import cn.com.dalvotec.xiangpi.view.NoOpenDialog;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

/**
 * 绑定学号
 */
public class StuIdBindActivity extends BaseActivity

{
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_eduLevel)
    TextView tvEduLevel;        // 年级
    @Bind(R.id.tv_area)
    TextView tvArea;            // 地区
    @Bind(R.id.tv_school)
    TextView tvSchool;          // 学校
    @Bind(R.id.tv_stu_id)
    ClearEditText tvStuId;          // 学号
    /**
     * Built without a Looper during construction, so it posts to the thread that created the
     * activity, which is the main thread. The worker threads use it to touch views.
     */
    private Handler mainHandler = new Handler();

    /**
     * Area ids by level, indexed 0, 1 and 2 (province, city, county in schoolLayout's extras). A 0
     * means that level is unset. loadAreaNames fills them and schoolLayout reads them.
     */
    private int[] areaCodes = new int[]{0, 0, 0};
    private int eduLevelCode = 0;
    private int schoolId = 0;
    private LoadingDialog loadingDialog;
    /**
     * Set only from the school result. checkInputComplete requires it, so a school that is
     * returned but not enabled keeps the submit button disabled.
     */
    private boolean schoolEnabled;

    /**
     * Must run after ButterKnife.bind, because every view used here is one of the bound fields.
     */
    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定学号");
        tvEduLevel.addTextChangedListener(inputWatcher);
        tvArea.addTextChangedListener(inputWatcher);
        tvSchool.addTextChangedListener(inputWatcher);
        tvStuId.addTextChangedListener(inputWatcher);

        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setSpinnerStyle(0);
    }

    /**
     * A single watcher serves all four fields, so any edit recomputes the enabled state of btnNext
     * from the whole form, not from the field that changed.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btnNext.setEnabled(checkInputComplete());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.eduLevelLayout)
    void eduLevel() {
        Intent intent = new Intent(this, SetGradeActivity.class);
        intent.putExtra("isFormBindStuId", true);
        startActivityForResult(intent, 8009);
    }

    /**
     * Launched with startActivity, not for a result. The chosen area reaches this screen only
     * through onEventMainThread, never through onActivityResult.
     */
    @OnClick(R.id.areaLayout)
    void areaLayout() {
        Intent intent = new Intent(this, AreaListActivity.class);
        intent.putExtra("isFormBindStuId", true);
        startActivity(intent);
    }

    /**
     * Runs on its own thread and ignores the result. A failure here does not stop next from
     * finishing the screen.
     */
    private void saveUserInfo(final int stuId, final String userName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().bindStudentId(stuId, userName);
            }
        }).start();
    }

    /**
     * Fetches the area chain on a worker thread and joins the names with "/", storing each id at
     * its level in areaCodes. For example, two entries with ids 11 and 1101 give "A/B" and
     * areaCodes {11, 1101, 0}. An empty id does nothing. A failed request writes an empty name and
     * zeroes every code.
     */
    void loadAreaNames(final String areaId) {
        if (!TextUtils.isEmpty(areaId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AreaListBean areaListBean = ApiClient.getInstance().getArea(areaId);

                    String selectedAreaName = "";
                    int selectedAreaLevel = 0;
                    if (areaListBean != null && areaListBean.isSucceed()) {
                        for (AreaBean areaBean : areaListBean.getAreaList()) {
                            if (selectedAreaLevel == 0) {
                                selectedAreaName = areaBean.getAreaName();
                            } else {
                                selectedAreaName += "/" + areaBean.getAreaName();
                            }
                            areaCodes[selectedAreaLevel] = areaBean.getAreaId();
                            selectedAreaLevel++;
                        }
                    }
                    // Clears levels the response did not cover, so a shorter chain does not keep
                    // city or county ids from an earlier selection.
                    for (int i = selectedAreaLevel; i < areaCodes.length; i++) {
                        areaCodes[i] = 0;
                    }
                    final String selectedAreaName_final = selectedAreaName;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvArea.setText(selectedAreaName_final);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * A school can only be chosen once eduLevelCode and the province code are set. City and county
     * are passed even when they are 0.
     */
    @OnClick(R.id.schoolLayout)
    void schoolLayout() {
        if (eduLevelCode <= 0) {
            Toast.makeText(this, "请先设置年级", Toast.LENGTH_SHORT).show();
        } else if (areaCodes[0] <= 0) {
            Toast.makeText(this, "请先设置地区", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ChooseSchoolActivity.class);
            intent.putExtra("eduLevel", eduLevelCode);
            intent.putExtra("province", areaCodes[0]);
            intent.putExtra("city", areaCodes[1]);
            intent.putExtra("county", areaCodes[2]);
            startActivityForResult(intent, 8010);
        }
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * The dialog is shown on the main thread before the worker starts. Every path dismisses it
     * inside the posted runnable, before showing any toast.
     */
    @OnClick(R.id.btn_next)
    void next() {
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The plaintext is "schoolId,studentNumber", for example "42,12345" when schoolId
                // is 42, and it is encrypted before sending.
                String encryptedIdentifyStr = RsaEncryptor.encrypt(schoolId + "," + tvStuId.getText().toString());
                final BindStuInfoBean info = ApiClient.getInstance().getBindingStuId(encryptedIdentifyStr);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // On success the student id is stored in AppPrefs and sent again through
                        // saveUserInfo, then the screen closes. A missing userInfo still counts as
                        // success. A null response falls back to the fixed busy message.
                        if (info != null && info.isSuccess()) {
                            BindStuInfoBean.UserInfoBean userInfo = info.getUserInfo();
                            if (userInfo != null) {
                                AppPrefs.getInstance().setStuId(userInfo.getStuId());
                                saveUserInfo(userInfo.getStuId(), userInfo.getUserName());
                            }
                            StuIdBindActivity.this.finish();
                            Toast.makeText(StuIdBindActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            String msg = "服务器繁忙,请稍后再试!";
                            if (info != null) {
                                msg = info.getMessage();
                            }
                            Toast.makeText(StuIdBindActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Maps a grade code to its label and to a school-level code: G codes give 1, C codes give 2
     * and X codes give 3. An empty or unknown code clears the label but leaves eduLevelCode at its
     * previous value.
     */
    public void setEduLevel(final String edu_level) {
        String s = "";
        if (!TextUtils.isEmpty(edu_level)) {
            switch (edu_level) {
                case "G1":
                    eduLevelCode = 1;
                    s = "高一";
                    break;
                case "G2":
                    eduLevelCode = 1;
                    s = "高二";
                    break;
                case "G3":
                    eduLevelCode = 1;
                    s = "高三";
                    break;
                case "C1":
                    eduLevelCode = 2;
                    s = "初一";
                    break;
                case "C2":
                    eduLevelCode = 2;
                    s = "初二";
                    break;
                case "C3":
                    eduLevelCode = 2;
                    s = "初三";
                    break;
                case "X1":
                    eduLevelCode = 3;
                    s = "一年级";
                    break;
                case "X2":
                    eduLevelCode = 3;
                    s = "二年级";
                    break;
                case "X3":
                    eduLevelCode = 3;
                    s = "三年级";
                    break;
                case "X4":
                    eduLevelCode = 3;
                    s = "四年级";
                    break;
                case "X5":
                    eduLevelCode = 3;
                    s = "五年级";
                    break;
                case "X6":
                    eduLevelCode = 3;
                    s = "六年级";
                    break;
            }
        }
        tvEduLevel.setText(s);
    }

    /**
     * All three picked labels must be non-empty and the school enabled. The student number must
     * also be non-empty and pass PhoneValidator.isValid.
     */
    private boolean checkInputComplete() {
        return !TextUtils.isEmpty(tvEduLevel.getText().toString()) &&
                !TextUtils.isEmpty(tvArea.getText().toString()) &&
                !TextUtils.isEmpty(tvSchool.getText().toString()) &&
                schoolEnabled && !TextUtils.isEmpty(tvStuId.getText().toString()) && PhoneValidator.isValid(tvStuId.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8010:
                    // schoolId is overwritten even when the school is not enabled. In that case
                    // tvSchool keeps its earlier text and a dialog names the school instead.
                    schoolId = data.getIntExtra("schoolId", 0);
                    schoolEnabled = data.getIntExtra("isEnable", 0) == 1;
                    if (schoolEnabled) {
                        tvSchool.setText(data.getStringExtra("schoolName"));
                    } else {
                        new NoOpenDialog(this, data.getStringExtra("schoolName")).show();
                    }
                    break;
                case 8009:
                    setEduLevel(data.getStringExtra("grade"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_id_bind);
        ButterKnife.bind(this);
        // The guard keeps the activity from being registered with EventBus twice. onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    /**
     * Runs on the main thread. It hands the event's text to loadAreaNames as the area id.
     */
    public void onEventMainThread(StringWrapper wrapper) {
        loadAreaNames(wrapper.getText());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
