package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.content.Intent;
import android.os.Bundle;

import com.melbelia.RiAoSnackUser.base.PayPwdKeypadActivity;

/**
 * Takes the six-digit payment password and hands it back as the "pwd" extra; the caller sends it
 * and the server checks it. Backing out returns no result.
 */
public class PaymentPwdActivity extends PayPwdKeypadActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbarTitle.setTitle("请输入支付密码");
    }

    @Override
    protected void onPwdEntered(String pwd) {
        finishResult(new Intent().putExtra("pwd", pwd));
    }
}
