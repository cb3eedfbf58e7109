package com.melbelia.RiAoSnackUser.bin_dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import java.io.Serializable;

/**
 * 扫码装箱的一行商品（box/scan_code.json 的结果，也是分箱里的一行）。
 * Kept in an ArrayList extra "goodsList", so it is Serializable. toString() is the JSON object sent
 * inside boxJson, e.g. {"goodsCode":"690..","goodsName":"..","goodsNum":"3","goodsStandard":"..",
 * "goodsUnit":"箱","oldGoodsNum":"5"}.
 */
public class BinAddGoodsDto implements Serializable {

    /**
     * 商品条形码（合并同一商品的键）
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
     * 单位
     */
    private String goodsUnit;
    /**
     * 已装数量，数字文本
     */
    private String goodsNum;
    /**
     * 订单数量，数字文本；装箱数量不能超过它
     */
    private String oldGoodsNum;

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

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getOldGoodsNum() {
        return oldGoodsNum;
    }

    public void setOldGoodsNum(String oldGoodsNum) {
        this.oldGoodsNum = oldGoodsNum;
    }

    /**
     * Emits this object as one JSON object (keys = the bean properties above); the JSON text goes
     * straight into a request field, so every key is written, null text as "" and a null list as [].
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty);
    }
}
