/*
 * A mutable pair of start and end date strings with plain accessors; nothing orders or validates
 * the two dates.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class WeekDate {
    private String endDate;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
