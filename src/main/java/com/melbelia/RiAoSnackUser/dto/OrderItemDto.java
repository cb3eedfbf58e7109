/*
 * Describes one ordered product with its name, picture, specification, count, price, refundable
 * amount and after-sale state, with every server value kept as text. Two more fields, afterCount
 * and the isChoose flag, are read and written like the rest but describe a pending after-sale
 * selection. Every field is a String or a boolean, so Java serialization needs no extra handling.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 订单商品。Serializable: a list of them is passed as the extra "orderItemDtoList".
 * afterCount and isChoose are client state for after-sale applications.
 */
public class OrderItemDto implements Serializable {

    /**
     * 订单商品Id
     */
    private String id;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品图片
     */
    private String thumbnailPic;
    /**
     * 规格
     */
    private String specificationValue;
    /**
     * 数量，整数文本
     */
    private String goodsCount;
    /**
     * 单价
     */
    private String price;
    /**
     * 可退金额
     */
    private String amount;
    /**
     * 售后状态 0无 1/2售后中 3售后成功
     */
    private String afterStatus;
    /**
     * 售后Id
     */
    private String afterOrderId;
    /**
     * 申请售后数量（客户端状态）
     */
    private String afterCount;
    /**
     * 是否选中（客户端状态，服务端不下发）
     */
    private boolean isChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    /**
     * Count as integer text; callers that need a number must parse it, and null or non-numeric
     * text is not guarded here.
     */
    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Status code as text, so compare it as a string, e.g. "3" rather than 3.
     */
    public String getAfterStatus() {
        return afterStatus;
    }

    public void setAfterStatus(String afterStatus) {
        this.afterStatus = afterStatus;
    }

    public String getAfterOrderId() {
        return afterOrderId;
    }

    public void setAfterOrderId(String afterOrderId) {
        this.afterOrderId = afterOrderId;
    }

    /**
     * Holds the quantity chosen for an after-sale request, kept as text like goodsCount; nothing
     * here keeps it within goodsCount.
     */
    public String getAfterCount() {
        return afterCount;
    }

    public void setAfterCount(String afterCount) {
        this.afterCount = afterCount;
    }

    /**
     * False on a new object, since boolean fields start false; setChoose changes it.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
