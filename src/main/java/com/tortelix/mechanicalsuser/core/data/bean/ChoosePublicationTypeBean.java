/*
 * Plain mutable pair of a name and a type, not a BaseBean reply. Code builds it through the
 * setters, and the int type has no checked range.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ChoosePublicationTypeBean {
    private String name;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
