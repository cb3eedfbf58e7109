/*
 * Maps after-sale status codes "0" to "5" to Chinese labels, looked up through of.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 售后订单状态
 */
public enum AfterOrderStatusEnum {
    ONE("0","待商家处理"),
    TWO("1","待买家退货"),
    THREE("2","退款成功"),
    FOUR("3","退款关闭"),
    FIVE("4","商家拒绝"),
    SIX("5","待商家退款");
    public final String code;
    public final String chAlias;

    AfterOrderStatusEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }


    /**
     * Scans values() in order; an unmatched code gives an empty string and a null code throws
     * NullPointerException.
     */
    public static String of(String code) {
        for (AfterOrderStatusEnum iase : AfterOrderStatusEnum.values()) {
            if (code.equals(iase.code)) {
                return iase.chAlias;
            }
        }
        return "";
    }
}
