/*
 * Holds one label, fixed at construction, which getPickerViewText returns unchanged.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ProvinceBean {
    private String pickerViewText;

    public ProvinceBean(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
