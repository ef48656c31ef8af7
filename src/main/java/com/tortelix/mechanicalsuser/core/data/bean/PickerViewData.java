/*
 * Wraps one string as a picker item; getPickerViewText returns it unchanged for the picker to
 * display.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class PickerViewData implements com.contrarywind.interfaces.IPickerViewData {
    private String pickerViewText;

    public PickerViewData(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }
}
