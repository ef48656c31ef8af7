/*
 * Reads a content Uri into a Bitmap in two passes. A bounds-only decode learns the size, then a
 * real decode runs at a power-of-two sample size, chosen so the result stays at least maxWidth by
 * maxHeight.
 */
package com.tortelix.mechanicalsuser.zxing.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 按目标宽高缩小采样读取图片（相册选取的二维码图片）
 */
public class BitmapDecodeUtil {

    /**
     * uri 为空或读取失败返回 null
     */
    public static Bitmap decodeUri(Activity activity, Uri uri, int maxWidth, int maxHeight) {
        if (activity == null || uri == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: no pixels are allocated. The stream is opened again below because
            // this one has been read.
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            // Example: a 4000x3000 image with max 1000x1000 doubles once (2000 and 1500 are both
            // at least 1000). It then stops at 1000 and 750, because the height fails, so it
            // decodes at about 2000x1500.
            while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Log.e("BitmapDecodeUtil", e.toString());
            return null;
        }
    }
}
