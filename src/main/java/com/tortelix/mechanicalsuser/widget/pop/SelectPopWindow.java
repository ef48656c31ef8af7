/*
 * A dialog anchored to the bottom of the screen, with three tappable rows. It reports the tapped
 * row's index, 0 to 2, to a listener and then closes. The constructor shows the dialog at once.
 * initView writes the first two labels from items; the third label keeps whatever text the layout
 * gives it.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;

public class SelectPopWindow extends BaseDialog{
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    private OnItemSelectedListener listener;
    /**
     * Static and public, so changing it affects every instance created afterwards.
     */
    public static  String[]items={"拍照","从手机相册选择"};
    private int selectedIndex;
    @Override
    protected void initView() {
        setItemTexts(items);
    }
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onClick(View view) {
        switch (view.getId()) { // 使用视图的ID来判断被点击的是哪个RelativeLayout
            case R.id.rl1:
                // 处理rl1的点击事件
                selectedIndex = 0;
                break;
            case R.id.rl2:
                // 处理rl2的点击事件
                selectedIndex = 1;
                break;
            case R.id.rl3:
                // 处理rl3的点击事件
                selectedIndex = 2;
                break;
        }
        // 通知监听器
        if (listener != null) {
            // The listener runs before dismiss, so it runs while the dialog is still showing.
            listener.onItemSelected(selectedIndex);
        }
        dismiss();
    }


    public SelectPopWindow(Activity activity, OnItemSelectedListener listener) {
        super(activity);
        this.listener= listener;
        show();
    }

    /**
     * Reads items[0] and items[1], so the array needs at least two entries. Any further entries
     * are ignored.
     */
    public void setItemTexts(String[] items) {
        textview1.setText(items[0]);
        textview2.setText(items[1]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_pop_window;// 返回布局文件引用
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

}
