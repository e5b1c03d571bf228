/*
 * Wraps the platform camera behind an interface: startPreview attaches a preview surface, starts
 * the preview and hands back a PhotoTaker, which captures images using the callbacks collected in
 * a CaptureOptions. Calls for parameters, focus, orientation and release pass through to the
 * underlying Camera, which getCamera also exposes. startPreview has to be called before any
 * capture.
 */
package cn.com.dalvotec.xiangpi.view;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface CameraApi {
    public interface PictureCallback {
        /**
         * Receives the image bytes together with the taker rather than the Camera, so a handler
         * can take another picture without touching the Camera directly.
         */
        void onPictureTaken(byte[] data, PhotoTaker camera);
    }

    public interface ShutterCallback {
        void onShutter();
    }

    /**
     * Takes pictures once the preview has been started
     */
    public interface PhotoTaker {
        void takePicture2(CaptureOptions options);
    }

    /**
     * Built only through create(); each setter returns the same instance so calls chain, and any
     * callback left unset stays null.
     */
    public final static class CaptureOptions {
        private CaptureOptions() {
        }

        public static CaptureOptions create() {
            return new CaptureOptions();
        }


        private boolean restartPreview;
        private PictureCallback rawCallback;
        private PictureCallback postviewCallback;
        private PictureCallback jpegCallback;
        private ShutterCallback shutterCallback;

        public CaptureOptions setJpegCallback(PictureCallback callback) {
            this.jpegCallback = callback;
            return this;
        }

        public CaptureOptions setShutterCallback(ShutterCallback shutterCallback) {
            this.shutterCallback = shutterCallback;
            return this;
        }

        public ShutterCallback getShutterCallback() {
            return shutterCallback;
        }

        public PictureCallback getRawCallback() {
            return rawCallback;
        }

        public PictureCallback getPostviewCallback() {
            return postviewCallback;
        }

        public PictureCallback getJpegCallback() {
            return jpegCallback;
        }

        public boolean isRestartPreview() {
            return restartPreview;
        }
    }

    /**
     * The returned taker captures through this same CameraApi, so it stays usable only while the
     * camera is open.
     */
    PhotoTaker startPreview(SurfaceHolder previewSurface) throws IOException;

    void setDisplayOrientation(int deg);

    void autoFocus(Camera.AutoFocusCallback cb);

    void setParameters(Camera.Parameters parameters);

    void release();

    void cancelAutoFocus();

    Camera.Parameters getParameters();

    Camera getCamera();
}
