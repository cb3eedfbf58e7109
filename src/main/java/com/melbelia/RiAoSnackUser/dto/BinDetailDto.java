/*
 * Describes one box of an order and the goods lines packed in it. It also carries an open flag
 * that only the client uses, to expand the box in a list. The nested bean holds each line's code,
 * name, spec, count and unit as text. That nested class is static, so it can be created without an
 * enclosing box instance.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 订单的一个箱子及箱内商品（user_order/box_detail_list.json）。
 */
public class BinDetailDto {

    /**
     * 箱子名称
     */
    private String name;
    /**
     * 箱内商品
     */
    private List<BoxGoodsResultsBean> boxGoodsResults;
    /**
     * 是否展开（客户端状态）
     */
    private boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until set, so check it before iterating.
     */
    public List<BoxGoodsResultsBean> getBoxGoodsResults() {
        return boxGoodsResults;
    }

    public void setBoxGoodsResults(List<BoxGoodsResultsBean> boxGoodsResults) {
        this.boxGoodsResults = boxGoodsResults;
    }

    /**
     * Defaults to false, so every box starts collapsed after parsing; toggling it changes only
     * this object.
     */
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * 箱内一行商品。
     */
    public static class BoxGoodsResultsBean {

        /**
         * 条形码
         */
        private String goodsCode;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 规格
         */
        private String goodsStandard;
        /**
         * 数量
         */
        private String goodsNum;
        /**
         * 单位
         */
        private String goodsUnit;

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

        public String getGoodsStandard() {
            return goodsStandard;
        }

        public void setGoodsStandard(String goodsStandard) {
            this.goodsStandard = goodsStandard;
        }

        /**
         * The count is text; parse it before summing across lines.
         */
        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }
    }
}
