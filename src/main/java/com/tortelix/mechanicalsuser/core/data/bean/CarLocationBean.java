/*
 * Carries vehicle positions. data is a list of DataBean, each with a latitude and longitude, a
 * list of further coordinate pairs, a machine card number and an owner phone.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class CarLocationBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so a whole entry can pass through Java serialization, which requires the list
     * elements to be serializable too.
     */
    public static class DataBean implements Serializable {
        private double latitude;
        private double longitude;
        private List<LocationParamVoListBean> locationParamVoList;
        private String machineCardNo;
        private String ownerPhone;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<LocationParamVoListBean> getLocationParamVoList() {
            return locationParamVoList;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        /**
         * Must stay Serializable: serializing a DataBean whose list holds a non-serializable
         * element throws NotSerializableException.
         */
        public static class LocationParamVoListBean implements Serializable {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
