/*
 * Declares the login call for Retrofit: a form-encoded POST with the fields username and psd,
 * emitting the parsed UserInfo2 through an RxJava Observable.
 */
package com.lorvinix.network;

import com.lorvinix.event.UserInfo2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ApiService {

    String EMPTY_PATH = "";

    @POST(EMPTY_PATH + "user")
    @FormUrlEncoded
    Observable<UserInfo2> login(@Field("username") String userName,
                         @Field("psd") String psd);
}
