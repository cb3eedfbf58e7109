/*
 * Maps order item status codes "1" to "4" to Chinese labels, with only "2" and "3" labelled.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 订单商品状态
 * <p>
 * 售后中
 * <p>
 * 售后完成
 */
public enum OrderItemStatusEnum {

    ONE("1", ""),
    TWO("2", "售后中"),
    THREE("3", "售后完成"),
    FOUR("4", "");

    public final String code;
    public final String chAlias;

    OrderItemStatusEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }


    /**
     * An empty result is ambiguous: ONE, FOUR and unmatched codes all return ""; a null code
     * throws NullPointerException.
     */
    public static String of(String code) {
        for (OrderItemStatusEnum ose : OrderItemStatusEnum.values()) {
            if (code.equals(ose.code)) {
                return ose.chAlias;
            }
        }
        return "";
    }
}
