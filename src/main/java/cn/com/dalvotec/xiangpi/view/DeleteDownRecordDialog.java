/*
 * Confirmation dialog that deletes downloaded files from AppConfig.downloadDir on the UI thread,
 * either one named file or the directory's direct entries. Each button finishes by posting a
 * ValueHolder on EventBus and dismissing the dialog. For a single file the holder carries the
 * constructor's type, and for delete-all it carries -1.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppConfig;

import de.greenrobot.event.EventBus;

import java.io.File;

public class DeleteDownRecordDialog extends Dialog{

    Context context;
    String fileName;
    int type;

    public DeleteDownRecordDialog(Context context, String fileName, int type) {
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.fileName = fileName;
        this.type = type;
    }

    @OnClick(R.id.tv_all_delete)
    void all_delete(){
        // listFiles returns null when the path is not a readable directory, so the null check
        // skips the loop instead of throwing. Only the directory's entries are deleted; the
        // directory itself is kept.
        File file = new File(AppConfig.downloadDir);
        if(file.exists()) {
            File[] subFiles = file.listFiles();
            if(subFiles != null && subFiles.length > 0) {
                for(File file1 : subFiles) {
                    file1.delete();
                }
            }
        }
        //发送事件
        EventBus.getDefault().post(new ValueHolder(-1));
        dismiss();
    }

    @OnClick(R.id.tv_delete)
    void delete(){
        //删除文件
        File file = new File(AppConfig.downloadDir+"/"+fileName);
        // The existence check means an unknown fileName silently does nothing, but the event is
        // still posted.
        if(file.exists()){
            file.delete();
        }
        //发送事件
        EventBus.getDefault().post(new ValueHolder(type));
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);
        ButterKnife.bind(this);
    }
}
