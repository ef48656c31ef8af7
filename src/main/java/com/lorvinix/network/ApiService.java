package com.lorvinix.network;

import c.c.c_2;
import c.c.e;
import c.c.o;

import com.lorvinix.event.UserInfo2;

import d.g_2;

public interface ApiService {

    String EMPTY_PATH = "";

    @o(a = EMPTY_PATH + "user")
    @e
    g_2<UserInfo2> login(@c_2(a = "username") String userName,
                         @c_2(a = "psd") String psd);
}
