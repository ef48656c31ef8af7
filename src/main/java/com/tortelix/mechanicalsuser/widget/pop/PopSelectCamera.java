/*
 * Bottom popup with three rows whose first two show a label pair and report choice 0 or 1 through
 * CameraSelectListener. The constructor inflates and binds the layout, dims the activity window
 * and fills the labels from recruitOptions (type 0) or cameraOptions (type 1). It then shows
 * itself. Any row tap dismisses, and dismissing restores the window alpha and unbinds the views.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;

public class PopSelectCamera extends PopupWindow {

    /**
     * setOptions uses only the first two entries of either array.
     */
    public static String[] recruitOptions = {"招聘长期司机", "招聘临时司机"};

    public static String[] cameraOptions = {"拍照", "相册"};

    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;

    public Activity activity;

    private Window window;
    private WindowManager.LayoutParams windowParams;
    private LayoutInflater inflater;
    private Unbinder unbinder;
    private View rootView;
    private CameraSelectListener listener;

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.rl1:
                listener.onOptionSelected(0);
                break;
            case R.id.rl2:
                listener.onOptionSelected(1);
                break;
        }
    }

    public PopSelectCamera(Activity activity, int type, CameraSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        initView();
        // Any other type leaves the texts from the layout unchanged.
        switch (type) {
            case 0:
                setOptions(recruitOptions);
                break;
            case 1:
                setOptions(cameraOptions);
                break;
        }
        // Shown from the constructor, so creating the object is enough to display it.
        showAtBottom(getContentView());
    }

    public void initView() {
        window = activity.getWindow();
        windowParams = window.getAttributes();
        // Dims the whole activity window to 0.6 alpha; the dismiss listener below sets it back to
        // 1.0.
        setBackgroundDim(true);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.pop_select_camera, null);
        // Fields must be bound here, before the constructor calls setOptions.
        unbinder = ButterKnife.bind(this, rootView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(() -> {
            setBackgroundDim(false);
            unbinder.unbind();
        });
    }

    public void setOptions(String[] options) {
        // options needs at least two entries; textview3 is never changed.
        textview1.setText(options[0]);
        textview2.setText(options[1]);
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setBackgroundDim(boolean dim) {
        if (dim) {
            windowParams.alpha = 0.6f;
        } else {
            windowParams.alpha = 1.0f;
        }
        // Writing the params back to the window is what applies the alpha change.
        window.setAttributes(windowParams);
    }

    public interface CameraSelectListener {
        void onOptionSelected(int index);
    }
}
