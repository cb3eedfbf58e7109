/*
 * Holds one order line awaiting a review. The server sends the id, picture and star rating; the
 * client fills in the review text and image list.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 待评价的订单商品（user_order/comment_order.json）。content and imgList are filled in by the client.
 */
public class CommentOrderDto {

    /**
     * 订单商品Id
     */
    private String id;
    /**
     * 商品图片
     */
    private String goodsPic;
    /**
     * 星级 1-5
     */
    private String star;
    /**
     * 评价内容（客户端填写）
     */
    private String content;
    /**
     * 评价图片地址（客户端填写）
     */
    private List<String> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    /**
     * The star rating is text from "1" to "5"; parse it before using it as a number.
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null until set, so create a list before adding images.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
