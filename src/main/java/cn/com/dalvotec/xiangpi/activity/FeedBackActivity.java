/*
 * Screen where the user types free-text feedback and sends it to the server. ButterKnife fills the
 * view fields in onCreate, and initViews ties the Post button's enabled state to whether the text
 * box has content; the Post button and the keyboard Done action both lead to btn_postClicked. That
 * method builds the request on the UI thread and runs the network call on a background thread. It
 * then returns to the UI thread through handler to show a toast and close the screen, whatever the
 * outcome.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.FeedBackBean;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;

import com.google.gson.Gson;
import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

public class FeedBackActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so runnables posted to it run there; the
     * worker thread uses it for toasts and finishing.
     */
    private Handler handler = new Handler();
    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.et_feed_back)
    EditText mEtFeedBack;

    @Bind(R.id.btn_post)
    Button mBtnPost;

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and initViews must follow bind because it uses the
        // bound fields.
        setContentView(R.layout.activity_feed_back);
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


    void initViews(){
        tvTitle.setText(R.string.title_activity_feed_back);
        itvLeft.setVisibility(View.VISIBLE);

        progressDialog = LoadingDialog.getInstance(this);
        progressDialog.setSpinnerStyle(0);

        mEtFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text, even only spaces, enables posting; clearing the box disables
                // it again.
                mBtnPost.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtFeedBack.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done submits only while the button is enabled, so an empty box can't be sent
                // from the keyboard; returning false for other actions leaves them to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && mBtnPost.isEnabled()) {
                    btn_postClicked();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked(){
      finish();
    }

    @OnClick(R.id.btn_post)
    void btn_postClicked(){
        progressDialog.setMessage("正在提交...");
        progressDialog.show();

        // The push client id is cached in AppPrefs; on first use it is fetched from PushManager
        // and stored so later posts reuse it.
        String geTuiID = AppPrefs.getInstance().getGeTuiId();
        if (TextUtils.isEmpty(geTuiID)) {
            geTuiID = PushManager.getInstance().getClientid(this);
            AppPrefs.getInstance().setGeTuiId(geTuiID);
        }
        FeedBackBean request = new FeedBackBean(mEtFeedBack.getText().toString(),0,geTuiID,2);
        final String json = new Gson().toJson(request);
        // The request is serialized on the UI thread and only the JSON string is handed to the
        // worker, which keeps the network call off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean baseBean = ApiClient.getInstance().feedBack(json);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every branch finishes the activity: a null response and an unsuccessful
                        // one both show the same short busy message, and only success shows the
                        // long thank-you toast.
                        if(baseBean!=null){
                            if(baseBean.isSuccess()){
                                Toast.makeText(FeedBackActivity.this,"感谢您提交的宝贵意见！", Toast.LENGTH_LONG).show();
                                FeedBackActivity.this.finish();
                            }else{
                                Toast.makeText(FeedBackActivity.this,"服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                                FeedBackActivity.this.finish();
                            }
                        }else{
                            Toast.makeText(FeedBackActivity.this,"服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            FeedBackActivity.this.finish();
                        }
                    }
                });
            }
        }).start();
    }
}
