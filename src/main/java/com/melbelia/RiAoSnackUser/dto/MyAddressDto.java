/*
 * Holds one delivery address: recipient name and phone, province, city and district each as a name
 * plus an id, the street line, a postal code and a default flag. It implements Serializable so an
 * address can travel whole inside an extra or inside another serializable object, and since every
 * field is a String none of them blocks serialization. Each name and id pair is stored
 * independently, so nothing here keeps the two in step.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

/**
 * 收货地址。Serializable: returned as the extra "selectAddress" and embedded in GoodsBuyDto / ShoppingCartBuyDto.
 */
public class MyAddressDto implements Serializable {

    /**
     * 地址Id
     */
    private String id;
    /**
     * 收货人
     */
    private String name;
    /**
     * 电话
     */
    private String phone;
    /**
     * 省（键名原样拼写）
     */
    private String provice;
    /**
     * 省Id
     */
    private String proviceId;
    /**
     * 市
     */
    private String city;
    /**
     * 市Id
     */
    private String cityId;
    /**
     * 区
     */
    private String region;
    /**
     * 区Id
     */
    private String regionId;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 邮编
     */
    private String codeAddress;
    /**
     * 是否默认 1默认 2否
     */
    private String isDefault;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Setting the province name does not change proviceId, so code that edits any region level
     * sets both the name and its id.
     */
    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The district is the lowest of the three levels; changing the province or city without
     * clearing the city and district values leaves a mismatched chain.
     */
    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The postal code is text, so leading zeros survive, which they would not if it were stored as
     * an int.
     */
    public String getCodeAddress() {
        return codeAddress;
    }

    public void setCodeAddress(String codeAddress) {
        this.codeAddress = codeAddress;
    }

    /**
     * Test with "1".equals(getIsDefault()), which gives false rather than throwing when the field
     * was never set.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
