package com.cynerix.shop.api;

import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.ClassListAndChildBan;
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.ShopDetailBean;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.bean.YHomeBean;
import com.google.gson.JsonObject;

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

    @FormUrlEncoded
    @POST("index/page")
    Observable<YHomeBean> homePage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goods/lists")
    Observable<RootShopBean> goodsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("category/index")
    Observable<ClassListAndChildBan> categoryIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goods/detail")
    Observable<ShopDetailBean> goodsDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coupon/lists")
    Observable<CouponBean> couponLists(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coupon/receive")
    Observable<AddCarBean> couponReceive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cart/add")
    Observable<AddCarBean> cartAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/checkout")
    Observable<ShopCarJiesuanBean> orderCheckout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/buyNow")
    Observable<JsonObject> orderBuyNow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/cart")
    Observable<JsonObject> orderCart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/detail")
    Observable<OrderDetailBean> orderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/cancel")
    Observable<BaseBean> orderCancel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/receipt")
    Observable<JsonObject> orderReceipt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/pay")
    Observable<JsonObject> orderPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/express")
    Observable<JsonObject> orderExpress(@FieldMap Map<String, String> map);
}
