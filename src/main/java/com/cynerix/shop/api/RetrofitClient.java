package com.cynerix.shop.api;

import com.cynerix.shop.util.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static String baseUrl;
    private static ApiService apiService;

    public static ApiService getApiService() {
        String url = System.getProperty("shop.base.url", Constant.BASE_URL);
        if (apiService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
