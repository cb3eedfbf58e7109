/*
 * Holds the session token from the boxing login answer, filled by fastjson through the setter.
 */
package com.melbelia.RiAoSnackUser.bin_dto;

/**
 * 装箱账号登录结果（box/login.json）。
 */
public class BinLoginDto {

    /**
     * 会话令牌，存入 Http.user_session
     */
    private String authentication;

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
