/*
 * One row of an order list: id and number, status code, item count, paid total, the ordered items,
 * and the shipping carrier and tracking number, all as text except the item list. Its fields
 * overlap MyOrderDetailDto under the same names, plus goodsCount, which the detail class does not
 * carry.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 订单列表的一行（user_order/order_list.json、box/unbox_order_list.json）。
 */
public class MyOrderListDto {

    /**
     * 订单Id
     */
    private String id;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 订单状态 1-9
     */
    private String orderStatus;
    /**
     * 商品件数
     */
    private String goodsCount;
    /**
     * 实付金额
     */
    private String realAmount;
    /**
     * 订单商品
     */
    private List<OrderItemDto> orderItem;
    /**
     * 物流公司
     */
    private String logisticsCompany;
    /**
     * 物流单号
     */
    private String logisticsNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The status is a text code; "2".equals(getOrderStatus()) tests one case without throwing when
     * the field is null.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The count is stored as given and is not derived from orderItem.size() in this class, so the
     * two numbers are read independently.
     */
    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Returns the stored list of OrderItemDto; it is null until set, so loops over it need a null
     * check first.
     */
    public List<OrderItemDto> getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(List<OrderItemDto> orderItem) {
        this.orderItem = orderItem;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * The tracking number comes with logisticsCompany; a lookup needs both, so skip it when either
     * is null.
     */
    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }
}
