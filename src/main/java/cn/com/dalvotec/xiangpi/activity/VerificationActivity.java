/*
 * Lets the user enter a six-digit SMS code for the phone number passed in the intent, with a
 * countdown before a new code may be requested. On creation the screen shows the number masked,
 * stamps AppConfig.lastSyncTime and starts a once-per-second countdown on mHandler that ends by
 * showing the resend button. next checks the code, sends it with the stored push id on a
 * background thread and posts the result back through mHandler. On success it saves login data to
 * AppPrefs and AppConfig, posts an EmptyMarkerF event and opens MainActivity, while reSend
 * requests a new code and restarts the countdown.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import cn.com.dalvotec.xiangpi.event.EmptyMarkerF;
import cn.com.dalvotec.xiangpi.bean.LoginBean;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class VerificationActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.et_code)
    ClearEditText mEtCode;
    @Bind(R.id.tv_reSendStr)
    TextView mTvReSendStr;
    @Bind(R.id.tv_reSendBtn)
    TextView mTvReSendBtn;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    /**
     * Created along with the activity on the main thread, so everything posted to it, countdown
     * ticks and verification results alike, runs on the UI thread where the views may be touched.
     */
    private Handler mHandler = new Handler();

    /**
     * Phone number from the "phone" intent extra, used both to verify the entered code and to
     * request a new one.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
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

    private void setupViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("短信验证");
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Mask the middle digits of the phone number
            String suffix = phone.substring(0, phone.length() - phone.substring(3).length());
            String prefix = phone.substring(7);
            String text = suffix + "****" + prefix;
            mTvPhone.setText(text);
        }
        // Clears any error set by next whenever the field gains or loses focus.
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEtCode.setError(null);
            }
        });
        // The countdown measures from this moment, so the code is taken as sent when the screen
        // opens.
        AppConfig.lastSyncTime = System.currentTimeMillis();
        startCountdown();
    }

    /**
     * True only for exactly six characters; "12345" or an empty field both fail.
     */
    private boolean isCodeValid() {
        return !(TextUtils.isEmpty(mEtCode.getText().toString()) || mEtCode.getText().toString().length() != 6);
    }

    void startCountdown() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Seconds left are recomputed from the clock on each tick rather than decremented,
                // so late ticks do not drift; if timeoutSeconds were 60 and 15.4 s had passed,
                // integer division gives 15 and the text shows 45.
                long timeout = AppConfig.timeoutSeconds - ((System.currentTimeMillis() - AppConfig.lastSyncTime) / 1000);
                // Once negative, this tick does not repost, which ends the chain, and the resend
                // button replaces the countdown text.
                if (timeout < 0) {
                    mTvReSendBtn.setVisibility(View.VISIBLE);
                    mTvReSendStr.setVisibility(View.GONE);
                } else {
                    mTvReSendBtn.setVisibility(View.GONE);
                    mTvReSendStr.setVisibility(View.VISIBLE);
                    mTvReSendStr.setText(String.format("重新发送验证码(%s)", timeout));
                    startCountdown();
                }
            }
        }, 1000);
    }



    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.btn_next)
    void next() {
        if (!isCodeValid()) {
            mEtCode.setError("请输入6位验证码!");
            return;
        }

        final String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // The server call runs off the main thread, and its LoginBean is handed back through
        // mHandler so that toasts, preference writes and starting MainActivity happen on the UI
        // thread.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                String getui = AppPrefs.getInstance().getGeTuiId();
                final LoginBean bean = ApiClient.getInstance().verifySmCode(phone, code, 0, getui);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null bean is treated as a server failure and shows a busy message; an
                        // unsuccessful bean shows the server's own message and leaves the user on
                        // this screen.
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                Toast.makeText(VerificationActivity.this, bean.getMessage(), Toast.LENGTH_LONG)
                                        .show();
                                // Copies login fields into the shared AppConfig statics: syncing
                                // becomes true only for a vip type above 1, and retryCount and
                                // autoSync take the login type and the school-change flag.
                                AppConfig.pendingUpdate = true;
                                AppConfig.syncing = bean.getVipType() > 1;
                                AppConfig.retryCount = bean.getLoginType();
                                AppConfig.autoSync = bean.isCanChangeSchool();
                                AppPrefs.getInstance().setUserId(bean.getUserId());
                                AppPrefs.getInstance().setToken(bean.getToken());
                                AppPrefs.getInstance().setStuId(bean.getStuId());
                                EventBus.getDefault().post(new EmptyMarkerF());
                                Intent intent = new Intent(VerificationActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(VerificationActivity.this, bean.getMessage(),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(VerificationActivity.this,
                                    "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        thread.start();
    }

    @OnClick(R.id.tv_reSendBtn)
    void reSend() {
        // The request's result is ignored, and the countdown restarts right away instead of
        // waiting for the server.
        new Thread(new Runnable() {

            @Override
            public void run() {
                ApiClient.getInstance().requestVerifyCode(phone);
            }
        }).start();
        // Resetting the stamp first makes the restarted chain begin from a full timeout.
        AppConfig.lastSyncTime = System.currentTimeMillis();
        startCountdown();
    }
}
