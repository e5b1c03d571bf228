/*
 * Edits the user's nickname. initViews fills the input from the "nickName" extra and keeps the
 * save button enabled only for lengths 2 to 20. It also lets the keyboard Done action act as save.
 * btn_saveClicked sends the text to the server on a worker thread, then on the main thread shows
 * the reply. It returns the new name on success and closes the screen in both outcomes.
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
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class SetNickNameActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.et_nick_name)
    ClearEditText et_nick_name;
    @Bind(R.id.btn_save)
    Button btn_save;
    /**
     * Holds the name passed in by the caller. Later edits are read from the input, not from this
     * field.
     */
    private String nickName;
    private Handler handler = new Handler();

    void initViews() {
        tvTitle.setText(R.string.title_activity_set_nick_name);
        itvLeft.setVisibility(View.VISIBLE);
        nickName = getIntent().getStringExtra("nickName");
        et_nick_name.setText(nickName);
        // Puts the cursor after the existing text.
        et_nick_name.setSelection(nickName.length());
        et_nick_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done saves only while the button is enabled, so the length rule also guards the
                // keyboard path. Returning false otherwise lets the default Done handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (btn_save.isEnabled()) {
                        btn_saveClicked();
                        return true;
                    }
                }
                return false;
            }
        });
        // Sets the starting state from the passed-in name, because the watcher fires only on later
        // edits. A 1-character name starts disabled, "ab" starts enabled, and 21 characters start
        // disabled.
        btn_save.setEnabled(nickName.length() >= 2 && nickName.length() <= 20);
        et_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both bounds are inclusive and are checked again on every text change.
                btn_save.setEnabled(s.length() >= 2 && s.length() <= 20);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        showKeyboard();
    }

    void showKeyboard() {
        CommonUtils.toggleKeyboard(et_nick_name);
    }

    @OnClick(R.id.btn_save)
    void btn_saveClicked() {
        // Read on the main thread before the worker starts. This local shadows the nickName field
        // and is the value returned to the caller.
        final String nickName = et_nick_name.getText().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean baseBean = ApiClient.getInstance().updateNickName(nickName);
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Only a non-null reply with isSuccess sends RESULT_OK and the "nickName"
                        // extra. A failure shows a message and finishes without calling setResult.
                        if (baseBean != null && baseBean.isSuccess()) {
                            Toast.makeText(SetNickNameActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK, new Intent().putExtra("nickName", nickName));
                            finish();
                        } else {
                            Toast.makeText(SetNickNameActivity.this, baseBean == null? "修改失败，请稍后再试!" :baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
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
        setContentView(R.layout.activity_set_nick_name);
        ButterKnife.bind(this);
        initViews();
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
