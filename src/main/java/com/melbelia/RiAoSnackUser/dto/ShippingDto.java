/*
 * Wraps a list of tracking entries, each holding a text description and a time string; the list
 * and its entries are plain holders with no sorting or parsing.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 物流轨迹（user_order/shipping.json）。data is newest first.
 */
public class ShippingDto {

    /**
     * 物流轨迹
     */
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    /**
     * 一条物流轨迹。
     */
    public static class DataDto {

        /**
         * 内容
         */
        private String context;
        /**
         * 时间 yyyy-MM-dd HH:mm:ss
         */
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        /**
         * The time stays a string in the noted pattern; because that pattern is fixed-width,
         * comparing two such strings orders them like the times they show.
         */
        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
