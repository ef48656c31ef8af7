/*
 * Bottom-anchored, animated single-choice picker built on a non-cyclic WheelView. Constructing it
 * shows it; callers then supply items, as an array or a list, and a listener. The wheel's
 * selection callback records the current index, and confirm passes that index to the listener.
 * Cancel only dismisses.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringWheelAdapter;
import com.tortelix.mechanicalsuser.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectDialog extends BaseDialog {

    /**
     * Starts at 0, so confirming without scrolling reports the first item. It is not reset when
     * new items are set.
     */
    private int selectedIndex;
    private StringWheelAdapter adapter;
    private ArrayList<String> items;
    private OnSelectListener selectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @BindView(R.id.pick_view)
    WheelView pickView;
    @BindView(R.id.title)
    TextView titleTv;

    public CommonSelectDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        // A non-cyclic wheel stops at the first and last items instead of wrapping around.
        pickView.setCyclic(false);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)||titleTv==null) {
            return;
        }
        titleTv.setText(title);
    }

    /**
     * The argument must really be an ArrayList because of the cast below; null leaves the wheel
     * unchanged.
     */
    public void setItemsList(List<String> items){
        this.items = (ArrayList<String>) items;
        if(this.items!=null){
            adapter = new StringWheelAdapter(this.items);
            pickView.setAdapter(adapter);
            pickView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectedIndex = index;
                }
            });
        }
    }

    /**
     * Copies the array into an ArrayList so it meets setItemsList's cast; a null or empty array is
     * ignored. For example, {"A","B"} becomes [A, B], and index 1 then means B.
     */
    public void setItems(String[] items1) {
        if (items1 == null || items1.length <= 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < items1.length; i++) {
            list.add(items1[i]);
        }
        setItemsList(list);
    }

    @OnClick({R.id.cancel, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confir:
                if (selectListener != null) {
                    // dismiss only follows a delivered selection; with no listener, confirm leaves
                    // the dialog open.
                    selectListener.onSelected(selectedIndex);
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;

        }


    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select;
    }

    @Override
    protected int getGravity() {
        // Anchors the window to the bottom of the screen; BaseDialog applies the value.
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        // Turns on the window animation that BaseDialog applies.
        return true;
    }
}
