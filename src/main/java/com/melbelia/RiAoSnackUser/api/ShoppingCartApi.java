/*
 * Shopping cart calls as Retrofit form posts: adding goods, stepping or setting an item's amount,
 * changing its specification, listing and deleting entries, and checking out selected cart ids.
 * Each returns an Observable of JsonResult that makes its request on subscription.
 */
package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.CartGoodsDto;
import com.melbelia.RiAoSnackUser.dto.ShoppingCartBuyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShoppingCartApi {
    //购物车增加商品
    @FormUrlEncoded
    @POST("shop_car/add_cart.json")
    Observable<JsonResult<String>> addCart(@Field("amount") String amount,
                                           @Field("goodsId") String goodsId,
                                           @Field("id") String id);

    //    增减切换
    @FormUrlEncoded
    @POST("shop_car/add_and_sub.json")
    Observable<JsonResult<String>> addAndSub(@Field("cartId") String cartId,
                                             @Field("type") String type);

    //购物车结算
    @FormUrlEncoded
    @POST("shop_car/checkout.json")
    Observable<JsonResult<ShoppingCartBuyDto>> cartBuy(@Field("cartIds") String cartIds);

    //    购物车列表
    @POST("shop_car/list.json")
    Observable<JsonResult<List<CartGoodsDto>>> cartList();

    //    刪除商品
    @FormUrlEncoded
    @POST("shop_car/delete_cart.json")
    Observable<JsonResult<String>> deleteCart(@Field("cartIds") String cartIds);

    //    修改数量
    @FormUrlEncoded
    @POST("shop_car/update_amount.json")
    Observable<JsonResult<String>> updateAmount(@Field("cartId") String cartId,
                                                @Field("amount") String amount);

    //    修改规格
    @FormUrlEncoded
    @POST("shop_car/update_cart_specification.json")
    Observable<JsonResult<String>> updateCartSpecification(@Field("cartId") String cartId,
                                                           @Field("amount") String amount,
                                                           @Field("goodsId") String goodsId,
                                                           @Field("id") String id);
}
