/*
 * Holds the opened-city list response: a BaseBean subclass whose data list wraps groups, each
 * carrying city entries with id, name, hot flag, coordinates and pinyin. The entries implement
 * IndexableEntity, so the indexable list library can sort and group them by the name returned from
 * getFieldIndexBy and write the computed pinyin back through setFieldPinyin.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class GetOpenedCityListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<OpenedCityListBean> openedCityList;

        public List<OpenedCityListBean> getOpenedCityList() {
            return openedCityList;
        }

        public static class OpenedCityListBean implements Serializable, IndexableEntity {
            private int cityId;
            private String cityName;
            private int hotCity;
            private String lat;
            private String lon;
            private String pinyin;

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getHotCity() {
                return hotCity;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getPinyin() {
                return pinyin;
            }

            /**
             * 城市列表按城市名的拼音首字母分组
             */
            @Override
            public String getFieldIndexBy() {
                return cityName;
            }

            /**
             * Assigns the pinyin the indexing library supplies, replacing any value deserialized
             * into the field, so getPinyin returns the library's value once indexing has run.
             */
            @Override
            public void setFieldPinyin(String pinyin) {
                this.pinyin = pinyin;
            }
        }
    }
}
