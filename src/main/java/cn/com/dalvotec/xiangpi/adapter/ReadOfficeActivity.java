/*
 * Shows a document resource as swipeable preview pages and lets the user download its file.
 * onCreate binds the views, then loadIntentData reads the resource's title, level, id and
 * extension from the launching intent and calls fetchResources. fetchResources asks ApiClient for
 * the content and the file path on a worker thread, then posts back to the main thread to build
 * the pager or show a busy toast. The right button confirms and calls download, whose worker
 * thread sends progress and completion messages to messageHandler, which drives the progress bar
 * and the open-file dialog.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.ResourcesBean;
import cn.com.dalvotec.xiangpi.fragment.ResourcesFragment;
import cn.com.dalvotec.xiangpi.util.FileOpener;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ReadOfficeActivity extends FragmentActivity {

    @Bind(R.id.itvLeft)
    IconView mLeft;
    @Bind(R.id.itvRight)
    IconView mRight;
    @Bind(R.id.tvTitle)
    TextView mTitle;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.numberbar1)
    NumberProgressBar bnp;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;

    /**
     * These fields are filled from the launching intent in loadIntentData and later name the
     * request and the saved file.
     */
    private String title;
    private int eduLevel;
    private int resourceId;
    private String fileExt;
    /**
     * Set after the first hideLoading call so later calls post nothing.
     */
    private boolean loadingHidden;
    /**
     * Written by the fetch thread and read on the main thread in the download dialog; it stays
     * null until the fetch thread has run.
     */
    private volatile String downloadUrl;
    private BroadcastReceiver receiver;

    /**
     * Created during construction on the main thread with no looper argument, so its posts run on
     * the main thread and may touch views.
     */
    private Handler uiHandler = new Handler();
    /**
     * Message 1 carries a percent in arg1 for the progress bar; message 2 carries the saved file's
     * path in obj for the open dialog.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int progress = msg.arg1;
                        bnp.setProgress(progress);
                        break;
                    case 2:
                        String path = (String) msg.obj;
                        showOpenDialog(path);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);

        // Must follow setContentView and come before loadIntentData, which uses mLeft, mRight,
        // mTitle and loadLayout.
        ButterKnife.bind(this);

        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters when a receiver was set, since unregistering one that was never
        // registered throws.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void setupPager(final ResourcesBean resources) {
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                if (resources.isHasPreview()) {
                    // A preview shows at most 10 pages: a page size of 25 gives 10 pages, 4 gives
                    // 4, and a resource without a preview gets a single page.
                    return resources.getPageSize() > 10 ? 10 : resources.getPageSize();
                }
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                ResourcesFragment fragment = new ResourcesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("resources", resources);
                // Each page fragment gets the shared resource plus a 1-based page number, so
                // position 0 becomes page 1.
                bundle.putInt("index", position + 1);
                fragment.setArguments(bundle);
                return fragment;
            }
        });
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Missing extras default to 0 for the numeric ids and to null for the strings.
        eduLevel = intent.getIntExtra("eduLevel", 0);
        resourceId = intent.getIntExtra("id", 0);
        fileExt = intent.getStringExtra("ext");

        mLeft.setVisibility(View.VISIBLE);
        mRight.setText(R.string.E665);
        mRight.setTextSize(18);
        mRight.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        // Comparing from the literal keeps a missing extension from throwing; ppt resources get a
        // black loading background.
        if ("ppt".equals(fileExt)) {
            loadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        }
        fetchResources();
    }

    private void fetchResources() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both network calls finish before anything is posted, and downloadUrl is stored
                // even when the content request returns null.
                final ResourcesBean resources = ApiClient.getInstance().getResourceContent(eduLevel, resourceId);
                downloadUrl = ApiClient.getInstance().getResourceFilePath(eduLevel, resourceId);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resources != null) {
                            setupPager(resources);
                        } else {
                            Toast.makeText(ReadOfficeActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }).start();

    }

    public void hideLoading() {
        // The flag is set right after posting, before the runnable runs, so a second call in the
        // meantime still posts nothing.
        if (!loadingHidden) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadLayout.setVisibility(View.GONE);
                    // The pager fades in as the loading layout is removed.
                    pager.startAnimation(AnimationUtils.loadAnimation(ReadOfficeActivity.this, R.anim.fade_in));
                }
            });
            loadingHidden = true;
        }
    }

    /**
     * Called on the main thread from message 2 once download has written the whole file.
     */
    public void showOpenDialog(final String path) {
        Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
        bnp.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打开此文件？");
        builder.setPositiveButton("打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FileOpener.openFile(path, ReadOfficeActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public void setTitleTheme(boolean dark) {
        if (dark) {
            titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        } else {
            titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        }
    }

    /**
     * Fetches the file on a worker thread into the download folder (the download record lists it),
     * reporting progress (message 1) and the saved file (message 2) to messageHandler.
     */
    private void download(final Uri uri, final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The connection is opened from the parsed Uri's string form and is read in
                    // 8192-byte chunks.
                    URLConnection connection = new URL(uri.toString()).openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // getContentLength is -1 when the server sends no length, and then every
                        // progress message reports 0; with a known length, 4096 of 16384 bytes
                        // gives 25.
                        int total = connection.getContentLength();
                        messageHandler.obtainMessage(1, total > 0 ? done * 100 / total : 0, 0).sendToTarget();
                    }
                    out.close();
                    in.close();
                    // Sent only after both streams are closed, so the dialog opens a complete
                    // file.
                    messageHandler.obtainMessage(2, file.getPath()).sendToTarget();
                } catch (IOException e) {
                    // Any I/O failure deletes the partial file and sends no message 2, so no open
                    // dialog appears.
                    file.delete();
                }
            }
        }).start();
    }

    @OnClick(R.id.itvLeft)
    void left(){
        // The left icon closes this screen.
        finish();
    }

    @OnClick(R.id.itvRight)
    void right(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定下载此文件吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The volatile field is read once so the null check and the substring see the same
                // value.
                String fileUrl = downloadUrl;
                if (fileUrl == null) {
                    Toast.makeText(ReadOfficeActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String url = fileUrl.substring(1,fileUrl.length() - 1);
                Uri uri = Uri.parse(url);
                // The saved name is the title plus the extension, so title Lesson with ext doc is
                // written as Lesson.doc in AppConfig.downloadDir.
                download(uri, new File(AppConfig.downloadDir, title + "." + fileExt));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
