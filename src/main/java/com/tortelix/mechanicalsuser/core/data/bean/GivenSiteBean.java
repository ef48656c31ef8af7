/*
 * Declares two nested types under a BaseBean subclass; neither nested type holds any fields.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class GivenSiteBean extends BaseBean {
    public static class DataBean {
        public static class LandfillSiteListOfCityGroupByDistrictBean {
        }
    }
}
