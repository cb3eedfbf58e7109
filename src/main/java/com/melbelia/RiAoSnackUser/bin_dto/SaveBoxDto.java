/*
 * Request body for saving boxes: toString builds the JSON text sent as boxJson, so orderSn A1
 * gives {"orderSn":"A1","boxs":...}, where the boxs part is boxs.toString(), so boxs must be set
 * first.
 */
package com.melbelia.RiAoSnackUser.bin_dto;

import java.io.Serializable;
import java.util.List;

public class SaveBoxDto implements Serializable {

    private String orderSn;
    private List<AddBinDto> boxs;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<AddBinDto> getBoxs() {
        return boxs;
    }

    public void setBoxs(List<AddBinDto> boxs) {
        this.boxs = boxs;
    }

    @Override
    public String toString() {
        return "{" +
                "\"orderSn\":\"" + orderSn + '\"' +
                ",\"boxs\":" + boxs.toString() +
                '}';
    }
}
