/*
 * Activity with a toolbar and two buttons, laid out from getViewId. Its init, listener and bundle
 * hooks do nothing, so all its behaviour is in onViewClicked, where the two buttons close the
 * screen in two different ways.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class PaymentFaidActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_re_pay)
    Button btnRePay;

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_faid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call fills them.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_re_pay})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel ends through BaseActivity's finishResult, while re-pay below uses a plain
                // finish.
                finishResult();
                break;
            case R.id.btn_re_pay:
                finish();
                break;
        }
    }

}
