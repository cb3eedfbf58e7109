/*
 * Offers a single button that starts MainActivity with COMMON.KEY_NEW_INTENT_TYPE set to
 * "paySuccessBack", then finishes this page so it is not left on the back stack.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.os.Bundle;
import android.view.View;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;

/**
 * The order is paid. Going on returns to the home tab of MainActivity.
 */
public class PaymentSuccessActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // MainActivity reads this key to decide how to treat the arrival, so this value
                // must match what it checks for.
                bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "paySuccessBack");
                startActivity(bundle, MainActivity.class);
                finish();
            }
        });
    }
}
