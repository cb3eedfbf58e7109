/*
 * Serializable holder of a chosen flag and two amount strings, with plain getters and setters and
 * no checks.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.io.Serializable;

public class AfterSaleGoodsDto implements Serializable {

    private boolean isChoose;
    private String amount;
    private String selectAmount;

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * JavaBeans introspection names this property choose, from isChoose/setChoose, not isChoose.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSelectAmount() {
        return selectAmount;
    }

    public void setSelectAmount(String selectAmount) {
        this.selectAmount = selectAmount;
    }

}
