package com.contrarywind.a;

/**
 * Stand-in for WheelView's WheelAdapter under its obfuscated name com.contrarywind.a.a_2
 * (com.contrarywind:wheelview, served by no registry): a() the item count, a(index) an item,
 * a(item) its index.
 */
public interface a_2 {
    int a();

    Object a(int index);

    int a(Object item);
}
