/*
 * Holds two message kinds, order and system, each as a presence flag plus a count, all as Strings.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 是否有消息
 */
public class IsHaveMessageDto implements Serializable{

    /**
     * Flag and count are set independently; nothing keeps haveOrdMessage consistent with ordCount,
     * or haveSysMessage with sysCount.
     */
    private String haveOrdMessage;
    private String haveSysMessage;
    private String ordCount;
    private String sysCount;

    public String getHaveOrdMessage() {
        return haveOrdMessage;
    }

    public void setHaveOrdMessage(String haveOrdMessage) {
        this.haveOrdMessage = haveOrdMessage;
    }

    public String getHaveSysMessage() {
        return haveSysMessage;
    }

    public void setHaveSysMessage(String haveSysMessage) {
        this.haveSysMessage = haveSysMessage;
    }

    /**
     * Counts are text, so numeric comparison needs parsing first.
     */
    public String getOrdCount() {
        return ordCount;
    }

    public void setOrdCount(String ordCount) {
        this.ordCount = ordCount;
    }

    public String getSysCount() {
        return sysCount;
    }

    public void setSysCount(String sysCount) {
        this.sysCount = sysCount;
    }
}
