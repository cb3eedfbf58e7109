/*
 * Holds one downline's detail in two parts: a UserInfoBean with the avatar and accumulated
 * commission, and a list of RecordDto entries, one per commission record. Every value is kept as
 * text and every field stays null until its setter runs; nothing here parses or checks them.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 下级详情（mine/app/my_sub_detail.json）：下级信息与分页的佣金记录。
 */
public class MySubDetailDto {

    /**
     * 下级信息
     */
    private UserInfoBean userInfo;
    /**
     * 佣金记录
     */
    private List<RecordDto> recordList;

    /**
     * Returns the header object as last set; null until setUserInfo is called.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<RecordDto> getRecordList() {
        return recordList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show through
     * getRecordList.
     */
    public void setRecordList(List<RecordDto> recordList) {
        this.recordList = recordList;
    }

    /**
     * 下级信息。
     */
    public static class UserInfoBean {

        /**
         * 头像
         */
        private String avatar;
        /**
         * 累计佣金
         */
        private String price;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Accumulated commission as text; no number format is enforced here.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * 一条佣金记录。
     */
    public static class RecordDto {

        /**
         * 下单时间
         */
        private String orderTime;
        /**
         * 订单金额
         */
        private String orderPayPrice;
        /**
         * 佣金
         */
        private String price;

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderPayPrice() {
            return orderPayPrice;
        }

        public void setOrderPayPrice(String orderPayPrice) {
            this.orderPayPrice = orderPayPrice;
        }

        /**
         * Commission for this one order, separate from orderPayPrice, the order amount; both stay
         * strings.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
