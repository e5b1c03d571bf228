/*
 * Full-screen activity that runs a camera flow inside one fragment container. It opens on the
 * preview fragment, and showCropFragment swaps in the crop fragment on the back stack.
 * openRecognize passes an upload file to RecognizeActivity and closes this activity. photoPath is
 * held here through a public getter and setter, and openRecognize reads it. cropFragmentShown
 * decides whether back pops the crop step or leaves the activity.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.CameraPreviewFrag;
import cn.com.dalvotec.xiangpi.fragment.CropImageFrag;

import com.baidu.mobstat.StatService;

import java.io.File;

/**
 * Camera
 */
public class CameraActivity extends BaseActivity {
    private String photoPath;//照片路径
    private CameraPreviewFrag previewFragment = null;// 预览
    private CropImageFrag cropFragment = null;// 切取
    /**
     * True only while the crop fragment is on top. showCropFragment sets it and onBackPressed
     * clears it.
     */
    private boolean cropFragmentShown = false;

    /**
     * 拍照页面
     */
    private void showPreviewFragment() {
        // A fresh preview fragment replaces the container without a back-stack entry, so back from
        // the preview is never a fragment pop.
        previewFragment = new CameraPreviewFrag();
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, previewFragment).commit();
    }

    /**
     * 获取拍摄照片路径
     */
    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * 设置拍摄照片路径
     */
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void finishWithFade() {
        finish();
        // Called after finish() so that the closing animation is a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 开始识别
     */
    public void openRecognize(String uploadFile) {
        // photoPath must have been set through setPhotoPath before this call, because File's
        // constructor throws on a null path. The captured file is deleted, and only uploadFile
        // travels on to RecognizeActivity.
        File file = new File(photoPath);
        if (file.exists()) {
            file.delete();
        }

        Intent intent = new Intent(this, RecognizeActivity.class);
        intent.putExtra("uploadFile", uploadFile);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 打开剪切页面
     */
    public void showCropFragment() {
        // The crop fragment is created once and reused on later calls.
        if (cropFragment == null) {
            cropFragment = new CropImageFrag();
        }
        FragmentTransaction transition = getFragmentManager().beginTransaction();
        transition.replace(R.id.fragment_container, cropFragment);
        transition.addToBackStack(null);// 添加到返回栈
        transition.commit();

        cropFragmentShown = true;
    }

    @Override
    public void onBackPressed() {
        // While crop is showing, the default handling pops the crop transaction and returns to the
        // preview. Otherwise the activity closes with a fade.
        if (cropFragmentShown) {
            cropFragmentShown = false;
            super.onBackPressed();
        } else {
            finishWithFade();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);

        showPreviewFragment();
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
