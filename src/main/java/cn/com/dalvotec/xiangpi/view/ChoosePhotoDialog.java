/*
 * Full-screen chooser that reports a tap on one of two options to an OnPositionClickListener as a
 * fixed code, then dismisses. layout1 reports 7001 and layout2 reports 7003; tapping layout only
 * dismisses.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.OnPositionClickListener;

public class ChoosePhotoDialog extends Dialog {

    /**
     * May be null; each option then just dismisses without reporting anything.
     */
    private OnPositionClickListener listener;

    public ChoosePhotoDialog(Context context, OnPositionClickListener listener) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.listener = listener;
    }

    @OnClick(R.id.layout1)
    void layout1() {
        if (listener != null)
            listener.onPositionClick(7001);
        dismiss();
    }

    @OnClick(R.id.layout2)
    void layout2() {
        if (listener != null)
            listener.onPositionClick(7003);
        dismiss();
    }

    @OnClick(R.id.layout)
    void layout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);
        // The window is forced to MATCH_PARENT in both directions after setContentView and before
        // binding. getWindow can return null, hence the check.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            //当window尺寸为MATCH_PARENT时，显示全屏
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        ButterKnife.bind(this);
    }
}
