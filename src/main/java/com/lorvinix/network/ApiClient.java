/*
 * Keeps one process-wide Retrofit and OkHttpClient in static fields, which the Builder assembles
 * and install copies in through the singleton. The Builder calls must come in order: setupClient
 * creates the OkHttp builder, addInterceptor may follow, setBaseUrl builds the client and the
 * Retrofit, and install publishes them. init runs this chain without extra interceptors.
 * createService then makes service proxies from the installed Retrofit.
 */
package com.lorvinix.network;

import android.content.Context;

import com.lorvinix.util.Preconditions;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api client
 * 1.ApiClient.init(baseUrl)
 * 2.ApiClient.getInstance().createService(serviceClass)
 */
public class ApiClient {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object.
     */
    private static volatile ApiClient instance = null;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient.Builder clientBuilder;
    private static String baseUrl;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }

        return instance;
    }

    public static void init(String baseUrl) {
        new Builder().setupClient().setBaseUrl(baseUrl).install();
    }

    private void applyBuilder(Builder builder) {
        Preconditions.checkNotNull(builder);
        Preconditions.checkNotNull(builder.clientBuilder);
        Preconditions.checkNotNull(builder.client);
        Preconditions.checkNotNull(builder.retrofit);
        // Each install overwrites the static fields, so only services created afterwards use the
        // new Retrofit; proxies created earlier keep the one they were built from.
        ApiClient.clientBuilder = builder.clientBuilder;
        okHttpClient = builder.client;
        retrofit = builder.retrofit;
    }

    public <S> S createService(Class<S> serviceClass) {
        Preconditions.checkNotNull(serviceClass);
        // retrofit is unset until init or install has run, so services must be created after that.
        Preconditions.checkNotNull(retrofit);
        return retrofit.create(serviceClass);
    }

    public static class Builder {
        private Context context;
        private OkHttpClient client;
        private OkHttpClient.Builder clientBuilder;
        private Retrofit retrofit;

        public Builder setupClient() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LogLogger());
            // BODY level sends request and response headers and bodies to LogLogger.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            if (clientBuilder == null) {
                synchronized (ApiClient.class) {
                    if (clientBuilder == null) {
                        // The connect, write and read timeouts are each 30 seconds, and TLS uses
                        // the socket factory and hostname verifier from SslUtils.
                        clientBuilder = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .sslSocketFactory(SslUtils.getSslSocketFactory())
                                .hostnameVerifier(SslUtils.getHostnameVerifier());
                    }
                }
            }
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            Preconditions.checkNotNull(interceptor);
            // Must come after setupClient, which creates clientBuilder, and before setBaseUrl,
            // because the client is built there and later interceptors would not be part of it.
            clientBuilder.addNetworkInterceptor(interceptor);
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            Preconditions.checkNotNull(baseUrl);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.baseUrl(baseUrl);
            ApiClient.baseUrl = baseUrl;
            // The OkHttp client is built here, so this is the point that fixes the interceptor
            // list.
            client = clientBuilder.build();
            retrofit = retrofitBuilder.client(client).build();
            return this;
        }

        public void install() {
            getInstance().applyBuilder(this);
        }
    }
}
