/*
 * Confirmation dialog shown before submitting a test with unanswered questions. Cancel sends the
 * activity to the unanswered questions; submit calls one of two activity submit methods, chosen by
 * the mode given at construction.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;

public class TestSubmitDialog extends Dialog {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private int unansweredCount;
    private TestActivity activity;
    private int submitMode;

    public TestSubmitDialog(TestActivity activity, int unansweredCount, int submitMode) {
        super(activity, R.style.TipDialog);
        this.activity = activity;
        this.unansweredCount = unansweredCount;
        this.submitMode = submitMode;
    }

    @OnClick(R.id.btn_cancel)
    void close() {
        activity.goToUnanswered();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_test_submit);
        ButterKnife.bind(this);
        // %s prints the int count in decimal, so a count of 3 appears as 3 in the warning.
        tvTitle.setText(String.format("您有%s道题未作答，未作答试题将判为错误。确认提交？", unansweredCount));
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Only modes 6 and 8 do anything, and submit leaves the dialog open in either case.
        if (submitMode == 6) {
            activity.submitUpScore();
        } else if (submitMode == 8) {
            activity.submitMedical();
        }
    }
}
