/*
 * Signs a user in from an account and password form and then opens the screen that asked for
 * login. initViews reads the caller's extras and prefills the last account; btn_sign_inClicked
 * validates input, picks loginType from the account's format and hashes the password; login calls
 * the matching endpoint on a worker thread and stores the session; onLoginResult returns to the
 * main thread to close the dialog and either show the error or start the target. loginType is the
 * state shared between the click and the worker thread.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import cn.com.dalvotec.xiangpi.bean.LoginBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerF;
import cn.com.dalvotec.xiangpi.util.Md5Utils;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

import java.io.UnsupportedEncodingException;

public class SigninActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_pass)
    EditText et_pass;
    @Bind(R.id.btn_sign_in)
    Button btn_sign_in;
    @Bind(R.id.isAgree)
    CheckBox isAgree;
    @Bind(R.id.tv_sign_text1)
    TextView tv_sign_text1;

    /**
     * Activity to open after a successful login; null means MainActivity.
     */
    private Class targetClass;
    private LoadingDialog loadingDialog;
    private int subjectId;
    private String subjectName;
    /**
     * When true, a successful login also posts EmptyMarkerF on the default EventBus.
     */
    private boolean signEvent;
    /**
     * Stays -1 until the first sign-in attempt; login maps any value outside 0 to 3 to a null
     * result and so to the generic failure toast.
     */
    private int loginType = -1;
    /**
     * Created with the activity on the main thread, so runnables posted from the login thread run
     * on the UI thread.
     */
    private Handler handler = new Handler();

    private void initViews() {
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setSpinnerStyle(ProgressDialog.STYLE_SPINNER);
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.signin);
        Intent intent = getIntent();
        // Extras are optional: without "target" the default destination applies, and subjectId and
        // subjectName are only forwarded when the target is AdvanceListActivity.
        targetClass = (Class) intent.getSerializableExtra("target");
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");
        signEvent = intent.getBooleanExtra("signEvent", false);
        // Any focus change clears the field's error mark, such as the one btn_sign_inClicked sets
        // on the password.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                et_name.setError(null);
            }
        });
        et_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                et_pass.setError(null);
            }
        });
        et_pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key submits the form, but only while the button is enabled,
                // so it obeys the same rule as a tap.
                if (actionId == EditorInfo.IME_ACTION_DONE && btn_sign_in.isEnabled()) {
                    btn_sign_inClicked();
                    return true;
                }
                return false;
            }
        });
        // Prefills the account saved by the last login that got any response from the server.
        String account = AppPrefs.getInstance().getAccount();
        et_name.setText(account);
    }

    @OnClick(R.id.btn_sign_in)
    void btn_sign_inClicked() {
        boolean isPhone = PhoneValidator.isPhone(et_name.getText().toString());
        boolean isEmail = PhoneValidator.isEmail(et_name.getText().toString());
        boolean isIdCard = PhoneValidator.isIdCard(et_name.getText().toString());
        // Checks stop at the first failure: a password under five characters, e.g. "1234", is
        // marked on the field, then the agreement box must be ticked; only after both is loginType
        // chosen, with email winning over phone and ID card when several patterns match.
        if (et_pass.getText().length() < 5) {
            et_pass.setError("请输入密码，密码不小于5位!");
            return;
        }
        if (!isAgree.isChecked()) {
            Toast.makeText(this, "请勾选同意下方的隐私政策，即可进入示例学堂App", Toast.LENGTH_LONG).show();
            return;
        }

        // The kind of account entered decides which login endpoint is used
        if (isEmail)
            loginType = 0;
        else if (isPhone)
            loginType = 1;
        else if (isIdCard)
            loginType = 2;
        else
            loginType = 3;

        // The dialog is shown before hashing so that every exit below, including the encoding
        // failure, closes it through onLoginResult.
        loadingDialog.setMessage("正在登录...");
        loadingDialog.show();
        String password = et_pass.getText().toString();
        try {
            // Only the MD5 hex digest of the password is sent; the account text is sent as typed.
            password = Md5Utils.md5Hex(password);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onLoginResult(false, "您的手机不支持数据加密");
            return;
        }
        login(et_name.getText().toString(), password);
    }

    void login(final String account, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The push client id is cached in AppPrefs and fetched from PushManager only when
                // nothing is stored yet; it is sent with every login request.
                String id = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(id)) {
                    id = PushManager.getInstance().getClientid(getBaseContext());
                    AppPrefs.getInstance().setGeTuiId(id);
                }
                final LoginBean loginBean;
                // Each call returns its result directly, so the request runs on this worker thread
                // rather than the UI thread.
                switch (loginType) {
                    case 0:
                        loginBean = ApiClient.getInstance().loginByEmail(account, password, 0, id);
                        break;
                    case 1:
                        loginBean = ApiClient.getInstance().loginByPhone(account, password, 0, id);
                        break;
                    case 2:
                        loginBean = ApiClient.getInstance().loginByIdCard(account, password, 0, id);
                        break;
                    case 3:
                        loginBean = ApiClient.getInstance().loginByAccount(account, password, 0, id);
                        break;
                    default:
                        loginBean = null;
                        break;
                }
                if (loginBean != null) {
                    // The account is saved whenever the server answered, even when the state below
                    // reports failure.
                    AppPrefs.getInstance().setAccount(account);
                    int state = loginBean.getState();
                    // A positive state leads to storing the session; a vipType above 1 also needs
                    // a phone number on record, otherwise SetPhoneActivity opens and nothing is
                    // stored.
                    if (state > 0) {
                        System.out.print("vip等级：" + loginBean.getVipType());
                        if (loginBean.getVipType() > 1) {
                            if (TextUtils.isEmpty(loginBean.getPhone())) {
                                startActivity(new Intent(SigninActivity.this, SetPhoneActivity.class));
                                finish();
                            } else {
                                // In this branch vipType is above 1, so syncing is always true;
                                // the session is stored before onLoginResult so it is in place
                                // before the target activity starts.
                                AppConfig.pendingUpdate = true;
                                AppConfig.syncing = loginBean.getVipType() > 1;
                                AppConfig.retryCount = loginBean.getLoginType();
                                AppConfig.autoSync = loginBean.isCanChangeSchool();
                                AppPrefs.getInstance().setUserId(loginBean.getUserId());
                                AppPrefs.getInstance().setToken(loginBean.getToken());
                                AppPrefs.getInstance().setStuId(loginBean.getStuId());
                                if (signEvent)
                                    de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerF());
                                onLoginResult(loginBean.isSuccess(), loginBean.getMessage());
                            }
                        } else {
                            // Same storage as above; here vipType is at most 1, so syncing is
                            // always false.
                            AppConfig.pendingUpdate = true;
                            AppConfig.syncing = loginBean.getVipType() > 1;
                            AppConfig.retryCount = loginBean.getLoginType();
                            AppConfig.autoSync = loginBean.isCanChangeSchool();
                            AppPrefs.getInstance().setUserId(loginBean.getUserId());
                            AppPrefs.getInstance().setToken(loginBean.getToken());
                            AppPrefs.getInstance().setStuId(loginBean.getStuId());
                            if (signEvent)
                                de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerF());
                            onLoginResult(loginBean.isSuccess(), loginBean.getMessage());
                        }
                    } else {
                        // On a non-positive state retryCount is overwritten for email and ID-card
                        // logins, e.g. 2 after a rejected email login, and left as it was for
                        // phone and plain accounts.
                        if (loginType == 0)
                            AppConfig.retryCount = 2;
                        else if (loginType == 2)
                            AppConfig.retryCount = 6;
                        // States -4, -1 and 0 show the server's message; -2 and -3 send the user
                        // to SetPhoneActivity instead.
                        switch (state) {
                            case -4:
                            case -1:
                            case 0:
                                onLoginResult(false, loginBean.getMessage());
                                break;
                            case -2:
                            case -3:
                                startActivity(new Intent(SigninActivity.this, SetPhoneActivity.class));
                                finish();
                                break;
                        }
                    }
                } else
                    onLoginResult(false, "登录失败，请稍后再试！");
            }
        }).start();
    }

    void onLoginResult(final boolean success, final String tipText) {
        // Posting to the main-thread handler lets the worker thread report results; isShowing is
        // checked so a dialog that is not shown is not dismissed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (!success)
                    Toast.makeText(SigninActivity.this, tipText, Toast.LENGTH_LONG).show();
                else {
                    // With no target the default is MainActivity; the login screen finishes so
                    // Back does not return to it.
                    if (targetClass == null)
                        targetClass = MainActivity.class;
                    Intent intent = new Intent(SigninActivity.this, targetClass);
                    // Only AdvanceListActivity receives the subject extras passed to this screen,
                    // e.g. a subjectId of 0 when the caller sent none.
                    if (targetClass == AdvanceListActivity.class) {
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("subjectName", subjectName);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_forget_pass)
    void tv_forget_passClicked() {
        startActivity(new Intent(this, FindPassStep1Activity.class));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_sign_text2)
    void tv_sign_inClick() {
        // Opens AboutActivity and closes the login screen, as sign-up does; the forgotten-password
        // flow keeps it open underneath.
        startActivity(new Intent(this, AboutActivity.class));
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_sign_up)
    void tv_sign_upClicked() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and initViews needs the bound
        // fields, so this order is required.
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to StatService, paired with the call in onResume.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
