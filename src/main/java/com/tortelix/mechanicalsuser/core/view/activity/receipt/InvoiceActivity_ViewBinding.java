/*
 * Binds InvoiceActivity's layout views to its fields and sends clicks on six of them to
 * target.onViewClicked, and undoes all of this in unbind. The constructor looks up each id under a
 * root view and casts it to the field's widget type. It also keeps each clickable view in a
 * private field of its own, so unbind can still remove that view's listener after the activity's
 * fields are nulled. One binding supports a single unbind; a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private InvoiceActivity target;

    /**
     * Each view that gets a listener is saved here as well as on the target, so unbind can clear
     * the listener without reading the activity's fields.
     */
    private View viewPtIv;
    private View viewZyIv;
    private View viewSprgrIv;
    private View viewSprdwIv;
    private View viewFpxzLl;

    @UiThread
    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field and method if
        // the id is absent under source. castView does the same when the view is not an ImageView.
        // The quoted text is used only in that error message.
        view = Utils.findRequiredView(source, R.id.invoice_pt_iv, "field 'invoicePtIv' and method 'onViewClicked'");
        target.invoicePtIv = Utils.castView(view, R.id.invoice_pt_iv, "field 'invoicePtIv'", ImageView.class);
        viewPtIv = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts
        // after a click has run, and only then calls doClick. Every clickable view here forwards
        // to the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a handler use findRequiredViewAsType, which does the lookup and the cast
        // in one call. They are not saved for unbind because there is no listener to remove.
        target.invoicePtTv = Utils.findRequiredViewAsType(source, R.id.invoice_pt_tv, "field 'invoicePtTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_zy_iv, "field 'invoiceZyIv' and method 'onViewClicked'");
        target.invoiceZyIv = Utils.castView(view, R.id.invoice_zy_iv, "field 'invoiceZyIv'", ImageView.class);
        viewZyIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceZyTv = Utils.findRequiredViewAsType(source, R.id.invoice_zy_tv, "field 'invoiceZyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_sprgr_iv, "field 'invoiceSprgrIv' and method 'onViewClicked'");
        target.invoiceSprgrIv = Utils.castView(view, R.id.invoice_sprgr_iv, "field 'invoiceSprgrIv'", ImageView.class);
        viewSprgrIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceSprgrTv = Utils.findRequiredViewAsType(source, R.id.invoice_sprgr_tv, "field 'invoiceSprgrTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_sprdw_iv, "field 'invoiceSprdwIv' and method 'onViewClicked'");
        target.invoiceSprdwIv = Utils.castView(view, R.id.invoice_sprdw_iv, "field 'invoiceSprdwIv'", ImageView.class);
        viewSprdwIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceSprdwTv = Utils.findRequiredViewAsType(source, R.id.invoice_sprdw_tv, "field 'invoiceSprdwTv'", TextView.class);
        // The edit fields and layouts bound from here on get no listener; they are only handed to
        // the activity for it to read and update.
        target.invoiceUnitEdit = Utils.findRequiredViewAsType(source, R.id.invoice_unit_edit, "field 'invoiceUnitEdit'", EditText.class);
        target.invoiceSbmEdit = Utils.findRequiredViewAsType(source, R.id.invoice_sbm_edit, "field 'invoiceSbmEdit'", EditText.class);
        target.invoiceDwLl = Utils.findRequiredViewAsType(source, R.id.invoice_dw_ll, "field 'invoiceDwLl'", LinearLayout.class);
        target.invoiceSprsjTv = Utils.findRequiredViewAsType(source, R.id.invoice_sprsj_tv, "field 'invoiceSprsjTv'", TextView.class);
        target.invoiceSprsjEdit = Utils.findRequiredViewAsType(source, R.id.invoice_sprsj_edit, "field 'invoiceSprsjEdit'", EditText.class);
        target.invoiceSprsxTv = Utils.findRequiredViewAsType(source, R.id.invoice_sprsx_tv, "field 'invoiceSprsxTv'", TextView.class);
        target.invoiceSprsxEdit = Utils.findRequiredViewAsType(source, R.id.invoice_sprsx_edit, "field 'invoiceSprsxEdit'", EditText.class);
        target.invoiceFpnrTv = Utils.findRequiredViewAsType(source, R.id.invoice_fpnr_tv, "field 'invoiceFpnrTv'", TextView.class);
        target.invoiceFpnrEdit = Utils.findRequiredViewAsType(source, R.id.invoice_fpnr_edit, "field 'invoiceFpnrEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.invoice_fpxz_ll, "field 'invoiceFpxzLl' and method 'onViewClicked'");
        target.invoiceFpxzLl = Utils.castView(view, R.id.invoice_fpxz_ll, "field 'invoiceFpxzLl'", LinearLayout.class);
        viewFpxzLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewAffirmTv, which saves this view, is declared at the end of the class. Where a field
        // is declared has no effect on this assignment.
        view = Utils.findRequiredView(source, R.id.invoice_affirm_tv, "field 'invoiceAffirmTv' and method 'onViewClicked'");
        target.invoiceAffirmTv = Utils.castView(view, R.id.invoice_affirm_tv, "field 'invoiceAffirmTv'", TextView.class);
        viewAffirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invoiceFpxzTv = Utils.findRequiredViewAsType(source, R.id.invoice_fpxz_tv, "field 'invoiceFpxzTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls the field before clearing anything else. A second
        // unbind then throws at the null check instead of calling setOnClickListener on saved
        // views that are already null.
        InvoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all twenty bound fields on the activity, so it holds no views after unbind.
        target.invoicePtIv = null;
        target.invoicePtTv = null;
        target.invoiceZyIv = null;
        target.invoiceZyTv = null;
        target.invoiceSprgrIv = null;
        target.invoiceSprgrTv = null;
        target.invoiceSprdwIv = null;
        target.invoiceSprdwTv = null;
        target.invoiceUnitEdit = null;
        target.invoiceSbmEdit = null;
        target.invoiceDwLl = null;
        target.invoiceSprsjTv = null;
        target.invoiceSprsjEdit = null;
        target.invoiceSprsxTv = null;
        target.invoiceSprsxEdit = null;
        target.invoiceFpnrTv = null;
        target.invoiceFpnrEdit = null;
        target.invoiceFpxzLl = null;
        target.invoiceAffirmTv = null;
        target.invoiceFpxzTv = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // just above. Each anonymous listener captures target, so this also drops the view's path
        // back to the activity.
        viewPtIv.setOnClickListener(null);
        viewPtIv = null;
        viewZyIv.setOnClickListener(null);
        viewZyIv = null;
        viewSprgrIv.setOnClickListener(null);
        viewSprgrIv = null;
        viewSprdwIv.setOnClickListener(null);
        viewSprdwIv = null;
        viewFpxzLl.setOnClickListener(null);
        viewFpxzLl = null;
        viewAffirmTv.setOnClickListener(null);
        viewAffirmTv = null;
    }

    /**
     * Saves invoiceAffirmTv so unbind can remove its listener, like the saved views declared near
     * the top.
     */
    private View viewAffirmTv;
}
