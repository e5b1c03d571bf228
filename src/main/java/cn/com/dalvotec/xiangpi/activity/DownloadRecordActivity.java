/*
 * Lists the files found in the download directory and reacts to delete and clear events from the
 * event bus. onCreate registers with EventBus, then initList fills the file list and hands it to
 * DownloadRecordAdapter. onEventMainThread later tells the adapter to drop one entry or all of
 * them, and onDestroy unregisters.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.DownloadRecordAdapter;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.ValueHolder;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName DownloadRecordActivity
 * @Description 下载记录
 */

public class DownloadRecordActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private DownloadRecordAdapter adapter;
    /**
     * The adapter receives this same list instance.
     */
    private List<File> files = new ArrayList<>();

    private void initList() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("下载记录");

        File dir = new File(AppConfig.downloadDir);
        // The empty view is shown when the directory is missing, cannot be listed (null) or has no
        // entries. Only direct children are listed, not nested files.
        if (dir.exists()) {
            File[] fileArray = dir.listFiles();
            if (fileArray == null || fileArray.length <= 0) {
                setEmptyVisible(true);
            } else {
                files.addAll(Arrays.asList(fileArray));
            }
        } else {
            setEmptyVisible(true);
        }
        // The adapter is created even when the list is empty, so later events always have an
        // adapter to act on.
        adapter = new DownloadRecordAdapter(this, files);
        listView.setAdapter(adapter);
    }

    public void setEmptyVisible(boolean isVisible) {
        emptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_record);
        ButterKnife.bind(this);
        // Guarded so that a second register call for the same subscriber is skipped.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called by EventBus on the main thread for each posted ValueHolder: -1 clears every entry,
     * and any other value is the position to remove.
     */
    public void onEventMainThread(ValueHolder valueHolder){
        int index = valueHolder.getValue();
        if(index == -1){
            adapter.clear();
            Toast.makeText(DownloadRecordActivity.this, "清空成功!", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(DownloadRecordActivity.this,"删除成功!",Toast.LENGTH_SHORT).show();
            adapter.removeFile(index);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
