/*
 * Serializable id and name item that also tracks a currentPosition; id has no setter, so callers
 * can change only name and currentPosition.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ItemTableBean implements Serializable {
    private int id;
    private String name;
    private int currentPosition;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
