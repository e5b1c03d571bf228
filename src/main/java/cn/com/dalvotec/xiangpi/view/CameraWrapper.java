/*
 * Adapts a single android.hardware.Camera to CameraApi, forwarding each call to it. open() is the
 * only way to build one; startPreview must run before pictures are taken, and release ends use of
 * the instance.
 */
package cn.com.dalvotec.xiangpi.view;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraWrapper implements CameraApi {
    private Camera camera;
    private int cameraId;

    private CameraWrapper(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    public static final CameraApi open() {
        // The no-argument Camera.open() opens the first back-facing camera and throws at runtime
        // if it is unavailable; the id is recorded as 0.
        return new CameraWrapper(Camera.open(), 0);
    }


    @Override
    public PhotoTaker startPreview(SurfaceHolder previewSurface) throws IOException {

        if (previewSurface == null)
            throw new NullPointerException("You cannot start preview without a preview surface");

        // The surface has to be attached before the preview starts, or the frames have nowhere to
        // draw.
        camera.setPreviewDisplay(previewSurface);
        camera.startPreview();

        return new CameraPhotoTaker(this);
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        camera.setDisplayOrientation(orientation);
    }

    @Override
    public void autoFocus(Camera.AutoFocusCallback cb) {
        camera.autoFocus(cb);
    }

    @Override
    public void setParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }

    @Override
    public void release() {
        try {
            // The null check and reset let release run more than once; after it the forwarding
            // methods fail and getCamera returns null.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
    }

    @Override
    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }


    @Override
    public Camera getCamera() {
        return camera;
    }
}
