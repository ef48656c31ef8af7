/*
 * Wraps one shared Gson instance for parsing JSON into a given class, and reads a whole file into
 * a single-line Base64 string.
 */
package com.tortelix.mechanicalsuser.util;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Json工具类（Gson解析，文件转Base64）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 解析json，空串返回null；格式错误抛出 JsonSyntaxException：扫码、识别的调用处捕获后提示失败，推送的 parsePayload 捕获后返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(JSONObject object) {
        return object == null ? "" : object.toString();
    }

    /**
     * 文件内容转为Base64字符串（无换行），文件不存在或读取失败返回""
     */
    public static String encodeFile(File file) {
        if (!FileUtils.isFileExists(file)) return "";
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at this moment, and the int cast limits it
            // to files under 2 GB.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than requested, so the loop continues until the buffer
            // is full or read returns -1 at end of stream.
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            // Only the off bytes actually read are encoded, so a file that shrank during reading
            // gives a shorter result rather than trailing zeros.
            return Base64.encodeToString(bytes, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e("JsonUtil", e.toString());
            return "";
        }
    }
}
