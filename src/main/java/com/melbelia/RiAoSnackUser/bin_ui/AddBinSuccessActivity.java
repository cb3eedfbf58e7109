/*
 * Confirmation screen shown after boxes are saved; it needs no setup, and both the back key and
 * the home button open BinMainActivity.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;

public class AddBinSuccessActivity extends BaseActivity {


    @Bind(R.id.btn_home)
    Button btnHome;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        startActivity(null, BinMainActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bin_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick(R.id.btn_home)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_home){
            onBackPressed();
        }
    }
}
