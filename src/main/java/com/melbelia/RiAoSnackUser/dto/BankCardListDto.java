/*
 * Holds one bank card row as three text fields with plain accessors.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 银行卡（bank_card/card_list.json）。
 */
public class BankCardListDto {

    /**
     * 银行卡Id
     */
    private String id;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 卡号（至少 4 位）
     */
    private String cardNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Stored as text, so leading zeros survive and numbers longer than a long can hold are kept
     * whole.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
