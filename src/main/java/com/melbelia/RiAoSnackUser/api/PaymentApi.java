package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @名称：PaymentApi
 * @描述：支付
 */

public interface PaymentApi {
    // 商品页面
    //订单提交
    @FormUrlEncoded
    @POST("goods/app/order_submit.json")
    Observable<JsonResult<SubmitOrderDto>> orderSubmit(@Field("addressId") String addressId,
                                                       @Field("remark") String remark,
                                                       @Field("id") String id,
                                                       @Field("num") String num);

    //订单支付
    @FormUrlEncoded
    @POST("user_order/order_pay.json")
    Observable<JsonResult<String>> orderPay(@Field("orderId") String orderId,
                                            @Field("payType") String payType);

    //余额支付
    @FormUrlEncoded
    @POST("user_order/order_pay_by_balance.json")
    Observable<JsonResult<String>> orderPayByBalance(@Field("orderId") String orderId,
                                                     @Field("payPassWord") String payPassWord);

    //购物车页面
    //购物车订单提交
    @FormUrlEncoded
    @POST("shop_car/submit_order.json")
    Observable<JsonResult<SubmitOrderDto>> cartSubmitOrder(@Field("addressId") String addressId,
                                                           @Field("remark") String remark,
                                                           @Field("cartIds") String cartIds);

    //运费
    @FormUrlEncoded
    @POST("goods/app/freight.json")
    Observable<JsonResult<String>> freight(@Field("addressId") String addressId,
                                           @Field("goodsId") String goodsId,
                                           @Field("id") String id,
                                           @Field("num") String num);
}
