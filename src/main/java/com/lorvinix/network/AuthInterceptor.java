/*
 * OkHttp interceptor that rewrites each request before sending it. When the refreshToken marker
 * header is present it may move the request to another host and removes the marker; in every case
 * it sets JSON, charset and chunked headers. When the response counts as an expired session, it
 * fetches a token with a separate call, saves it through UserSession and sends the request again
 * with a session cookie.
 */
package com.lorvinix.network;

import android.content.Context;

import com.google.gson.Gson;

import com.lorvinix.event.UserSession;
import com.lorvinix.event.UserToken;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor {
    Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        /*验证请求头中是否携带自定义header*/
        List<String> headerValues = request.headers("refreshToken");
        if (headerValues != null && headerValues.size() > 0) {
            HttpUrl oldUrl = request.url();
            String baseTokenStr = headerValues.get(0);
            //匹配获得新的域名
            HttpUrl baseURL;
            // Only this one header value selects a different base URL; any other value keeps the
            // original URL.
            if ("baidu".equals(baseTokenStr)) {
                baseURL = HttpUrl.parse("");
            } else {
                baseURL = oldUrl;
            }
            //解析不出的域名沿用原有的
            if (baseURL == null) {
                baseURL = oldUrl;
            }

            //将得到的新的域名与原有的url的参数个数
            HttpUrl newURL = oldUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();

            //去掉自定义的header
            requestBuilder.removeHeader("refreshToken");

            try {
                // header() replaces any earlier value with the same name instead of adding a
                // second one.
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("charset", "UTF-8");
                requestBuilder.header("Transfer-Encoding", "chunked");
            } catch (Exception e) {
                e.printStackTrace();
            }

            requestBuilder.method(request.method(), request.body());

            okhttp3.Request newRequest = requestBuilder
                    .url(newURL)
                    .build();

            Response response = chain.proceed(newRequest);
            // The retry is built from chain.request() with only a Cookie header added; its value
            // is the token as fetched.
            if (isSessionExpired(response)) {
                response.close();
                String session = fetchSessionToken(newRequest);
                okhttp3.Request currentRequest = chain.request();
                return chain.proceed(currentRequest.newBuilder().header("Cookie", "JSESSIONID=" + (session)).build());
            }
            return response;
        } else {
            try {
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("charset", "UTF-8");
                requestBuilder.header("Transfer-Encoding", "chunked");
            } catch (Exception e) {
                e.printStackTrace();
            }

            requestBuilder.method(request.method(), request.body());

            okhttp3.Request newRequest = requestBuilder
                    .build();
            Response response = chain.proceed(newRequest);
            if (isSessionExpired(response)) {
                response.close();
                String session = fetchSessionToken(newRequest);
                okhttp3.Request currentRequest = chain.request();
                return chain.proceed(currentRequest.newBuilder().header("Cookie", "JSESSIONID=" + (session)).build());
            }
            return response;
        }
    }

    private boolean isSessionExpired(Response response) {
        // Only HTTP status 404 counts as an expired session; every other code returns false.
        if (response.code() == 404) {
            //session过期
        } else {
            //session未过期
            return false;
        }
        return true;
    }

    /**
     * The request is replayed on a new OkHttpClient without this interceptor, so the call does not
     * loop back here. The body is parsed as UserToken, and its token is saved and returned.
     */
    private String fetchSessionToken(Request oldRequest) throws IOException {
        //发起登录认证请求
        OkHttpClient client = new OkHttpClient();
        // 获得token
        ResponseBody responseBody = client.newCall(oldRequest).execute().body();
        Gson gson = new Gson();
        String s = responseBody.string();
        UserToken userToken = gson.fromJson(s, UserToken.class);
        //保存返回的token
        UserSession.getInstance.refreshToken(context, userToken.token);
        return userToken.token;
    }
}
