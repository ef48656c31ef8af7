/*
 * Static helpers shared across pages. Click throttling keeps two process-wide timestamps that
 * every caller shares. The other groups are null-to-empty string handling, number, phone and size
 * formatting, input checks, MD5 and AES helpers, and null-tolerant view setters. The remaining
 * helpers show toasts, open the dialer, and compress or save bitmaps as JPEG, with optional media
 * scanning. Except for these timestamps, the methods keep no state.
 */
package com.lorvinix.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 通用工具：防重复点击、空字符串处理、格式化、提示、图片保存
 */
public class ClickUtil {

    /** 两次点击的最小间隔(毫秒) */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final int MIN_DOUBLE_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at -1000 means the first call is never fast, even shortly after boot: at 200 ms the
     * gap is 1200.
     */
    private static long lastClickTime = -MIN_DOUBLE_CLICK_DELAY_TIME;
    private static long lastDoubleClickTime = -MIN_DOUBLE_CLICK_DELAY_TIME;

    /**
     * 是否快速点击：距上次点击不足 500 毫秒返回 true
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // Only accepted clicks move the timestamp. Taps at 0, 300 and 600 ms give fast at 300,
        // then not fast at 600, because the gap counts from 0. The timestamp is shared, so a tap
        // on one button also throttles every other caller.
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = time;
        }
        return fast;
    }

    /**
     * 是否快速双击：距上次点击不足 1 秒返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Uses its own timestamp, so calls to isFastClick do not affect this 1-second window.
        boolean fast = time - lastDoubleClickTime < MIN_DOUBLE_CLICK_DELAY_TIME;
        if (!fast) {
            lastDoubleClickTime = time;
        }
        return fast;
    }

    // ----------------------- 空字符串 ---------------------

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(long value) {
        return String.valueOf(value);
    }

    // ----------------------- 格式化 ---------------------

    /** 只保留数字 */
    public static String extractDigits(String s) {
        // Removes everything except ASCII 0-9, including signs and decimal points; null gives an
        // empty string.
        return nullToEmpty(s).replaceAll("[^0-9]", "");
    }

    /** 电话号码去掉空格和分隔符 */
    public static String formatPhone(String phone) {
        // Keeps digits and '+', so "+86 138-0000" becomes "+861380000".
        return nullToEmpty(phone).replaceAll("[^0-9+]", "");
    }

    /** 经纬度保留 6 位小数 */
    public static String formatCoordinate(String coordinate) {
        return formatDecimal(coordinate, 6);
    }

    /** 金额保留 2 位小数 */
    public static String formatMoney(String money) {
        return formatDecimal(money, 2);
    }

    private static String formatDecimal(String value, int scale) {
        String s = nullToEmpty(value).trim();
        try {
            // Rounds HALF_UP: "12.345" with scale 2 gives "12.35". toPlainString avoids exponent
            // notation, and input that is not a number is returned trimmed and unchanged.
            return new BigDecimal(s).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public static String formatFileSize(long size) {
        // Sizes under 1024, including negative ones, are printed as raw bytes.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Divides until the value is below 1024 or the unit is TB. 1536 gives 1.50KB, and 1024^5
        // stops at 1024.00TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    public static String getLastChar(String s) {
        return TextUtils.isEmpty(s) ? "" : s.substring(s.length() - 1);
    }

    public static boolean isNumeric(String s) {
        // Only one or more ASCII digits; no sign, space or decimal point.
        return !TextUtils.isEmpty(s) && s.matches("[0-9]+");
    }

    /** 输入的金额是否有效(大于 0 的数字) */
    public static boolean isValidInput(String s) {
        try {
            // Must parse as a BigDecimal and be above zero after trimming: "0.00" is false, and
            // "1e2" is true.
            return !TextUtils.isEmpty(s) && new BigDecimal(s.trim()).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isMobileNumber(String phone) {
        // Exactly 11 digits starting with 1, with no trimming, so "+86" prefixes or spaces fail.
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /** 只允许输入汉字 */
    public static InputFilter getInputFilter(Context context) {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Keeps only characters from U+4E00 to U+9FA5.
                if (c >= 0x4E00 && c <= 0x9FA5) {
                    sb.append(c);
                }
            }
            // Returning null accepts the input unchanged; otherwise the filtered text replaces
            // what was typed or pasted.
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    public static int randomInt(int bound) {
        // The result is in [0, bound); a bound of 0 or less makes nextInt throw.
        return new Random().nextInt(bound);
    }

    public static String createFileName() {
        // 17 digits, from the year down to milliseconds.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    // ----------------------- 加密 ---------------------

    /** MD5 (32 位小写) */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(nullToEmpty(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the result is 32 characters; any
                // exception gives an empty string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** AES 加密，密钥取前 16 字节，结果 Base64 */
    public static String encrypt(String text, String key) {
        try {
            byte[] keyBytes = new byte[16];
            byte[] given = nullToEmpty(key).getBytes("UTF-8");
            // Copies at most the first 16 UTF-8 bytes of the key into a 16-byte array; positions
            // not filled stay zero.
            System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // The output is Base64 without line breaks; any exception gives an empty string.
            return Base64.encodeToString(cipher.doFinal(nullToEmpty(text).getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    // ----------------------- View ---------------------

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(nullToEmpty(text));
        }
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            // Clickable follows enabled, so a disabled view also stops taking clicks.
            view.setClickable(enabled);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // A hidden view uses GONE, so it gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewGone(View view, boolean gone) {
        setVisible(view, !gone);
    }

    public static void showToast(Context context, String message) {
        // A null context or empty message skips the toast quietly.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 打开拨号界面 */
    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in and never places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ----------------------- Bitmap ---------------------

    public static Bitmap compressBitmap(Bitmap bitmap) {
        return compressBitmap(80, bitmap);
    }

    /** 按质量压缩 */
    public static Bitmap compressBitmap(int quality, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        // JPEG round trip at the given quality, which drops transparency; if decoding fails, the
        // original bitmap is returned.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    /**
     * 保存图片到应用的图片目录
     *
     * @param compress true 时按 80 的质量保存
     */
    public static File saveBitmap(Context context, Bitmap bitmap, boolean compress) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to internal storage when external storage is not available.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, createFileName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 80 when compress is true, otherwise 100; on IOException the method returns
            // null, and the file may be left partly written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** 保存图片并通知图库 */
    public static void saveImage(Context context, Bitmap bitmap, boolean compress) {
        File file = saveBitmap(context, bitmap, compress);
        // A non-null file implies a non-null context, so the broadcast cannot hit a null context.
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
