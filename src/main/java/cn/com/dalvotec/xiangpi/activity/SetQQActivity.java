/*
 * Screen for editing a QQ number. onCreate inflates the layout and binds the views. initViews then
 * fills the field from the "qq" intent extra, puts the cursor at its end and opens the keyboard.
 * Separate listener objects handle editor actions and text changes. Saving rejects three reserved
 * numbers with an inline error and otherwise passes the text to a QqCheckThread on a new thread.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.util.UiUtils;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class SetQQActivity extends Activity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.et_qq)
    ClearEditText etQq;
    @Bind(R.id.btn_save)
    Button btnSave;
    private String qq;
    Handler handler = new Handler();

    void initViews() {
        // 头部
        tvTitle.setText(R.string.title_activity_set_qq);
        itvLeft.setVisibility(View.VISIBLE);

        // 展示现有QQ
        qq = getIntent().getStringExtra("qq");

        etQq.setText(qq);
        etQq.setSelection(qq.length());
        etQq.setOnEditorActionListener(new QqEditorActionListener(this));

        // This sets only the initial state, e.g. "1234" starts disabled and "12345" enabled;
        // QqTextWatcher takes over as the user edits.
        btnSave.setEnabled(qq.length() >= 5);
        etQq.addTextChangedListener(new QqTextWatcher(this));

        showKeyboard();
    }

    void showKeyboard() {
        UiUtils.showSoftInput(etQq);
    }

    @OnClick(R.id.btn_save)
    void btn_saveClicked() {
        // Clears any earlier error so a previous rejection does not linger after a new tap.
        etQq.setError(null);

        final String qq = etQq.getText().toString();

        if (qq.equals("10000")) {
            etQq.setError("你以为我会相信你是QQ管理员吗？");
        } else if (qq.equals("10086"))
            etQq.setError("此号不是您的风格");
        else if (qq.equals("10010"))
            etQq.setError("此号不是您的风格");
        else {
            // This runs on a new thread so the UI thread is not blocked; QqCheckThread receives
            // this activity and the entered text.
            Thread thread = new Thread(new QqCheckThread(this, qq));
            thread.start();
        }
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_qq);
        // Must come before initViews, which dereferences the bound fields.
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

}
