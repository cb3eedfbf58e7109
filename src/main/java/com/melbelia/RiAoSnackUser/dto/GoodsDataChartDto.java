/*
 * Holds two lists of name and count pairs for a pie chart, one for retail share and one for bulk
 * share. The outer class and both nested beans implement Serializable, so the whole graph can be
 * written into one extra. Counts stay text, and each reader parses them itself.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 商品数据饼图（mine/app/goods_data_chart.json）。Passed as the Serializable extra "goodsDataChartDto".
 */
public class GoodsDataChartDto implements Serializable {

    /**
     * 零售占比
     */
    private List<RetailChartBean> retailChart;
    /**
     * 散货占比
     */
    private List<ScatterChartBean> scatterChart;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * it is null until set.
     */
    public List<RetailChartBean> getRetailChart() {
        return retailChart;
    }

    public void setRetailChart(List<RetailChartBean> retailChart) {
        this.retailChart = retailChart;
    }

    public List<ScatterChartBean> getScatterChart() {
        return scatterChart;
    }

    public void setScatterChart(List<ScatterChartBean> scatterChart) {
        this.scatterChart = scatterChart;
    }

    /**
     * A retail slice with the same two fields as ScatterChartBean but declared as a separate type,
     * so the two lists cannot be swapped without copying each entry.
     */
    public static class RetailChartBean implements Serializable {

        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 数量，可转 float
         */
        private String goodsCount;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The count stays text: Float.parseFloat("3.5") gives 3.5f, while "abc" throws
         * NumberFormatException and null throws NullPointerException, so a reader guards the
         * parse.
         */
        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }

    /**
     * A bulk-goods slice, read exactly like RetailChartBean; changing the field names of one class
     * does not change the other.
     */
    public static class ScatterChartBean implements Serializable {

        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 数量，可转 float
         */
        private String goodsCount;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
