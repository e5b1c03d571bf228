/*
 * Shows a live camera preview with tap-to-focus, a three-state flash toggle, photo capture and a
 * gallery picker, then gives the chosen image path to CameraActivity and asks it to show the crop
 * screen. onActivityCreated binds the views and calls setupCamera, which only registers callbacks.
 * The camera is opened and configured when the surface is created and released when it is
 * destroyed, so camera is null outside that window and each camera action checks it first. A
 * touch-down records the tap point, and the click that follows runs cameraClicked.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.CameraActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.util.BitmapUtils;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.util.SoundPlayer;
import cn.com.dalvotec.xiangpi.view.CameraApi;
import cn.com.dalvotec.xiangpi.view.CameraWrapper;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.List;

public class CameraPreviewFrag extends Fragment {
    @Bind(R.id.auto_focus)
    FrameLayout auto_focus;
    @Bind(R.id.auto_focus_circle)
    View auto_focus_circle;
    @Bind(R.id.camera)
    SurfaceView cameraView;
    @Bind(R.id.btn_flash_light)
    IconView btn_flash_light;

    private SurfaceHolder surfaceHolder;
    private CameraApi camera;
    /**
     * Set by startPreview in surfaceCreated and null until then, so a picture cannot be taken
     * before the preview is running.
     */
    private CameraApi.PhotoTaker cameraSession;
    /**
     * The flash button advances this 0 to 1 to 2 and back to 0, and each surfaceCreated applies it
     * again.
     */
    private int flashMode = 0;// 0:auto  1:torch  2:off
    /**
     * Last touch-down point in cameraView coordinates. A value of 0 means no tap yet, so
     * cameraClicked falls back to the screen centre.
     */
    private int focusX, focusY;
    /**
     * True from the start of an autoFocus request until its callback runs.
     */
    private boolean focusing = false;
    /**
     * Bound to the looper of the thread that builds the fragment; resetFocusIndicator posts view
     * changes through it.
     */
    private Handler handler = new Handler();
    private SoundPlayer soundPlayer;

    /**
     * Switches to auto flash only when a camera is open, the device reports supported flash modes
     * that include auto, and auto is not already set. Otherwise the parameters are left as they
     * are, so a device that reports no flash modes is unaffected.
     */
    private void applyAutoFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                String flashMode = parameters.getFlashMode();
                if (supportedFlashModes != null) {
                    if (!Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode)) {
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            camera.setParameters(parameters);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same guarded pattern as applyAutoFlash, for torch mode.
     */
    private void applyTorch() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                String flashMode = parameters.getFlashMode();
                if (supportedFlashModes != null) {
                    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(parameters);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same guarded pattern as applyAutoFlash, for flash off.
     */
    private void applyFlashOff() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                String flashMode = parameters.getFlashMode();
                if (supportedFlashModes != null) {
                    if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a Uri to a file path by querying the MediaStore DATA column and reading the first
     * row. It returns an empty string when the resolver gives no cursor and null when the cursor
     * has no rows. The cursor is closed on both paths where it exists.
     */
    public String getPathFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // DATA column.
                String picturePath = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
                cursor.close();
                return picturePath;
            }
            cursor.close();
        } else {

            return "";
        }
        return null;
    }

    /**
     * Must run after the views are bound, because it reads cameraView.
     */
    void setupCamera() {
        // Gets the shared sound player so the focus and shutter callbacks can play sounds.
        soundPlayer = SoundPlayer.getInstance(getActivity());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Cleared so that capture stays disabled until a new preview session starts.
        cameraSession = null;
        surfaceHolder = cameraView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Any failure while opening or configuring the camera, such as a denied
                // permission, lands in the catch. The catch shows a toast and a confirm dialog
                // whose intent opens this app's system details settings page.
                try {
                    camera = CameraWrapper.open();
                    // Rotates the preview 90 degrees for portrait display.
                    camera.setDisplayOrientation(90);
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setPictureFormat(PixelFormat.JPEG);
                    // Sets JPEG quality through the raw parameter key, 85 on the 0 to 100 scale.
                    parameters.set("jpeg-quality", 85);
                    // Uses 1920x1080 only when the device lists that exact size; otherwise the
                    // camera's current picture size stays.
                    for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                        if (size.width == 1920 && size.height == 1080) {
                            parameters.setPictureSize(1920, 1080);
                            break;
                        }
                    }
                    camera.setParameters(parameters);
                    cameraSession = camera.startPreview(holder);

                    // Starts a focus as soon as the preview runs. With no tap recorded, focusX is
                    // still 0, so the indicator is placed at the screen centre.
                    cameraClicked();
                    // Applies the stored flashMode to the newly opened camera, so a mode chosen
                    // before the surface was recreated carries over.
                    if (flashMode == 1) {
                        applyTorch();
                    } else if (flashMode == 2) {
                        applyFlashOff();
                    } else {
                        applyAutoFlash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "无法打开相机，请检查权限", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", "cn.com.dalvotec.xiangpi", null));
                    CommonUtils.showConfirmDialog(getActivity(), "无权限", "立即前往设置权限?", "确定", "取消", intent);
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releases the camera and nulls the field so later clicks see no camera. Errors
                // during release are only logged.
                try {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Records the touch-down point for the next focus. Returning false lets the event go on,
        // so the view's click handling still fires and calls cameraClicked.
        cameraView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        focusX = (int) event.getX();
                        focusY = (int) event.getY();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Called from the autofocus callback after focusing is cleared. Posting through handler runs
     * the alpha change on the handler's looper thread.
     */
    void resetFocusIndicator() {
        if (!focusing)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    auto_focus.setAlpha(0);
                }
            });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come before setupCamera, which uses cameraView.
        ButterKnife.bind(this, getView());

        setupCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 7004 is the request code that btn_select_galleryClicked passes when it starts the
        // picker.
        if (requestCode == 7004 && resultCode == Activity.RESULT_OK) {
            CameraActivity cameraActivity = (CameraActivity) getActivity();
            String path = data.getData().getPath();
            // A file Uri whose path ends in .jpg is used as is. Other Uris go through MediaStore,
            // which may give "" or null.
            if ("file".equals(data.getData().getScheme()) && (path.endsWith(".jpg")||path.endsWith(".JPG"))) {
                cameraActivity.setPhotoPath(path);
            } else {
                cameraActivity.setPhotoPath(getPathFromUri(data.getData()));
            }
            cameraActivity.showCropFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes are reported in pairs to the statistics library for this page.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        CameraActivity cameraActivity = (CameraActivity) getActivity();
        // The null check covers a click that arrives after the fragment is detached.
        if (cameraActivity != null) cameraActivity.finishWithFade();
    }

    @OnClick(R.id.btn_flash_light)
    void btn_flash_lightClicked() {
        // Cycles auto, torch, off and back to auto, updating the icon text and the camera
        // parameters together. Clicks are ignored while no camera is open, so the mode and the
        // icon do not change.
        if (camera != null) {
            switch (flashMode) {
                case 0:
                    flashMode = 1;
                    btn_flash_light.setText(R.string.E630);
                    applyTorch();
                    break;
                case 1:
                    flashMode = 2;
                    btn_flash_light.setText(R.string.E62D);
                    applyFlashOff();
                    break;
                case 2:
                    flashMode = 0;
                    btn_flash_light.setText(R.string.E632);
                    applyAutoFlash();
                    break;
            }
        }
    }

    @OnClick(R.id.btn_select_gallery)
    void btn_select_galleryClicked() {
        try {
            // The picked image comes back to onActivityResult under request code 7004.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");// 设置为图片格式的Content
            intent.putExtra("output", Uri.parse(AppConfig.photosDir + "/temp.jpg"));//保存位置
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式

            startActivityForResult(intent, 7004);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "您的手机无相册功能", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_take_picture)
    void btn_take_pictureClicked() {
        // Does nothing until a preview session exists.
        if (cameraSession != null) {
            cameraSession.takePicture2(CameraApi.CaptureOptions.create()
                    .setJpegCallback(new CameraApi.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, CameraApi.PhotoTaker taker) {
                            CameraActivity cameraActivity = (CameraActivity) getActivity();
                            cameraActivity.setPhotoPath(BitmapUtils.saveBytes(data));
                            cameraActivity.showCropFragment();
                        }
                    }).setShutterCallback(new CameraApi.ShutterCallback() {
                        @Override
                        public void onShutter() {
                            // Plays the click sound at the shutter moment.
                            soundPlayer.play(SoundPlayer.cameraClickSoundId);
                        }
                    }));
        }
    }

    @OnClick(R.id.camera)
    void cameraClicked() {
        if (camera != null) {
            camera.cancelAutoFocus();
            // Falls back to the screen centre when no touch has been recorded. For example, a
            // 1080x1920 display gives focusX 540 and focusY 960.
            if (focusX == 0) {
                Point p = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(p);
                focusX = p.x / 2;
                focusY = p.y / 2;
            }
            // Shifts the frame up and left by 60dp in pixels. If dpToPx gives 180, a tap at (540,
            // 960) puts the frame's corner at (360, 780).
            int pxOffset = CommonUtils.dpToPx(getActivity(), 60);
            auto_focus.setX(focusX - pxOffset);
            auto_focus.setY(focusY - pxOffset);
            // Cleared so the circle shows as selected only after this focus succeeds.
            auto_focus_circle.setSelected(false);
            Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.camera_auto_focus);
            animator.setTarget(auto_focus_circle);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Shows the frame as the animation begins; resetFocusIndicator hides it again
                    // after focusing.
                    auto_focus.setAlpha(1);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            focusing = true;
            // The callback clears focusing. On success it plays the focus sound and marks the
            // circle selected. In every case it then hides the indicator.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    focusing = false;
                    if (success) {
                        soundPlayer.play(SoundPlayer.cameraFocusSoundId);
                        auto_focus_circle.setSelected(true);
                    }
                    resetFocusIndicator();
                }
            });
        }
    }
}
