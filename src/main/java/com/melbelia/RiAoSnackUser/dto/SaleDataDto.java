/*
 * One chart point for the business-data screens: a label for the horizontal axis, three amounts
 * for purchase, sales and gross profit, and an item id, all kept as text.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 经营数据（mine/app/sale_data.json、goods_data.json）。
 */
public class SaleDataDto {

    /**
     * 横轴：日期或商品名称
     */
    private String xAxis;
    /**
     * 进货金额
     */
    private String y1Axis;
    /**
     * 出货金额
     */
    private String y2Axis;
    /**
     * 毛利
     */
    private String y3Axis;
    /**
     * 商品Id（商品数据）
     */
    private String itemId;

    /**
     * The label is text for either a date or a goods name; no date parsing happens here.
     */
    public String getXAxis() {
        return xAxis;
    }

    public void setXAxis(String xAxis) {
        this.xAxis = xAxis;
    }

    public String getY1Axis() {
        return y1Axis;
    }

    public void setY1Axis(String y1Axis) {
        this.y1Axis = y1Axis;
    }

    public String getY2Axis() {
        return y2Axis;
    }

    public void setY2Axis(String y2Axis) {
        this.y2Axis = y2Axis;
    }

    /**
     * Gross profit arrives as its own value; nothing here derives it from y1Axis and y2Axis.
     */
    public String getY3Axis() {
        return y3Axis;
    }

    public void setY3Axis(String y3Axis) {
        this.y3Axis = y3Axis;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
