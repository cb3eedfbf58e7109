/*
 * Holds one review written on an order item: reviewer avatar and nickname, time, text, a star
 * rating, a single OrderItemBean describing the reviewed item, and a list of CommentPicDto
 * pictures. Any field the response omits stays null, so each reader checks the fields it uses. Its
 * text and picture fields are named differently from GoodsEvaluateDto, so code that shows both
 * kinds of review maps them by hand.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 我的评价（user_order/order_comment.json、comment_detail.json、order_comment_list.json）。
 */
public class MyOrderEvaluateDto {

    /**
     * 评价Id
     */
    private String id;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 评价时间
     */
    private String commentTime;
    /**
     * 评价内容
     */
    private String comment;
    /**
     * 星级 1-5
     */
    private String rate;
    /**
     * 评价的订单商品
     */
    private OrderItemBean orderItem;
    /**
     * 评价图片
     */
    private List<CommentPicDto> commentPicList;

    /**
     * Returns the review's own id, which is separate from any order or item id; nothing here links
     * it to them.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    /**
     * The review text is named comment here, but content in GoodsEvaluateDto; the two classes
     * cannot be read through one shared accessor name.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The rating is text; Integer.parseInt("5") gives 5, while null or non-digit text throws, so
     * guard the parse before drawing stars.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Holds a single item object rather than a list like orderItem in the order classes; it is
     * null until set.
     */
    public OrderItemBean getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItemBean orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Returns the stored list itself; it is null until set, so check for null as well as empty
     * before showing pictures.
     */
    public List<CommentPicDto> getCommentPicList() {
        return commentPicList;
    }

    public void setCommentPicList(List<CommentPicDto> commentPicList) {
        this.commentPicList = commentPicList;
    }

    /**
     * 评价的订单商品。
     */
    public static class OrderItemBean {

        /**
         * 商品图片
         */
        private String thumbnailPic;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 规格
         */
        private String specificationValue;
        /**
         * 单价
         */
        private String price;
        /**
         * 数量
         */
        private String goodsCount;
        /**
         * 实付金额
         */
        private String payMoney;

        public String getThumbnailPic() {
            return thumbnailPic;
        }

        public void setThumbnailPic(String thumbnailPic) {
            this.thumbnailPic = thumbnailPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Holds the chosen spec as one text value; nothing here splits it into separate groups.
         */
        public String getSpecificationValue() {
            return specificationValue;
        }

        public void setSpecificationValue(String specificationValue) {
            this.specificationValue = specificationValue;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * price, goodsCount and payMoney are stored separately as text; for example 12.50 times 2
         * gives 25.00, but nothing here checks that result against payMoney.
         */
        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }
    }

    /**
     * Same single-field shape as GoodsEvaluateDto.CommentPic but a separate type, so a list of one
     * cannot be assigned to a field typed with the other.
     */
    public static class CommentPicDto {

        /**
         * 图片地址
         */
        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }
    }
}
