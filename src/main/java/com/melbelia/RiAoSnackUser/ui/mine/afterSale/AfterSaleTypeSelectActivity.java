/*
 * Lets the user choose between two kinds of after-sale request for an order. The tapped row and
 * the order status from the bundle decide a reasonType, which is passed with the order id to
 * AfterSaleApplyActivity. When that screen returns success, this one closes too.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;

/**
 * description:  {售后类型页面}
 */

public class AfterSaleTypeSelectActivity extends BaseActivity {

    /**
     * The default of 4 is replaced in onGetBundle, where a missing key gives an empty string.
     */
    private String orderStatus = "4";
    private String orderId = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderStatus = bundle.getString("orderStatus", "");
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 matches the startForResult calls below, so a successful application
        // closes both screens.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finish();
        }
    }

    @OnClick({R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_1:
                // Status 2 gives reasonType 1, status 3 gives 2, and status 4 or 5 gives 3; any
                // other status puts no reasonType in the bundle.
                if (orderStatus.equals("2")) {
                    bundle.putString("reasonType", "1");
                } else if (orderStatus.equals("3")) {
                    bundle.putString("reasonType", "2");
                } else if (orderStatus.equals("4")
                        || orderStatus.equals("5")) {
                    bundle.putString("reasonType", "3");
                }
                bundle.putString("intentType", "2");
                bundle.putString("orderId", orderId);
                startForResult(bundle, 1001, AfterSaleApplyActivity.class);
                break;
            case R.id.rl_2:
                // Status 3 gives reasonType 4 and status 4 or 5 gives 5; status 2, for example,
                // sends no reasonType.
                if (orderStatus.equals("3")) {
                    bundle.putString("reasonType", "4");
                } else if (orderStatus.equals("4")
                        || orderStatus.equals("5")) {
                    bundle.putString("reasonType", "5");
                }
                bundle.putString("intentType", "2");
                bundle.putString("orderId", orderId);
                startForResult(bundle, 1001, AfterSaleApplyActivity.class);
                break;
        }
    }

}
