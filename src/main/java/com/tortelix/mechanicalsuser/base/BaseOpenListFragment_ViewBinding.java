/*
 * Binds BaseOpenListFragment's views for Butter Knife. The constructor looks up each required id
 * in source and stores the view in the matching field of target, and unbind sets those fields back
 * to null. findRequiredViewAsType throws if an id is missing from source or the view has another
 * type, so the layout must contain every id listed here. unbind may run only once per binding,
 * because a second call finds target already cleared and throws.
 */
package com.tortelix.mechanicalsuser.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SwipeRecyclerView;

public class BaseOpenListFragment_ViewBinding implements Unbinder {
    private BaseOpenListFragment target;

    @UiThread
    public BaseOpenListFragment_ViewBinding(BaseOpenListFragment target, View source) {
        // Kept so that unbind can reach the same fragment later.
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // The only assignment of mRecyclerView, which BaseOpenListFragment.initViews reads when it
        // sets the adapter.
        target.mRecyclerView= Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.empty_icon= Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
        target.empty_text= Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
        target.action_text= Utils.findRequiredViewAsType(source, R.id.action_text, "field 'action_text'", TextView.class);
        target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
        target.firstHint = Utils.findRequiredViewAsType(source, R.id.first_hint, "field 'firstHint'", TextView.class);
        target.firstHintLl = Utils.findRequiredViewAsType(source, R.id.first_hint_ll, "field 'firstHintLl'", LinearLayout.class);
        target.secondHint = Utils.findRequiredViewAsType(source, R.id.second_hint, "field 'secondHint'", TextView.class);
        target.secondHintLl = Utils.findRequiredViewAsType(source, R.id.second_hint_ll, "field 'secondHintLl'", LinearLayout.class);
        target.thirdHint = Utils.findRequiredViewAsType(source, R.id.third_hint, "field 'thirdHint'", TextView.class);
        target.thirdHintLl = Utils.findRequiredViewAsType(source, R.id.third_hint_ll, "field 'thirdHintLl'", LinearLayout.class);
        target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
        target.empty_ll= Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseOpenListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes a repeated unbind hit the
        // exception above.
        this.target = null;
        target.mTitle=null;
        target.mTitleBar=null;
        // Once this is null, setItems in the fragment returns early instead of updating the list.
        target.mRecyclerView = null;
        target.empty_icon=null;
        target.empty_text=null;
        target.action_text=null;
        target.titleHint = null;
        target.firstHint = null;
        target.firstHintLl = null;
        target.secondHint = null;
        target.secondHintLl = null;
        target.thirdHint = null;
        target.thirdHintLl = null;
        target.hintRl = null;
        target.empty_ll=null;
    }
}
