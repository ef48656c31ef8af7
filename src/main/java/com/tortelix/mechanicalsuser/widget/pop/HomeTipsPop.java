/*
 * Shows the pop_home_tips layout as a full-width, focusable popup anchored at the bottom of the
 * screen, dismissible by an outside touch. initView does all the setup itself: it inflates the
 * root layout, binds the two text fields, applies the window settings and then shows the popup.
 * The setTwoThirdsWidth override sets the root layout to the full screen width, not two thirds.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ScreenUtils;

public class HomeTipsPop extends BasePopWindow {
    @BindView(R.id.home_tips_tv)
    TextView homeTipsTv;
    @BindView(R.id.home_go_watch_tv)
    TextView homeGoWatchTv;

    public HomeTipsPop(Activity context) {
        super(context, null);
        // initWidth reads rootLayout's layout params, so it depends on initView having already
        // inflated rootLayout.
        initWidth();
    }

    private void initWidth() {
        setTwoThirdsWidth();
    }

    @Override
    public void initView() {
        window = activity.getWindow();
        windowParams = window.getAttributes();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(getLayoutId(), null);
        rootLayout.setGravity(Gravity.BOTTOM);
        // Binding comes before onViewBound, so homeTipsTv and homeGoWatchTv are set by the time
        // that hook runs.
        unbinder = ButterKnife.bind(this, rootLayout);
        setBackgroundAlpha(false);
        onViewBound();
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        allowLayoutInScreen();
        setFocusable(true);
        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(true);
        // The popup is shown last, after its width, focus, background and touch settings are in
        // place.
        showAtBottom(getContentView());
    }

    @Override
    public void setTwoThirdsWidth() {
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        // The full screen width is used here, e.g. 1080 px on a 1080 px screen.
        lp.width = ScreenUtils.getScreenWidth(activity);
        rootLayout.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_home_tips;
    }
}
