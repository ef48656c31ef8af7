/*
 * Connects PersonalInforActivity's annotated fields to layout views by ID. It sends clicks on the
 * avatar, ID row, ticket-qualification row, company row and credit-points row to target.onClick
 * through DebouncingOnClickListener. unbind reverses each step so the detached views stop
 * referencing the activity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class PersonalInforActivity_ViewBinding implements Unbinder {
    private PersonalInforActivity target;

    private View viewAddTicQuaRl;
    private View viewHeadImg;
    private View viewCompanyIdentificationRl;
    private View viewCreditPointsRl;
    private View viewIdRl;

    @UiThread
    public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this ID; the message string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'onClick'");
        target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", ImageView.class);
        viewHeadImg = view;
        // The debouncing listener ignores rapid repeat clicks, on top of the isFastClick check
        // inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
        target.creditPoints = Utils.findRequiredViewAsType(source, R.id.credit_points, "field 'creditPoints'", TextView.class);
        target.statusDescTv = Utils.findRequiredViewAsType(source, R.id.enterprise_certification, "field 'statusDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_identification_rl, "field 'company_identification_rl' and method 'onClick'");
        target.company_identification_rl = Utils.castView(view, R.id.company_identification_rl, "field 'company_identification_rl'", RelativeLayout.class);
        viewCompanyIdentificationRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addTicQuaTv = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_tv, "field 'addTicQuaTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_tic_qua_rl, "field 'addTicQuaRl' and method 'onClick'");
        target.addTicQuaRl = Utils.castView(view, R.id.add_tic_qua_rl, "field 'addTicQuaRl'", RelativeLayout.class);
        viewAddTicQuaRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The credit-points and ID rows have no field on the target. These View references are
        // kept only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.credit_points_rl, "method 'onClick'");
        viewCreditPointsRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl, "method 'onClick'");
        viewIdRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInforActivity target = this.target;
        // target is cleared before any other work, so a second unbind call fails here instead of
        // clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_img = null;
        target.name = null;
        target.phone = null;
        target.idCard = null;
        target.creditPoints = null;
        target.statusDescTv = null;
        target.company_identification_rl = null;
        target.addTicQuaTv = null;
        target.addTicQuaRl = null;

        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewCompanyIdentificationRl.setOnClickListener(null);
        viewCompanyIdentificationRl = null;
        viewAddTicQuaRl.setOnClickListener(null);
        viewAddTicQuaRl = null;
        viewCreditPointsRl.setOnClickListener(null);
        viewCreditPointsRl = null;
        viewIdRl.setOnClickListener(null);
        viewIdRl = null;
    }
}
