/*
 * Base popup that wraps a subclass layout in a shared full-width LinearLayout pinned to the top or
 * bottom, and binds the subclass's annotated views to it. The constructor runs initView, which
 * inflates both layouts, binds views, calls the onViewBound hook and, for bottom-aligned popups,
 * sets full height and shows the popup at once. Dismissal runs onDismissed, which restores the
 * activity window's opacity, releases the bindings and drops the root layout.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.BasePayBean;
import com.tortelix.mechanicalsuser.util.ScreenUtils;

import java.lang.reflect.Field;

public abstract class BasePopWindow<T extends BasePayBean> extends PopupWindow {
    public Activity activity;
    protected Unbinder unbinder;
    protected LinearLayout rootLayout;
    protected View contentView;
    protected LayoutInflater inflater;
    protected OnSelectListener listener;
    protected WindowManager.LayoutParams windowParams;
    protected Window window;
    T bean;
    private boolean alignTop;

    //获取布局的资源id
    public abstract int getLayoutId();

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public BasePopWindow(Activity context, T bean) {
        this(context, false, bean);
    }

    /**
     * initView runs inside this constructor, so subclass field initializers and constructor bodies
     * have not run yet when getLayoutId and onViewBound are called.
     */
    public BasePopWindow(Activity context, boolean alignTop, T bean) {
        super(context);
        this.alignTop = alignTop;
        this.activity = context;
        this.bean = bean;
        initView();
    }

    protected void initView() {
        window = activity.getWindow();
        windowParams = window.getAttributes();

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.base_pop_windows_layout, null);
        contentView = inflater.inflate(getLayoutId(), null);
        if (alignTop) {
            rootLayout.setGravity(Gravity.TOP);
        } else {
            rootLayout.setGravity(Gravity.BOTTOM);
        }
        rootLayout.addView(contentView);
        // Binding targets the runtime subclass and looks up views inside rootLayout, which now
        // holds the subclass layout; the returned Unbinder is released in onDismissed.
        unbinder = ButterKnife.bind(BasePopWindow.this, rootLayout);
        onViewBound();
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        allowLayoutInScreen();
        // 设置弹出窗体可点击
        setFocusable(true);

        // 设置弹出窗体的背景
        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(true);
        //设置显示在底部
        if (!alignTop) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            showAtBottom(getContentView());
        }
        setOnDismissListener(() -> onDismissed());
    }

    public void allowLayoutInScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // Sets PopupWindow's private mLayoutInScreen flag by reflection on API 21 and
                // above; if the field is absent or inaccessible, only the stack trace is printed
                // and the popup keeps its default.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                -150);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (anchor != null) {
            // Only on API 24 is the popup placed at absolute screen coordinates under the anchor,
            // with its height cut to the space left below it: an anchor at screen y 200 with
            // height 100 on a 1920-pixel display gives y 300 and height 1620. A null anchor shows
            // nothing.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int y = location[1] + anchor.getHeight();
                setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() - y);
                this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
            } else {
                super.showAsDropDown(anchor);
            }

        }
    }

    protected void onViewBound() {

    }

    public void setBackgroundAlpha(boolean selected) {
        if (selected) {
            windowParams.alpha = 0.6f;
        } else {
            windowParams.alpha = 1.0f;
        }
        window.setAttributes(windowParams);
    }

    /**
     * This is also the dismiss listener. Afterwards rootLayout is null and the bindings are
     * released, so setTwoThirdsWidth and the bound views can't be used on this instance again.
     */
    public void onDismissed() {
        setBackgroundAlpha(false);
        unbinder.unbind();
        dismiss();
        rootLayout = null;
    }

    public void setTwoThirdsWidth() {
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // rootLayout's layout params must already exist. Integer division rounds down: a
        // 1080-pixel screen gives 1080 * 2 / 3 = 720.
        params.width = ScreenUtils.getScreenWidth(activity) * 2 / 3;
        rootLayout.setLayoutParams(params);
    }

    public int getColor2(int id) {
        return ContextCompat.getColor(activity, id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(activity, id);
    }


    public interface OnSelectListener {
        void onSelect(int position);
    }


}
