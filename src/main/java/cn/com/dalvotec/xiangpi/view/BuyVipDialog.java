/*
 * Offers two actions, buying and binding a card, and each opens a screen and then dismisses the
 * dialog; the close icon and the surrounding layout only dismiss it. The static flag
 * AppConfig.pendingUpdate decides the screen: when it is true PayActivity or UserCardBindActivity
 * starts, otherwise SigninActivity does.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.PayActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.UserCardBindActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;

public class BuyVipDialog extends Dialog {

    Context context;

    public BuyVipDialog(Context context) {
        super(context, R.style.TipDialog);
        this.context = context;
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.layout)
    void layout() {
        dismiss();
    }

    @OnClick(R.id.btn_buy)
    void buy() {
        // The flag is read at click time, so a change made after the dialog is shown still takes
        // effect.
        if (AppConfig.pendingUpdate)
            context.startActivity(new Intent(context, PayActivity.class));
        else
            context.startActivity(new Intent(context, SigninActivity.class));
        dismiss();


    }

    @OnClick(R.id.btn_bind)
    void bind() {

        if (AppConfig.pendingUpdate)
            context.startActivity(new Intent(context, UserCardBindActivity.class));
        else
            context.startActivity(new Intent(context, SigninActivity.class));

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_vip_type);
        ButterKnife.bind(this);
    }
}
