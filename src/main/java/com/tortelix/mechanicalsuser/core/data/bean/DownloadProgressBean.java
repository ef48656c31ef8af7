/*
 * Mutable pair of a description and an int progress value. The setters accept any number, so no
 * range is enforced.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class DownloadProgressBean {
    private String desc;
    private int progress;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
