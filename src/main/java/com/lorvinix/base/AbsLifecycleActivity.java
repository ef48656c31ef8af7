/*
 * Base activity that ties a page to its ViewModel. initView reads the ViewModel class from the
 * subclass's generic argument and gets the instance through ViewModelProviders. onCreate then
 * subscribes observer to its loadState, and the four state strings switch stateView between the
 * loading page, the error page and the content. Any other non-empty string is taken as an error
 * message in "code:text" form, and getErrorMessage turns it into a toast. Subclasses hook in
 * through dataObserver, refreshOnResume and the show* methods.
 */
package com.lorvinix.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvinix.state.ErrorState;
import com.lorvinix.state.LoadingState;
import com.lorvinix.util.ClickUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * MVVM 基类 Activity：按泛型参数创建 ViewModel，监听它的 loadState 切换加载中、错误和内容
 *
 * @param <T> 页面的 ViewModel
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel> extends BaseActivity {

    /** 加载状态：加载中 */
    public static final String STATE_LOADING = "3";
    /** 加载状态：请求开始，没有网络时显示错误页 */
    public static final String STATE_START = "1";
    /** 加载状态：失败 */
    public static final String STATE_ERROR = "2";
    /** 加载状态：完成 */
    public static final String STATE_SUCCESS = "4";

    /**
     * Stays null when no AbsViewModel subclass is found among the generic arguments; onCreate
     * checks for this before observing.
     */
    protected T viewModel;

    /**
     * setContentView 之前创建 ViewModel
     */
    @Override
    protected void initView() {
        super.initView();
        Class<T> modelClass = getViewModelClass();
        if (modelClass != null) {
            // ViewModelProviders keeps one instance per activity across configuration changes, so
            // a recreated activity gets the same ViewModel and the same loadState.
            viewModel = ViewModelProviders.of(this).get(modelClass);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is set only if initView has already run by this point; otherwise neither
        // loadState nor dataObserver is wired up.
        if (viewModel != null) {
            viewModel.loadState.observe(this, observer);
            dataObserver();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        refreshOnResume();
    }

    /**
     * 从类的泛型参数中取 ViewModel 的类型
     */
    @SuppressWarnings("unchecked")
    private Class<T> getViewModelClass() {
        // Walks up from the runtime class and stops before this base class. For LoginActivity
        // extends AbsLifecycleActivity<LoginViewModel>, the first generic superclass is already
        // parameterized, so LoginViewModel is returned. A type variable argument is not a Class,
        // so it is skipped and the search moves one level up.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AbsLifecycleActivity.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && AbsViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<T>) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 监听 ViewModel 的数据，ViewModel 创建后调用
     */
    protected void dataObserver() {
    }

    /**
     * 没有重写 isTitleTransparent 的页面在设置标题或返回图标时才显示基类标题栏
     */
    @Override
    public void setTitleText(String text) {
        // The title bar is created lazily on the first title or left-image call.
        if (getTitleView() == null) initTitleBar();
        super.setTitleText(text);
    }

    @Override
    public void setLeftImage(int resId) {
        if (getTitleView() == null) initTitleBar();
        super.setLeftImage(resId);
    }

    /**
     * 是否滑动返回；基类没有滑动返回，子类的设置不起作用
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 每次回到页面时刷新
     */
    protected void refreshOnResume() {
    }

    protected Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String state) {
            // Null or empty values are ignored, so they leave the current page unchanged.
            if (TextUtils.isEmpty(state)) {
                return;
            }
            switch (state) {
                case STATE_LOADING:
                    showLoadingState();
                    break;
                case STATE_START:
                    // When the network is up, STATE_START changes nothing, and the page stays as
                    // it is until a later state arrives.
                    if (!isNetworkConnected(AbsLifecycleActivity.this)) {
                        showState(ErrorState.class, STATE_START);
                    }
                    break;
                case STATE_ERROR:
                    showState(ErrorState.class, STATE_ERROR);
                    break;
                case STATE_SUCCESS:
                    showContent();
                    break;
                // Any other text counts as an error message. For "401:Token expired", content is
                // shown first and then the toast "Token expired".
                default:
                    showContent();
                    showError(state);
                    break;
            }
        }
    };

    /**
     * Package-private and static so that AbsLifecycleFragment can reuse it with its host activity.
     */
    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo gives null, so the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 显示加载中的状态页
     */
    protected void showLoadingState() {
        stateView.showStateView(LoadingState.class);
    }

    /**
     * 显示状态页(错误、无网络)，不需要状态页的子类重写为空
     */
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> stateClass, Object tag) {
        // The tag is STATE_START or STATE_ERROR from observer, so overriding subclasses can tell
        // the two cases apart.
        stateView.showStateView(stateClass);
    }

    /**
     * 显示内容
     */
    protected void showContent() {
        stateView.showContent();
    }

    /**
     * 请求返回错误信息时调用，默认提示错误信息
     *
     * @param message 错误信息，见 {@link #getErrorCode(String)}
     */
    protected void showError(String message) {
        // showToast skips empty text, so a message that is only "code:" shows nothing.
        ClickUtil.showToast(this, getErrorMessage(message));
    }

    /**
     * 错误信息的格式为 "错误码:提示"，没有错误码时整条是提示
     *
     * @return 错误码，没有时为 -1
     */
    public int getErrorCode(String message) {
        if (message != null) {
            int index = message.indexOf(':');
            // index must be greater than 0, so ":text" has no code. "abc:text" fails parsing and
            // also gives -1. " 500 :x" is trimmed to 500.
            if (index > 0) {
                try {
                    return Integer.parseInt(message.substring(0, index).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return -1;
    }

    /**
     * 错误信息中的提示部分
     */
    public String getErrorMessage(String message) {
        if (message == null) {
            return "";
        }
        // Code -1 means the whole message is the hint; otherwise everything after the first colon
        // is kept, e.g. "401:Token expired" gives "Token expired". A message "-1:x" parses to -1
        // and is therefore returned whole.
        return getErrorCode(message) == -1 ? message : message.substring(message.indexOf(':') + 1);
    }

    /**
     * 上传文件的表单项
     */
    public MultipartBody.Part getFilePart(String key, File file) {
        // The part carries the file's own name as its filename; the body is built from the File
        // object rather than from bytes read here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestFile);
    }
}
