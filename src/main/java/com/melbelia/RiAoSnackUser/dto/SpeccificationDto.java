/*
 * Describes one specification group, holding its id, its name and the list of GoodsNormDto values
 * that belong to it, with plain accessors.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 规格组（GoodsSpectifactionDto.speccification 的元素）。
 */
public class SpeccificationDto {

    /**
     * 规格Id
     */
    private String id;
    /**
     * 规格名称
     */
    private String name;
    /**
     * 规格值
     */
    private List<GoodsNormDto> valueList;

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

    public List<GoodsNormDto> getValueList() {
        return valueList;
    }

    /**
     * Stores the given list itself, not a copy; a null list stays null.
     */
    public void setValueList(List<GoodsNormDto> valueList) {
        this.valueList = valueList;
    }
}
