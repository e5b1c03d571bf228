/*
 * Screen for changing a password, or for setting a new one when reached from the find-password
 * flow with a phone number. initViews reads that mode from the intent. In find-password mode it
 * hides the old-password field and the reset API is used; otherwise the old password is required
 * and verified. A shared TextWatcher keeps the save button enabled only while isFormValid holds.
 * Saving checks that both new entries match, MD5-hashes the passwords, and calls the API on a
 * worker thread. The result is posted back through handler to the main thread.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.util.Md5Utils;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;

/**
 * 修改密码
 *
 */
public class ChangePassActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.et_org_pass)
    ClearEditText et_org_pass;

    @Bind(R.id.line_org_pass)
    View line_org_pass;

    @Bind(R.id.et_new_pass)
    ClearEditText et_new_pass;

    @Bind(R.id.et_validate_pass)
    ClearEditText et_validate_pass;

    @Bind(R.id.tv_from_find_pass_info)
    TextView tv_from_find_pass_info;

    @Bind(R.id.btn_save)
    Button btn_save;

    /**
     * Created on the main thread during construction, so runnables posted from the worker thread
     * run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * One watcher is shared by every watched field, and each keystroke re-checks the whole form,
     * not just the edited field.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btn_save.setEnabled(isFormValid());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Set in initViews from the isFromFindPass extra. It decides which fields show, whether the
     * old password counts toward validity, and which API call runs.
     */
    boolean fromFindPass;

    String phone;

    private boolean isFormValid() {
        // Each watched field needs at least 5 characters. Example: in find-password mode, new
        // "abcde" and confirm "abcd" have lengths 5 and 4, so the result is false. The
        // old-password length is ignored whenever fromFindPass is true.
        return (fromFindPass || et_org_pass.getText().length() >= 5 ) && et_new_pass.getText().length() >= 5 && et_validate_pass.getText().length() >= 5;
    }

    /**
     * 初始化
     */
    void initViews() {
        tvTitle.setText(R.string.title_activity_change_pass);
        itvLeft.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        fromFindPass = intent.getBooleanExtra("isFromFindPass", false);
        phone = intent.getStringExtra("phone");
        if (fromFindPass) {
            et_org_pass.setVisibility(View.GONE);
            line_org_pass.setVisibility(View.GONE);
            tv_from_find_pass_info.setVisibility(View.VISIBLE);
        } else {
            et_org_pass.setVisibility(View.VISIBLE);
            line_org_pass.setVisibility(View.VISIBLE);
            tv_from_find_pass_info.setVisibility(View.GONE);
            // The old-password field is watched only when it is shown.
            et_org_pass.addTextChangedListener(textWatcher);
        }
        et_new_pass.addTextChangedListener(textWatcher);
        et_validate_pass.addTextChangedListener(textWatcher);

        et_validate_pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key submits only when the button is already enabled, so the
                // length rules gate this path too. Returning false lets the default editor action
                // run.
                if (actionId == EditorInfo.IME_ACTION_DONE && btn_save.isEnabled()) {
                    btn_saveClicked();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 修改密码
     */
    void changePassword(final String orgPass, final String newPass) {
        // The network call runs off the main thread, and its outcome reaches the UI only through
        // showResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseBean baseBean;
                if (fromFindPass) {
                    // The reset path sends phone and newPass with an empty first argument. orgPass
                    // is unused here.
                    baseBean = ApiClient.getInstance().resetPassword("", phone, newPass);
                } else {
                    baseBean = ApiClient.getInstance().verifyPassword(orgPass, newPass);
                }
                // A null bean is treated as a busy server and reported with a fixed message.
                if (baseBean == null) {
                    showResult(false, "服务器繁忙，请稍后再试");
                } else {
                    if (fromFindPass) {
                        // Only the reset path clears AppConfig.pendingUpdate, and it does so
                        // whether or not the bean reports success.
                        AppConfig.pendingUpdate = false;
                    }
                    showResult(baseBean.isSuccess(), baseBean.getMessage());
                }
            }
        }).start();
    }

    /**
     * Safe to call from any thread because the work is posted to handler. On success the activity
     * closes. On failure the save button, which btn_saveClicked disabled, is enabled again for
     * another try.
     */
    void showResult(final boolean success, final String message) {
        final String _message = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ChangePassActivity.this, _message, Toast.LENGTH_LONG).show();
                if (success) {
                    finish();
                } else {
                    btn_save.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_save)
    void btn_saveClicked() {
        String orgPass = et_org_pass.getText().toString();
        String newPass = et_new_pass.getText().toString();
        String confirmedPass = et_validate_pass.getText().toString();

        // Clears any earlier mismatch error before checking again.
        et_validate_pass.setError(null);
        if(!newPass.equals(confirmedPass)) {
            et_validate_pass.setError("两次输入的密码不一致");
            return;
        }

        //密码需要加密处理
        String enOrg = "";
        String enNew = "";

        try {
            // Both strings are hashed even in find-password mode. There orgPass is whatever the
            // hidden field holds, and the reset call ignores it.
            enOrg = Md5Utils.md5Hex(orgPass);
            enNew = Md5Utils.md5Hex(newPass);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(ChangePassActivity.this,"您的手机不支持数据加密",Toast.LENGTH_LONG).show();
            return;
        }

        // If the network check fails, nothing is sent and the button stays enabled.
        if(CommonUtils.checkNetwork(this)){
            // Disabling before the thread starts blocks a second submission until showResult
            // re-enables the button.
            btn_save.setEnabled(false);
            changePassword(enOrg,enNew);
        }
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        // initViews uses fields that ButterKnife.bind has just filled.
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


}
