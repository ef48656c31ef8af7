/*
 * Carries a string list as data, which getData returns by reference.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class QueryScoreFireWordBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
