/*
 * Confirmation dialog for clearing recognition search records, either a single record by searchId
 * or every record under keyword. Each button starts a thread that resolves the push client id,
 * calls ApiClient, posts a SearchDeleteEvent and dismisses the dialog. Every event carries
 * keyword, so the subscriber can tell which list it belongs to. The position is the row index for
 * a single delete and -1 for a clear-all.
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
import cn.com.dalvotec.xiangpi.event.SearchDeleteEvent;
import cn.com.dalvotec.xiangpi.bean.BaseBean;

import com.igexin.sdk.PushManager;

import de.greenrobot.event.EventBus;

public class DeleteSearchDialog extends Dialog {

    private int keyword;
    private int searchId;
    private int position;
    private Context context;

    public DeleteSearchDialog(Context context, int keyword, int searchId, int position) {
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.position = position;
        this.searchId = searchId;
        this.keyword = keyword;
    }

    @OnClick(R.id.tv_all_delete)
    void all_delete() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the cached client id first and falls back to PushManager only when the
                // cache is empty. The fetched value is stored back into AppPrefs.
                String geTuiId = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(geTuiId)) {
                    geTuiId = PushManager.getInstance().getClientid(context);
                    AppPrefs.getInstance().setGeTuiId(geTuiId);
                }
                BaseBean baseBean = ApiClient.getInstance().clearRecognizeTest(keyword, geTuiId);
                EventBus.getDefault().post(new SearchDeleteEvent(baseBean, -1, keyword));
                dismiss();
            }
        }).start();
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String geTuiId = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(geTuiId)) {
                    geTuiId = PushManager.getInstance().getClientid(context);
                }
                // Deletes only the record whose id is searchId. keyword is still put into the
                // event.
                BaseBean baseBean = ApiClient.getInstance().clearRecognizeTestById(searchId, geTuiId);
                EventBus.getDefault().post(new SearchDeleteEvent(baseBean, position, keyword));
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
