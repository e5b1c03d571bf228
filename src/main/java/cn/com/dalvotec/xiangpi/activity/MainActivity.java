/*
 * Builds the home screen as a tab host of four fragments and handles in-app updates and exit.
 * onCreate binds the tab host and calls initTabs, which starts a background update check, adds one
 * tab per fragment class with an icon and caption from the parallel arrays, and selects the tab
 * named in the intent. When the server reports a newer version code, a dialog offers the update.
 * Accepting it enqueues a Wi-Fi-only download, and a receiver installs the file on completion if
 * its package name and signatures match this app. Back must be pressed twice within two seconds to
 * exit.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.UpdateBean;
import cn.com.dalvotec.xiangpi.fragment.DiscoveryFragment;
import cn.com.dalvotec.xiangpi.fragment.ExamFragment;
import cn.com.dalvotec.xiangpi.fragment.HomeFragment;
import cn.com.dalvotec.xiangpi.fragment.UserFragment;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.MyFragmentTabHost;

import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The app home screen
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.tabHost)
    MyFragmentTabHost mTabHost;

    /**
     * Main-thread handler; the update check posts its dialog through it because dialogs must be
     * shown on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * fragmentArray, mImageViewArray and mTextViewArray are read by the same index, so all three
     * must keep the same length and order: index 0 is the home tab and 3 the user tab.
     */
    private Class fragmentArray[] = {HomeFragment.class, ExamFragment.class, DiscoveryFragment.class, UserFragment.class};
    private int mImageViewArray[] = {R.drawable.tab_home, R.drawable.tab_exam, R.drawable.tab_discovery, R.drawable.tab_user};
    private String mTextViewArray[] = {"", "", "", ""};

    /**
     * Set by downloadApk and unregistered in onDestroy.
     */
    private BroadcastReceiver downloadReceiver;

    private long lastBackPressTime = 0;// 记录返回键最后按下时间,用以2s内连续按两次返回键退出

    private void initTabs() {
        checkUpdate();
        // The tab to open on start; 0 when the intent carries no index extra.
        int index = getIntent().getIntExtra("index", 0);
        //绑定Fragment容器
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fragmentLayout);
        //去掉Tab间分割线
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Tabs are added in array order, so tab i shows fragmentArray[i] with the icon and caption
        // at the same index.
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec spec = mTabHost.newTabSpec(mTextViewArray[i]).setIndicator(createTabView(i));
            mTabHost.addTab(spec, fragmentArray[i], null);
        }
        // Selected only after all tabs exist, since setCurrentTab addresses tabs by position.
        selectTab(index);
    }

    /**
     * True between onStart and onStop; it is static so other code can read it without a reference
     * to the activity.
     */
    public static boolean isForeground= false;
    /**
     * 安装apk文件
     *
     * @param context
     * @param apkFile
     */
    public static void installApk(Context context, File apkFile) {
        // NEW_TASK lets the method start the installer even when it is given a context that is not
        // an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // "com.dalvotec.app"即是在清单文件中配置的authorities
            data = FileProvider.getUriForFile(context, "com.dalvotec.app", apkFile);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // From Android 7.0 on, a content URI from the FileProvider is used, since handing file
            // URIs to other apps is refused there; older versions accept this plain file URI.
            data = Uri.fromFile(apkFile);
        }
        // The MIME type marks the data as an APK, so the system package installer handles it.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    //安装包须与当前应用包名相同且签名一致
    private static boolean hasSameSignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        // Reads the downloaded file's package info without installing it; an unreadable archive
        // comes back null.
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects the file if it cannot be parsed, carries no signatures, or names a package other
        // than this one.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) return false;
            // Compares the signatures as sets, so their order does not matter, but both sides must
            // hold exactly the same ones.
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the result is treated as a mismatch.
            return false;
        }
    }

    //更新提示
    private void showUpdateDialog(final UpdateBean updateBean) {
        // The positive button starts the download; the negative button has no listener and only
        // dismisses the dialog.
        AlertDialog builder = new AlertDialog.Builder(MainActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(updateBean.getVersionName() + "")
                .setIcon(R.drawable.icon)
                .setMessage(updateBean.getMessage())
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(MainActivity.this, "正在下载最新安装包...", Toast.LENGTH_SHORT).show();
                        downloadApk(updateBean.getDownloadUrl());
                    }
                })
                .setNegativeButton("", null).create();
        builder.show();
    }

    private View createTabView(final int index) {
        // Inflated without a parent; the tab widget attaches the view when the tab is added.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tabIndicatorIcon);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.tabIndicatorCaption);
        textView.setText(mTextViewArray[index]);
        return view;
    }

    //检查更新
    private void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread because it makes a network request; a null result skips
                // the update silently.
                final UpdateBean updateBean = ApiClient.getInstance().getAppUpdate(0);
                if (updateBean != null) {
                    int localVersion = CommonUtils.getVersionCode(getApplicationContext());
                    // Only a strictly newer version code prompts: remote 12 against local 10 shows
                    // the dialog, while 10 against 10 does not.
                    if (updateBean.getVersionCode() > localVersion) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(updateBean);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    //切换到指定Tab
    public void selectTab(int index) {
        mTabHost.setCurrentTab(index);
    }

    //开始下载
    public void downloadApk(String urlStr) {
        DownloadManager downloadManager = (DownloadManager)this.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri url = Uri.parse(urlStr);
        DownloadManager.Request request = new DownloadManager.Request(url);
        // Downloads only over Wi-Fi, so on mobile data the request stays queued.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

        // A fixed destination under AppConfig.externalRootDir; any earlier copy is deleted first,
        // so the file found on completion comes from this download.
        final File apkFile = new File(AppConfig.externalRootDir + "/xiangpi.apk");
        if(apkFile.exists()){
            apkFile.delete();
        }
        Uri apkUri = Uri.fromFile(apkFile);

        // The destination is set only when external storage is mounted. Otherwise DownloadManager
        // picks its own location, and the receiver's exists check on apkFile decides whether an
        // install is attempted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            request.setDestinationUri(apkUri);   //设置下载文件保存的路径
        }
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The receiver captures the id returned here, so it reacts only to this download's
        // completion broadcast.
        final long downloadId = downloadManager.enqueue(request);
        IntentFilter intFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the extra is missing, and no enqueued id equals that.
                long refId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if(downloadId==refId){
                    if (apkFile.exists()){
                        // A file that fails the package and signature check is deleted instead of
                        // installed.
                        if (hasSameSignature(MainActivity.this, apkFile)) {
                            installApk(MainActivity.this, apkFile);
                        } else {
                            apkFile.delete();
                        }
                    }
                }
            }
        };
        registerReceiver(downloadReceiver, intFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if this activity started a download.
        if(downloadReceiver!=null)this.unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press, or one made more than 2000 ms after the last, only warns and
            // records the time; since the field starts at 0, the first press always warns. A
            // second press within 2000 ms, for example 1500 ms later, ends the app.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                // Also finishes PayActivity's static instance, if one exists, before System.exit
                // ends the process.
                if(PayActivity.instance!=null)PayActivity.instance.finish();
                System.exit(0);
            }
            // Both presses are consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set and cleared with the visible lifecycle (onStart and onStop), not with resume and
        // pause.
        isForeground= true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground= false;
    }
}
