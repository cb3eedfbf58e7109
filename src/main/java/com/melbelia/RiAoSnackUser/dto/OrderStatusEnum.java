package com.melbelia.RiAoSnackUser.dto;

/**
 * 订单状态
 * <p>
 * 待付款
 * <p>
 * 待发货
 * <p>
 * 待收货
 * <p>
 * 待评价
 * <p>
 * 交易完成
 * <p>
 * 交易关闭
 * <p>
 * 售后中
 * <p>
 * 售后完成
 */
public enum OrderStatusEnum {

    ONE("1", "待付款"),
    TWO("2", "待发货"),
    THREE("3", "待收货"),
    FOUR("4", "待评价"),
    five("5", "交易完成"),
    SIX("6", "交易关闭"),
    /**
     * Codes 6 and 7 share the label 交易关闭, so the label alone cannot tell them apart.
     */
    SEVEN("7", "交易关闭"),
    EIGHT("8", "售后中"),
    NINE("9", "售后完成");

    public final String code;
    public final String chAlias;

    OrderStatusEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }


    /**
     * Unknown codes return an empty string, and a null code throws NullPointerException.
     */
    public static String of(String code) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (code.equals(ose.code)) {
                return ose.chAlias;
            }
        }
        return "";
    }
}
