package com.tortelix.mechanicalsuser.core.data.bean;

public class PickerViewData {
    private String pickerViewText;

    public PickerViewData(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
