/*
 * Lets the user pick one of two products and a payment channel, then starts a WeChat or Alipay
 * payment. onCreate binds the views and calls loadVipInfo, which fetches the product list on a
 * worker thread and posts it through mainHandler so showVipInfo can fill the two cards and
 * preselect one. The choose methods record productType and payType, which submit reads when it
 * creates an order on a new thread. The WeChat path hands a PayReq to wxApi, while the Alipay path
 * pays synchronously and routes the raw result through resultHandler.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.VipTypeDescBean;
import cn.com.dalvotec.xiangpi.bean.WxPayCreateOrderBean;
import cn.com.dalvotec.xiangpi.bean.WxPayOrderBean;
import cn.com.dalvotec.xiangpi.util.PayResult;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class PayActivity extends BaseActivity {

    /**
     * Set in onCreate and never cleared here. PayResultActivity reads it to finish this screen
     * once a payment has gone through.
     */
    public static PayActivity instance;

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tv_vip)
    TextView tvVip;
    @Bind(R.id.iv_arrow1)
    ImageView ivArrow1;
    @Bind(R.id.btn_vip)
    RelativeLayout btnVip;
    @Bind(R.id.tv_desc1)
    TextView tvDesc1;

    @Bind(R.id.tv_zs)
    TextView tvZs;
    @Bind(R.id.iv_arrow2)
    ImageView ivArrow2;
    @Bind(R.id.btn_zs)
    RelativeLayout btnZs;
    @Bind(R.id.tv_desc2)
    TextView tvDesc2;

    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.iv_radiobtn1)
    ImageView ivRadiobtn1;
    @Bind(R.id.iv_radiobtn2)
    ImageView ivRadiobtn2;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.line)
    View line;

    /**
     * Created while the activity is constructed on the main thread, so runnables that worker
     * threads post to it touch views on the UI thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Built in loadVipInfo and shown by submit. It is dismissed by resultHandler, showOrderFailed,
     * the Alipay worker or onStart.
     */
    private LoadingDialog loadingDialog;
    private IWXAPI wxApi; // 微信支付API

    // 商品类型（1会员，2钻石）
    private int productType = 1;
    // 支付方式（1微信，2支付宝）
    private int payType = 2;
    /**
     * Price strings of the first and second product, null until showVipInfo loads them. chooseVip
     * and chooseZs copy the matching one into tvTotal.
     */
    private String vipPrice;
    private String zsPrice;

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            switch (msg.what) {
                case 1: {
                    // Only what 1, sent by the Alipay path, is handled, and its obj is the string
                    // PayTask.pay returned. On success the parsed result string goes to
                    // PayResultActivity as orderInfo, which extracts the order number from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    final String orderInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                        intent.putExtra("orderInfo", orderInfo);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayActivity.this, "支付结果确认中!", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(PayActivity.this, "取消支付!", Toast.LENGTH_SHORT).show();
                    } else {
                        // 支付失败
                        Toast.makeText(PayActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.itvLeft)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        instance = this;
        loadVipInfo();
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

    @Override
    protected void onStart() {
        super.onStart();
        // When the user comes back from the WeChat or Alipay app, this closes a loading dialog
        // that submit left showing. After a successful WeChat sendReq, nothing else in this class
        // dismisses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadVipInfo() {
        // wxApi and loadingDialog are set here before any click can reach submit, which relies on
        // both.
        initWxApi();
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("支付方式");

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setSpinnerStyle(0);

        // On a null or failed response nothing is posted, so the cards keep their layout text and
        // both prices stay null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VipTypeDescBean bean = ApiClient.getInstance().getVipTypeDesc();
                if (bean != null && bean.isSuccess()) {
                    List<VipTypeDescBean.InfoBean> infoList = bean.getInfoList();
                    showVipInfo(infoList);
                }
            }
        }).start();
    }

    private void showVipInfo(final List<VipTypeDescBean.InfoBean> infoList) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a list of exactly two entries is used: index 0 fills the first card, index
                // 1 fills the second, and tvTotal starts at the first price. A list of any other
                // size leaves the texts unchanged but still runs the preselection below.
                if (infoList != null && infoList.size() == 2) {
                    VipTypeDescBean.InfoBean bean = infoList.get(0);
                    tvVip.setText(bean.getLevel());
                    tvDesc1.setText(Html.fromHtml(bean.getDescribes()));
                    vipPrice = bean.getPrice();
                    bean = infoList.get(1);
                    tvZs.setText(bean.getLevel());
                    tvDesc2.setText(Html.fromHtml(bean.getDescribes()));
                    zsPrice = bean.getPrice();
                    tvTotal.setText(vipPrice);
                }

                // A user level of 16 hides the first product's row and divider and preselects the
                // second product. Every other level shows them and preselects the first.
                if (AppPrefs.getInstance().getUserLevel() == 16) {
                    layout1.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    chooseZs();
                } else {
                    layout1.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    chooseVip();
                }
            }
        });
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick(R.id.btn_vip)
    void chooseVip() {
        // Highlights the first card and dims the second. Setting productType to 1 makes the next
        // order request ask for this product.
        btnVip.setBackgroundResource(R.drawable.bg_border_orange);
        btnZs.setBackgroundResource(R.drawable.bg_border_gray);
        tvVip.setTextColor(ContextCompat.getColor(this, R.color.orange90));
        tvZs.setTextColor(ContextCompat.getColor(this, R.color.gray99));
        ivArrow1.setVisibility(View.VISIBLE);
        ivArrow2.setVisibility(View.GONE);

        productType = 1;
        tvTotal.setText(vipPrice);
    }

    @OnClick(R.id.btn_zs)
    void chooseZs() {
        btnVip.setBackgroundResource(R.drawable.bg_border_gray);
        btnZs.setBackgroundResource(R.drawable.bg_border_orange);
        tvVip.setTextColor(ContextCompat.getColor(this, R.color.gray99));
        tvZs.setTextColor(ContextCompat.getColor(this, R.color.orange90));
        ivArrow1.setVisibility(View.GONE);
        ivArrow2.setVisibility(View.VISIBLE);

        // productType 2 makes the next order request ask for the second product and shows its
        // price.
        productType = 2;
        tvTotal.setText(zsPrice);
    }

    @OnClick(R.id.zfb_layout)
    void chooseZFB() {
        ivRadiobtn1.setImageResource(R.drawable.pay_green);
        ivRadiobtn2.setImageResource(R.drawable.pay_none);
        // payType 2 sends submit to the Alipay branch. Each channel method marks its own image
        // pay_green and the other pay_none.
        payType = 2;
    }

    @OnClick(R.id.wx_layout)
    void chooseWX() {
        ivRadiobtn2.setImageResource(R.drawable.pay_green);
        ivRadiobtn1.setImageResource(R.drawable.pay_none);
        payType = 1;
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // payType starts at 2, so the Alipay branch runs unless wx_layout was clicked. Both
        // branches send the current payType and productType to the server.
        switch (payType) {
            case 1:
                loadingDialog.setMessage("跳转微信...");
                loadingDialog.show();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // If the bean is null or failed, nothing is sent to WeChat; the dialog is
                        // dismissed and an error is shown.
                        WxPayCreateOrderBean bean = ApiClient.getInstance().createWxPayOrder(payType, productType);
                        // On success the server's order fields are copied one to one into a PayReq
                        // and sent through wxApi. This class does not handle the WeChat reply, and
                        // the dialog stays up until onStart closes it.
                        if (bean != null && bean.isSuccess()) {
                            WxPayOrderBean wxPayOrder = bean.getWxPayOrder();
                            PayReq req = new PayReq();
                            req.appId = wxPayOrder.getAppId();
                            req.partnerId = wxPayOrder.getPartnerId();
                            req.prepayId = wxPayOrder.getPrepayId();
                            req.nonceStr = wxPayOrder.getNonceStr();
                            req.timeStamp = wxPayOrder.getTimesTamp();
                            req.packageValue = wxPayOrder.getPackageValue();
                            req.sign = wxPayOrder.getSign();
                            wxApi.sendReq(req);
                        } else {
                            showOrderFailed();
                        }
                    }
                }).start();
                break;
            case 2:
                loadingDialog.setMessage("跳转支付宝...");
                loadingDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String order = ApiClient.getInstance().createAliPayOrder(payType, productType);
                        // A null response or one shorter than two characters ends here with an
                        // error. Every backslash is removed, then the first and last characters
                        // are dropped. Example: "k=\"v\"" becomes k="v".
                        if (order == null || order.replace("\\", "").length() < 2) {
                            showOrderFailed();
                            return;
                        }
                        order = order.replace("\\", "");
                        order = order.substring(1, order.length() - 1);

                        // The dismiss is posted because this code runs on a worker thread.
                        PayTask aliPay = new PayTask(PayActivity.this);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        // 开始支付
                        String result = aliPay.pay(order, false);
                        // pay blocks this worker thread until the Alipay flow ends, so its result
                        // string is ready here. It is handed to resultHandler under what 1, the
                        // only case resultHandler handles.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        resultHandler.sendMessage(msg);
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /**
     * Both worker threads call this when order creation fails. It posts to the main thread because
     * it closes the dialog and shows a toast.
     */
    private void showOrderFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(PayActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
