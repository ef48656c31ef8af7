package com.contrarywind.interfaces;

/**
 * Stand-in for WheelView's IPickerViewData (com.contrarywind:wheelview, served by no registry): an
 * item that gives the text a wheel shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
