/*
 * Holds one order's full view: id and number, a status code, the ordered items, the recipient and
 * address, two money totals, a box flag, the buyer's note, a series of timestamps from ordering to
 * completion, and the shipping carrier and tracking number. Every value is a String except
 * orderItem, a list of OrderItemDto, so amounts and times reach the caller as text. Any field the
 * response leaves out stays null, including later-stage timestamps and shipping data.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 订单详情（user_order/order_view.json）。
 */
public class MyOrderDetailDto {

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
     * 订单商品
     */
    private List<OrderItemDto> orderItem;
    /**
     * 付款截止时间
     */
    private String advancePayTime;
    /**
     * 收货人
     */
    private String userName;
    /**
     * 电话
     */
    private String phone;
    /**
     * 省市区
     */
    private String areaName;
    /**
     * 详细地址
     */
    private String addressDetail;
    /**
     * 商品总额
     */
    private String amount;
    /**
     * 实付金额
     */
    private String realAmount;
    /**
     * 是否有装箱 1有
     */
    private String isBox;
    /**
     * 买家留言
     */
    private String buyerRemark;
    /**
     * 下单时间
     */
    private String orderTime;
    /**
     * 付款时间
     */
    private String payTime;
    /**
     * 发货时间
     */
    private String sendTime;
    /**
     * 收货时间
     */
    private String receiveTime;
    /**
     * 完成时间
     */
    private String finishTime;
    /**
     * 物流公司
     */
    private String logisticsCompany;
    /**
     * 物流单号
     */
    private String logisticsNumber;

    /**
     * id and orderSn are separate values; nothing here derives one from the other, so keep both
     * when passing an order around.
     */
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
     * The status is a text code; compare with "3".equals(getOrderStatus()) instead of parsing,
     * which also avoids a throw when it is null.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored list, whose element type is the same OrderItemDto used by
     * MyOrderListDto.orderItem, so item rows share one type in both views.
     */
    public List<OrderItemDto> getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(List<OrderItemDto> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * The payment deadline is text with no format enforced here; a countdown needs it parsed with
     * the same pattern the server uses.
     */
    public String getAdvancePayTime() {
        return advancePayTime;
    }

    public void setAdvancePayTime(String advancePayTime) {
        this.advancePayTime = advancePayTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * amount and realAmount are both text, and their difference is not stored; for example 100.00
     * minus 95.50 gives 4.50, and new BigDecimal on each keeps the cents exact where float would
     * not.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Test with "1".equals(getIsBox()), which is false for any other value and for null.
     */
    public String getIsBox() {
        return isBox;
    }

    public void setIsBox(String isBox) {
        this.isBox = isBox;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    /**
     * The five timestamps are independent text values; nothing here checks that they are in order
     * or that a later one is empty before an earlier one is set.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Carrier and tracking number are stored separately; a tracking lookup needs both and should
     * skip the lookup when either is null.
     */
    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }
}
