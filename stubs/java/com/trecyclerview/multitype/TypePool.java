package com.trecyclerview.multitype;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TRecyclerView's type pool (tqzhang TRecyclerView, which no registry serves): the
 * item classes and their binders, whose index is the adapter's view type.
 */
public class TypePool {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<com.trecyclerview.holder.AbsItemHolder> binders = new ArrayList<>();

    void register(Class<?> itemClass, com.trecyclerview.holder.AbsItemHolder binder) {
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(itemClass);
            binders.add(binder);
        }
    }

    /**
     * The view type of an item: its own class first, else the first registered superclass.
     */
    int typeOf(Object item) {
        int index = classes.indexOf(item.getClass());
        if (index >= 0) {
            return index;
        }
        for (int k = 0; k < classes.size(); k++) {
            if (classes.get(k).isInstance(item)) {
                return k;
            }
        }
        throw new IllegalStateException("no binder registered for " + item.getClass().getName());
    }

    com.trecyclerview.holder.AbsItemHolder binder(int type) {
        return binders.get(type);
    }
}
