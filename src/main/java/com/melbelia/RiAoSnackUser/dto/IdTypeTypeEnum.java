/*
 * Maps a second set of type codes, "1" to "4", to Chinese labels; code "2" has the same label as
 * IdTypeEnum code "2".
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 身份类型
 * <p>
 * 大型连锁
 * <p>
 * 经销商
 * <p>
 * 便利店
 * <p>
 * 社区店
 */
public enum IdTypeTypeEnum {

    ONE("1", "大型连锁"),
    TWO("2", "经销商"),
    THREE("3", "便利店"),
    FOUR("4", "社区店");

    public final String code;
    public final String chAlias;

    IdTypeTypeEnum(String code, String chAlias) {
        this.code = code;
        this.chAlias = chAlias;
    }

    /**
     * Returns "" for codes outside "1" to "4"; a null code throws NullPointerException.
     */
    public static String of(String code) {
        for (IdTypeTypeEnum itte : IdTypeTypeEnum.values()) {
            if (code.equals(itte.code)) {
                return itte.chAlias;
            }
        }
        return "";
    }
}
