/*
 * Creates a SingletonRequest on the first getInstance call and returns the object kept in the
 * static field after that.
 */
package com.tortelix.mechanicalsuser.core.data.api;

/**
 * desc : 单例请求
 */

public class SingletonRequest extends BaseRequest2 {

    static SingletonRequest instance;

    public static SingletonRequest getInstance(){
        if (null == instance){
            instance = new SingletonRequest();
        }
        return instance;
    }



}
