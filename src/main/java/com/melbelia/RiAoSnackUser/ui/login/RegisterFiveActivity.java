/*
 * Last registration screen, with a single button. A tap on btnHome does not start a new screen; it
 * calls AppManager.finishActivitiesWithoutTarget with MainActivity as the target. init,
 * initListener and onGetBundle are empty because the button and its click binding are its only
 * behaviour.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.library.utils.AppManager;

public class RegisterFiveActivity extends BaseActivity {


    @Bind(R.id.btn_home)
    Button btnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_home)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                // The target passed here is MainActivity's class, so the outcome depends on which
                // activities AppManager is tracking at that moment.
                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register_five;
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
}
