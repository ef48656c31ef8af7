/*
 * Serializable wrapper around one nested DataBean of public String fields, carNumber through
 * phoneInCar, with no logic or validation.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ErroInfo implements Serializable {

    public DataBean data;
    public static class DataBean{
        public String carNumber;
        public String factMiles;
        public String faceMoney;
        public String miles;
        public String money;
        public String orderId;
        public String ownerPhone,phoneInCar;



    }
}
