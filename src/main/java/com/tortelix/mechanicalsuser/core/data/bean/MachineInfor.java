/*
 * Models a list of machines, each with capacity, card number, image, owner name, phone and user
 * id, an order id and a state code. Only orderId and state have setters, so these two can be
 * changed in place on a deserialized item while the rest stay as received.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class MachineInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {
            private int machineCapacity;
            private String machineCardNo;
            private int machineId;
            private String machineImg;
            /**
             * orderId is long and settable; it keeps 0 when the response omits it, until
             * setOrderId is called.
             */
            private long orderId;
            private String ownerName;
            private String ownerPhone;
            /**
             * ownerUserId is int, whereas LoginInfo and PersonInfor hold user ids as long.
             */
            private int ownerUserId;
            private int state;

            public int getMachineCapacity() {
                return machineCapacity;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public int getMachineId() {
                return machineId;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public int getOwnerUserId() {
                return ownerUserId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
