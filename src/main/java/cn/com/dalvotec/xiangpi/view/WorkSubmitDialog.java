/*
 * Confirmation dialog for finishing work: the close icon, the cancel button and the view with id
 * layout dismiss it, while submit dismisses it and then calls the activity's finishWork.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;

public class WorkSubmitDialog extends Dialog {
    private TestActivity activity;

    public WorkSubmitDialog(TestActivity activity) {
        super(activity, R.style.TipDialog);
        this.activity = activity;
    }

    @OnClick({R.id.btn_cancel, R.id.iv_close, R.id.layout})
    void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_submit);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        // The dialog is dismissed first, so it is already closing when finishWork runs.
        dismiss();
        activity.finishWork();
    }
}
