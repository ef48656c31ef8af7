/*
 * Holds a list of entries as public fields that are read and written directly, with no accessors.
 * Each entry has text fields, including its timestamps and order value, plus an optional image
 * record.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityListVo implements Serializable {

    public List<DataBean> data;

    public static class DataBean {

        public String newsid;

        public String title;

        public String thumb;

        public String username;

        public String url;

        public String ctime;

        public String utime;

        public String listorder;

        public String status;

        public String desc;

        public ImgBean img;

        public static class ImgBean {

            public String rid;

            public String img;

            /**
             * Integer rather than int, so it can be null when absent instead of defaulting to 0.
             */
            public Integer resource_type;

            public Object description;
        }
    }
}
