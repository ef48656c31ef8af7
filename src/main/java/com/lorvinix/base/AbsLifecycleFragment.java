/*
 * Fragment counterpart of AbsLifecycleActivity. onCreate obtains the ViewModel named by the
 * generic argument, and the first onCreateView subscribes observer to its loadState and calls
 * observeData. Observer maps the same state strings, and the constants and network check come from
 * AbsLifecycleActivity. Retry on the state page arrives through loadData and is forwarded to
 * reloadData. Other non-empty strings go to onRequestError, which toasts the hint after the
 * "code:" prefix.
 */
package com.lorvinix.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvinix.state.ErrorState;
import com.lorvinix.state.LoadingState;
import com.lorvinix.util.ClickUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVVM 基类 Fragment：按泛型参数创建 ViewModel，监听它的 loadState 切换加载中、错误和内容
 *
 * @param <T> 页面的 ViewModel
 */
public abstract class AbsLifecycleFragment<T extends AbsViewModel> extends BaseFragment {

    protected T viewModel;

    /**
     * Ensures that the loadState subscription and observeData happen once per fragment instance,
     * even when the view is rebuilt.
     */
    private boolean observed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<T> modelClass = getViewModelClass();
        if (modelClass != null) {
            // Scoped to this fragment, so the instance survives configuration changes but is not
            // shared with the host activity.
            viewModel = ViewModelProviders.of(this).get(modelClass);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewModel != null && !observed) {
            observed = true;
            // Observes with the fragment as owner, not the view, so updates also arrive while the
            // view is being recreated.
            viewModel.loadState.observe(this, observer);
            observeData();
        }
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    /**
     * 状态页点击重试：重新请求数据
     */
    @Override
    protected void loadData() {
        // The retry click from the state page lands here; subclasses put their request in
        // reloadData.
        reloadData();
    }

    /**
     * 重新请求数据
     */
    protected void reloadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first.
        onResumeFragment();
    }

    /**
     * 每次回到页面时调用
     */
    protected void onResumeFragment() {
    }

    @SuppressWarnings("unchecked")
    private Class<T> getViewModelClass() {
        // Same search as in the activity, stopping before AbsLifecycleFragment; returns null when
        // no AbsViewModel argument exists.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AbsLifecycleFragment.class) {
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
    protected void observeData() {
    }

    protected Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String state) {
            if (TextUtils.isEmpty(state)) {
                return;
            }
            switch (state) {
                case AbsLifecycleActivity.STATE_LOADING:
                    showLoadingState();
                    break;
                case AbsLifecycleActivity.STATE_START:
                    // hostActivity is the Context used for the connectivity lookup; when
                    // connected, STATE_START leaves the page as it is.
                    if (!AbsLifecycleActivity.isNetworkConnected(hostActivity)) {
                        showState(ErrorState.class, AbsLifecycleActivity.STATE_START);
                    }
                    break;
                case AbsLifecycleActivity.STATE_ERROR:
                    showState(ErrorState.class, AbsLifecycleActivity.STATE_ERROR);
                    break;
                case AbsLifecycleActivity.STATE_SUCCESS:
                    showContent();
                    break;
                default:
                    showContent();
                    // The state is non-empty here, so onRequestError never gets null from
                    // observer.
                    onRequestError(state);
                    break;
            }
        }
    };

    /**
     * 显示加载中的状态页
     */
    protected void showLoadingState() {
        stateView.showStateView(LoadingState.class);
    }

    /**
     * 显示状态页，不需要状态页的子类重写为空
     */
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> stateClass, Object tag) {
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
     */
    protected void onRequestError(String message) {
        // With a code, "404:Not found" gives index 3 and the toast "Not found". Without a code,
        // index is -1, so substring(0) keeps the whole message.
        int index = parseErrorCode(message) == -1 ? -1 : message.indexOf(':');
        ClickUtil.showToast(hostActivity, message.substring(index + 1));
    }

    /**
     * 错误信息 "错误码:提示" 中的错误码，没有时为 -1
     */
    public int parseErrorCode(String message) {
        if (message != null) {
            int index = message.indexOf(':');
            if (index > 0) {
                try {
                    return Integer.parseInt(message.substring(0, index).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return -1;
    }
}
