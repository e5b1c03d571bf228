/*
 * Confirmation dialog for removing stored error tests, either the one identified by subject and
 * detail, or all of them. Each handler runs on a worker thread: it resolves the push client id,
 * calls deleteErrorTests, posts a BeanPosition on EventBus and dismisses the dialog. The position
 * in the event is the constructor's row for a single delete and -1 for a delete-all.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.event.BeanPosition;
import cn.com.dalvotec.xiangpi.bean.BaseBean;

import com.igexin.sdk.PushManager;

import de.greenrobot.event.EventBus;

public class DeleteErrorTestDialog extends Dialog{

    Context context;
    String subject;
    String detail;
    int position;

    public DeleteErrorTestDialog(Context context, String subject, String detail, int position) {
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.subject = subject;
        this.detail = detail;
        this.position = position;
    }

    @OnClick(R.id.tv_all_delete)
    void all_delete(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The push client id is cached in AppPrefs. When it is empty it is fetched from
                // PushManager and saved, so later requests read it from the preference.
                String geTuiId = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(geTuiId)) {
                    geTuiId = PushManager.getInstance().getClientid(context);
                    AppPrefs.getInstance().setGeTuiId(geTuiId);
                }
                // The first argument is 0 here and the subject and detail are the placeholders
                // "0". delete() instead passes 1 with the real values.
                BaseBean bean = ApiClient.getInstance().deleteErrorTests(0, "0", "0", geTuiId);
                EventBus.getDefault().post(new BeanPosition(bean, -1));
                dismiss();
            }
        }).start();
    }

    @OnClick(R.id.tv_delete)
    void delete(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String geTuiId = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(geTuiId)) {
                    geTuiId = PushManager.getInstance().getClientid(context);
                    AppPrefs.getInstance().setGeTuiId(geTuiId);
                }
                // Sends the subject and detail given to the constructor together with the resolved
                // client id.
                BaseBean bean = ApiClient.getInstance().deleteErrorTests(1, subject, detail, geTuiId);
                EventBus.getDefault().post(new BeanPosition(bean, position));
                dismiss();
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);
        ButterKnife.bind(this);
    }
}
