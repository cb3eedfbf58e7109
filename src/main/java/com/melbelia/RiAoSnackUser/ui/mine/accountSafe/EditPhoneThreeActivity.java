/*
 * Final screen of the phone-change flow, opened after EditPhoneSecondActivity saves the new
 * number. It only shows its layout and closes when the toolbar's right action is tapped.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class EditPhoneThreeActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_phone_three;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Tapping the right action just finishes this screen; no result is set.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
