package com.cynerix.shop.api;

import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.UserCenterBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserCenterBean> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.index/detail")
    Observable<UserCenterBean> userCenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/password")
    Observable<AddCarBean> alertPass(@FieldMap Map<String, String> map);
}
