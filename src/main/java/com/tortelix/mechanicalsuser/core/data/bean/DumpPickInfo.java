/*
 * Builds a three-level tree of public lists, city to street to dump, where each level carries a
 * name and an id string; the outer type inherits everything else from BasePayBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DumpPickInfo extends BasePayBean implements Serializable {

    public ArrayList<CityBean> data;

    public static class CityBean{
        public String city;
        public String cityId;

        public ArrayList<Street> streets;

        public static class Street{

            public String street;
            public String streetId;

            public ArrayList<Dump> dumps;

            public static class Dump{
                public String dump;
                public String dumpId;
            }
        }
    }
}
