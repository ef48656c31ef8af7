/*
 * Supplies eight option lists for search tabs, each a list of ItemTableBean: brand, machineNewOld,
 * machineTradeType, machineType, rentLeaseType, rentTradeType, sourceTradeType and sourceType.
 * DataEntity is Serializable, so it can be serialized apart from the outer bean if ItemTableBean
 * is serializable as well. A list that was never assigned reads null, so check each getter's
 * result before iterating over it.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchTabBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private List<ItemTableBean> brand;
        private List<ItemTableBean> machineNewOld;
        private List<ItemTableBean> machineTradeType;
        private List<ItemTableBean> machineType;
        private List<ItemTableBean> rentLeaseType;
        private List<ItemTableBean> rentTradeType;
        private List<ItemTableBean> sourceTradeType;
        private List<ItemTableBean> sourceType;

        public List<ItemTableBean> getBrand() {
            return brand;
        }

        public List<ItemTableBean> getMachineNewOld() {
            return machineNewOld;
        }

        public List<ItemTableBean> getMachineTradeType() {
            return machineTradeType;
        }

        public List<ItemTableBean> getMachineType() {
            return machineType;
        }

        public List<ItemTableBean> getRentLeaseType() {
            return rentLeaseType;
        }

        public List<ItemTableBean> getRentTradeType() {
            return rentTradeType;
        }

        public List<ItemTableBean> getSourceTradeType() {
            return sourceTradeType;
        }

        public List<ItemTableBean> getSourceType() {
            return sourceType;
        }
    }
}
