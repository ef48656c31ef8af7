/*
 * Process-wide holder for the legacy Camera API. init() is called once with any Context and get()
 * returns the instance afterwards. openDriver opens the default camera onto a SurfaceHolder,
 * startPreview and stopPreview toggle the preview and track it in previewing, and closeDriver
 * stops and releases. requestPreviewFrame arms a one-shot callback that posts exactly one frame to
 * a handler. getFramingRect gives the scanning square in display pixels.
 */
package com.tortelix.mechanicalsuser.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码相机：打开/关闭后置相机、预览、闪光灯，按需取一帧预览数据交给解码线程
 */
public class CameraManager {

    /**
     * Null until init() runs, so get() returns null before then.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        // Only the application context is stored, so the process-wide instance does not hold on to
        // an Activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Later init calls are ignored and the first instance stays.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() gives the first back-facing camera, or null when there is none; that
            // null case becomes an IOException here.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("无法打开相机");
            }
            // The surface is bound only when the camera is first opened; calling again with
            // another holder while it is open does nothing.
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Preview is stopped before release, so previewing is reset for the next open.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback, so an armed frame request cannot fire after
            // the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void setTorch(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // Read-modify-write of the camera parameters; the call does nothing when no camera is
        // open.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * 取下一帧预览数据，以 (what, width, height, data) 发给 handler
     */
    public void requestPreviewFrame(Handler handler, int what) {
        // Ignored when the camera is closed or not previewing, so no frame will arrive for this
        // request.
        if (camera == null || !previewing) return;
        // A one-shot callback fires for the next frame only, so each frame to decode needs a fresh
        // request.
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (handler != null) {
                // Carries the preview width in arg1, the height in arg2 and the raw frame bytes in
                // obj, moving the work onto the handler's thread.
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }

    /**
     * 屏幕中央的扫描框（宽的 3/5 的正方形）
     */
    public Rect getFramingRect() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Example: a 1080×1920 display gives size 648, left 216 and top 424, which puts the square
        // a third of the way down the leftover height, above centre.
        int size = width * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 3;
        return new Rect(left, top, left + size, top + size);
    }
}
