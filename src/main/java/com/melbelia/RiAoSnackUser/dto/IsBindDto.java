/*
 * Serializable holder of account binding state: whether a pay password is set, whether WeChat is
 * bound, and a phone number.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

public class IsBindDto implements Serializable {
    /**
     * Both flags are Strings, not booleans, and nothing is validated, so they hold whatever the
     * setters received.
     */
    private String isSetPayPassword;
    private String isBindWeChat;
    private String phone;

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public String getIsBindWeChat() {
        return isBindWeChat;
    }

    public void setIsBindWeChat(String isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
