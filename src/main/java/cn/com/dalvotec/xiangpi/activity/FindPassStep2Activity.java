/*
 * Second step of password recovery: shows the phone number passed from step one in masked form and
 * runs a resend countdown. The user then submits the received code with a new password entered
 * twice. The countdown relies on the shared static AppConfig.lastSyncTime, which initViews and
 * reSend set and which the self-rescheduling runnable in startCountDown reads every second. next
 * validates locally, hashes the password with MD5 and sends code, phone and hash from a background
 * thread, posting the result back through handler to the UI thread.
 */
package cn.com.dalvotec.xiangpi.activity;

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
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.util.Md5Utils;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;

public class FindPassStep2Activity extends BaseActivity {

    private Handler handler = new Handler();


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
    @Bind(R.id.et_new_pass)
    ClearEditText mEtNewPass;
    @Bind(R.id.et_validate_pass)
    ClearEditText mEtValidatePass;
    /**
     * Taken from the "phone" extra in initViews and reused by next and reSend.
     */
    private String phone;

    private void initViews(){
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("找回密码");
        phone = this.getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 on; for example
            // 13812345678 becomes 138****5678. The phone needs at least seven characters for these
            // substrings.
            String first = phone.substring(0,phone.length() - phone.substring(3).length());
            String last = phone.substring(7);
            mTvPhone.setText(first + "****" + last);
        }

        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Clears the error that next sets on this field whenever focus moves into or out
                // of it.
                mEtCode.setError(null);
            }
        });

        // Stamping the start time here makes the countdown begin from the full timeout when the
        // screen opens.
        AppConfig.lastSyncTime = System.currentTimeMillis();

        startCountDown();
    }

    private boolean checkCodeValid(){
        return !TextUtils.isEmpty(mEtCode.getText().toString())
          && mEtCode.getText().toString().length() == 6;
    }

    void startCountDown(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Remaining whole seconds by integer division; for example with a timeoutSeconds
                // of 60 and 12.5 s elapsed, 12500 / 1000 = 12 and 48 is shown.
                long time = AppConfig.timeoutSeconds - ((System.currentTimeMillis() - AppConfig.lastSyncTime) / 1000);

                // Once below zero the link replaces the label and the chain stops, since only the
                // else branch reposts; the label therefore counts down to 0 before the switch.
                if (time < 0) {
                    mTvReSendBtn.setVisibility(View.VISIBLE);
                    mTvReSendStr.setVisibility(View.GONE);
                } else {
                    mTvReSendBtn.setVisibility(View.GONE);
                    mTvReSendStr.setVisibility(View.VISIBLE);
                    mTvReSendStr.setText(String.format("重新发送验证码(%d)", time));
                    startCountDown();
                }
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_step2);
        ButterKnife.bind(this);
        initViews();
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

    @OnClick(R.id.itvLeft)
    void itvLeft(){
        finish();
    }

    @OnClick(R.id.btn_next)
    void next(){

        if(!checkCodeValid()){
            // A code is accepted locally only if it is exactly six characters; the error stays on
            // the field until its focus changes.
            mEtCode.setError("请输入6位验证码!");
            return;
        }

        final String newPass = mEtNewPass.getText().toString();;
        String validatePass = mEtValidatePass.getText().toString();
        final String code = mEtCode.getText().toString();

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(FindPassStep2Activity.this, "验证码不能为空", Toast.LENGTH_LONG).show();
        } else if (!newPass.equals(validatePass)) {
            Toast.makeText(FindPassStep2Activity.this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
        } else {
            final String encryPass;
            try {
                // Only the MD5 hex of the new password is sent, never the plain text.
                encryPass = Md5Utils.md5Hex(newPass);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Toast.makeText(FindPassStep2Activity.this, "您的手机不支持数据加密", Toast.LENGTH_LONG).show();
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BaseBean response = ApiClient.getInstance().resetPassword(code, phone, encryPass);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Success clears AppConfig.pendingUpdate and closes the screen; a
                            // server-side failure shows the server's message and keeps the form
                            // open for another try.
                            if (response != null) {
                                if (response.isSuccess()) {
                                    AppConfig.pendingUpdate = false;
                                    Toast.makeText(FindPassStep2Activity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(FindPassStep2Activity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(FindPassStep2Activity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @OnClick(R.id.tv_reSendBtn)
    void reSend(){
        // The resend request runs in the background and its result is ignored; the countdown
        // restarts right away without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().requestVerifyCode(phone);
            }
        }).start();

        AppConfig.lastSyncTime = System.currentTimeMillis();

        startCountDown();
    }
}
