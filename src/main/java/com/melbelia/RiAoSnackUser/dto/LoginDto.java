/*
 * Holds the result of signing in: a session token, the user's id, account, nickname and avatar,
 * three coded values for identity, type and VIP rank, and a phone-binding flag. Every field is
 * text, the codes included, so checks compare strings. Nothing in this class persists the token;
 * keeping it between runs is up to the caller.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 登录结果（login / register / socialLogin / socialBindPhone）。
 */
public class LoginDto {

    /**
     * 会话令牌
     */
    private String authentication;
    /**
     * 用户Id
     */
    private String id;
    /**
     * 账号
     */
    private String account;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 身份 1门店 2经销商 3渠道商
     */
    private String idType;
    /**
     * 类型 0-4
     */
    private String type;
    /**
     * 会员等级
     */
    private String vipRank;
    /**
     * 是否绑定手机 1已绑定
     */
    private String isBindPhone;

    /**
     * Returns the token as stored; it is null until set, so code that sends it on later requests
     * checks for null first.
     */
    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The code is text; "2".equals(getIdType()) is a null-safe test for one case, whereas
     * getIdType().equals("2") throws if the field was never set.
     */
    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipRank() {
        return vipRank;
    }

    public void setVipRank(String vipRank) {
        this.vipRank = vipRank;
    }

    /**
     * Test binding with "1".equals(getIsBindPhone()), which gives false rather than throwing when
     * the value is missing.
     */
    public String getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(String isBindPhone) {
        this.isBindPhone = isBindPhone;
    }
}
