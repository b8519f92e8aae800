/*
 * Supplies one cached ApiService built with Gson conversion and RxJava 2 call adapting, and
 * rebuilds it whenever the base URL differs from the one it was built with.
 */
package com.cynerix.shop.api;

import com.cynerix.shop.util.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * The URL the cached apiService was built with; getApiService compares it with the current one
     * on every call.
     */
    private static String baseUrl;
    private static ApiService apiService;

    /** the server's address: Constant.BASE_URL unless System property shop.base.url names another */
    public static String getBaseUrl() {
        return System.getProperty("shop.base.url", Constant.BASE_URL);
    }

    public static ApiService getApiService() {
        String url = getBaseUrl();
        // The property is read on every call, so changing it at runtime makes the next call build
        // a new service.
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
