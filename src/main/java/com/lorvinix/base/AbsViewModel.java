/*
 * ViewModel base that owns the page's loadState LiveData and a repository instance. The repository
 * is created by reflection from the generic argument declared directly on AbsViewModel. When the
 * ViewModel is cleared, a repository that is a BaseModel has its pending subscriptions cancelled.
 */
package com.lorvinix.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ViewModel 基类：按泛型参数创建数据仓库；loadState 通知页面加载状态
 * ("3" 加载中，"1" 请求开始(无网络时显示错误页)，"4" 完成，"2" 失败，其他值为错误信息)
 *
 * @param <T> 数据仓库
 */
public class AbsViewModel<T> extends AndroidViewModel {

    public T repository;

    public MutableLiveData<String> loadState;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        loadState = new MutableLiveData<>();
        // Runs inside the constructor, before subclass fields are set; createRepository relies
        // only on getClass, so this order holds.
        repository = createRepository();
    }

    @SuppressWarnings("unchecked")
    private T createRepository() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AbsViewModel.class) {
            Type type = clazz.getGenericSuperclass();
            // Only the level that extends AbsViewModel directly decides; for LoginViewModel
            // extends AbsViewModel<LoginRepository>, a new LoginRepository is created.
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == AbsViewModel.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    try {
                        // Needs an accessible no-arg constructor. On failure the stack trace is
                        // printed, the method falls through and returns null, and repository stays
                        // null.
                        return (T) ((Class<?>) arg).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Non-BaseModel or null repositories are skipped.
        if (repository instanceof BaseModel) {
            ((BaseModel) repository).unSubscribe();
        }
    }
}
