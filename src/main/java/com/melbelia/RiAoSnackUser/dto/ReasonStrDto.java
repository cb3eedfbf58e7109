/*
 * One selectable reason: the text is fixed at construction and has no setter, while the selected
 * flag can be toggled through setChoose.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 售后原因选项（客户端构造，服务端不下发）。
 */
public class ReasonStrDto {

    /**
     * 原因文字
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean isChoose;

    public ReasonStrDto(String name, boolean choose) {
        this.name = name;
        this.isChoose = choose;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
