/*
 * Screen that edits the name passed in the "realName" extra and sends it to the server. Save is
 * enabled for lengths of 2 to 20 characters. Tapping save, or pressing Done while save is enabled,
 * calls updateRealName on a worker thread and posts the result to the main thread. On success the
 * new name is returned with RESULT_OK under the same "realName" key. On failure a toast is shown
 * and the screen closes without setting a result.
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

public class SetRealNameActivity extends BaseActivity {

	@Bind(R.id.itvLeft) IconView itvLeft;
	@Bind(R.id.tvTitle) TextView tvTitle;
	@Bind(R.id.et_nick_name) ClearEditText et_nick_name;
	@Bind(R.id.btn_save) Button btn_save;
	private String realName;
	private Handler handler = new Handler();

	void initView() {
		tvTitle.setText("修改姓名");
		itvLeft.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		// The extra must be present, because its length() is read below.
		realName = intent.getStringExtra("realName");
		et_nick_name.setText(realName);
		// Puts the cursor after the last character.
		et_nick_name.setSelection(realName.length());
		et_nick_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Done submits only when save is enabled, so the length rule also holds for
				// keyboard submits. Returning true consumes the action; otherwise the default
				// handling runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (btn_save.isEnabled()) {
						btn_saveClicked();
						return true;
					}
				}
				return false;
			}
		});
		
		// The watcher fires only on edits, so the initial state comes from the passed name. A
		// one-character name keeps save disabled until another character is typed.
		btn_save.setEnabled(realName.length() >= 2 && realName.length() <= 20);
		et_nick_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The bounds are inclusive: 20 characters is allowed and 21 disables save.
				btn_save.setEnabled(s.length() >= 2 && s.length() <= 20); 
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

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
		// The text is read on the main thread before the worker starts, and the same value is
		// returned to the caller.
		final String name = et_nick_name.getText().toString();
		new Thread(new Runnable() {

			@Override
			public void run() {
				final BaseBean baseBean = ApiClient.getInstance()
						.updateRealName(name);
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						if (baseBean != null && baseBean.isSuccess()) {
							Toast.makeText(SetRealNameActivity.this,
									baseBean.getMessage(), Toast.LENGTH_SHORT).show();
							setResult(RESULT_OK, 
									new Intent()
										.putExtra("realName", name));
							finish();
						} else {
							Toast.makeText(
									SetRealNameActivity.this,
									baseBean == null ? "修改失败，请稍后再试!"
											: baseBean.getMessage(),
									Toast.LENGTH_SHORT).show();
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
		setContentView(R.layout.activity_set_real_name);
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
