package com.contrarywind.listener;

/**
 * Stand-in for WheelView's OnItemSelectedListener (com.contrarywind:wheelview, served by no
 * registry): the index a wheel settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
