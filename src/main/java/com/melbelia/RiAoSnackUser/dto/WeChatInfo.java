package com.melbelia.RiAoSnackUser.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数，从 order_pay.json / balance_charge.json 返回的 JSON 文本解析（Gson）。
 * The key "package" is a Java keyword, so the field is packageX, mapped to "package" for Gson by
 * {@code SerializedName} on the field and for fastjson by {@code JSONField} on its accessors.
 */
public class WeChatInfo {

    /**
     * 应用Id
     */
    private String appid;
    /**
     * 随机串
     */
    private String noncestr;
    /**
     * 扩展字段，JSON 键为 package
     */
    @SerializedName("package")
    private String packageX;
    /**
     * 商户号
     */
    private String partnerid;
    /**
     * 预支付交易会话Id
     */
    private String prepayid;
    /**
     * 签名
     */
    private String sign;
    /**
     * 时间戳
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    @JSONField(name = "package")
    public String getPackageX() {
        return packageX;
    }

    @JSONField(name = "package")
    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
