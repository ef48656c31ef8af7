/*
 * Holds one label, set once in the constructor, which getPickerViewText returns.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class TimeBean {
    private String pickerViewText;

    public TimeBean(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
