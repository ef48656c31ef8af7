/*
 * Binds WaitToProvideCouponFragment's edit box, search label and close icon, and sends clicks on
 * search and search_img to onViewClicked. The required lookups throw when an id is missing. unbind
 * nulls the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class WaitToProvideCouponFragment_ViewBinding implements Unbinder {
  private WaitToProvideCouponFragment target;

  private View viewSearch;

  /**
   * search_img has no fragment field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View viewSearchImg;

  @UiThread
  public WaitToProvideCouponFragment_ViewBinding(final WaitToProvideCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    // One lookup fills the search field and also gets a listener, so it is also kept in
    // viewSearch.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // closeIm is bound as a field only and gets no click listener.
    target.closeIm = Utils.findRequiredViewAsType(source, R.id.close_im, "field 'closeIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onViewClicked'");
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToProvideCouponFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdit = null;
    target.search = null;
    target.closeIm = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
