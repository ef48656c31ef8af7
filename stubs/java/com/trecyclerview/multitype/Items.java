package com.trecyclerview.multitype;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for TRecyclerView's Items (tqzhang TRecyclerView, which no registry serves): the list
 * of items a MultiTypeAdapter shows.
 */
public class Items extends ArrayList<Object> {

    public Items() {
    }

    public Items(Collection<?> items) {
        super(items);
    }
}
