/*
 * Carries one advertisement or carousel entry as plain text fields, with a getter and setter for
 * each field and no logic of its own.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 广告/轮播图（ad/ad_list.json）。type "1" opens url, "2" opens the API-relative url with
 * title, "3" opens the goods goodsId.
 */
public class AdListDto {

    /**
     * 广告Id
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 图片地址
     */
    private String image;
    /**
     * 类型 1外链 2站内页面 3商品
     */
    private String type;
    /**
     * 链接
     */
    private String url;
    /**
     * 商品Id（type 为 3 时）
     */
    private String goodsId;
    /**
     * 排序
     */
    private String sort;

    /**
     * Needed because declaring the full constructor removes Java's implicit no-argument one.
     */
    public AdListDto() {
    }

    /**
     * Arguments follow the field order: id, title, image, type, url, goodsId, sort.
     */
    public AdListDto(String id, String title, String image, String type, String url, String goodsId, String sort) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.type = type;
        this.url = url;
        this.goodsId = goodsId;
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The type is text, so check it with "1".equals(type) rather than ==; a missing type matches
     * none of the three cases.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The sort value is text, and a string comparison puts "10" before "9"; parse it to order
     * entries numerically.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
