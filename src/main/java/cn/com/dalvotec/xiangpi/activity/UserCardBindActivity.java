/*
 * Binds a card to the user's account with a 9-digit card number and a 6-digit password. A shared
 * text watcher enables the next button only while both fields are valid. Clicking next shows a
 * loading dialog and calls bindCard on a worker thread, then posts the result to the main thread.
 * On success it refreshes the stored profile on another thread and closes the screen. On failure
 * it shows the server message, or a busy message when there is no result, and the screen stays
 * open.
 */
package cn.com.dalvotec.xiangpi.activity;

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
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.CardBindBean;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.baidu.mobstat.StatService;

/**
 * 卡号绑定
 *
 */
public class UserCardBindActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.et_account)
    ClearEditText etAccount;
    @Bind(R.id.et_password)
    ClearEditText etPassword;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;

    private void initView() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("卡号绑定");
        // One watcher serves both fields, so an edit to either one rechecks both.
        etAccount.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setSpinnerStyle(0);
    }

    /**
     * Field initializers run at construction, before onCreate, so this is already non-null when
     * initView attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btnNext.setEnabled(isInputValid());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 卡号为9位、密码为6位
    private boolean isInputValid() {
        // Example: "12345678" has length 8 and fails; "123456789" with "123456" passes on length
        // and then depends on the numeric check.
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account) || account.length() != 9)
            return false;
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() != 6)
            return false;
        // Both strings must pass PhoneValidator.isNumeric; one non-numeric field disables the
        // button.
        if (PhoneValidator.isNumeric(account) && PhoneValidator.isNumeric(password))
            return true;
        return false;
    }

    void syncUserInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // getProfile is a network call, hence the thread. A null profile or null user info
                // leaves every stored value unchanged.
                ProfileBean profileBean = ApiClient.getInstance().getProfile();
                if (profileBean != null && profileBean.getUserInfoBean() != null) {
                    UserInfoBean userInfo = profileBean.getUserInfoBean();
                    int userLevel = userInfo.getVipType();
                    // vipType 2 or higher sets syncing to true, and 1 or less sets it to false.
                    AppConfig.syncing = userLevel > 1;
                    AppPrefs prefs = AppPrefs.getInstance();
                    prefs.setPhone(userInfo.getPhone());
                    prefs.setNickName(userInfo.getNickName());
                    prefs.setRealName(userInfo.getRealName());
                    prefs.setGender(userInfo.getGender());
                    prefs.setClassId(userInfo.getClassId());
                    prefs.setAvatar(userInfo.getAvatar());
                    prefs.setUserLevel(userInfo.getVipType());
                    prefs.setSchoolName(userInfo.getSchoolName());
                    prefs.setEduLevel(userInfo.getEduLevel());
                    prefs.setGradeStr(userInfo.getGrade());
                    // The student name is overwritten only when the server sends a non-empty one.
                    if (!TextUtils.isEmpty(userInfo.getStuName())) {
                        AppPrefs.getInstance().setStuName(userInfo.getStuName());
                    }
                }
            }
        }).start();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.btn_next)
    void next() {
        // The dialog is shown before the thread starts and dismissed in the posted result handler.
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                final CardBindBean result = ApiClient.getInstance().bindCard(etAccount.getText().toString(), etPassword.getText().toString());
                // Dismissing the dialog, showing toasts and calling finish all touch the UI, so
                // they are posted back to the main thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (result != null && result.isSuccess()) {
                            // syncUserInfo starts its own thread, so finish does not wait for the
                            // profile refresh.
                            syncUserInfo();
                            Toast.makeText(UserCardBindActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // A null result shows a fixed busy message; in both failure cases the
                            // activity stays open so the user can try again.
                            Toast.makeText(UserCardBindActivity.this, result == null ? "服务器繁忙,请稍后再试!" : result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_card_bind);
        ButterKnife.bind(this);
        initView();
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
