/*
 * Holds one goods line of an after-sale request as text fields with plain accessors. Every field
 * is a String, so Java serialization needs nothing more. A new field of a non-serializable type
 * would make writing the enclosing order fail with NotSerializableException.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 售后单里的一件商品。Serializable because it sits inside AfterSaleOrderDto.
 */
public class AfterSaleItemDto implements Serializable {

    /**
     * 订单商品Id（= OrderItemDto.id）
     */
    private String goodsItemId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 售后数量，整数文本
     */
    private String num;
    /**
     * 规格（注意：不是 specificationValue）
     */
    private String specification;
    /**
     * 商品图片
     */
    private String thumbnailPic;

    public String getGoodsItemId() {
        return goodsItemId;
    }

    public void setGoodsItemId(String goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The quantity is text such as "2"; parse it before doing any arithmetic.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Null until set, so check it before loading the image.
     */
    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }
}
