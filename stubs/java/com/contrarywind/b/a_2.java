package com.contrarywind.b;

/**
 * Stand-in for WheelView's IPickerViewData under its obfuscated name com.contrarywind.b.a_2
 * (com.contrarywind:wheelview, served by no registry): an item that gives the text a wheel shows.
 */
public interface a_2 {
    String getPickerViewText();
}
