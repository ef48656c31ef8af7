/*
 * Shows an about screen with the app version and a tappable service phone number. initData sets up
 * the title bar and title, then showVersionAndCall fills the version label and builds the service
 * line. Tapping the number runs callDialog, which passes the fixed number to
 * AccountHelper.dialPhone.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.LinkSpan;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class AboutMechanicalsActivity extends AbsLifecycleActivity {
    @BindView(R.id.log_icon)
    ImageView logIcon;
    @BindView(R.id.verson_name)
    TextView versonName;
    @BindView(R.id.service_call)
    TextView serviceCall;
    private final  String servicePhone="400-000-0000";
    /**
     * The span is built when the field is initialised, but the listener reads context and
     * servicePhone only when it is clicked.
     */
    LinkSpan callDialog=new LinkSpan(this, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccountHelper.dialPhone(context,servicePhone);
        }
    });

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getResources().getString(R.string.about_mechanicals));
        showVersionAndCall();
    }
    private void showVersionAndCall(){
        // A null package info leaves the version label with its layout text. For example,
        // versionName "1.2.0" is shown as "V1.2.0".
        PackageInfo pi = DeviceUtils.getPackageInfo2(context);
        if (pi!=null){
            versonName.setText("V"+pi.versionName);
        }
        // The full text is a fixed label followed by the number, and the number is passed as the
        // substring that callDialog is attached to.
        ViewHelper.setSpanFromIndex(serviceCall,"客服电话："+servicePhone,servicePhone,callDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
