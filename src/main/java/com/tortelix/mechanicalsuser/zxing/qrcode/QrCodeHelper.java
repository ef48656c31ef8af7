/*
 * Makes QR code bitmaps and reads text back out of images with ZXing. createQrCode runs encode,
 * and addLogo when asked, on a new thread, then hands the result to the listener on that thread.
 * decodeFile loads a file and passes it to decodeBitmap. decodeBitmap binarizes the bitmap's
 * luminance and tries every format MultiFormatReader knows.
 */
package com.tortelix.mechanicalsuser.zxing.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.zxing.decoding.BitmapLuminanceSource;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成与识别
 */
public class QrCodeHelper {

    /**
     * Width and height asked of the writer, in pixels.
     */
    private static final int QR_SIZE = 500;

    public interface OnQrCodeListener {
        void onQrCode(Bitmap bitmap);
    }

    /**
     * 在子线程生成二维码，withLogo 时中间画应用图标；回调在子线程，内容为空或生成失败时回调 null
     */
    public static void createQrCode(Context context, String content, boolean withLogo, OnQrCodeListener listener) {
        // Without a listener the result has nowhere to go, so no thread is started.
        if (listener == null) return;
        // Only the application context is captured by the worker thread, not the caller's context.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            Bitmap bitmap = encode(content);
            if (bitmap != null && withLogo) {
                addLogo(appContext, bitmap);
            }
            // Runs on the worker thread, with null too. A caller that touches views must post back
            // to the main thread.
            listener.onQrCode(bitmap);
        }).start();
    }

    static Bitmap encode(String content) {
        // Null or empty content gives null without calling the writer.
        if (TextUtils.isEmpty(content)) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H recovers the most damage of the four levels, which leaves room for the logo
        // covering the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone, narrower than ZXing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major pixels: set modules become black, the rest white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures are logged and become null for the listener.
            Log.e("QrCodeHelper", e.toString());
            return null;
        }
    }

    /**
     * 图标占二维码边长的 1/5（纠错级别 H 可容纳）
     */
    private static void addLogo(Context context, Bitmap qrBitmap) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_app);
        if (logo == null) return;
        // Example: a 500-pixel code gets a 100-pixel logo square spanning 200 to 300 on both axes.
        int size = qrBitmap.getWidth() / 5;
        int left = (qrBitmap.getWidth() - size) / 2;
        int top = (qrBitmap.getHeight() - size) / 2;
        // A null source rect scales the whole logo into the square. It is drawn straight onto the
        // code bitmap, which is changed in place.
        new Canvas(qrBitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
    }

    /**
     * 识别图片中的二维码，没有二维码时返回 null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time searching, which suits a single still image.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public static String decodeFile(String path) {
        if (TextUtils.isEmpty(path)) return null;
        // A file that cannot be decoded gives a null bitmap, which decodeBitmap turns into null.
        return decodeBitmap(BitmapFactory.decodeFile(path));
    }
}
