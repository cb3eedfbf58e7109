/*
 * Holds the spec matrix for one product: the list of concrete SKUs and the list of spec groups
 * with their values. Each SKU names its spec values in three text forms with different separators.
 * Nothing in this class checks that the SKUs and the groups agree, so any matching between them is
 * done by the caller.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 商品规格矩阵（goods/app/goods_specification.json）。goodsDetails are the SKUs,
 * speccification (sic) the spec groups with their values.
 */
public class GoodsSpectifactionDto {

    /**
     * 规格商品(SKU)
     */
    private List<GoodsDetailsDto> goodsDetails;
    /**
     * 规格组
     */
    private List<SpeccificationDto> speccification;

    public List<GoodsDetailsDto> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<GoodsDetailsDto> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    /**
     * Returns the spec group list under the field's own spelling; per GoodsNormDto's note, each
     * group's valueList holds GoodsNormDto entries.
     */
    public List<SpeccificationDto> getSpeccification() {
        return speccification;
    }

    public void setSpeccification(List<SpeccificationDto> speccification) {
        this.speccification = speccification;
    }

    /**
     * 一个规格商品(SKU)。specificationAndValue is "specId-valueId;specId-valueId".
     */
    public static class GoodsDetailsDto {

        /**
         * SKU Id
         */
        private String id;
        /**
         * 库存，整数文本
         */
        private String stock;
        /**
         * 价格
         */
        private String price;
        /**
         * 图片
         */
        private String image;
        /**
         * 规格值名称，分号分隔
         */
        private String specificationName;
        /**
         * 规格值Id，逗号分隔
         */
        private String specificationId;
        /**
         * 规格Id-规格值Id，分号分隔
         */
        private String specificationAndValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stock is integer text: Integer.parseInt("0") gives 0 units, while "abc" or null throws,
         * so a caller guards the parse before comparing quantities.
         */
        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        /**
         * The separators differ by field: ids use commas, while names and pairs use semicolons, so
         * one split rule does not fit all three; for example "3,7".split(",") yields two ids.
         */
        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        /**
         * Per the format above, "1-3;2-7".split(";") gives "1-3" and "2-7", and splitting each on
         * "-" gives a group id and then a value id.
         */
        public String getSpecificationAndValue() {
            return specificationAndValue;
        }

        public void setSpecificationAndValue(String specificationAndValue) {
            this.specificationAndValue = specificationAndValue;
        }
    }
}
