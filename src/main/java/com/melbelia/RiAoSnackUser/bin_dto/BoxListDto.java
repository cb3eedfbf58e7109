/*
 * Plain fastjson beans for the boxing history: the outer class is one record row, BoxDto one box
 * of a record, and GoodsListDto one goods line of a box. Every field is text, so ids and
 * quantities arrive and are shown as strings, with no parsing here. Fastjson fills them through
 * the setters, so a renamed property no longer matches its JSON key and stays null.
 */
package com.melbelia.RiAoSnackUser.bin_dto;

/**
 * 一次装箱记录（box/box_list.json 的一行）。id is sent as "boxSnId" to box_detail_list.json;
 * the nested BoxDto is one box of it (box_detail_list.json), GoodsListDto one goods row of a box
 * (box_goods_list.json).
 */
public class BoxListDto {

    /**
     * 装箱记录Id
     */
    private String id;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 创建时间，原样显示
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 一个箱子。
     */
    public static class BoxDto {

        /**
         * 箱子Id，作为 boxId 发送
         */
        private String id;
        /**
         * 箱子名称
         */
        private String name;

        /**
         * BoxDto is a static nested class, so fastjson can create each list item without a
         * BoxListDto instance.
         */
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
    }

    /**
     * 箱内一行商品。
     */
    public static class GoodsListDto {

        /**
         * 条形码
         */
        private String goodsCode;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 数量
         */
        private String goodsNum;
        /**
         * 规格
         */
        private String goodsStandard;
        /**
         * 单位
         */
        private String goodsUnit;

        /**
         * Holds one barcode per line; nothing here merges lines that share a barcode.
         */
        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The count is text such as "3"; StringUtil.toInt would give 0 for null or for text like
         * "3箱".
         */
        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsStandard() {
            return goodsStandard;
        }

        public void setGoodsStandard(String goodsStandard) {
            this.goodsStandard = goodsStandard;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }
    }
}
