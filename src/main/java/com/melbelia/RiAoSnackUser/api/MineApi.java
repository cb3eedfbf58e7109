/*
 * Account-side Retrofit endpoints: profile and phone or pay-password changes, the address book,
 * balance and withdrawals, orders and their comments, bank cards, balance flow, after-sale
 * requests, messages, help articles, subordinate users and sales statistics. Every method is a
 * POST whose path is relative to the Retrofit base URL. The response body is converted into a
 * JsonResult around a DTO, a list of DTOs or a String. Nothing is shared between calls in this
 * interface, and each Observable performs its own request when subscribed, so any ordering of
 * requests belongs to the callers.
 */
package com.melbelia.RiAoSnackUser.api;

import com.melbelia.RiAoSnackUser.dto.AfterSaleOrderDto;
import com.melbelia.RiAoSnackUser.dto.BankCardListDto;
import com.melbelia.RiAoSnackUser.dto.BinDetailDto;
import com.melbelia.RiAoSnackUser.dto.CommentOrderDto;
import com.melbelia.RiAoSnackUser.dto.FlowListDto;
import com.melbelia.RiAoSnackUser.dto.GoodsDataChartDto;
import com.melbelia.RiAoSnackUser.dto.HelpCenterDto;
import com.melbelia.RiAoSnackUser.dto.IsBindDto;
import com.melbelia.RiAoSnackUser.dto.IsHaveMessageDto;
import com.melbelia.RiAoSnackUser.dto.MessageListDto;
import com.melbelia.RiAoSnackUser.dto.MyAddressDto;
import com.melbelia.RiAoSnackUser.dto.MyOrderDetailDto;
import com.melbelia.RiAoSnackUser.dto.MyOrderEvaluateDto;
import com.melbelia.RiAoSnackUser.dto.MyOrderListDto;
import com.melbelia.RiAoSnackUser.dto.MySubDetailDto;
import com.melbelia.RiAoSnackUser.dto.MySubListDto;
import com.melbelia.RiAoSnackUser.dto.MyWalletDto;
import com.melbelia.RiAoSnackUser.dto.OrderItemDto;
import com.melbelia.RiAoSnackUser.dto.SaleDataDto;
import com.melbelia.RiAoSnackUser.dto.ShippingDto;
import com.melbelia.RiAoSnackUser.dto.SingleGoodsDto;
import com.melbelia.RiAoSnackUser.dto.UserInfoDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MineApi {
    /*个人信息相关*/

    //    用户信息
    @POST("mine/app/getUserInfo.json")
    Observable<JsonResult<UserInfoDto>> getUserInfo();

    //    意见反馈
    @FormUrlEncoded
    @POST("common/feedback.json")
    Observable<JsonResult<String>> feedBack(@Field("content") String content);

    //    修改用户信息
    @FormUrlEncoded
    @POST("mine/app/editUserInfo.json")
    Observable<JsonResult<UserInfoDto>> editUserInfo(@Field("avatar") String avatar,
                                                     @Field("nickName") String nickName,
                                                     @Field("name") String name,
                                                     @Field("mobile") String mobile,
                                                     @Field("businessLicense") String businessLicense,
                                                     @Field("shopSize") String shopSize,
                                                     @Field("city") String city,
                                                     @Field("areaId") String areaId,
                                                     @Field("address") String address);

    //验证手机号
    @FormUrlEncoded
    @POST("mine/app/verifyPhone.json")
    Observable<JsonResult<String>> verifyPhone(@Field("phone") String phone,
                                               @Field("vcode") String vcode);

    //设置支付密码
    @FormUrlEncoded
    @POST("mine/app/setPayPassword.json")
    Observable<JsonResult<String>> setPayPassword(@Field("payPassword") String payPassword);

    //验证原支付密码
    @FormUrlEncoded
    @POST("mine/app/checkPayPassword.json")
    Observable<JsonResult<String>> checkPayPassword(@Field("oldPayPassword") String oldPayPassword);

    // 修改支付密码
    @FormUrlEncoded
    @POST("mine/app/editPayPassword.json")
    Observable<JsonResult<String>> editPayPassword(@Field("newPayPassword") String newPayPassword);

    // 修改手机号
    @FormUrlEncoded
    @POST("mine/app/editPhone.json")
    Observable<JsonResult<String>> editPhone(@Field("phone") String phone,
                                             @Field("vcode") String vcode);

    //     单点登录用户判断
    @POST("mine/app/is_bind.json")
    Observable<JsonResult<IsBindDto>> isBind();

    //     解除绑定
    @POST("mine/app/unbind_weichat.json")
    Observable<JsonResult<String>> unbindWeichat();

    //     绑定微信
    @FormUrlEncoded
    @POST("mine/app/bind_weichat.json")
    Observable<JsonResult<String>> bindWeichat(@Field("code") String code);


    /*地址管理相关*/

    //    添加地址
    @FormUrlEncoded
    @POST("mine/app/saveAddress.json")
    Observable<JsonResult<String>> saveAddress(@Field("isDefault") String isDefault,
                                               @Field("city") String city,
                                               @Field("cityId") String cityId,
                                               @Field("codeAddress") String codeAddress,
                                               @Field("address") String address,
                                               @Field("name") String name,
                                               @Field("phone") String phone,
                                               @Field("provice") String provice,
                                               @Field("proviceId") String proviceId,
                                               @Field("region") String region,
                                               @Field("regionId") String regionId);

    //   修改地址
    @FormUrlEncoded
    @POST("mine/app/edit_address.json")
    Observable<JsonResult<String>> editAddress(@Field("id") String id,
                                               @Field("isDefault") String isDefault,
                                               @Field("city") String city,
                                               @Field("cityId") String cityId,
                                               @Field("codeAddress") String codeAddress,
                                               @Field("address") String address,
                                               @Field("name") String name,
                                               @Field("phone") String phone,
                                               @Field("provice") String provice,
                                               @Field("proviceId") String proviceId,
                                               @Field("region") String region,
                                               @Field("regionId") String regionId);

    //    地址列表
    @FormUrlEncoded
    @POST("mine/app/addressList.json")
    Observable<JsonResult<List<MyAddressDto>>> addressList(@Field("pageNumber") Integer pageNumber,
                                                           @Field("pageSize") Integer pageSize);

    //    删除地址
    @FormUrlEncoded
    @POST("mine/app/deleteAddress.json")
    Observable<JsonResult<String>> deleteAddress(@Field("id") String id);

    //    地址详情
    @FormUrlEncoded
    @POST("mine/app/address_detail.json")
    Observable<JsonResult<MyAddressDto>> addressDetail(@Field("id") String id);

    //    设为默认
    @FormUrlEncoded
    @POST("mine/app/set_default.json")
    Observable<JsonResult<String>> setDefault(@Field("id") String id);

    /*账户设置相关*/

    //    账户余额
    @POST("mine/app/my_balance.json")
    Observable<JsonResult<MyWalletDto>> myBalance();

    //    提现申请
    @FormUrlEncoded
    @POST("mine/app/draw_balance.json")
    Observable<JsonResult<String>> drawBalance(@Field("account") String account,
                                               @Field("accountName") String accountName,
                                               @Field("price") String price,
                                               @Field("type") String type,
                                               @Field("cardId") String cardId,
                                               @Field("payPassword") String payPassword);


    //    订单列表
    @FormUrlEncoded
    @POST("user_order/order_list.json")
    Observable<JsonResult<List<MyOrderListDto>>> orderList(@Field("pageNumber") Integer pageNumber,
                                                           @Field("pageSize") Integer pageSize,
                                                           @Field("status") Integer status);

    //    订单详情
    @FormUrlEncoded
    @POST("user_order/order_view.json")
    Observable<JsonResult<MyOrderDetailDto>> orderView(@Field("id") String id);

    //    物流信息
    @FormUrlEncoded
    @POST("user_order/shipping.json")
    Observable<JsonResult<ShippingDto>> shipping(@Field("orderId") String orderId);

    //    订单删除
    @FormUrlEncoded
    @POST("user_order/delete_order.json")
    Observable<JsonResult<String>> deleteOrder(@Field("orderId") String orderId);

    //    订单评论
    @FormUrlEncoded
    @POST("user_order/order_comment.json")
    Observable<JsonResult<List<MyOrderEvaluateDto>>> orderComment(@Field("orderId") String orderId);

    //    订单提醒
    @FormUrlEncoded
    @POST("user_order/remind_order.json")
    Observable<JsonResult<String>> remindOrder(@Field("orderId") String orderId);

    //    订单取消
    @FormUrlEncoded
    @POST("user_order/cancel_order.json")
    Observable<JsonResult<String>> cancelOrder(@Field("orderId") String orderId);

    //    确认收货
    @FormUrlEncoded
    @POST("user_order/receipt_order.json")
    Observable<JsonResult<String>> receiptOrder(@Field("orderId") String orderId);

    //    盒子的订单详情
    @FormUrlEncoded
    @POST("user_order/box_detail_list.json")
    Observable<JsonResult<List<BinDetailDto>>> boxDetailList(@Field("orderId") String orderId);

    //评论订单列表
    @FormUrlEncoded
    @POST("user_order/comment_order.json")
    Observable<JsonResult<List<CommentOrderDto>>> commentOrder(@Field("id") String id);

    //    订单详评价情
    @FormUrlEncoded
    @POST("user_order/comment_detail.json")
    Observable<JsonResult<List<MyOrderEvaluateDto>>> commentDetail(@Field("id") String id);

    //    订单评价
    @FormUrlEncoded
    @POST("user_order/comment_submit.json")
    Observable<JsonResult<String>> commentSubmit(@Field("commentJsonString") String commentJsonString);

    //订单信息

    //    订单评论列表
    @FormUrlEncoded
    @POST("user_order/order_comment_list.json")
    Observable<JsonResult<List<MyOrderEvaluateDto>>> orderCommentList(@Field("pageNumber") Integer pageNumber,
                                                                      @Field("pageSize") Integer pageSize);





    /*银行卡相关*/

    //   银行卡列表
    @FormUrlEncoded
    @POST("bank_card/card_list.json")
    Observable<JsonResult<List<BankCardListDto>>> cardList(@Field("type") String type);

    //   添加银行卡
    @FormUrlEncoded
    @POST("bank_card/add_card.json")
    Observable<JsonResult<String>> addCard(@Field("bankName") String bankName,
                                           @Field("cardNumber") String cardNumber,
                                           @Field("code") String code,
                                           @Field("idCard") String idCard,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("type") String type);

    //   删除银行卡
    @FormUrlEncoded
    @POST("bank_card/del.json")
    Observable<JsonResult<String>> delCard(@Field("ids") String ids);

    /*流水相关*/


    //      余额流水列表
    @FormUrlEncoded
    @POST("mine/app/user_flow_list.json")
    Observable<JsonResult<List<FlowListDto>>> userFlowList(@Field("pageNumber") Integer pageNumber,
                                                           @Field("pageSize") Integer pageSize);

    //      余额流水详情
    @FormUrlEncoded
    @POST("mine/app/user_flow_detail.json")
    Observable<JsonResult<FlowListDto>> userFlowDetail(@Field("id") String id);

    /*订单售后相关*/

    //   修改商品订单
    @FormUrlEncoded
    @POST("after_order/update_order_item_list.json")
    Observable<JsonResult<List<OrderItemDto>>> updateOrderItemList(@Field("id") String id);

    //   申请售后
    @FormUrlEncoded
    @POST("after_order/apply_afterSale.json")
    Observable<JsonResult<String>> applyAfterSale(@Field("cause") String cause,
                                                  @Field("goodsJson") String goodsJson,
                                                  @Field("imagePath") String imagePath,
                                                  @Field("type") String type);

    //   修改售后信息
    @FormUrlEncoded
    @POST("after_order/update_afterSale.json")
    Observable<JsonResult<String>> updateAfterSale(@Field("id") String id,
                                                   @Field("cause") String cause,
                                                   @Field("goodsJson") String goodsJson,
                                                   @Field("imagePath") String imagePath,
                                                   @Field("type") String type);

    //   再次申请
    @FormUrlEncoded
    @POST("after_order/apply_again.json")
    Observable<JsonResult<String>> applyAgain(@Field("id") String id);


    //   售后订单

    @FormUrlEncoded
    @POST("after_order/order_item_list.json")
    Observable<JsonResult<List<OrderItemDto>>> orderItemList(@Field("orderId") String orderId);

    //    判断订单有没有售后
    @FormUrlEncoded
    @POST("after_order/reback_applay.json")
    Observable<JsonResult<String>> rebackApplay(@Field("id") String id);

    //    售后订单列表
    @FormUrlEncoded
    @POST("after_order/order_list.json")
    Observable<JsonResult<List<AfterSaleOrderDto>>> afterSaleOrderList(@Field("pageNumber") Integer pageNumber,
                                                                       @Field("pageSize") Integer pageSize,
                                                                       @Field("status") String status);

    //    售后订单详情
    @FormUrlEncoded
    @POST("after_order/afterSale_view.json")
    Observable<JsonResult<AfterSaleOrderDto>> afterSaleView(@Field("id") String id);

    //    售后物流
    @FormUrlEncoded
    @POST("after_order/afterSale_logistics.json")
    Observable<JsonResult<String>> afterSaleLogistics(@Field("id") String id,
                                                      @Field("logisticsId") String logisticsId,
                                                      @Field("logisticsSn") String logisticsSn,
                                                      @Field("explain") String explain);
    //    余额充值
    @FormUrlEncoded
    @POST("user_order/balance_charge.json")
    Observable<JsonResult<String>> balanceCharge(@Field("money") String money,
                                                 @Field("payType") String payType);

    //    爱心补货
    @FormUrlEncoded
    @POST("mine/app/single_goods.json")
    Observable<JsonResult<SingleGoodsDto>> singleGoods(@Field("barCode") String barCode,
                                                       @Field("itemId") String itemId);

    //    订单消息
    @FormUrlEncoded
    @POST("message/message_list.json")
    Observable<JsonResult<List<MessageListDto>>> messageList(@Field("pageNumber") Integer pageNumber,
                                                             @Field("pageSize") Integer pageSize,
                                                             @Field("type") String type);

    //      帮助中心
    @POST("common/article/list.json")
    Observable<JsonResult<List<HelpCenterDto>>> helpList();


    //     检查是否有订单信息
    @POST("message/is_have_message.json")
    Observable<JsonResult<IsHaveMessageDto>> isHaveMessage();

    //     我的下级
    @FormUrlEncoded
    @POST("mine/app/my_sub_list.json")
    Observable<JsonResult<List<MySubListDto>>> mySubList(@Field("pageNumber") Integer pageNumber,
                                                         @Field("pageSize") Integer pageSize);

    //     我的下级详情
    @FormUrlEncoded
    @POST("mine/app/my_sub_detail.json")
    Observable<JsonResult<MySubDetailDto>> mySubDetail(@Field("pageNumber") Integer pageNumber,
                                                       @Field("pageSize") Integer pageSize,
                                                       @Field("userId") String userId);


    //      商品数据
    @FormUrlEncoded
    @POST("mine/app/sale_data.json")
    Observable<JsonResult<List<SaleDataDto>>> saleData(@Field("type") String type,
                                                       @Field("startTime") String startTime,
                                                       @Field("endTime") String endTime);

    //      店铺数据
    @FormUrlEncoded
    @POST("mine/app/goods_data.json")
    Observable<JsonResult<List<SaleDataDto>>> goodsData(@Field("type") String type,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime);

    //     商品统计图
    @FormUrlEncoded
    @POST("mine/app/goods_data_chart.json")
    Observable<JsonResult<GoodsDataChartDto>> goodsDataChart(@Field("type") String type,
                                                             @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime);

}
