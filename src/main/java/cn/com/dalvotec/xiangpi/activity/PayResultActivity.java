/*
 * Shows the outcome of an Alipay payment started from PayActivity. checkPayResult closes that
 * screen, pulls the order number out of the orderInfo extra and asks the server for its status on
 * a worker thread. The reply is applied on the main thread a second later. A success starts
 * closeRunnable, a countdown that finishes the activity; left, submit and the back key cancel it
 * before finishing.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class PayResultActivity extends BaseActivity {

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

    /**
     * Created on the main thread, so the delayed status check and the countdown both run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private int countdownSeconds = 15;

    @OnClick(R.id.itvLeft)
    void left() {
        handler.removeCallbacks(closeRunnable);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        checkPayResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on its down event and stops the countdown before finishing, as left and
        // submit do, so no queued tick calls finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handler.removeCallbacks(closeRunnable);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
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

    private void checkPayResult() {
        if (PayActivity.instance != null) {
            PayActivity.instance.finish();
        }
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("支付结果");

        // 逐帧动画
        AnimationDrawable animation = (AnimationDrawable) ivLoading.getDrawable();
        // ivLoading's drawable has to be an AnimationDrawable from the layout for the cast above
        // to succeed.
        animation.start();

        String orderInfo = getIntent().getStringExtra("orderInfo");
        // 截取outTradeNo
        String key = "out_trade_no";
        final int index = orderInfo.indexOf(key);
        // Takes the ten characters that start two past the end of the key. For
        // out_trade_no="1234567890" at index 0, the key ends at 12, the skipped characters are =
        // and the quote, and substring(14, 24) yields 1234567890. orderInfo is expected to contain
        // the key in that form.
        final String outTradeNo = orderInfo.substring(index + key.length() + 2, index + key.length() + 12);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 查询订单状态
                final String payStatus = ApiClient.getInstance().queryPayStatus(outTradeNo);
                // The status is applied one second after the query returns. A status of "2" takes
                // the success branch, while an empty or any other status shows the failure toast
                // and finishes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(payStatus)) {
                            if ("2".equals(payStatus)) {
                                // 支付成功
                                loadingLayout.setVisibility(View.GONE);
                                successLayout.setVisibility(View.VISIBLE);
                                handler.post(closeRunnable);
                                AppConfig.syncing = true;
                            } else {
                                // 支付失败
                                Toast.makeText(PayResultActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(PayResultActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }, 1000);
            }
        }).start();
    }

    /**
     * Each run shows the remaining seconds, reposts itself a second later, then decrements.
     * Starting at 15 it shows 15 down to 1, and the sixteenth run, seeing 0, finishes the activity
     * about fifteen seconds after the first.
     */
    Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                handler.removeCallbacks(closeRunnable);
                finish();
            } else {
                tvTips.setText(String.format("%ss后自动关闭", countdownSeconds + ""));
                handler.postDelayed(closeRunnable, 1000);
            }
            countdownSeconds--;
        }
    };

    @OnClick(R.id.btn_submit)
    void submit() {
        handler.removeCallbacks(closeRunnable);
        finish();
    }

}
