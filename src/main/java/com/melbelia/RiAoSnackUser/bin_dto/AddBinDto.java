package com.melbelia.RiAoSnackUser.bin_dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import java.io.Serializable;
import java.util.List;

/**
 * 正在编辑的一个分箱。Passed whole as the Serializable extra "binDto".
 * toString() is the JSON object placed in SaveBoxDto's "boxs" array, e.g.
 * {"binName":"A箱","goodsList":[{"goodsCode":..,"goodsNum":"3",..}],"title":"分箱一"}.
 */
public class AddBinDto implements Serializable {

    /**
     * 分箱标题，如“分箱一”
     */
    private String title;
    /**
     * 箱子名称（用户填写）
     */
    private String binName;
    /**
     * 箱内商品；null 表示空箱
     */
    private List<BinAddGoodsDto> goodsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBinName() {
        return binName;
    }

    public void setBinName(String binName) {
        this.binName = binName;
    }

    public List<BinAddGoodsDto> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the given list itself; a raw List from an Intent extra is accepted.
     */
    public void setGoodsList(List<BinAddGoodsDto> goodsList) {
        this.goodsList = goodsList;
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
