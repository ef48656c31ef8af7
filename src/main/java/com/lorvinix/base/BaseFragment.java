/*
 * Base class for fragments that inflates the layout named by getLayoutId, wraps it in a
 * LoadManager state layout whose refresh action calls loadData, binds ButterKnife views and then
 * hands off to initViews. Lazy loading runs through one firstLoad flag: whichever of
 * onViewCreated, onHiddenChanged or setUserVisibleHint first finds the fragment visible calls
 * lazyLoad and clears the flag. Registration with EventBus, the view binding and the loading
 * dialog all start with the view and are released in onDestroyView. The activity reference
 * attachedActivity is set in onAttach and onCreateView and cleared in onDestroyView and onDetach,
 * and the Context helpers below depend on it.
 */
package com.lorvinix.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvinix.dialog.CircleLoadingDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.tqzhang.stateview.core.LoadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice, so this call must stay paired with
        // the unregister in onDestroyView. The empty handleEvent gives every subclass at least one
        // @Subscribe method, which EventBus requires of any class it registers.
        EventBus.getDefault().register(this);
        // Inflated with no parent because the LoadManager, not the container, becomes the parent
        // of rootView.
        rootView = inflater.inflate(getLayoutId(), null, false);
        stateView = new LoadManager.Builder().setViewParams(rootView).setListener(new com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener() {
            @Override
            public void onRefresh(View v) {
                loadData();
            }
        }).build();
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        selfFragment = this;
        hostActivity=getActivity();
        // onAttach has already set this field, but onDestroyView nulls it, so it is set again for
        // a view that is rebuilt while the fragment stays attached.
        attachedActivity = getActivity();
        initViews(savedInstanceState);
        // The wrapper returned by the LoadManager becomes the fragment's view, so getView() is the
        // wrapper while rootView is the inflated layout inside it.
        return stateView.getLoadLayout();
    }

    public void applyStatusBarPadding(View view) {
        view.setPadding(0, getStatusBarHeight(attachedActivity), 0, 0);
    }
    public View rootView;

    public BaseFragment selfFragment;
    protected FragmentActivity attachedActivity;
    protected LoadManager stateView;

    Unbinder unbinder;
    protected boolean firstLoad = true;
    public Activity hostActivity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isPrepared;
        // getUserVisibleHint defaults to true outside a pager, so a plain fragment loads here. A
        // pager page that is not yet current has false and waits for setUserVisibleHint.
        isPrepared = isHidden() || getUserVisibleHint();
        if (isPrepared) {
            if (firstLoad) {
                lazyLoad();
                firstLoad = false;
            }
        }
    }
    private CircleLoadingDialog loadingDialog;
    protected void showLoading() {
        if (loadingDialog == null) {
            // Created once, on first use, and then reused. It is built on hostActivity, so this
            // must not run before onCreateView.
            loadingDialog = new CircleLoadingDialog(hostActivity);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // While the dialog shows, Back finishes the whole host activity, not just the
                    // dialog. Returning true consumes the key.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        hostActivity.finish();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }


    public void dismissLoading() {
        if (loadingDialog != null) {
            // Any exception from dismiss is logged and swallowed, so onDestroyView still goes on
            // to unregister from EventBus.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadOnVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager shows its first page before the page's view exists; onViewCreated loads it then.
        if (isVisibleToUser && rootView != null) {
            lazyLoadOnVisible();
        } else {
            // This branch also runs when the page becomes visible before its view exists, so
            // onInvisible can be called before onCreateView.
            onInvisible();
        }
    }

    protected void lazyLoadOnVisible() {
        // The isResumed check stops a hint that arrives while the fragment is paused from starting
        // the load. This class never sets firstLoad back to true, so lazyLoad runs at most once
        // unless a subclass resets the flag.
        if (firstLoad && isResumed()) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    public abstract int getLayoutId();//获取布局文件
    public abstract void initViews(Bundle savedInstanceState);//初始化控件

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set once onCreateView reaches the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoading();
        EventBus.getDefault().unregister(this);
        // From here until the next onCreateView, the helpers that use attachedActivity (getColor,
        // getDrawable, openActivity, replaceFragment) would throw NullPointerException.
        attachedActivity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context throws ClassCastException here.
        attachedActivity = (FragmentActivity) context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        attachedActivity=null;
    }
    protected abstract void loadData();

    /**
     * 查询View
     */
    protected <T extends View> T findViewById(int id) {
        // The cast is unchecked, so a wrong T fails at the caller's assignment. The search covers
        // only rootView, not the state-layout wrapper.
        return (T) rootView.findViewById(id);
    }

    /**
     * 处理EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Message2 event) {
    }


    public void setViewVisible(View view, boolean isVisible) {
        ClickUtil.setVisible(view, isVisible);
    }

    public void setViewGone(View view, boolean isGone) {
        ClickUtil.setViewGone(view, isGone);
    }

    public int getColor(int res) {
        return ContextCompat.getColor(attachedActivity, res);
    }

    public Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(attachedActivity, res);
    }

    public void openActivity(Class toActivityClass) {
        Intent intent = new Intent(attachedActivity, toActivityClass);
        attachedActivity.startActivity(intent);
    }

    /**
     * 替换Fragment
     */
    public void replaceFragment(Fragment fragment, @IdRes int container) {
        // commit() only schedules the transaction, so the new fragment is not in place when this
        // method returns.
        attachedActivity.getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
    }

    public void replaceChildFragment(Fragment fragment, int container) {
        getChildFragmentManager().beginTransaction().replace(container, fragment).commit();
    }

    /** Set while a result is handed on, so the fragments that get it do not hand it on again. */
    private static boolean forwardingResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is static, so it is shared across all instances. Any BaseFragment that receives
        // a forwarded result returns here after super, so a result travels one level only:
        // siblings and direct children get it, grandchildren do not.
        if (forwardingResult) {
            return;
        }
        forwardingResult = true;
        // getFragmentManager's list includes this fragment, which is skipped in the loop below to
        // avoid handling the result twice.
        List<Fragment> fragments = getFragmentManager().getFragments();
        List<Fragment> childFragments = getChildFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != this) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        if (childFragments != null) {
            for (Fragment fragment : childFragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        forwardingResult = false;
    }
    /**
     * 反射出状态栏高度（通用）
     */
    public  int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;

        try {
            // Reads the resource id of the internal status_bar_height dimension by reflection,
            // then resolves it to pixels. Any failure in the chain leaves -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }
}
