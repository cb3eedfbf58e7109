package com.melbelia.RiAoSnackUser.dto;

/**
 * 充值奖励（common/get_award_money.json）。When type is "2", a recharge of at least condition earns amount × rebate / 100.
 */
public class AwardDto {

    /**
     * 类型，2 表示有充值返利
     */
    private String type;
    /**
     * 满足条件的最低金额
     */
    private String condition;
    /**
     * 返利百分比
     */
    private String rebate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
