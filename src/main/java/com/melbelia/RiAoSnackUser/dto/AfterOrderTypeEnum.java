/*
 * Maps the two after-sale type codes, "1" and "2", to Chinese labels through of.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 售后类型
 * <p>
 * 仅退款
 * <p>
 * 退货退款
 */
public enum AfterOrderTypeEnum {

    ONE("1", "仅退款"),
    TWO("2", "退货退款");

    public final String code;
    public final String chAlias;

    AfterOrderTypeEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }

    /**
     * Returns "" for any code other than "1" or "2"; a null code throws NullPointerException.
     */
    public static String of(String code) {
        for (AfterOrderTypeEnum aote : AfterOrderTypeEnum.values()) {
            if (code.equals(aote.code)) {
                return aote.chAlias;
            }
        }
        return "";
    }
}
