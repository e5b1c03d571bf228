/*
 * Dialog for reporting a problem with a question: it shows the question's id and title, and on
 * submit builds an HTML message from a link to the question plus the typed description. The
 * message goes with the push client id into a FeedBackBean and is sent as JSON on a background
 * thread. The result is shown as a toast, and the dialog is closed on the thread that created it.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.FeedBackBean;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

public class SubmitErrorDialog extends Dialog {
    @Bind(R.id.tv_test_id)
    TextView mTvTestId;
    @Bind(R.id.tv_test_title)
    TextView mTvTestTitle;
    @Bind(R.id.et_desc)
    EditText mEtDesc;

    Context context;

    String testId;
    String testTitle;


    public SubmitErrorDialog(Context context, String testId, String testTitle) {
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.testId = testId;
        this.testTitle = testTitle;
    }

    private void showTestInfo() {
        mTvTestId.setText(testId);
        mTvTestTitle.setText(testTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_dialog);
        // Binding must follow setContentView because the views are looked up in that layout;
        // showTestInfo then relies on the bound views.
        ButterKnife.bind(this);
        showTestInfo();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // The test id fills both the link target and its text; the user's description follows
        // after a line break.
        StringBuilder sb = new StringBuilder("试题错误：" + String.format("<a href='http://www.quiz-bank.example/tiku/%1$s.html' target='_blank'>%1$s</a>", testId));
        sb.append("<br>").append("用户反馈：" + mEtDesc.getText().toString());

        String clientId = AppPrefs.getInstance().getGeTuiId();
        // The push client id is cached in preferences; when it is empty it is read from the push
        // SDK and stored, so the next submit reuses it.
        if (TextUtils.isEmpty(clientId)) {
            clientId = PushManager.getInstance().getClientid(context);
            AppPrefs.getInstance().setGeTuiId(clientId);
        }

        FeedBackBean feedBackBean = new FeedBackBean(sb.toString(), 0, clientId, 1);
        Gson gson = new Gson();
        final String json = gson.toJson(feedBackBean);

        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseBean response = ApiClient.getInstance().feedBack(json);
                // The handler was created with the dialog, so the toast and the dismiss run on the
                // thread that constructed it, not on the worker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response and a failed one show the same busy message, and the
                        // dialog closes in every case.
                        if (response != null) {
                            if (response.isSuccess()) {
                                Toast.makeText(context, "感谢您提交的宝贵意见！", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                        SubmitErrorDialog.this.dismiss();
                    }
                });
            }
        }).start();
    }

    private Handler handler = new Handler();
}
