/*
 * Runs the scan loop between the main thread and a private decode thread. The constructor builds
 * zxing hints, starts the decode HandlerThread, starts the preview and requests the first frame.
 * Each frame reaches decodeHandler; decode crops it to the framing rect, runs zxing and posts
 * DECODE_SUCCEEDED or DECODE_FAILED back to this main-thread handler. A failure requests another
 * frame only while decoding is true. A success clears decoding and passes the Result to the
 * callback, so scanning stays stopped until restartPreview(). CameraManager must be initialised
 * and its driver opened before construction.
 */
package com.tortelix.mechanicalsuser.zxing.decoding;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.zxing.camera.CameraManager;
import com.tortelix.mechanicalsuser.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码解码 Handler：开始预览后逐帧取预览数据，在解码线程中识别；识别成功时以
 * R.id.decode_succeeded（obj 为 Result）回调页面，失败则取下一帧
 */
public class CaptureActivityHandler extends Handler {

    /**
     * Message codes used only between the two handlers; the callback sees R.id.decode_succeeded
     * instead.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    public interface HandlerMessageCallback {
        void handleMessage(Message message);
    }

    private final ViewfinderView viewfinderView;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerMessageCallback callback;
    /**
     * True while the loop should keep requesting frames; checked on the main thread when a failure
     * arrives.
     */
    private boolean decoding;

    public CaptureActivityHandler(Vector<BarcodeFormat> decodeFormats, String characterSet, ViewfinderView viewfinderView) {
        // Bound to the main looper whatever thread builds it, so the callback always runs on the
        // UI thread.
        super(Looper.getMainLooper());
        this.viewfinderView = viewfinderView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            // With no format list, the reader is left to try every format it supports.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // This handler runs on the background thread; returning true marks every message handled,
        // and anything other than DECODE is dropped.
        decodeHandler = new Handler(decodeThread.getLooper(), msg -> {
            if (msg.what == DECODE) {
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
            return true;
        });
        // The preview must run before the first request, because requestPreviewFrame ignores calls
        // while not previewing.
        CameraManager.get().startPreview();
        restartPreview();
    }

    public void setCallback(HandlerMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DECODE_SUCCEEDED) {
            decoding = false;
            if (callback != null) {
                // A fresh Message with what R.id.decode_succeeded and obj the Result is passed on,
                // since the incoming one is recycled after dispatch.
                callback.handleMessage(Message.obtain(this, R.id.decode_succeeded, message.obj));
            }
        } else if (message.what == DECODE_FAILED && decoding) {
            // A failure that arrives after pauseDecode or after a success is ignored, which ends
            // the frame loop.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * 重新开始识别
     */
    public void restartPreview() {
        // decoding is set before the request, so the failures that follow keep the loop going.
        decoding = true;
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
    }

    /**
     * 暂停识别（预览继续）
     */
    public void pauseDecode() {
        decoding = false;
        // Drops results already queued on the main thread. A decode still running can post later:
        // a failure is then ignored, but a success is still delivered.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    public void quitSynchronously() {
        pauseDecode();
        CameraManager.get().stopPreview();
        // Quitting discards decode requests not yet run, and join waits up to 500 ms for a decode
        // in progress to finish.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // The display-pixel square is used directly as the crop of the preview frame. For example,
        // a 1920×1080 frame with rect (216,424)-(864,1072) keeps that rect, because 864 ≤ 1920 and
        // 1072 ≤ 1080.
        Rect rect = CameraManager.get().getFramingRect();
        // 扫描框超出预览尺寸时识别整帧
        if (rect.right > width || rect.bottom > height) {
            rect = new Rect(0, 0, width, height);
        }
        try {
            // Builds the luminance input from the cropped region of the frame; a crop that does
            // not fit the data throws IllegalArgumentException, which is caught as a miss.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // 本帧未识别出，取下一帧
        } finally {
            // reset clears the state decodeWithState keeps between calls, so each frame starts
            // fresh even after an exception.
            reader.reset();
        }
        if (result != null) {
            // Posted to this handler, so the result is handled on the main thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }
}
