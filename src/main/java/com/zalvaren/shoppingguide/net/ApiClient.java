/*
 * Creates the ApiService used by every presenter: a Retrofit client that parses responses with
 * Gson and returns RxJava Observables.
 */
package com.zalvaren.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端; 系统属性api.base.url可把服务地址指向本机
 */
public class ApiClient {

    /**
     * Builds a new Retrofit instance on every call, so no client is shared. When the system
     * property is set, it fully replaces baseUrl. Retrofit rejects a base URL that does not end in
     * '/'.
     */
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
