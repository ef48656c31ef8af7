/*
 * A bottom dialog offering five share targets and a cancel row. A tap on a target row maps its id
 * to a SHARE_MEDIA value, reports it to the listener and closes the dialog. cancel_share only
 * closes it. Tapping outside does not dismiss it, and creating the dialog shows it at once.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialog {

    private SHARE_MEDIA selectedPlatform;

    private ShareListener listener;

    public interface ShareListener {
        void onPlatformSelected(SHARE_MEDIA platform);
    }

    public ShareDialog(Context context, ShareListener listener) {
        super(context);
        this.listener = listener;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.cancel_share, R.id.friend_ll, R.id.wchat_ll, R.id.qq_ll,
            R.id.qq_zone_ll, R.id.weibo_ll})
    public void onViewClicked(View view) {
        // Each platform row maps to exactly one SHARE_MEDIA constant. Any other id leaves
        // selectedPlatform unchanged.
        switch (view.getId()) {
            case R.id.friend_ll:
                selectedPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.wchat_ll:
                selectedPlatform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.qq_ll:
                selectedPlatform = SHARE_MEDIA.QQ;
                break;
            case R.id.qq_zone_ll:
                selectedPlatform = SHARE_MEDIA.QZONE;
                break;
            case R.id.weibo_ll:
                selectedPlatform = SHARE_MEDIA.SINA;
                break;
            case R.id.cancel_share:
                dismiss();
                break;
        }
        // Every tap reaches this check, including cancel. The listener is told and the dialog
        // closed only when a platform is set and a listener was given. With a null listener, a
        // platform tap leaves the dialog open.
        if (selectedPlatform != null && listener != null) {
            listener.onPlatformSelected(selectedPlatform);
            dismiss();
        }
    }


}
