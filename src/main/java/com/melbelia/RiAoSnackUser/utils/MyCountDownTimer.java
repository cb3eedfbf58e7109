/*
 * Counts down on a code-sending button, showing the seconds left and blocking clicks until time
 * runs out, then restoring the button's label and clicks.
 */
package com.melbelia.RiAoSnackUser.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 发送验证码后 验证码按钮的计时设置
 */

public class MyCountDownTimer extends CountDownTimer {
    private Button mGetCodeBtn;
    /**
     * The one-argument constructor uses these shared values: 60000 ms in 1000 ms steps.
     */
    private static int count =60000;

    private static int countDownInterval =1000;


    public MyCountDownTimer(long millisInFuture, long countDownInterval, Button mGetCodeBtn) {
        super(millisInFuture, countDownInterval);
        this.mGetCodeBtn = mGetCodeBtn;
    }
    public MyCountDownTimer( Button mGetCodeBtn) {
        super(count, countDownInterval);
        this.mGetCodeBtn = mGetCodeBtn;
    }
    @Override
    public void onTick(long l) {
        //防止计时过程中重复点击
        mGetCodeBtn.setClickable(false);
        // Integer division drops the fraction, e.g. 59400 ms left shows "59s".
        mGetCodeBtn.setText(String.valueOf(l / 1000)+"s");
    }

    @Override
    public void onFinish() {
        mGetCodeBtn.setClickable(true);
        mGetCodeBtn.setText("发送验证码");
    }
}
