/*
 * Holds one balance-ledger entry as text fields with plain accessors: its kind, income or expense
 * flag, amount, award, resulting balance, time, note and serial number.
 */
package com.melbelia.RiAoSnackUser.dto;

/**
 * 余额流水（mine/app/user_flow_list.json 与 user_flow_detail.json）。
 */
public class FlowListDto {

    /**
     * 流水Id
     */
    private String id;
    /**
     * 类型 1订单支出 2充值 3提现 4佣金
     */
    private String type;
    /**
     * 收支 1收入 其他支出
     */
    private String incomeType;
    /**
     * 金额
     */
    private String amount;
    /**
     * 时间
     */
    private String createTime;
    /**
     * 说明
     */
    private String content;
    /**
     * 流水号
     */
    private String sn;
    /**
     * 奖励金额
     */
    private String awardAmount;
    /**
     * 本条之后的余额
     */
    private String balance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Type codes are the texts "1" to "4"; an unknown or missing code matches none of them.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only the text "1" means income; "0", "2", an empty string or null all count as expense, so
     * check with "1".equals(...).
     */
    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    /**
     * Amounts stay text so they display exactly as sent; parse them as decimals before any
     * arithmetic.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
