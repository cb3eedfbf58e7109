package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.GoodsBuyDto;
import com.melbelia.RiAoSnackUser.dto.GoodsDetailDto;
import com.melbelia.RiAoSnackUser.dto.GoodsEvaluateDto;
import com.melbelia.RiAoSnackUser.dto.GoodsListDto;
import com.melbelia.RiAoSnackUser.dto.GoodsSortDto;
import com.melbelia.RiAoSnackUser.dto.GoodsSpectifactionDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @名称：GoodsApi
 * @描述：商品接口
 */

public interface GoodsApi {
    //商品列表
    @FormUrlEncoded
    @POST("goods/app/goods_list.json")
    Observable<JsonResult<List<GoodsListDto>>> goodsList(@Field("firstId") String firstId,
                                                         @Field("categoryId") String categoryId,
                                                         @Field("keywords") String keywords,
                                                         @Field("pageNumber") Integer pageNumber,
                                                         @Field("pageSize") Integer pageSize,
                                                         @Field("type") String type);

    //查看商品分类
    @POST("common/category_list.json")
    Observable<JsonResult<List<GoodsSortDto>>> categoryList();

    //查看商品详情
    @FormUrlEncoded
    @POST("goods/app/goods_view.json")
    Observable<JsonResult<GoodsDetailDto>> goodsView(@Field("id") String id);

    //针对商品的所有评论
    @FormUrlEncoded
    @POST("goods/app/comment_list.json")
    Observable<JsonResult<List<GoodsEvaluateDto>>> commentList(@Field("goodsId") String goodsId,
                                                               @Field("pageNumber") Integer pageNumber,
                                                               @Field("pageSize") Integer pageSize);

    //商品规格
    @FormUrlEncoded
    @POST("goods/app/goods_specification.json")
    Observable<JsonResult<GoodsSpectifactionDto>> goodsSpecification(@Field("id") String id);

    //立即购买
    @FormUrlEncoded
    @POST("goods/app/goods_buy.json")
    Observable<JsonResult<GoodsBuyDto>> goodsBuy(@Field("id") String id,@Field("num") String num);
}
