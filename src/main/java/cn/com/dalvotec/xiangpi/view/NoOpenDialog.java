/*
 * Shows a given school name in a dialog with the TipDialog style, and dismisses the dialog when
 * the close icon or the layout view is clicked. The content view, binding and text are all set up
 * in onCreate, so tv_schoolName stays null until the dialog is first shown.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;

public class NoOpenDialog extends Dialog{
    @Bind(R.id.schoolName)
    TextView tv_schoolName;
    private String schoolName;

    public NoOpenDialog(Context context, String schoolName) {
        super(context, R.style.TipDialog);
        // Kept until onCreate, where the text view first exists.
        this.schoolName = schoolName;
    }

    @OnClick({R.id.iv_close})
    void close(){
        dismiss();
    }

    @OnClick({R.id.layout})
    void layout(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_open);
        ButterKnife.bind(this);
        // A null or empty name shows blank text.
        tv_schoolName.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
    }
}
