/*
 * Share menu whose buttons call back into the hosting DiscoverDetailActivity. share_wx and
 * share_pyq both call shareToWeChat, with false and true, and share_qq calls shareToQq. The share
 * buttons leave the dialog open; only layout3 dismisses it.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.DiscoverDetailActivity;

public class ChooseShareDialog extends Dialog {

    /**
     * Must be a DiscoverDetailActivity; any other context makes the share handlers throw
     * ClassCastException.
     */
    private Context context;

    public ChooseShareDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_share);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.share_wx)
    void wx() {
        ((DiscoverDetailActivity) context).shareToWeChat(false);
    }

    @OnClick(R.id.share_pyq)
    void pyq() {
        ((DiscoverDetailActivity) context).shareToWeChat(true);
    }

    @OnClick(R.id.share_qq)
    void qq() {
        ((DiscoverDetailActivity) context).shareToQq();
    }

    @Override
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }
}
