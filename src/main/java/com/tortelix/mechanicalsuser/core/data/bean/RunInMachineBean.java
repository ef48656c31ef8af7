/*
 * Wraps a list of DataBean rows. Each row gives a machine card number with the owner's name and
 * phone, and all three are read-only through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class RunInMachineBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String machineCardNo;
        private String ownerName;
        private String ownerPhone;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }
    }
}
