package com.melbelia.RiAoSnackUser.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 提交售后时的一件商品。The request field goodsJson is List.toString(), so toString() emits
 * {"id":"<order item id>","num":"<count>"} and the list reads [{"id":..,"num":..}, ...].
 */
public class AfterSaleSubGoodsDto {

    /**
     * 订单商品Id
     */
    private String id;
    /**
     * 售后数量
     */
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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
