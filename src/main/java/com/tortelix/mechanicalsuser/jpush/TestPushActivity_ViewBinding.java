/*
 * Butter Knife binding for TestPushActivity. The constructor finds four required views by id in
 * the source view and assigns them to the activity's fields. unbind clears those fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class TestPushActivity_ViewBinding implements Unbinder {
    private TestPushActivity target;

    @UiThread
    public TestPushActivity_ViewBinding(TestPushActivity target) {
        // With no source given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestPushActivity_ViewBinding(TestPushActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, naming the field in the
        // message.
        target.editEt = Utils.findRequiredViewAsType(source, R.id.edit_et, "field 'editEt'", EditText.class);
        target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", GridPasswordView.class);
        target.testLv = Utils.findRequiredViewAsType(source, R.id.test_lv, "field 'testLv'", ListView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPushActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editEt = null;
        target.pswView = null;
        target.testLv = null;
        target.sv = null;
    }
}
