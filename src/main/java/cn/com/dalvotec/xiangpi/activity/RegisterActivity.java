/*
 * Runs phone sign-up. Text watchers keep the code and sign-up buttons enabled only while the input
 * is valid, one click requests a verification code, and sign-up hashes the password and posts the
 * registration. Network calls run on plain background threads and report back through
 * onSendCodeResult and onRegisterResult, which post to the main-thread handler before touching
 * views. The resend countdown reads the static AppConfig.lastSyncTime, so a wait started earlier
 * continues when the screen is reopened. codeSent is shared between the phone watcher and the send
 * thread and decides whether the phone is checked again before a code is requested.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.RegisterBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.util.Md5Utils;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

import java.io.UnsupportedEncodingException;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    ClearEditText et_phone;
    @Bind(R.id.et_pass)
    ClearEditText et_pass;
    @Bind(R.id.et_confirm_pass)
    ClearEditText et_confirm_pass;
    @Bind(R.id.et_verify)
    ClearEditText et_verify;
    @Bind(R.id.btn_get_verify_code)
    Button btn_get_verify_code;
    @Bind(R.id.btn_sign_up)
    Button btn_sign_up;

    /**
     * Created anew on each sign-up click and null until the first click, which is why the dismiss
     * paths test it.
     */
    private LoadingDialog loadingDialog;
    /**
     * True once checkPhoneExists has succeeded for the current phone text. Any edit of the phone
     * resets it, so a changed number is checked before its first code.
     */
    private boolean codeSent = false;
    /**
     * Created on the thread that constructs the activity, so its posts run on the main looper even
     * when they are sent from the worker threads below.
     */
    Handler handler = new Handler();
    /**
     * Shared by the password, confirm and code fields; each keystroke recomputes whether sign-up
     * can be pressed.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            btn_sign_up.setEnabled(isFormValid());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * All four lengths must pass before the phone format is checked. For example, a 5-digit code
     * fails the == 6 test and PhoneValidator is never called. Passwords need at least 5
     * characters; whether the two match is checked later in btn_sign_upClicked.
     */
    private boolean isFormValid() {
        if (et_phone.getText().length() > 0
                && et_pass.getText().length() >= 5
                && et_confirm_pass.getText().length() >= 5
                && et_verify.getText().length() == 6) {
            return PhoneValidator.isValidPhone(et_phone.getText().toString());
        }
        return false;
    }

    void initViews() {
        tvTitle.setText(R.string.title_activity_register);
        itvLeft.setVisibility(View.VISIBLE);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                codeSent = false;
                // The code button depends only on the phone's validity, while sign-up also needs
                // the other fields, so both buttons are re-evaluated.
                btn_get_verify_code.setEnabled(PhoneValidator.isValidPhone(charSequence.toString()));
                btn_sign_up.setEnabled(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_pass.addTextChangedListener(formWatcher);
        et_verify.addTextChangedListener(formWatcher);
        et_confirm_pass.addTextChangedListener(formWatcher);
        et_verify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the done action with sign-up enabled is consumed; other actions return
                // false and keep the default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (btn_sign_up.isEnabled()) {
                        btn_sign_upClicked();
                        return true;
                    }
                }
                return false;
            }
        });

        et_phone.requestFocus();
        hideKeyboard(et_phone);
        // Resumes any countdown left from an earlier request. If that wait has expired, the first
        // tick just restores the button label.
        startCountdown();
    }

    void hideKeyboard(View v) {
        CommonUtils.toggleKeyboard(v);
    }

    /**
     * Called only after btn_sign_upClicked has created the dialog.
     */
    public void showLoading(String message) {
        loadingDialog.setMessage(message);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    void register(final String phone, final String pass, final String verify) {
        // The push client id is sent with the registration and stored with the account on success.
        final String clientId = PushManager.getInstance().getClientid(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it blocks on the network. A null result counts
                // as a failure with no message.
                RegisterBean bean = ApiClient.getInstance().registerByPhone(phone, pass, 1, clientId, 0, verify);
                if (bean == null) {
                    onRegisterResult(false, "");
                } else {
                    if (bean.isSucceed()) {
                        AppConfig.pendingUpdate = true;
                        AppConfig.autoSync = true;
                        // Prefs are cleared before the new account, push id, user id and token are
                        // written, so nothing from a previous account remains.
                        AppPrefs.getInstance().clearAll();
                        AppPrefs.getInstance().setAccount(phone);
                        AppPrefs.getInstance().setGeTuiId(clientId);
                        AppPrefs.getInstance().setUserId(bean.getUserId());
                        AppPrefs.getInstance().setToken(bean.getToken());
                    }
                    onRegisterResult(bean.isSucceed(), bean.getMessage());
                }
            }
        }).start();
    }

    /**
     * Posts to the handler because it is called from the worker thread; an empty tip shows no
     * toast. On failure the sign-up button is re-enabled. On success the result screen opens and
     * this activity finishes, so back does not return here.
     */
    void onRegisterResult(final boolean success, final String tip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (tip.length()>0) Toast.makeText(RegisterActivity.this, tip, Toast.LENGTH_LONG).show();
                if (!success) {
                    btn_sign_up.setEnabled(true);
                } else {
                    startActivity(new Intent(RegisterActivity.this, RegSuccessActivity.class));
                    finish();
                }
            }
        });
    }

    void startCountdown() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long t = System.currentTimeMillis();
                // Seconds left of the resend wait. With timeoutSeconds 60 and the last request
                // 15.4 s ago: 60 - 15400/1000 = 60 - 15 = 45, shown as 发送(45). Integer division
                // drops the fraction.
                long timeout = AppConfig.timeoutSeconds - (t - AppConfig.lastSyncTime) / 1000;
                // A value of 0 still shows as 发送(0); the wait ends on the tick where the value
                // goes negative.
                if (timeout < 0) {
                    //倒计时结束
                    btn_get_verify_code.setText(R.string.get_verify_code);
                    // Re-enabled only once a code has been requested for the current phone;
                    // otherwise the phone watcher decides.
                    if (codeSent) {
                        btn_get_verify_code.setEnabled(true);
                    }
                    // Returning without rescheduling ends the one-second chain.
                    return;
                } else {
                    if (btn_get_verify_code.isEnabled()) {
                        btn_get_verify_code.setEnabled(false);
                    }
                    String text = String.format("发送(%s)", timeout);
                    btn_get_verify_code.setText(text);
                }
                // Schedules the next tick, so the chain continues until the wait expires.
                startCountdown();
            }
        }, 1000);
    }

    /**
     * Reached only on failure paths. It re-enables the code button so the user can retry, whereas
     * a successful request leaves the button to the countdown.
     */
    void onSendCodeResult(final String tip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(tip)) {
                    Toast.makeText(RegisterActivity.this, tip, Toast.LENGTH_LONG).show();
                }
                if (!btn_get_verify_code.isEnabled()) {
                    btn_get_verify_code.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_get_verify_code)
    void btn_get_verify_codeClicked() {
        // Without a network nothing happens and the button stays enabled.
        if (CommonUtils.checkNetwork(this)) {
            final String phone = et_phone.getText().toString();
            // Disabled at once so a second tap cannot start another request while this one runs.
            btn_get_verify_code.setEnabled(false);
            sendVerifyCode(phone);
        }
    }

    @OnClick(R.id.btn_sign_up)
    void btn_sign_upClicked() {
        // The dialog is shown before the network check, so every early exit below must dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setSpinnerStyle(0);
        showLoading("注册中...");

        if (CommonUtils.checkNetwork(this)) {
            String phone = et_phone.getText().toString();
            String pass = et_pass.getText().toString();
            String confirmPass = et_confirm_pass.getText().toString();
            String verify = et_verify.getText().toString();
            //check password consistency
            if (!pass.equals(confirmPass)) {
                et_confirm_pass.requestFocus();
                loadingDialog.dismiss();
                Toast.makeText(RegisterActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    // The password is replaced by its MD5 hex digest before it is passed to
                    // register.
                    pass = Md5Utils.md5Hex(pass);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Goes through onRegisterResult so the dialog is dismissed and the sign-up
                    // button re-enabled, as for any other failure.
                    onRegisterResult(false, "您的手机不支持数据加密");
                    return;
                }
                register(phone, pass, verify);
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    void sendVerifyCode(final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The existence check runs once per phone text. After it succeeds, resends for the
                // same number go straight to requestVerifyCode.
                if (!codeSent) {
                    BaseBean bean = ApiClient.getInstance().checkPhoneExists(phone);
                    if (bean == null) {
                        onSendCodeResult("");
                        return;
                    } else {
                        // Proceeds only when the check reports success; otherwise its message is
                        // shown and no code is requested.
                        if (!bean.isSuccess()) {
                            onSendCodeResult(bean.getMessage());
                            return;
                        }
                    }
                    codeSent = true;
                }

                BaseBean bean = ApiClient.getInstance().requestVerifyCode(phone);
                if (bean != null) {
                    if (!bean.isSuccess()) {
                        onSendCodeResult(bean.getMessage());
                    } else {
                        // Stamps the request time that the countdown reads, then starts a
                        // countdown whose ticks postDelayed queues on the main thread.
                        AppConfig.lastSyncTime = System.currentTimeMillis();
                        startCountdown();
                    }
                } else {
                    onSendCodeResult("");
                }
            }
        }).start();

    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, and initViews must follow binding because it uses
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume so the statistics library sees each visible period of
        // this screen.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
