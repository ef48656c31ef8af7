/*
 * Binds InvoiceDetailsActivity's nine @BindView fields from the layout and sends clicks on four of
 * them to onViewClicked; these are the four ids in that method's @OnClick list. The constructor
 * saves each clickable view in a field of its own. unbind nulls the activity's fields and then
 * removes those four listeners through the saved views. One binding supports a single unbind; a
 * second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private InvoiceDetailsActivity target;

    private View viewDzfpIv;
    private View viewFsyxTv;
    private View viewCkfpTv;
    private View viewTitleLeft;

    @UiThread
    public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
        // Searches from the window's decor view, which holds the activity's content only after the
        // content view has been set; a missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, the lookup fails with an IllegalStateException naming the quoted
        // field and method; castView fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.invoice_dzfp_iv, "field 'invoiceDzfpIv' and method 'onViewClicked'");
        target.invoiceDzfpIv = Utils.castView(view, R.id.invoice_dzfp_iv, "field 'invoiceDzfpIv'", ImageView.class);
        viewDzfpIv = view;
        // Each debounced listener calls the same onViewClicked, where the id of the clicked view
        // picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceTicDetZt = Utils.findRequiredViewAsType(source, R.id.invoice_tic_det_zt, "field 'invoiceTicDetZt'", TextView.class);
        target.invoiceTicDetLx = Utils.findRequiredViewAsType(source, R.id.invoice_tic_det_lx, "field 'invoiceTicDetLx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_fsyx_tv, "field 'invoiceFsyxTv' and method 'onViewClicked'");
        target.invoiceFsyxTv = Utils.castView(view, R.id.invoice_fsyx_tv, "field 'invoiceFsyxTv'", TextView.class);
        viewFsyxTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_ckfp_tv, "field 'invoiceCkfpTv' and method 'onViewClicked'");
        target.invoiceCkfpTv = Utils.castView(view, R.id.invoice_ckfp_tv, "field 'invoiceCkfpTv'", TextView.class);
        viewCkfpTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceTicDetTt = Utils.findRequiredViewAsType(source, R.id.invoice_tic_det_tt, "field 'invoiceTicDetTt'", TextView.class);
        target.invoiceTicDetNr = Utils.findRequiredViewAsType(source, R.id.invoice_tic_det_nr, "field 'invoiceTicDetNr'", TextView.class);
        target.invoiceFpxqLl = Utils.findRequiredViewAsType(source, R.id.invoice_fpxq_ll, "field 'invoiceFpxqLl'", LinearLayout.class);
        // The title bar's left image is looked up under the same root, so the title bar must be
        // inside this activity's window. Its clicks drive the finish-or-restore branch in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_base_title_left, "field 'titleLeftIv' and method 'onViewClicked'");
        target.titleLeftIv = Utils.castView(view, R.id.iv_base_title_left, "field 'titleLeftIv'", ImageView.class);
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field makes a second unbind throw at the
        // null check below. Without it, the second call would reach setOnClickListener on saved
        // views that are already null.
        InvoiceDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.invoiceDzfpIv = null;
        target.invoiceTicDetZt = null;
        target.invoiceTicDetLx = null;
        target.invoiceFsyxTv = null;
        target.invoiceCkfpTv = null;
        target.invoiceTicDetTt = null;
        target.invoiceTicDetNr = null;
        target.invoiceFpxqLl = null;
        target.titleLeftIv = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // just above. Each anonymous listener captures target, so this also drops the view's
        // reference to the activity.
        viewDzfpIv.setOnClickListener(null);
        viewDzfpIv = null;
        viewFsyxTv.setOnClickListener(null);
        viewFsyxTv = null;
        viewCkfpTv.setOnClickListener(null);
        viewCkfpTv = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
