package com.contrarywind.adapter;

/**
 * Stand-in for WheelView's WheelAdapter (com.contrarywind:wheelview, served by no registry):
 * getItemsCount() the item count, getItem(index) an item, indexOf(item) its index.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object item);
}
