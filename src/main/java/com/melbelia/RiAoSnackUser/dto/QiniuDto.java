package com.melbelia.RiAoSnackUser.dto;

/**
 * 七牛上传凭证（common/qiniu/getToken.json）。The public URL is domain + key, so domain ends in "/".
 */
public class QiniuDto {

    /**
     * 上传凭证
     */
    private String token;
    /**
     * 访问域名
     */
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
