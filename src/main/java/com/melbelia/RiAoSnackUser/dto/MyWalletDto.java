/*
 * Carries the three balance figures as strings with plain accessors.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 我的余额（mine/app/my_balance.json）。allBalance = balance + rebateBalance.
 */
public class MyWalletDto {

    /**
     * 总余额
     */
    private String allBalance;
    /**
     * 可提现余额
     */
    private String balance;
    /**
     * 返利/佣金余额
     */
    private String rebateBalance;

    /**
     * Returned as stored; nothing here recomputes it from the other two fields, so it matches
     * their sum only if the source sends matching values.
     */
    public String getAllBalance() {
        return allBalance;
    }

    public void setAllBalance(String allBalance) {
        this.allBalance = allBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRebateBalance() {
        return rebateBalance;
    }

    public void setRebateBalance(String rebateBalance) {
        this.rebateBalance = rebateBalance;
    }
}
