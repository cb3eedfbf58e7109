/*
 * A menu with two rows, each opening BankListActivity with a "type" extra: the duigong row passes
 * "1" and the geren row passes "2". It keeps no state, so its lifecycle hooks are empty.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;

public class MyBankActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the two row click handlers through MyBankActivity$$ViewBinder; there are no
        // fields to bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_bank_duigong, R.id.rl_bank_geren})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Any id other than the two rows falls through the switch, and the bundle is then unused.
        switch (view.getId()) {
            case R.id.rl_bank_duigong:
                bundle.putString("type", "1");
                startActivity(bundle, BankListActivity.class);
                break;
            case R.id.rl_bank_geren:
                bundle.putString("type", "2");
                startActivity(bundle, BankListActivity.class);
                break;
        }
    }
}
