/*
 * Holds one shopping-cart line as text fields plus a choose flag that only the client uses, with
 * plain accessors. It is Serializable so it can be written along with the lists that contain it.
 * All its fields are Strings or a boolean, which serialize with no extra work.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 购物车商品（shop_car/list.json 的一行，也是 ShoppingCartBuyDto.shoppingCarList 的元素）。
 * amount and price are text; the client sums price × amount over the chosen lines.
 */
public class CartGoodsDto implements Serializable {

    /**
     * 购物车Id
     */
    private String id;
    /**
     * 商品Id
     */
    private String productId;
    /**
     * 规格商品(SKU)Id
     */
    private String productDetailId;
    /**
     * 数量，整数文本
     */
    private String amount;
    /**
     * 单价
     */
    private String price;
    /**
     * 商品图片
     */
    private String productpic;
    /**
     * 商品名称
     */
    private String productname;
    /**
     * 规格
     */
    private String specification;
    /**
     * 是否失效 1失效 0有效
     */
    private String isInvalid;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductDetailId() {
        return productDetailId;
    }

    public void setProductDetailId(String productDetailId) {
        this.productDetailId = productDetailId;
    }

    /**
     * The amount is integer text. For a line priced "12.50" with amount "3" the line adds 37.50,
     * best computed with BigDecimal to avoid binary rounding.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductpic() {
        return productpic;
    }

    public void setProductpic(String productpic) {
        this.productpic = productpic;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Check with "1".equals(...); a missing value is null and does not count as "1".
     */
    public String getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(String isInvalid) {
        this.isInvalid = isInvalid;
    }

    /**
     * The accessor names isChoose and setChoose make the JavaBeans property choose. The field
     * defaults to false, so no line is chosen after parsing.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
