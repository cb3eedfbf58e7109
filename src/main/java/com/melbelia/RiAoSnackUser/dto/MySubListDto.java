/*
 * One row of the downline list, with user id, avatar, nickname and commission, all kept as strings
 * behind plain accessors and null until set.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 我的下级（mine/app/my_sub_list.json）。
 */
public class MySubListDto {

    /**
     * 用户Id
     */
    private String userId;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 佣金
     */
    private String price;

    /**
     * The id that identifies this downline; nothing here checks it for null or empty.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
