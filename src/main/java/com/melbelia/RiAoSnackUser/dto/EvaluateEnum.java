/*
 * Maps rating codes "1" to "5" to Chinese and English labels.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 评价等级
 */

public enum EvaluateEnum {

    ONE("1", "非常差", "Very Poor"),
    TWO("2", "差", "Poor"),
    THREE("3", "一般", "Average"),
    FOUR("4", "满意", "Satisfied"),
    FIVE("5", "非常满意", "Excellent");

    public final String code;
    public final String chAlias;
    /**
     * enAlias can only be read from a constant directly; of returns chAlias alone.
     */
    public final String enAlias;

    EvaluateEnum(String code, String chAlias, String enAlias) {
        this.code = code;
        this.chAlias = chAlias;
        this.enAlias = enAlias;
    }

    /**
     * For example, of("4") returns the FOUR label; an unmatched code returns "" and a null code
     * throws NullPointerException.
     */
    public static String of(String code) {
        for (EvaluateEnum ee : EvaluateEnum.values()) {
            if (code.equals(ee.code)) {
                return ee.chAlias;
            }
        }
        return "";
    }
}
