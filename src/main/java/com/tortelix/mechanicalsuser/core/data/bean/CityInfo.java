/*
 * Serializable list of provinces, each pairing a province name with its city names, plus the
 * inherited type tag.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityInfo extends BasePayBean implements Serializable {


    public ArrayList<DataBean> province;

    public static class DataBean implements Serializable{
        public String province;
        public ArrayList<String> city;

    }
}
