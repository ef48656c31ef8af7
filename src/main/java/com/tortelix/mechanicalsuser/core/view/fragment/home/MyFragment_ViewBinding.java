/*
 * Connects MyFragment to its inflated layout: the constructor looks up each required view in
 * source by id, casts it to the declared type and stores it in the fragment's field, and for the
 * clickable rows also installs a listener that forwards to target.onViewClicked. Each view that
 * gets a listener is also kept in a private field here, so unbind can detach it later. The
 * instance is created once per layout and unbound once: unbind clears the fragment's fields,
 * detaches every listener and leaves this object unusable.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; it stays set until unbind, and a null value afterwards is how a
     * repeated unbind is detected.
     */
    private MyFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; fragmentMySettingView has no
     * matching fragment field, so this is its only reference.
     */
    private View fragmentMyTitleRlView;
    private View fragmentMyOrderRlView;
    private View fragmentMyProjectRlView;
    private View fragmentMyTranRlView;
    private View fragmentMyProjectManageRlView;
    private View fragmentMyStoreManageRlView;
    private View fragmentMyCollcetRlView;
    private View fragmentMyBrowsingHistoryRlView;
    private View fragmentMyHelpRlView;
    private View fragmentMyContactHotlineLlView;
    private View fragmentMySettingView;

    /**
     * Must run on the UI thread with source already inflated. Every lookup is required: if an id
     * is absent from source, or the view is not of the expected class, the lookup throws and
     * binding stops there, naming the field or method from the description string in the error.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        target.fragmentMyName = Utils.findRequiredViewAsType(source, R.id.fragment_my_name, "field 'fragmentMyName'", TextView.class);
        target.cfragmentMyCertificationStatus = Utils.findRequiredViewAsType(source, R.id.fragment_my_certification_status, "field 'cfragmentMyCertificationStatus'", ImageView.class);
        // Views that are both a field and a click target are found untyped first and cast
        // separately, because the same View object is also stored locally and given a listener;
        // the description names both uses so a missing view reports both.
        View titleRl = Utils.findRequiredView(source, R.id.fragment_my_title_rl, "field 'fragmentMyTitleRl' and method 'onViewClicked'");
        target.fragmentMyTitleRl = Utils.castView(titleRl, R.id.fragment_my_title_rl, "field 'fragmentMyTitleRl'", RelativeLayout.class);
        fragmentMyTitleRlView = titleRl;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap runs onViewClicked once; all rows share that
        // one method and pass the clicked view, so the fragment must tell them apart by view id.
        titleRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain field binding: this layout gets no listener, so nothing for it is kept for unbind.
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
        View orderRl = Utils.findRequiredView(source, R.id.fragment_my_order_rl, "field 'fragmentMyOrderRl' and method 'onViewClicked'");
        target.fragmentMyOrderRl = Utils.castView(orderRl, R.id.fragment_my_order_rl, "field 'fragmentMyOrderRl'", RelativeLayout.class);
        fragmentMyOrderRlView = orderRl;
        orderRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View projectRl = Utils.findRequiredView(source, R.id.fragment_my_project_rl, "field 'fragmentMyProjectRl' and method 'onViewClicked'");
        target.fragmentMyProjectRl = Utils.castView(projectRl, R.id.fragment_my_project_rl, "field 'fragmentMyProjectRl'", RelativeLayout.class);
        fragmentMyProjectRlView = projectRl;
        projectRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View tranRl = Utils.findRequiredView(source, R.id.fragment_my_tran_rl, "field 'fragmentMyTranRl' and method 'onViewClicked'");
        target.fragmentMyTranRl = Utils.castView(tranRl, R.id.fragment_my_tran_rl, "field 'fragmentMyTranRl'", RelativeLayout.class);
        fragmentMyTranRlView = tranRl;
        tranRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View projectManageRl = Utils.findRequiredView(source, R.id.fragment_my_project_manage_rl, "field 'fragmentMyProjectManageRl' and method 'onViewClicked'");
        target.fragmentMyProjectManageRl = Utils.castView(projectManageRl, R.id.fragment_my_project_manage_rl, "field 'fragmentMyProjectManageRl'", RelativeLayout.class);
        fragmentMyProjectManageRlView = projectManageRl;
        projectManageRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View storeManageRl = Utils.findRequiredView(source, R.id.fragment_my_store_manage_rl, "field 'fragmentMyStoreManageRl' and method 'onViewClicked'");
        target.fragmentMyStoreManageRl = Utils.castView(storeManageRl, R.id.fragment_my_store_manage_rl, "field 'fragmentMyStoreManageRl'", RelativeLayout.class);
        fragmentMyStoreManageRlView = storeManageRl;
        storeManageRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a field only; just the enclosing collect row below gets a click listener.
        target.fragmentMyCollcetTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collcet_tv, "field 'fragmentMyCollcetTv'", TextView.class);
        View collcetRl = Utils.findRequiredView(source, R.id.fragment_my_collcet_rl, "field 'fragmentMyCollcetRl' and method 'onViewClicked'");
        target.fragmentMyCollcetRl = Utils.castView(collcetRl, R.id.fragment_my_collcet_rl, "field 'fragmentMyCollcetRl'", RelativeLayout.class);
        fragmentMyCollcetRlView = collcetRl;
        collcetRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View browsingHistoryRl = Utils.findRequiredView(source, R.id.fragment_my_browsing_history_rl, "field 'fragmentMyBrowsingHistoryRl' and method 'onViewClicked'");
        target.fragmentMyBrowsingHistoryRl = Utils.castView(browsingHistoryRl, R.id.fragment_my_browsing_history_rl, "field 'fragmentMyBrowsingHistoryRl'", RelativeLayout.class);
        fragmentMyBrowsingHistoryRlView = browsingHistoryRl;
        browsingHistoryRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View helpRl = Utils.findRequiredView(source, R.id.fragment_my_help_rl, "field 'fragmentMyHelpRl' and method 'onViewClicked'");
        target.fragmentMyHelpRl = Utils.castView(helpRl, R.id.fragment_my_help_rl, "field 'fragmentMyHelpRl'", RelativeLayout.class);
        fragmentMyHelpRlView = helpRl;
        helpRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a field only; the enclosing contact row, bound next, is the view that receives
        // the click listener.
        target.fragmentMyHotlinePhoneTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_hotline_phone_tv, "field 'fragmentMyHotlinePhoneTv'", TextView.class);
        View contactHotlineLl = Utils.findRequiredView(source, R.id.fragment_my_contact_hotline_ll, "field 'fragmentMyContactHotlineLl' and method 'onViewClicked'");
        target.fragmentMyContactHotlineLl = Utils.castView(contactHotlineLl, R.id.fragment_my_contact_hotline_ll, "field 'fragmentMyContactHotlineLl'", LinearLayout.class);
        fragmentMyContactHotlineLlView = contactHotlineLl;
        contactHotlineLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.scrollV = Utils.findRequiredViewAsType(source, R.id.scroll_v, "field 'scrollV'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The settings view is looked up for its click only, so the description mentions just the
        // method and the result goes straight into the private field instead of a fragment field.
        fragmentMySettingView = Utils.findRequiredView(source, R.id.fragment_my_setting, "method 'onViewClicked'");
        fragmentMySettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor: fragment fields are nulled first, then each stored view loses its
     * listener and its reference here. Call it at most once, on the UI thread.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException rather than
        // touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so this object no longer holds the fragment even if a
        // later step fails.
        this.target = null;

        target.headIv = null;
        target.fragmentMyName = null;
        target.cfragmentMyCertificationStatus = null;
        target.fragmentMyTitleRl = null;
        target.homeTitleLl = null;
        target.fragmentMyOrderRl = null;
        target.fragmentMyProjectRl = null;
        target.fragmentMyTranRl = null;
        target.fragmentMyProjectManageRl = null;
        target.fragmentMyStoreManageRl = null;
        target.fragmentMyCollcetTv = null;
        target.fragmentMyCollcetRl = null;
        target.fragmentMyBrowsingHistoryRl = null;
        target.fragmentMyHelpRl = null;
        target.fragmentMyHotlinePhoneTv = null;
        target.fragmentMyContactHotlineLl = null;
        target.scrollV = null;
        target.swipeRefreshLayout = null;

        // Each anonymous listener captured the fragment directly, so removing the listeners is
        // what stops these views from keeping the fragment reachable after this.target is cleared.
        fragmentMyTitleRlView.setOnClickListener(null);
        fragmentMyTitleRlView = null;
        fragmentMyOrderRlView.setOnClickListener(null);
        fragmentMyOrderRlView = null;
        fragmentMyProjectRlView.setOnClickListener(null);
        fragmentMyProjectRlView = null;
        fragmentMyTranRlView.setOnClickListener(null);
        fragmentMyTranRlView = null;
        fragmentMyProjectManageRlView.setOnClickListener(null);
        fragmentMyProjectManageRlView = null;
        fragmentMyStoreManageRlView.setOnClickListener(null);
        fragmentMyStoreManageRlView = null;
        fragmentMyCollcetRlView.setOnClickListener(null);
        fragmentMyCollcetRlView = null;
        fragmentMyBrowsingHistoryRlView.setOnClickListener(null);
        fragmentMyBrowsingHistoryRlView = null;
        fragmentMyHelpRlView.setOnClickListener(null);
        fragmentMyHelpRlView = null;
        fragmentMyContactHotlineLlView.setOnClickListener(null);
        fragmentMyContactHotlineLlView = null;
        fragmentMySettingView.setOnClickListener(null);
        fragmentMySettingView = null;
    }
}
