/*
 * Fills linked wheels from nested lists; unlike the library's OptionsPickerView, it has only
 * setPicker, with no setNPicker for unlinked lists and no setSelectOptions for starting indexes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for PickerView's OptionsPickerView (Android-PickerView, served by no registry): two or
 * three linked wheels, setPicker(options1, options2[, options3]), where each wheel lists the
 * entries under the items chosen to its left; submit hands the three indexes to the listener.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        wheel1 = addWheel(null);
        wheel1.setAdapter(new ListAdapter(options1));
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel2();
            }
        });
        wheel2 = options2 == null ? null : addWheel(null);
        wheel3 = options3 == null ? null : addWheel(null);
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillWheel3();
                }
            });
        }
        fillWheel2();
    }

    private void fillWheel2() {
        if (wheel2 != null) {
            int i1 = wheel1.getCurrentItem();
            wheel2.setAdapter(new ListAdapter(i1 < options2.size() ? options2.get(i1) : null));
        }
        fillWheel3();
    }

    private void fillWheel3() {
        if (wheel3 != null) {
            int i1 = wheel1.getCurrentItem();
            int i2 = wheel2.getCurrentItem();
            List<?> items = null;
            if (i1 < options3.size() && i2 < options3.get(i1).size()) {
                items = options3.get(i1).get(i2);
            }
            wheel3.setAdapter(new ListAdapter(items));
        }
    }

    @Override
    protected void returnData(View submit) {
        if (listener != null && wheel1 != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null ? 0 : wheel3.getCurrentItem(), submit);
        }
    }
}
