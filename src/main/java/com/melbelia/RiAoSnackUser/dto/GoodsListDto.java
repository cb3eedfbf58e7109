/*
 * One row of a product list: id, name, thumbnail path, price and stock, each kept as the text
 * received, with no parsing or validation. Every field is null until set.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 商品列表的一行（goods/app/goods_list.json）。
 */
public class GoodsListDto {

    /**
     * 商品Id
     */
    private String id;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品图片
     */
    private String thumbnailPic;
    /**
     * 价格
     */
    private String price;
    /**
     * 库存
     */
    private String repertory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    /**
     * Price is text, so sorting rows by it as strings puts "100" before "20"; parse it to a number
     * for numeric order.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stock value under the name repertory, while GoodsDetailDto calls the same kind
     * of value stock, so code moving data between the two maps the names by hand.
     */
    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }
}
