/*
 * Carries the user's profile and shop data together with the pending-order counters shown on the
 * profile page. Every value, including status codes, flags and counts, is text, so callers compare
 * strings such as "1" and parse counts before doing arithmetic. Fields start null, and each has a
 * plain getter and setter with no checks.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 用户资料（mine/app/getUserInfo.json、editUserInfo.json）。
 */
public class UserInfoDto {

    /**
     * 用户Id
     */
    private String id;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 联系人
     */
    private String name;
    /**
     * 联系电话
     */
    private String mobile;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 邀请码
     */
    private String userInvite;
    /**
     * 审核状态 0审核中 1通过 2不通过
     */
    private String checkStatus;
    /**
     * 是否开通经营数据 1是
     */
    private String isVerification;
    /**
     * 类型 0门店 1-4 见 IdTypeTypeEnum
     */
    private String type;
    /**
     * 身份 1-3 见 IdTypeEnum
     */
    private String idType;
    /**
     * 店铺面积
     */
    private String shopSize;
    /**
     * 营业执照
     */
    private String businessLicense;
    /**
     * 省市区
     */
    private String city;
    /**
     * 区Id
     */
    private String areaId;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 待付款数
     */
    private String unpaid;
    /**
     * 待发货数
     */
    private String unshipped;
    /**
     * 待收货数
     */
    private String unreceived;
    /**
     * 待评价数
     */
    private String unevaluated;
    /**
     * 售后中数
     */
    private String afterSale;

    /**
     * Identifies the user; nothing here checks it for null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * nickName is the display name, separate from name, the contact person.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Invite code as text; no format is checked here.
     */
    public String getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(String userInvite) {
        this.userInvite = userInvite;
    }

    /**
     * Compare as strings "0", "1" or "2"; any other value, or null, matches none of the listed
     * states.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Only "1" means enabled, so a check such as "1".equals(getIsVerification()) treats null and
     * any other text as off.
     */
    public String getIsVerification() {
        return isVerification;
    }

    public void setIsVerification(String isVerification) {
        this.isVerification = isVerification;
    }

    /**
     * type and idType are separate codes, each looked up in its own enum, so their values must not
     * be mixed.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getShopSize() {
        return shopSize;
    }

    public void setShopSize(String shopSize) {
        this.shopSize = shopSize;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * city holds the combined province, city and district text while areaId holds the district id;
     * nothing here keeps the two in step, so update both together.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The five counters unpaid, unshipped, unreceived, unevaluated and afterSale are integer text;
     * parse them before comparing, and expect null if the source omits one.
     */
    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getUnshipped() {
        return unshipped;
    }

    public void setUnshipped(String unshipped) {
        this.unshipped = unshipped;
    }

    public String getUnreceived() {
        return unreceived;
    }

    public void setUnreceived(String unreceived) {
        this.unreceived = unreceived;
    }

    public String getUnevaluated() {
        return unevaluated;
    }

    public void setUnevaluated(String unevaluated) {
        this.unevaluated = unevaluated;
    }

    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }
}
