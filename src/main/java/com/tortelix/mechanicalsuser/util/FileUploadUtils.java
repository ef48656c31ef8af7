/*
 * Uploads one existing file as a multipart part named "file", sent with the stored token. A single
 * callback receives the returned address, or "" on any failure. The request runs on the io
 * scheduler and the callback on the main thread. A missing file answers "" at once on the caller's
 * own thread, without a request.
 */
package com.tortelix.mechanicalsuser.util;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.FileResponseBean;

import java.io.File;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单个文件上传到服务器的上传接口（/common/oss/upload），回调文件地址；失败时回调 ""。回调在主线程
 */
public class FileUploadUtils {

    public interface UploadCallback {
        void onUploaded(String url);
    }

    public static void upload(File file, UploadCallback callback) {
        // With no callback nothing is sent, because no one could receive the result.
        if (callback == null) return;
        if (!FileUtils.isFileExists(file)) {
            callback.onUploaded("");
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // A fresh service is created per upload, and the part list always holds exactly one part.
        ApiClient.getInstance().createService(ApiService.class)
                .uploadImage(AppState.getToken(), Collections.singletonList(part))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onUploaded(urlOf(bean)), e -> callback.onUploaded(""));
    }

    /**
     * A null body or a null data field both map to "", the same value a network error produces.
     */
    private static String urlOf(FileResponseBean bean) {
        return bean == null || bean.getData() == null ? "" : bean.getData();
    }
}
