/*
 * Binds TestWebViewAct's testLv to the ListView with id test_lv, searched under the window's decor
 * view unless a source view is given; unbind clears it again.
 */
package com.tortelix.mechanicalsuser.core.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class TestWebViewAct_ViewBinding implements Unbinder {
  private TestWebViewAct target;

  @UiThread
  public TestWebViewAct_ViewBinding(TestWebViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewAct_ViewBinding(TestWebViewAct target, View source) {
    this.target = target;

    // The required lookup fails if the layout lacks test_lv or the view there is not a ListView.
    target.testLv = Utils.findRequiredViewAsType(source, R.id.test_lv, "field 'testLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewAct target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testLv = null;
  }
}
