package com.melbelia.RiAoSnackUser.bin_api;

import com.melbelia.RiAoSnackUser.bin_dto.BinAddGoodsDto;
import com.melbelia.RiAoSnackUser.bin_dto.BinLoginDto;
import com.melbelia.RiAoSnackUser.bin_dto.BoxListDto;
import com.melbelia.RiAoSnackUser.dto.MyOrderListDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Box endpoints, all form-encoded POSTs returning a JsonResult inside an Observable. Paths are
 * relative. Some parameter names differ from their form fields: pageNo is sent as pageNumber and
 * queryOrderSn as sn. saveBox takes the whole payload as one JSON string in boxJson, as built by
 * SaveBoxDto.toString.
 */
public interface BinApi {
    /**
     * 盒子登录
     */
    @FormUrlEncoded
    @POST("box/login.json")
    Observable<JsonResult<BinLoginDto>> binLogin(@Field("phone")String phone, @Field("password")String password);

    /**
     * 检测订单编号是否正确
     */
    @FormUrlEncoded
    @POST("box/order/order_sn.json")
    Observable<JsonResult<String>> checkOrderSn(@Field("orderSn")String orderSn);

    /**
     * 查看未拆箱订单
     */
    @FormUrlEncoded
    @POST("box/unbox_order_list.json")
    Observable<JsonResult<List<MyOrderListDto>>> unboxOrderList(@Field("pageNumber")Integer pageNo, @Field("sn")String queryOrderSn);

    /**
     * 查看盒子列表
     */
    @FormUrlEncoded
    @POST("box/box_list.json")
    Observable<JsonResult<List<BoxListDto>>> boxList(@Field("pageNumber")Integer pageNo, @Field("pageSize")Integer pageSize);

    /**
     * 根据盒子id，查看盒子中的商品详情
     */
    @FormUrlEncoded
    @POST("box/box_goods_list.json")
    Observable<JsonResult<List<BoxListDto.GoodsListDto>>> boxGoodsList(@Field("boxId")String boxId);

    /**
     * 盒子详情页面
     */
    @FormUrlEncoded
    @POST("box/box_detail_list.json")
    Observable<JsonResult<List<BoxListDto.BoxDto>>> boxDetailList(@Field("boxSnId")String boxSnId);

    /**
     * 根据条码添加商品
     */
    @FormUrlEncoded
    @POST("box/scan_code.json")
    Observable<JsonResult<BinAddGoodsDto>> scanCode(@Field("barCode")String barCode,@Field("orderSn")String orderSn);

    /**
     * 装箱接口
     */
    @FormUrlEncoded
    @POST("box/save_box.json")
    Observable<JsonResult<String>> saveBox(@Field("boxJson")String boxJson);
}
