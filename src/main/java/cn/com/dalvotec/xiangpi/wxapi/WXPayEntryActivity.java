/*
 * Shows the result of a WeChat payment. onCreate closes any open PayActivity, starts a loading
 * animation and hands the launching intent to the WeChat API, which calls back onResp, and
 * onNewIntent does the same for later intents. On success the success layout replaces the loading
 * view and a countdown closes the screen after about fifteen seconds. Failure or cancel shows a
 * toast and finishes. The itvLeft icon, the submit button and the Back key each cancel the pending
 * countdown before finishing.
 */
package cn.com.dalvotec.xiangpi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.PayActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.loading_layout)
    LinearLayout loadingLayout;
    @Bind(R.id.successLayout)
    LinearLayout successLayout;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;

    @OnClick(R.id.btn_submit)
    void submit() {
        // Removing the callback first keeps a queued tick from touching the views after finish.
        handler.removeCallbacks(countdownRunnable);
        finish();
    }

    @OnClick(R.id.itvLeft)
    void left() {
        handler.removeCallbacks(countdownRunnable);
        finish();
    }

    private Handler handler = new Handler();
    private IWXAPI wxApi;
    /**
     * In the countdown, the first tick shows 15 and drops to 14, and the tick at 1 shows 1 and
     * drops to 0. The next tick finishes the screen, about 15 seconds after success.
     */
    private int secondsLeft = 15;
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                handler.removeCallbacks(countdownRunnable);
                finish();
            } else {
                tvTips.setText(String.format("%ss后自动关闭", secondsLeft + ""));
                handler.postDelayed(countdownRunnable, 1000);
            }
            secondsLeft--;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);

        //关闭支付页面
        if (PayActivity.instance != null)
            PayActivity.instance.finish();

        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("支付结果");
        // The drawable of iv_loading must be an AnimationDrawable for this cast.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();

        //创建API并处理intent
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest intent when the Activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 0, -1 and -2 are the WeChat SDK's success, error and user-cancel codes. Any other code
        // matches no case and leaves the loading view showing.
        switch (resp.errCode) {
            case 0:
                loadingLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                handler.post(countdownRunnable);

                // The shared AppConfig.syncing flag is set only on success.
                AppConfig.syncing = true;
                break;
            case -1:
                Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case -2:
                Toast.makeText(this, "取消支付！", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        final int KEY_DOWN = KeyEvent.ACTION_DOWN;
        // Only the down action of Back is handled here and reported as consumed, and every other
        // key event goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KEY_DOWN) {
            handler.removeCallbacks(countdownRunnable);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
