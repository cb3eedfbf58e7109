/*
 * A home-screen menu item built on the client, made of a type id, a display name and a selection
 * flag that starts false. setSelect writes the flag without this. because its parameter name
 * differs from the field name.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 首页商品类型菜单项（客户端构造）。mId is sent as the goods list type.
 */
public class HomeMenuDto {

    /**
     * 类型Id
     */
    private String mId;
    /**
     * 类型名称
     */
    private String mName;
    /**
     * 是否选中
     */
    private boolean isSelect;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    /**
     * Returns false until setSelect(true) is called, so a new list of items shows nothing
     * selected.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
