/*
 * A drop-down that lists three search categories and hides the one given by type, so only the
 * other two can be picked. A tap reports that category's index, 0 to 2, to the listener and then
 * dismisses the popup. The content view is inflated and bound once in the constructor, measured,
 * and set as a wrap-content, focusable popup with a transparent background. Each dismissal unbinds
 * the views and at once binds the same content view again.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.lorvinix.util.ClickUtil;

public class SearchTypePop extends PopupWindow {

    public SearchTypePop(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_search_type, null);
        unbinder = ButterKnife.bind(this, contentView);
        // Any other type value leaves visibility as the layout defines it.
        if (type == 0) {
            shopTv.setVisibility(View.GONE);
            resourceTv.setVisibility(View.VISIBLE);
            mechanicalTv.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            shopTv.setVisibility(View.VISIBLE);
            resourceTv.setVisibility(View.GONE);
            mechanicalTv.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            shopTv.setVisibility(View.VISIBLE);
            resourceTv.setVisibility(View.VISIBLE);
            mechanicalTv.setVisibility(View.GONE);
        }
        initPopupWindow();
    }

    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.resource_tv)
    TextView resourceTv;
    @BindView(R.id.mechanical_tv)
    TextView mechanicalTv;

    SingleCallback<Integer> listener;

    Activity activity;
    private View contentView;
    private int type; //0.店铺 1.资源  2.机械
    private Unbinder unbinder;

    String[] typeNames = {"店铺", "资源", "机械"};

    @OnClick({R.id.shop_tv, R.id.resource_tv, R.id.mechanical_tv})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.shop_tv:
                // The indexes match the type values, so the listener uses the same numbering as
                // the constructor.
                notifySelected(0);
                break;
            case R.id.resource_tv:
                notifySelected(1);
                break;
            case R.id.mechanical_tv:
                notifySelected(2);
                break;
        }
        dismiss();
    }

    private void notifySelected(int index) {
        if (listener != null) {
            listener.onResult(index);
        }
    }

    private void initPopupWindow() {
        // UNSPECIFIED lets the content choose its own size, so its measured width and height are
        // known before the popup is shown.
        int w = View.MeasureSpec.UNSPECIFIED;
        int h = View.MeasureSpec.UNSPECIFIED;
        contentView.measure(w, h);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable, so the popup takes key input, including back, while it is shown.
        setFocusable(true);
    }

    public void setBackgroundAlpha(boolean isDrop) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A value of 0.6 dims the whole activity window and false restores full opacity. The
        // caller must call this both ways, because dismiss does not reset it.
        lp.alpha = isDrop ? 0.6f : 1.0f;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            // Views are bound again at once, so the popup can be shown or dismissed again.
            unbinder.unbind();
            unbinder = ButterKnife.bind(this, contentView);
        }
    }

    public void setListener(SingleCallback<Integer> listener) {
        this.listener = listener;
    }
}
