/*
 * Screen where the user enters a phone number and a six-digit code, then submits them. Editing the
 * number resets codeVerified and enables the code button only for a valid number. Requesting a
 * code runs on a worker thread: first an existence check, which is skipped once it has passed for
 * the current text, then the code request. On success a once-a-second countdown starts on the main
 * thread. Save picks one of two server calls from AppConfig.retryCount. Every result returns
 * through handler to the main thread, where the dialog is dismissed and a toast is shown.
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
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.LoginBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerF;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.util.PhoneValidator;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class SetPhoneActivity extends BaseActivity {

	@Bind(R.id.itvLeft) IconView itvLeft;
	@Bind(R.id.tvTitle) TextView tvTitle;
	@Bind(R.id.et_phone) ClearEditText et_phone;
	@Bind(R.id.et_verify) ClearEditText et_verify;
	@Bind(R.id.btn_save) Button btn_save;
	@Bind(R.id.btn_get_verify_code) Button btn_get_verify_code;
	/**
	 * True once checkPhoneExists has succeeded for the current phone text. It is written on the
	 * worker thread and read by the countdown on the main thread.
	 */
	private boolean codeVerified = false;
	/**
	 * Built while the activity is constructed on the main thread, so every runnable posted to it
	 * runs there and may touch views.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private TextWatcher verifyWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Only re-checks save. The verification code never affects the code button.
			btn_save.setEnabled(canSubmit());
		}
	};

	/**
	 * Builds the dialog on the first call only, so later calls keep the first message. It does not
	 * show the dialog; the caller must call show().
	 */
	private void showProgress(String message) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setSpinnerStyle(0);
			loadingDialog.setMessage(message);
		}
	}

	/**
	 * Needs a non-empty number that PhoneValidator accepts and a code of exactly six characters.
	 * For example, a five-character code such as "12345" keeps save disabled.
	 */
	private boolean canSubmit() {
		return et_phone.getText().length() > 0
				&& et_verify.getText().length() == 6
				&& PhoneValidator.isPhoneNumber(et_phone.getText().toString());
	}

	void initView() {
		tvTitle.setText("绑定手机");
		itvLeft.setVisibility(View.VISIBLE);
		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any edit makes the next code request repeat the existence check for the new
				// number.
				codeVerified = false;
				btn_get_verify_code
						.setEnabled(PhoneValidator.isPhoneNumber(s.toString()));
				btn_save.setEnabled(canSubmit());
			}
		});
		et_verify.addTextChangedListener(verifyWatcher);
		showKeyboard();
	}

	void requestVerifyCode(final String phone) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// the number is checked once until it is edited again
				if (!codeVerified) {
					// This is a blocking network call, which is why it runs inside the worker
					// thread. A null result counts as failure with no message, so the button is
					// re-enabled without a toast.
					BaseBean baseBean = ApiClient.getInstance().checkPhoneExists(
							phone);
					if (baseBean == null) {
						showFailure("");
						return;
					}
					if (!baseBean.isSuccess()) {
						showFailure(baseBean.getMessage());
						return;
					}
					// A later request for the same unedited number, for example after the
					// countdown ends, goes straight to requestVerifyCode.
					codeVerified = true;
				}

				BaseBean baseBean = ApiClient.getInstance()
						.requestVerifyCode(phone);
				if (baseBean != null) {
					if (!baseBean.isSuccess()) {
						showFailure(baseBean.getMessage());
					} else {
						// The countdown measures elapsed time from this stamp, so it must be set
						// before startCountdown.
						AppConfig.lastSyncTime = System.currentTimeMillis();
						startCountdown();
					}
				} else {
					showFailure("");
				}
			}
		}).start();
	}

	void showKeyboard() {
		CommonUtils.toggleKeyboard(et_phone);
	}

	/**
	 * Always runs on the main thread. An empty message skips the toast. Re-enabling the code
	 * button lets the user retry after a failed check or request.
	 */
	void showFailure(final String message) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (loadingDialog != null) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
				if (!TextUtils.isEmpty(message)) {
					Toast.makeText(SetPhoneActivity.this, message,
							Toast.LENGTH_LONG).show();
				}
				if (!btn_get_verify_code.isEnabled()) {
					btn_get_verify_code.setEnabled(true);
				}
			}
		});
	}
	
	@OnClick(R.id.btn_get_verify_code)
	void btn_get_verify_codeClicked() {
		// Returning here before the button is disabled leaves it enabled, so the user can tap
		// again once online.
		if (!CommonUtils.checkNetwork(this)) {
			return;
		}
		final String phone = et_phone.getText().toString();
		// Disabled first so repeated taps do not start parallel requests. showFailure or the end
		// of the countdown enables it again.
		btn_get_verify_code.setEnabled(false);
		requestVerifyCode(phone);
	}

	@OnClick(R.id.btn_save)
	void btn_saveClicked() {
		final String phone = et_phone.getText().toString();
		final String verifyCode = et_verify.getText().toString();
		showProgress("正在提交...");
		loadingDialog.show();
		// A value of 6 runs loginByCardPhone and 2 runs bindPhone. Any other value just closes the
		// dialog and submits nothing.
		switch (AppConfig.retryCount) {
		case 6:
			new Thread(new Runnable() {

				@Override
				public void run() {
					final String registeId = AppPrefs.getInstance().getGeTuiId();
					final LoginBean loginBean = ApiClient.getInstance()
							.loginByCardPhone(phone,
									AppPrefs.getInstance().getAccount(),
									verifyCode, 0, registeId);
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}
							if (loginBean != null && loginBean.isSuccess()) {
								Toast.makeText(SetPhoneActivity.this,
										loginBean.getMessage(),
										Toast.LENGTH_LONG).show();
								AppConfig.pendingUpdate = true;
								// For example, vipType 2 sets syncing to true and vipType 1 sets
								// it to false. retryCount takes the returned login type, so a
								// later save may take a different branch.
								AppConfig.syncing = loginBean.getVipType() > 1;
								AppConfig.retryCount = loginBean.getLoginType(); 
								AppPrefs.getInstance().setUserId(loginBean.getUserId());
								AppPrefs.getInstance().setToken(loginBean.getToken());
								AppPrefs.getInstance().setStuId(loginBean.getStuId());
								// Subscribers on the default EventBus are notified before the
								// screen closes.
								EventBus.getDefault().post(new EmptyMarkerF());
								
								finish();
							} else {
								Toast.makeText(
										SetPhoneActivity.this,
										loginBean == null ? "绑定失败，请稍后再试!"
												: loginBean.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}).start();
			break;
		case 2:
			new Thread(new Runnable() {

				@Override
				public void run() {
					final BaseBean baseBean = ApiClient.getInstance()
							.bindPhone(phone, AppPrefs.getInstance().getAccount(), verifyCode);
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}
							if (baseBean != null && baseBean.isSuccess()) {
								Toast.makeText(SetPhoneActivity.this,
										baseBean.getMessage(),
										Toast.LENGTH_SHORT).show();
								finish();
							} else {
								Toast.makeText(
										SetPhoneActivity.this,
										baseBean == null ? "修改失败，请稍后再试!"
												: baseBean.getMessage(),
										Toast.LENGTH_SHORT).show();
								// Unlike the other branch, this one closes the screen after a
								// failure as well as after a success.
								finish();
							}
						}
					});
				}
			}).start();
			break;
		default:
			loadingDialog.dismiss();
			break;
		}
	}
	
	/**
	 * Every 1000 ms it recomputes remain = timeoutSeconds − elapsed whole seconds from the stored
	 * stamp, so delayed ticks do not add drift. With timeoutSeconds 60 and 15400 ms elapsed,
	 * remain is 45 and the label reads "发送(45)". The label shows 0, and the chain stops only when
	 * elapsed reaches 61000 ms and remain turns negative.
	 */
	void startCountdown() {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				long elapsed = System.currentTimeMillis() - AppConfig.lastSyncTime;
				long remain = AppConfig.timeoutSeconds - elapsed / 1000;
				if (remain < 0) {
					btn_get_verify_code.setText(R.string.get_verify_code);
					// The button is enabled again only if the number was not edited meanwhile.
					// Otherwise the phone watcher has already set the button's state.
					if (codeVerified) {
						btn_get_verify_code.setEnabled(true);
					}
				} else {
					// Keeps the button disabled during the count even if a phone edit enabled it.
					if (btn_get_verify_code.isEnabled()) {
						btn_get_verify_code.setEnabled(false);
					}
					btn_get_verify_code.setText(String.format("发送(%s)", remain));
					startCountdown();
				}
			}
		}, 1000);
	}
	
	@OnClick(R.id.itvLeft)
	void itvLeftClicked() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_phone);
		// Binding must come before initView, which uses the bound fields.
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
