/*
 * Connects the ten view fields of ApplicationRecordListHolder.ViewHolder to the views of one item
 * layout, and disconnects them again. The constructor looks each view up in the given source by id
 * and assigns it with the expected type. unbind then drops the target and sets the same ten fields
 * to null. The binding must be created on the UI thread, and unbind may be called once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ApplicationRecordListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ApplicationRecordListHolder.ViewHolder target;

  @UiThread
  public ApplicationRecordListHolder$ViewHolder_ViewBinding(ApplicationRecordListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with a matching type; if it does not,
    // ButterKnife throws, and the message names the field given in the string.
    target.itemApplicationRecordIv = Utils.findRequiredViewAsType(source, R.id.item_application_record_iv, "field 'itemApplicationRecordIv'", ImageView.class);
    target.itemApplicationRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_application_record_title, "field 'itemApplicationRecordTitle'", TextView.class);
    target.itemApplicationRecordTime = Utils.findRequiredViewAsType(source, R.id.item_application_record_time, "field 'itemApplicationRecordTime'", TextView.class);
    target.itemApplicationRecordSsmane = Utils.findRequiredViewAsType(source, R.id.item_application_record_ssmane, "field 'itemApplicationRecordSsmane'", TextView.class);
    target.reasonsApplying = Utils.findRequiredViewAsType(source, R.id.reasons_applying, "field 'reasonsApplying'", TextView.class);
    target.itemApplicationRecordAddress = Utils.findRequiredViewAsType(source, R.id.item_application_record_address, "field 'itemApplicationRecordAddress'", TextView.class);
    target.itemDeclineTv = Utils.findRequiredViewAsType(source, R.id.item_decline_tv, "field 'itemDeclineTv'", TextView.class);
    target.itemAgreeTv = Utils.findRequiredViewAsType(source, R.id.item_agree_tv, "field 'itemAgreeTv'", TextView.class);
    target.itemApplicationRecordLl = Utils.findRequiredViewAsType(source, R.id.item_application_record_ll, "field 'itemApplicationRecordLl'", LinearLayout.class);
    target.itemApplicationRecordType = Utils.findRequiredViewAsType(source, R.id.item_application_record_type, "field 'itemApplicationRecordType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationRecordListHolder.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the holder's fields so the holder no longer references the item views.
    target.itemApplicationRecordIv = null;
    target.itemApplicationRecordTitle = null;
    target.itemApplicationRecordTime = null;
    target.itemApplicationRecordSsmane = null;
    target.reasonsApplying = null;
    target.itemApplicationRecordAddress = null;
    target.itemDeclineTv = null;
    target.itemAgreeTv = null;
    target.itemApplicationRecordLl = null;
    target.itemApplicationRecordType = null;
  }
}
