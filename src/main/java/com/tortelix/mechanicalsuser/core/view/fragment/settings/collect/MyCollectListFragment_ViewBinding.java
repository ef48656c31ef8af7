/*
 * Wires the four desc_tv views of MyCollectListFragment. For each view, the constructor looks it
 * up in source, casts it into the matching fragment field and keeps the raw view. It then sets a
 * debouncing click listener that forwards to target.onClick. unbind reverses this by clearing the
 * fragment fields and the listeners; it throws if called twice, because the first call sets target
 * to null.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MyCollectListFragment_ViewBinding implements Unbinder {
  private MyCollectListFragment target;

  /**
   * The raw views are kept separately so that unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View desc1View;

  private View desc2View;

  private View desc3View;

  private View desc4View;

  @UiThread
  public MyCollectListFragment_ViewBinding(final MyCollectListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so all four ids must
    // exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.desc_tv1, "field 'descTv1' and method 'onClick'");
    target.descTv1 = Utils.castView(view, R.id.desc_tv1, "field 'descTv1'", TextView.class);
    desc1View = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, before the
    // fragment's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_tv2, "field 'descTv2' and method 'onClick'");
    target.descTv2 = Utils.castView(view, R.id.desc_tv2, "field 'descTv2'", TextView.class);
    desc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_tv3, "field 'descTv3' and method 'onClick'");
    target.descTv3 = Utils.castView(view, R.id.desc_tv3, "field 'descTv3'", TextView.class);
    desc3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_tv4, "field 'descTv4' and method 'onClick'");
    target.descTv4 = Utils.castView(view, R.id.desc_tv4, "field 'descTv4'", TextView.class);
    desc4View = view;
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
    MyCollectListFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv1 = null;
    target.descTv2 = null;
    target.descTv3 = null;
    target.descTv4 = null;

    desc1View.setOnClickListener(null);
    desc1View = null;
    desc2View.setOnClickListener(null);
    desc2View = null;
    desc3View.setOnClickListener(null);
    desc3View = null;
    desc4View.setOnClickListener(null);
    desc4View = null;
  }
}
