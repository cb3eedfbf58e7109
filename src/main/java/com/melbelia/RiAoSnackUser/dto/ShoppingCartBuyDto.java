/*
 * Serializable carrier for checking out several cart entries at once: the cart IDs, the list of
 * CartGoodsDto items, freight, total and paid amounts, and the delivery address. Amounts are
 * Strings stored as given, and no value here is computed from another.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBuyDto implements Serializable {

    /**
     * allAmount	string
     * 总金额（商品总价+运费）
     */

    private String allAmount;

    /**
     * cartIds	string
     * 购物车Ids 多个用逗号隔开
     */

    private String cartIds;
    /**
     * freight	string
     * 运费
     */

    private String freight;
    /**
     * realAmount	string
     * 实付款金额
     */

    private String realAmount;
    /**
     * shoppingCarList	[CartGoodsDto]
     * 购物车商品
     */

    private List<CartGoodsDto> shoppingCarList;
    /**
     * userAddress	MyAddressDto
     * 用户地址
     */
    private MyAddressDto userAddress;

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    /**
     * cartIds is one comma-joined string, and nothing here compares it with the entries of
     * shoppingCarList.
     */
    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Getter and setter pass the List reference through, so the caller and this object share one
     * list; it is null until set.
     */
    public List<CartGoodsDto> getShoppingCarList() {
        return shoppingCarList;
    }

    public void setShoppingCarList(List<CartGoodsDto> shoppingCarList) {
        this.shoppingCarList = shoppingCarList;
    }

    public MyAddressDto getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(MyAddressDto userAddress) {
        this.userAddress = userAddress;
    }
}
