/*
 * The payload sits in public fields with no accessors, and Data is itself Serializable, which
 * writing the data field requires.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ManagerAddInfo extends BaseBean implements Serializable {

    public Data data;

    public static class Data implements Serializable {
        /**
         * A long, so ids beyond the int range fit.
         */
        public long tenantryUserId;
        public String tenantryUserName;
        public String roleType;
        public String thirdId;
    }
}
