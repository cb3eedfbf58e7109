/*
 * Holds one product review as shoppers see it: the reviewer's avatar and nickname, the review
 * text, a star rating kept as text and a list of attached pictures. CommentPic wraps a single
 * image path, so each element of the list is an object rather than a bare string.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 商品评价（goods/app/comment_list.json）。
 */
public class GoodsEvaluateDto {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 评价内容
     */
    private String content;
    /**
     * 星级 1-5
     */
    private String rate;
    /**
     * 评价图片
     */
    private List<CommentPic> commentPic;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The rating is text: Integer.parseInt("4") gives 4 for drawing stars, while null or non-digit
     * text throws, so the parse needs a guard.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Returns the stored list itself; it is null until set, so check for null as well as empty
     * before building a picture gallery.
     */
    public List<CommentPic> getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(List<CommentPic> commentPic) {
        this.commentPic = commentPic;
    }

    public static class CommentPic {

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
