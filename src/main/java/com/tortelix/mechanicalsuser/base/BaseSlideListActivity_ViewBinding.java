/*
 * Binds BaseSlideListActivity's views for Butter Knife. The constructors look up each required id
 * and store the view in target's fields, and unbind sets them back to null. Every id listed must
 * exist in the layout with the stated type, or findRequiredViewAsType throws. unbind works once,
 * and a second call throws because the first call cleared target.
 */
package com.tortelix.mechanicalsuser.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SlideRecyclerView;

public class BaseSlideListActivity_ViewBinding implements Unbinder {
    private BaseSlideListActivity target;

    @UiThread
    public BaseSlideListActivity_ViewBinding(BaseSlideListActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread
    public BaseSlideListActivity_ViewBinding(BaseSlideListActivity target, View source) {
        // Kept so that unbind can reach the same activity.
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);

        // BaseSlideListActivity.initData reads recyclerView and swipeRefreshLayout without looking
        // them up, so this binding has to finish first.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SlideRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);

        target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
        target.firstHint = Utils.findRequiredViewAsType(source, R.id.first_hint, "field 'firstHint'", TextView.class);
        target.firstHintLl = Utils.findRequiredViewAsType(source, R.id.first_hint_ll, "field 'firstHintLl'", LinearLayout.class);
        target.secondHint = Utils.findRequiredViewAsType(source, R.id.second_hint, "field 'secondHint'", TextView.class);
        target.secondHintLl = Utils.findRequiredViewAsType(source, R.id.second_hint_ll, "field 'secondHintLl'", LinearLayout.class);
        target.thirdHint = Utils.findRequiredViewAsType(source, R.id.third_hint, "field 'thirdHint'", TextView.class);
        target.thirdHintLl = Utils.findRequiredViewAsType(source, R.id.third_hint_ll, "field 'thirdHintLl'", LinearLayout.class);
        target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
        target.emptyLl= Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.scrollView= Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        BaseSlideListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeated call hit the exception above.
        this.target = null;
        target.tvTitle = null;
        target.rlTitleBar = null;

        // After these fields are cleared, the activity's helpers that touch them, such as setItems
        // or showEmpty, have no views to work on.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyIcon = null;
        target.emptyText = null;
        target.titleHint = null;
        target.firstHint = null;
        target.firstHintLl = null;
        target.secondHint = null;
        target.secondHintLl = null;
        target.thirdHint = null;
        target.thirdHintLl = null;
        target.hintRl = null;
        target.emptyLl = null;
        target.scrollView = null;

    }
}
