/*
 * Exposes a list of strings to a contrarywind wheel picker: getItem and indexOf forward to
 * string-typed helpers that read the held list directly.
 */
package com.tortelix.mechanicalsuser.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * Holds the caller's list by reference. getItemsCount() returns 0 for a null list, but the lookups
 * below need it non-null.
 */
public class StringWheelAdapter implements WheelAdapter {
    ArrayList<String> items;

    @Override
    public int indexOf(Object o) {
        // A non-String argument throws ClassCastException at this cast.
        return indexOfItem((String)o);
    }

    @Override
    public Object getItem(int index) {
        return getItemString(index);
    }

    public StringWheelAdapter(ArrayList<String> items){
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        if ( items == null || items.isEmpty()){
            return 0;
        }
        return items.size();
    }


    public String getItemString(int index) {
        return items.get(index);
    }

    /**
     * A linear search by equals that keeps the first match. A missing item also returns 0, so for
     * ["a","b"] both "a" and "c" give 0. A null element throws NullPointerException at s.equals.
     */
    public int indexOfItem(String item){
        int index = 0;
        for ( int i = 0 ; i < items.size() ; i++){
            String s = items.get(i);
            if ( s.equals(item)){
                index = i;
                break;
            }
        }
        return index;
    }
}
