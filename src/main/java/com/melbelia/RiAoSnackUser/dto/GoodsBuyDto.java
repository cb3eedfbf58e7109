/*
 * Serializable carrier for one product purchase: identifiers, name, image, prices, quantity,
 * freight, totals and a delivery address. Every amount and the quantity are Strings, and each
 * setter stores its value as given, so no total is derived or checked here.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * Both id and productId are described as the product ID; they are separate fields with nothing
 * linking them.
 */
public class GoodsBuyDto implements Serializable {

    /**
     * 总金额（商品总价+运费）
     */
    private String allAmount;
    /**
     * 运费
     */
    private String freight;
    /**
     * 商品Id
     */
    private String id;
    /**
     * 市场价格
     */
    private String linePrice;
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 商品名称/标题
     */
    private String productName;
    /**
     * 实付金额
     */
    private String realAmount;
    /**
     * 销售单价
     */
    private String salesPrice;
    /**
     * 规格名称，多规格逗号隔开
     */
    private String specificationName;
    /**
     * 商品图片
     */
    private String thumbnailPic;
    /**
     * 地址
     */
    private MyAddressDto userAddress;

    /**
     * 商品数量
     */
    private String num;

    /**
     * num is text, so any arithmetic with it needs parsing first, and a non-numeric value is not
     * rejected here.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * allAmount is stored, not computed: changing salesPrice, num or freight leaves it unchanged.
     */
    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * realAmount is independent of allAmount here; no relation between them is enforced.
     */
    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    /**
     * No splitting happens here; the whole comma-joined string is kept as one value.
     */
    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    /**
     * Returns the stored MyAddressDto instance itself, not a copy.
     */
    public MyAddressDto getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(MyAddressDto userAddress) {
        this.userAddress = userAddress;
    }
}
