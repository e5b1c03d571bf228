/*
 * Turns the app's callback interfaces into platform camera callbacks and starts a capture on the
 * Camera taken from the wrapping CameraApi. Each image is handed on together with this taker, and
 * the JPEG stage can also restart the preview, because the platform stops the preview after a
 * capture.
 */
package cn.com.dalvotec.xiangpi.view;

import android.hardware.Camera;

public class CameraPhotoTaker implements CameraApi.PhotoTaker {

    /**
     * The Camera is read from it when each capture starts, so captures need the wrapper not yet
     * released.
     */
    private CameraApi cameraApi;

    CameraPhotoTaker(CameraApi cameraApi) {
        this.cameraApi = cameraApi;
    }


    /**
     * Returns null for a missing callback, so the platform skips that stage instead of calling an
     * empty handler.
     */
    private android.hardware.Camera.PictureCallback createPictureCallback(final CameraApi.PictureCallback pictureCallback) {
        if (pictureCallback == null)
            return null;

        return new android.hardware.Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                pictureCallback.onPictureTaken(data, CameraPhotoTaker.this);
            }
        };
    }

    private android.hardware.Camera.ShutterCallback createShutterCallback(final CameraApi.ShutterCallback shutterCallback) {
        if (shutterCallback == null)
            return null;

        return new android.hardware.Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                shutterCallback.onShutter();
            }
        };
    }

    @Override
    public void takePicture2(final CameraApi.CaptureOptions options) {
        cameraApi.getCamera().takePicture(createShutterCallback(options.getShutterCallback()),
                createPictureCallback(options.getRawCallback()),
                createPictureCallback(options.getPostviewCallback()),
                new android.hardware.Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                        // This JPEG callback is registered even without a JPEG handler, so the
                        // preview restart can still run.
                        if (options.getJpegCallback() != null)
                            options.getJpegCallback().onPictureTaken(data, CameraPhotoTaker.this);

                        if (options.isRestartPreview())
                            camera.startPreview();
                    }
                });
    }
}
