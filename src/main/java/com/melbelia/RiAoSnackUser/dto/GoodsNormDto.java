/*
 * One value inside a spec group, tied to its group by specificationId. The selection state is a
 * text code, so comparisons go through equals on strings and never through ==.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 规格值（SpeccificationDto.valueList 的元素）。choose: "0" selectable, "1" selected, "2" unavailable.
 */
public class GoodsNormDto {

    /**
     * 规格值Id
     */
    private String id;
    /**
     * 规格值名称
     */
    private String name;
    /**
     * 所属规格Id
     */
    private String specificationId;
    /**
     * 选择状态 0可选 1已选 2不可选
     */
    private String choose;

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

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    /**
     * Null until set; "1".equals(choose) is null-safe, whereas choose.equals("1") throws a
     * NullPointerException when the field was never filled.
     */
    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }
}
