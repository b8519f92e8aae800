/*
 * Declares the shop server's HTTP endpoints for Retrofit. Each method maps to a POST at a path
 * relative to the base URL that RetrofitClient supplies. Each returns an RxJava Observable whose
 * response body Gson turns into the named type. All methods but the last send their map as
 * form-encoded fields; the last sends a multipart upload. Callers get an instance from
 * RetrofitClient.getApiService and build a fresh parameter map for each request.
 */
package com.cynerix.shop.api;

import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.ClassListAndChildBan;
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.bean.GongdanDetailBean;
import com.cynerix.shop.bean.HomeBannerBean;
import com.cynerix.shop.bean.HomeMessagebean;
import com.cynerix.shop.bean.MultiMarketBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.PersonDataCouponBean;
import com.cynerix.shop.bean.Pingjiaxiangqingbean;
import com.cynerix.shop.bean.ReadUserInfoBean;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.bean.ShenqingShBean;
import com.cynerix.shop.bean.ShifuGongdanBean;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.ShopDetailBean;
import com.cynerix.shop.bean.SouHouDetailBean;
import com.cynerix.shop.bean.TuiKuanShBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.bean.WorkPersonBean;
import com.cynerix.shop.bean.YHomeBean;
import com.cynerix.shop.bean.ZhiDingPriceBean;
import com.cynerix.shop.bean.submitShBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {
    /**
     * Each key and value of the map becomes one form field in the request body; this interface
     * does not fix the keys, so the caller chooses the fields the server expects.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserCenterBean> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.index/detail")
    Observable<UserCenterBean> userCenter(@FieldMap Map<String, String> map);

    /**
     * The password change uses AddCarBean as its response type, as couponReceive and cartAdd do
     * below, so these three calls share one result shape.
     */
    @FormUrlEncoded
    @POST("user/password")
    Observable<AddCarBean> alertPass(@FieldMap Map<String, String> map);

    /**
     * As with every method here, nothing is sent until the returned Observable is subscribed, and
     * each new subscription sends the request again.
     */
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

    /**
     * Returns a raw Gson JsonObject instead of a bean, so the caller reads fields by key;
     * orderCart, orderReceipt, orderPay and orderExpress work the same way.
     */
    @FormUrlEncoded
    @POST("order/buyNow")
    Observable<JsonObject> orderBuyNow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/cart")
    Observable<JsonObject> orderCart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.order/detail")
    Observable<OrderDetailBean> orderDetail(@FieldMap Map<String, String> map);

    /**
     * BaseBean exposes just a code and a string data value, which is all the caller gets back here
     * and from gongdanApply and gongdanAssign.
     */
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

    /**
     * The order list comes back nested as data.list.data inside AllOrderBean, three levels deep
     * before the entries for each order.
     */
    @FormUrlEncoded
    @POST("user.order/lists")
    Observable<AllOrderBean> orderList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.coupon/lists")
    Observable<PersonDataCouponBean> myCoupons(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.refund/lists")
    Observable<TuiKuanShBean> refundList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.refund/goods")
    Observable<ShenqingShBean> refundGoods(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.refund/apply")
    Observable<submitShBean> refundApply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user.refund/detail")
    Observable<SouHouDetailBean> refundDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/lists")
    Observable<ShifuGongdanBean> gongdanList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/apply")
    Observable<BaseBean> gongdanApply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/detail")
    Observable<GongdanDetailBean> gongdanDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/workers")
    Observable<WorkPersonBean> gongdanWorkers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/assign")
    Observable<BaseBean> gongdanAssign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gongdan/comment")
    Observable<Pingjiaxiangqingbean> gongdanComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("home/index")
    Observable<HomeBannerBean> homeIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("message/lists")
    Observable<HomeMessagebean> messageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("message/read")
    Observable<ReadUserInfoBean> messageRead(@FieldMap Map<String, String> map);

    /**
     * The type argument is a List, so Gson expects the response body to be a JSON array of
     * MultiMarketBean objects rather than a single object.
     */
    @FormUrlEncoded
    @POST("market/multi")
    Observable<List<MultiMarketBean>> marketMulti(@FieldMap Map<String, String> map);

    /**
     * Response here is the bean class imported from this app's bean package, not Retrofit's own
     * Response type.
     */
    @FormUrlEncoded
    @POST("market/kline")
    Observable<Response> marketKline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("market/quote")
    Observable<ZhiDingPriceBean> marketQuote(@FieldMap Map<String, String> map);

    /**
     * Each map entry becomes a named part carrying its RequestBody, and file is added as one more
     * part, so the caller must build the file part with its own part name and filename.
     */
    @Multipart
    @POST("upload/image")
    Observable<UploadModel> uploadImage(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);
}
