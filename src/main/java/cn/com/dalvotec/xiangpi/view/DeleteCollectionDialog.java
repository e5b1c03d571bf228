/*
 * Confirmation dialog for removing saved items, either one item or every item of one category.
 * Each button starts a background thread that makes a blocking ApiClient request, posts the result
 * to EventBus and then dismisses the dialog. The constructor's type decides which request argument
 * and which event class are used. The event's second value is the list position for a single
 * delete and -1 for a delete-all, so the subscriber can tell the two apart.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.event.BeanOrder;
import cn.com.dalvotec.xiangpi.event.BeanQuantity;
import cn.com.dalvotec.xiangpi.event.BeanSequence;
import cn.com.dalvotec.xiangpi.bean.BaseBean;

import de.greenrobot.event.EventBus;

/**
 * 删除收藏Dialog
 */
public class DeleteCollectionDialog extends Dialog {

    /**
     * Chosen once in the constructor and read by both button handlers; it is never changed
     * afterwards.
     */
    private int type;
    /**
     * Server id of the one item to remove; only delete() uses it.
     */
    private int itemId;
    /**
     * Row index passed back in the event so the subscriber can update that row; only delete() uses
     * it.
     */
    private int position;

    /**
     * type selects both the request and the event class: 1 BeanSequence, 2 BeanQuantity, 3
     * BeanOrder. Any other value makes both buttons do nothing and leaves the dialog open.
     */
    public DeleteCollectionDialog(Context context, int itemId, int position, int type) {
        super(context, R.style.DeleteDialogStyle);
        this.itemId = itemId;
        this.position = position;
        this.type = type;
    }
    @OnClick(R.id.tv_all_delete)
    void all_delete(){
        // The request blocks, so it runs on a new thread. For example, type 2 calls
        // deleteCollect(2) and posts BeanQuantity(result, -1).
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1:
                        BaseBean baseBean4 = ApiClient.getInstance().deleteCollect(1);
                        EventBus.getDefault().post(new BeanSequence(baseBean4, -1));
                        dismiss();
                        break;
                    case 2:
                        BaseBean baseBean5 = ApiClient.getInstance().deleteCollect(2);
                        EventBus.getDefault().post(new BeanQuantity(baseBean5, -1));
                        dismiss();
                        break;
                    case 3:
                        BaseBean baseBean6 = ApiClient.getInstance().deleteCollect(3);
                        EventBus.getDefault().post(new BeanOrder(baseBean6, -1));
                        dismiss();
                        break;
                }
            }
        }).start();
    }

    @OnClick(R.id.tv_delete)
    void delete(){
        // With type 3, itemId 15 and position 4, this calls deleteFavoriteById(15) and posts
        // BeanOrder(result, 4). All three cases send the same request and differ only in the event
        // class.
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1:
                        BaseBean baseBean = ApiClient.getInstance().deleteFavoriteById(itemId);
                        EventBus.getDefault().post(new BeanSequence(baseBean, position));
                        dismiss();
                        break;
                    case 2:
                        BaseBean baseBean2 = ApiClient.getInstance().deleteFavoriteById(itemId);
                        EventBus.getDefault().post(new BeanQuantity(baseBean2, position));
                        dismiss();
                        break;
                    case 3:
                        BaseBean baseBean3 = ApiClient.getInstance().deleteFavoriteById(itemId);
                        EventBus.getDefault().post(new BeanOrder(baseBean3, position));
                        dismiss();
                        break;
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_collection_dialog);
        // Binding must follow setContentView, because the click targets are looked up in the
        // dialog's content view.
        ButterKnife.bind(this);
    }
}
