/*
 * First step of password recovery: the user enters a phone number and the text shown in a captcha
 * image, and Next stays enabled only while both pass checkInput. next then asks the server on a
 * background thread whether the phone is known. On the go-ahead it requests a verification code,
 * opens FindPassStep2Activity with the number and closes itself; otherwise it shows a toast
 * through handler on the UI thread.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.util.CaptchaManager;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class FindPassStep1Activity extends BaseActivity {

    private Handler handler = new Handler();

    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.et_account)
    ClearEditText mEtAccount;

    @Bind(R.id.et_code)
    EditText mEtCode;

    @Bind(R.id.iv_code)
    ImageView mIvCode;

    @Bind(R.id.btn_next)
    Button mBtnNext;

    /**
     * Shared by both input fields, so editing either one re-runs checkInput with the current
     * contents of both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mBtnNext.setEnabled(checkInput());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void initViews(){
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("找回密码");

        // A fresh captcha is drawn at start; CaptchaManager keeps the code that checkInput
        // compares against.
        mIvCode.setImageBitmap(CaptchaManager.getInstance().createBitmap(this, 75, 30));

        mEtAccount.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
    }

    private boolean checkInput(){
        String verifyCode = mEtCode.getText().toString();

        // The comparison is an exact, case-sensitive equals against whatever code CaptchaManager
        // last generated, and the phone format is checked only once the captcha matches.
        if(!TextUtils.isEmpty(verifyCode) && verifyCode
          .equals(CaptchaManager.getInstance().getCode())){
            return PhoneValidator.isValidPhone(mEtAccount.getText().toString());
        }else{
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_step1);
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

    @OnClick(R.id.iv_code)
    void refreshCode(){
        mIvCode.setImageBitmap(CaptchaManager.getInstance().createBitmap(this, 75, 30));
    }

    @OnClick(R.id.btn_next)
    void next(){
        /*
        远程检查该手机是否存在
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean baseBean = ApiClient.getInstance().checkPhoneExists(mEtAccount.getText().toString());
                // A non-null response whose isSuccess() is false is taken as the go-ahead; a null
                // response or a successful one falls to the toast branch.
                if (baseBean != null && !baseBean.isSuccess()) {
                    // The verification code is requested before step two opens, and the "phone"
                    // extra is the key FindPassStep2Activity reads in initViews.
                    ApiClient.getInstance().requestVerifyCode(mEtAccount.getText().toString());
                    Intent intent = new Intent(FindPassStep1Activity.this, FindPassStep2Activity.class);
                    intent.putExtra("phone", mEtAccount.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    /*
                    手机号未注册或服务器没有返回
                     */
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the main thread via handler, because the surrounding
                            // check runs on the worker thread.
                            Toast.makeText(FindPassStep1Activity.this, "该手机号码未注册，快去注册吧!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
