package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 提交订单结果。Passed as the Serializable extra "submitOrderDto"; orderMoney equals the order's realAmount.
 */
public class SubmitOrderDto implements Serializable {

    /**
     * 订单Id
     */
    private String orderId;
    /**
     * 订单金额
     */
    private String orderMoney;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }
}
