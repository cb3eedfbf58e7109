/*
 * Maps identity type codes "1" to "3" to Chinese labels via of.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 身份类型
 * <p>
 * 门店
 * <p>
 * 经销商
 * <p>
 * 渠道商
 */
public enum IdTypeEnum {
    ONE("1", "门店"),
    TWO("2", "经销商"),
    THREE("3", "渠道商");

    public final String code;
    public final String chAlias;

    IdTypeEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }

    /**
     * Same lookup as IdTypeTypeEnum.of but over three constants; codes outside "1" to "3" yield ""
     * and a null code throws NullPointerException.
     */
    public static String of(String code) {
        for (IdTypeEnum ite : IdTypeEnum.values()) {
            if (code.equals(ite.code)) {
                return ite.chAlias;
            }
        }
        return "";
    }

}
