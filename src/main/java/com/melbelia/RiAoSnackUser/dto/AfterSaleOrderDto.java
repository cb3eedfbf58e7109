/*
 * Holds one after-sale request: its ids, type, status codes, money and reasons as text, plus the
 * list of goods lines it covers. It is Serializable so it can travel as an intent extra. That
 * requires the item list and each of its elements to be serializable as well.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单（after_order/order_list.json 的一行、afterSale_view.json）。Passed as the extra "afterSaleOrderDto".
 */
public class AfterSaleOrderDto implements Serializable {

    /**
     * 售后Id
     */
    private String id;
    /**
     * 退款编号
     */
    private String afterSn;
    /**
     * 售后类型 1仅退款 2退货退款
     */
    private String type;
    /**
     * 售后状态 0-5，见 AfterOrderStatusEnum
     */
    private String status;
    /**
     * 申请时订单的状态
     */
    private String orderStatus;
    /**
     * 售后商品
     */
    private List<AfterSaleItemDto> items;
    /**
     * 申请时间
     */
    private String applyTime;
    /**
     * 退款金额
     */
    private String refundPrice;
    /**
     * 商家拒绝原因
     */
    private String refuseReason;
    /**
     * 售后原因
     */
    private String afterReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAfterSn() {
        return afterSn;
    }

    public void setAfterSn(String afterSn) {
        this.afterSn = afterSn;
    }

    /**
     * Type and status are text codes; compare them with equals on the string, for example
     * "2".equals(getType()), not by identity.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The list instance must itself be Serializable, as ArrayList is, or writing the extra fails;
     * the field is null until set.
     */
    public List<AfterSaleItemDto> getItems() {
        return items;
    }

    public void setItems(List<AfterSaleItemDto> items) {
        this.items = items;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * The amount stays text, so it displays exactly as sent; parse it as a decimal before doing
     * any sums.
     */
    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getAfterReason() {
        return afterReason;
    }

    public void setAfterReason(String afterReason) {
        this.afterReason = afterReason;
    }
}
