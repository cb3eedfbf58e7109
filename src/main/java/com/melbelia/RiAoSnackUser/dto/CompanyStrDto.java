/*
 * Holds one courier company's id and name as text, plus a choose flag that only the client uses.
 * It is Serializable, and all its fields serialize with no extra work.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 快递公司（common/courier_company.json）。Returned as the Serializable extra "company".
 */
public class CompanyStrDto implements Serializable {

    /**
     * 快递公司Id
     */
    private String id;
    /**
     * 快递公司名称
     */
    private String name;
    /**
     * 是否选中（客户端状态，服务端不下发）
     */
    private boolean isChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Defaults to false after parsing; callers set it to mark the picked company.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
