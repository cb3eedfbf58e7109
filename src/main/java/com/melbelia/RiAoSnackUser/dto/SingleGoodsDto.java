/*
 * Holds the business figures for one product: name, quantity and money for purchases and sales,
 * gross profit and stock, each kept as text with plain accessors and null until set.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 单个商品的经营数据（mine/app/single_goods.json）。
 */
public class SingleGoodsDto {

    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 进货数量
     */
    private String storeNum;
    /**
     * 进货金额
     */
    private String storeMoney;
    /**
     * 销售数量
     */
    private String saleNum;
    /**
     * 销售金额
     */
    private String saleMoney;
    /**
     * 毛利
     */
    private String gainMoney;
    /**
     * 库存
     */
    private String stock;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Counts (storeNum, saleNum, stock) and amounts (storeMoney, saleMoney, gainMoney) are all
     * strings, so parse them before doing arithmetic.
     */
    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getStoreMoney() {
        return storeMoney;
    }

    public void setStoreMoney(String storeMoney) {
        this.storeMoney = storeMoney;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    /**
     * Gross profit is sent as its own figure; nothing here computes it from saleMoney and
     * storeMoney.
     */
    public String getGainMoney() {
        return gainMoney;
    }

    public void setGainMoney(String gainMoney) {
        this.gainMoney = gainMoney;
    }

    /**
     * Stock is a separate figure; it is not derived from storeNum minus saleNum here.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
