/*
 * Models a two-level category tree, where each top entry has an id, a name and a list of
 * SubListDto children. Both levels carry a boolean flag that defaults to false, so a freshly
 * filled tree starts with nothing chosen until code sets a flag.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 商品分类（common/category_list.json），两级：一级分类带 subList 二级分类。
 */
public class GoodsSortDto {

    /**
     * 一级分类Id，作为 firstId 发送
     */
    private String id;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 二级分类
     */
    private List<SubListDto> subList;
    /**
     * 是否选中/展开（客户端状态）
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
     * Null until set; a top category without children gives null rather than an empty list, so
     * iterate only after a null check.
     */
    public List<SubListDto> getSubList() {
        return subList;
    }

    public void setSubList(List<SubListDto> subList) {
        this.subList = subList;
    }

    /**
     * The getter uses the is prefix for the field isChoose, while SubListDto uses a get prefix for
     * its flag, so the two levels are read through differently shaped names.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        // No this. is needed because the parameter is named choose, not isChoose, so the field is
        // not shadowed.
        isChoose = choose;
    }

    /**
     * 二级分类。
     */
    public static class SubListDto {

        /**
         * 二级分类Id，作为 categoryId 发送
         */
        private String id;
        /**
         * 分类名称
         */
        private String name;
        /**
         * 是否选中（客户端状态）
         */
        private boolean chose;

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
         * Unlike isChoose on the outer class, this boolean is read through getChose, so code that
         * walks both levels has to use each name as it stands.
         */
        public boolean getChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
