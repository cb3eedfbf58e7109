/*
 * Holds one payment option row: an icon id, a display name and a selected flag, with the first two
 * fixed by the constructor and only the flag changeable.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 支付方式列表项（客户端构造）。image is a drawable resource id, handed to Glide.
 */
public class PayWay {

    /**
     * 图标资源Id
     */
    private int image;
    /**
     * 支付方式名称
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean isChoose;

    public PayWay(int image, String name, boolean choose) {
        this.image = image;
        this.name = name;
        this.isChoose = choose;
    }

    public int getImage() {
        return image;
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
