/*
 * Runs Rx request observables through the shared SingletonRequest executor and wraps the caller's
 * callback in a ResultCallback that reports progress on the inherited loadState. On success it
 * posts "4" before handing the data on; on failure it posts "2", the error text, or both,
 * depending on which builder was chosen. It also uploads images one at a time through the
 * ApiService multipart endpoint, turning PhotoItem lists into files and collecting the returned
 * addresses in order. It builds the parameter maps for personal and company verification, choosing
 * submitAuth or updateAuth from the post type and the person data held in AppState. One
 * ApiService, created on first use, is shared by every instance.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.callback.DataCallback;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.api.SingletonRequest;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.FileResponseBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.UploadHeadImgBean;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.PhotoItem;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc : 网络请求
 */
public class CommonModel extends AbsViewModel<SingletonRequest> {
    /**
     * Static, so one service serves every CommonModel; it stays null until getApiService first
     * runs, and the other methods reach it only through that getter.
     */
    private static ApiService apiService;

    public CommonModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The unlocked test skips the lock once the service exists, and the second test inside the
     * lock stops two threads that both saw null from each creating a service.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (CommonModel.class) {
                if (apiService == null) {
                    apiService = ApiClient.getInstance().createService(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Negative codes become 0, then only the low two bits are checked, so a code shows the toast
     * only when it is 0 or 1 mod 4: 5 & 3 = 1 shows it, 6 & 3 = 2 does not, and -7 becomes 0 and
     * shows it.
     */
    private void showNetworkError(int errorCode) {
        if (errorCode < 0) {
            errorCode = 0;
        }
        switch (errorCode & 0x03) {
            case 0:
                ToastUtils.showNetworkError();
                break;
            case 1:
                ToastUtils.showNetworkError();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses what loadState gets on failure: mode 0 posts the text alone, mode 1 posts only "2",
     * and any other mode posts "2" and then the text. The text is passed through
     * ClickUtil.nullToEmpty and logged together with the mode first.
     */
    private void handleError(int errorCode, String errorMessage) {
        String message = ClickUtil.nullToEmpty(errorMessage);
        ViewHelper.logTest("onError", errorCode + " , " + message);
        switch (errorCode) {
            case 0:
                loadState.postValue(message);
                break;
            case 1:
                loadState.postValue("2");
                break;
            default:
                loadState.postValue("2");
                loadState.postValue(message);
                break;
        }
    }

    /**
     * Error mode 0, so a failure posts its error text. This builder and buildRetryCallback both
     * pass flag 0, so the toast in showNetworkError appears whenever a request starts.
     */
    private <T> ResultCallback<T> buildDefaultCallback(SingleCallback<T> callback) {
        return buildCallback(0, 0, callback);
    }

    /**
     * Error mode 1, so a failure posts only "2" and the error text is not shown.
     */
    private <T> ResultCallback<T> buildRetryCallback(SingleCallback<T> callback) {
        return buildCallback(0, 1, callback);
    }

    /**
     * The caller's SingleCallback is reached only on success, after "4" is posted; it is never
     * told of a failure, so a caller has to watch loadState to learn of one.
     */
    private <T> ResultCallback<T> buildCallback(int flag, int errorMode, SingleCallback<T> callback) {
        return new ResultCallback<T>() {
            @Override
            public void onStart() {
                showNetworkError(flag);
            }

            @Override
            public void onSuccess(T data) {
                Log.e("http", "请求成功");
                loadState.postValue("4");
                callback.onResult(data);
            }

            @Override
            public void onFailure(String error) {
                handleError(errorMode, error);
            }
        };
    }

    /**
     * Unlike buildCallback, the DataCallback also hears of failures: onFailure gets the error text
     * after handleError(0) has posted it.
     */
    private <T> ResultCallback<T> buildListenerCallback(DataCallback<T> callback) {
        return new ResultCallback<T>() {
            @Override
            public void onStart() {
                showNetworkError(0);
                // The listener's onFailure is also called here, with an empty string, when the
                // request starts and before any data or error arrives.
                callback.onFailure("");
            }

            @Override
            public void onSuccess(T data) {
                Log.e("http", "请求成功");
                loadState.postValue("4");
                callback.onData(data);
            }

            @Override
            public void onFailure(String error) {
                handleError(0, error);
                callback.onFailure(error);
            }
        };
    }

    /**
     * An exception thrown while handing the request to SingletonRequest is caught and only logged.
     * In that case the callback is never called and loadState does not change.
     */
    public <T> void postRequest(Observable<T> method, SingleCallback<T> callback) {
        Log.e("http", "开始请求");
        try {
            new SingletonRequest();
            SingletonRequest.getInstance().executeRequest(method, buildDefaultCallback(callback));
        } catch (Exception e) {
            ViewHelper.logTest("commonPost", e.toString());
        }
    }

    /**
     * The request is sent only when AppState holds a non-empty token; without one nothing runs and
     * the callback never fires. The method always returns null, and data arrives only through the
     * callback.
     */
    public <T> T postWithToken(Observable<T> method, Activity context, SingleCallback<T> callback) {
        Log.e("http", "开始请求");
        if (!TextUtils.isEmpty(AppState.getToken())) {
            new SingletonRequest();
            SingletonRequest.getInstance().executeRequest(method, buildDefaultCallback(callback));
        }

        return null;
    }

    /**
     * Same as postRequest but with error mode 1 and no try/catch. A failure posts only "2", and an
     * exception while starting the request reaches the caller.
     */
    public <T> void postRequestWithErrorCode(Observable<T> method, SingleCallback<T> callback) {
        new SingletonRequest();
        SingletonRequest.getInstance().executeRequest(method, buildRetryCallback(callback));
    }

    /**
     * For callers that must hear of failures: the DataCallback gets onData on success, and
     * onFailure both when the request starts and when it fails.
     */
    public <T> void postRequestWithListener(Observable<T> method, DataCallback<T> callback) {
        new SingletonRequest();
        SingletonRequest.getInstance().executeRequest(method, buildListenerCallback(callback));
    }

    /**
     * Builds its own callback instead of using buildCallback. With showLoading, "3" is posted
     * before the handoff. onStart posts "1" when hasRetry and otherwise shows a short toast.
     * Success posts "4" and then calls the callback; failure posts "2" when hideOnError and
     * otherwise the error text. For example, (true, false, true) gives "3", the toast, then "4" or
     * "2". The method always returns null.
     */
    public <T> T postRequestWithFlags(Observable<T> method, boolean showLoading, boolean hasRetry, boolean hideOnError, SingleCallback<T> callback) {
        if (showLoading) {
            loadState.postValue("3");
        }
        SingletonRequest.getInstance().executeRequest(method, new ResultCallback<T>() {
            @Override
            public void onStart() {
                if (hasRetry) {
                    loadState.postValue("1");
                } else {
                    ToastUtils.showShortToast("网络不给力，请稍后重试");
                }
            }

            @Override
            public void onSuccess(T data) {
                loadState.postValue("4");
                callback.onResult(data);
            }

            @Override
            public void onFailure(String error) {
                if (hideOnError) {
                    loadState.postValue("2");
                } else {
                    loadState.postValue(error);
                }
            }
        });
        return null;
    }

    /**
     * Holds the step callback of the most recent uploadFiles call; each step reads this field, not
     * a local, when it starts the next upload.
     */
    private SingleCallback<String> uploadCallback;

    /**
     * Sends the file as one multipart part named "file", using the token stored in AppState at the
     * time of the call.
     */
    public Observable<FileResponseBean> createUploadRequest(File file) {
        return getApiService().uploadImage(AppState.getToken(), buildFileParts("file", file));
    }

    /**
     * Uploads the files one after another and hands the collected urls to the callback.
     * A failed upload ends the chain with a null result.
     */
    public void uploadFiles(Context context, File[] files, SingleCallback<List<String>> callback) {
        // Addresses are collected in file order. The index is a one-element array so the anonymous
        // callback can advance it, because a captured local must be effectively final.
        List<String> urls = new ArrayList<>();
        int[] index = new int[]{0};
        uploadCallback = new SingleCallback<String>() {
            @Override
            public void onResult(String url) {
                // Null comes from uploadFile when a later file does not exist; an empty entry is
                // recorded and the chain moves on.
                if (url == null) {
                    urls.add("");
                } else {
                    // An empty string is what uploadResult hands on for a failed upload or an
                    // answer without an address. The caller gets null, a toast is shown, and the
                    // remaining files are not sent.
                    if (TextUtils.equals(url, "")) {
                        callback.onResult(null);
                        ClickUtil.showToast(context, "图片上传失败");
                        return;
                    }
                    urls.add(url);
                }
                index[0]++;
                // With three files, the first result sets the index to 1 and sends files[1], and
                // the second sets it to 2 and sends files[2]. The third sets it to 3, which is not
                // below the length, so the callback gets all three entries.
                if (files.length > index[0]) {
                    // Files after the first go through uploadFile, so a missing one yields null
                    // and an empty entry. A missing first file instead yields its absolute path
                    // from uploadFileOrKeepPath.
                    uploadFile(files[index[0]], uploadCallback);
                } else {
                    callback.onResult(urls);
                }
            }
        };
        // files must hold at least one element, because files[0] is read without a length check;
        // uploadFileList ensures this.
        uploadFileOrKeepPath(files[index[0]], uploadCallback);
    }

    /**
     * A null or empty list returns without ever calling the callback.
     */
    public void uploadFileList(Context context, List<File> list, SingleCallback<List<String>> callback) {
        if (list != null && list.size() != 0) {
            File[] files = new File[list.size()];
            for (int i = 0; i < list.size(); i++) {
                files[i] = list.get(i);
            }
            uploadFiles(context, files, callback);
        }
    }

    public void uploadPhotos(Context context, List<PhotoItem> photos, SingleCallback<List<String>> callback) {
        // Null means an upload failed and is passed straight on. Entry i is matched to
        // photos.get(i), so the results line up with the photos only when toFileList kept every
        // photo.
        SingleCallback<List<String>> pathCallback = paths -> {
            if (paths == null) {
                callback.onResult(null);
                return;
            }
            for (int i = 0; i < paths.size(); i++) {
                // local paths are replaced by the photo's own path
                if (paths.get(i).startsWith("/")) {
                    paths.set(i, photos.get(i).getPath());
                }
                ViewHelper.logTest("upLoadPic", paths.get(i));
            }
            callback.onResult(paths);
        };
        List<File> files = toFileList(photos);
        // If none of the files exists on the device, nothing is uploaded and the photos' own paths
        // go straight to the callback; otherwise every file goes through uploadFileList. An empty
        // photo list takes the first branch and yields an empty list.
        boolean hasExistingFile = false;
        for (int i = 0; i < files.size(); i++) {
            if (FileUtils.isFileExists(files.get(i))) {
                hasExistingFile = true;
                break;
            }
        }
        if (!hasExistingFile) {
            // These are the photos' stored paths, not the rewritten names from toFileList.
            // Non-picture items and empty paths are left out.
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                PhotoItem photo = photos.get(i);
                if (photo.isPicture()) {
                    String path = ClickUtil.nullToEmpty(photo.getPath());
                    if (!TextUtils.isEmpty(path)) {
                        paths.add(path);
                    }
                }
            }
            callback.onResult(paths);
        } else {
            uploadFileList(context, files, pathCallback);
        }
    }

    /**
     * Keeps only non-null picture items with a non-empty path, in their original order; a null or
     * empty list gives an empty result.
     */
    public List<File> toFileList(List<PhotoItem> photos) {
        List<File> files = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoItem photo = photos.get(i);
                if (photo != null && photo.isPicture()) {
                    String path = ClickUtil.nullToEmpty(photo.getPath());
                    if (!TextUtils.isEmpty(path)) {
                        // The leading slash is dropped and every remaining slash is doubled, so
                        // "/sdcard/a.jpg" becomes the relative path "sdcard//a.jpg".
                        if (path.startsWith("/")) {
                            path = path.substring(1, path.length()).replace("/", "//");
                        }
                        files.add(new File(path));
                    }
                }
            }
        }
        return files;
    }

    /**
     * A missing file gives null rather than a path, which uploadFiles records as an empty entry.
     */
    public void uploadFile(File file, SingleCallback<String> callback) {
        if (FileUtils.isFileExists(file)) {
            postRequestWithListener(createUploadRequest(file), uploadResult(callback));
        } else {
            callback.onResult(null);
        }
    }

    /**
     * Uploads the file if it exists, otherwise passes its path on unchanged.
     */
    public void uploadFileOrKeepPath(File file, SingleCallback<String> callback) {
        if (FileUtils.isFileExists(file)) {
            postRequestWithListener(createUploadRequest(file), uploadResult(callback));
        } else {
            callback.onResult(file.getAbsolutePath());
        }
    }

    /**
     * An answer with the file's address hands it on; an answer without one, or a failed request,
     * hands on an empty string.
     */
    private DataCallback<FileResponseBean> uploadResult(SingleCallback<String> callback) {
        return new DataCallback<FileResponseBean>() {
            @Override
            public void onData(FileResponseBean bean) {
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    callback.onResult(bean.getData());
                } else {
                    callback.onResult("");
                    ViewHelper.logTest("upload", "图片上传失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                callback.onResult("");
            }
        };
    }

    /**
     * Builds one form part whose field name is name and whose file name is the file's own; the
     * returned list holds just that part, taken from the built body.
     */
    public List<MultipartBody.Part> buildFileParts(String name, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart(name, file.getName(), body);
        return builder.build().parts();
    }

    /**
     * Puts the same seven fields in the map for both endpoints. postType 1 adds the stored confirm
     * id and calls updateAuth; any other value calls submitAuth with no id.
     */
    public Observable<BaseBean> submitPersonAuth(int postType, String token, int confirmType, String realName, String cardCode,
            String unusedFirst, String unusedSecond, String cardImgFront, String cardImgBack, String unusedThird, long userId,
            int personConfirmStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("confirmType", confirmType);
        map.put("realName", realName);
        map.put("cardCode", cardCode);
        map.put("cardImgFront", cardImgFront);
        map.put("cardImgBack", cardImgBack);
        map.put("userId", userId);
        map.put("personConfirmStatus", personConfirmStatus);
        if (postType != 1) {
            return getApiService().submitAuth(token, map);
        }
        map.put("id", AppState.getPersonData().getConfirmId());
        return getApiService().updateAuth(token, map);
    }

    public Observable<BaseBean> submitCompanyAuth(int postType, String token, int confirmType, String unusedFirst, String legalName,
            String businessNum, String companyName, String siteManager, String cardImgFront, String cardImgBack,
            String businessLicense, String cardCode, String unusedSecond, long userId, int companyConfirmStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("confirmType", confirmType);
        map.put("legalName", legalName);
        map.put("businessNum", businessNum);
        map.put("companyName", companyName);
        // The site manager is sent under both siteManager and realName, and only when it is
        // non-empty; otherwise neither key is sent.
        if (!TextUtils.isEmpty(siteManager)) {
            map.put("siteManager", siteManager);
            map.put("realName", siteManager);
        }
        map.put("cardImgFront", cardImgFront);
        map.put("cardImgBack", cardImgBack);
        map.put("businessLicense", businessLicense);
        map.put("cardCode", cardCode);
        // Unlike submitPersonAuth, userId is sent as a string here.
        map.put("userId", "" + userId);
        map.put("companyConfirmStatus", companyConfirmStatus);
        Log.e("post_type", "" + postType);
        // postType 0 submits with personConfirmStatus 3, and 1 updates by the stored confirm id.
        // postType 2 updates: it adds personConfirmStatus 3 and the id when the stored status is
        // 2, only the id when it is 1, and neither otherwise. Any other value submits, adding
        // personConfirmStatus 3 when the stored status is 0 and the id otherwise. For example,
        // postType 5 with stored status 2 calls submitAuth with the id.
        switch (postType) {
            case 0:
                map.put("personConfirmStatus", 3);
                return getApiService().submitAuth(token, map);
            case 1:
                map.put("id", AppState.getPersonData().getConfirmId());
                return getApiService().updateAuth(token, map);
            case 2:
                if (AppState.getPersonData().getPersonConfirmStatus() == 2) {
                    map.put("personConfirmStatus", 3);
                    map.put("id", AppState.getPersonData().getConfirmId());
                } else if (AppState.getPersonData().getPersonConfirmStatus() == 1) {
                    map.put("id", AppState.getPersonData().getConfirmId());
                }
                return getApiService().updateAuth(token, map);
            default:
                if (AppState.getPersonData().getPersonConfirmStatus() == 0) {
                    map.put("personConfirmStatus", 3);
                } else {
                    map.put("id", AppState.getPersonData().getConfirmId());
                }
                return getApiService().submitAuth(token, map);
        }
    }

    public Observable<CodeInfo> getCode(String first, String second) {
        return getApiService().sendVerifyCode(first, second);
    }

    private Observable<PersonInfor> getPersonInfoRequest() {
        new HashMap<>().put("Content-Type", UserSession.getInstance.getUserId(App.instance.getContext()));
        return null;
    }

    /**
     * Goes through postWithToken, so nothing is sent when no token is stored.
     */
    public void getPersonInfo(Activity activity, SingleCallback<PersonInfor> callback) {
        postWithToken(getPersonInfoRequest(), activity, callback);
    }

    public Observable<UploadHeadImgBean> uploadHeadImg(String token, HashMap<String, Object> map) {
        return null;
    }
}
