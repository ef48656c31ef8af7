/*
 * Holds a title, a URL and an int count as a mutable bean, each read and written through a plain
 * getter and setter with no checks.
 */
package com.tortelix.mechanicalsuser.core.data;

public class ResourceInfo {

    String title;
    String url;
    int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
