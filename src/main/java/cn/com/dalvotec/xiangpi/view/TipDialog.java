/*
 * Notice dialog that uses the tip_dialog layout; its only action, the OK button, dismisses it.
 * Binding runs after setContentView so that the button exists.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;

public class TipDialog extends Dialog {
    Context context;

    public TipDialog(Context context) {
        super(context, R.style.TipDialog);
        this.context = context;
    }

    @OnClick(R.id.btn_ok)
    void ok() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog);
        ButterKnife.bind(this);
    }
}
