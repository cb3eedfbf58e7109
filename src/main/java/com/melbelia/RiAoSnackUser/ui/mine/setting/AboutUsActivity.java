/*
 * Shows three fixed rows, and each row opens UserWebViewActivity with a different value under
 * "aId". The lifecycle hooks are empty. All behavior is in onViewClicked, which both the OnClick
 * annotation and the generated binder target.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;

public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.rl_2)
    RelativeLayout rl2;
    @Bind(R.id.rl_3)
    RelativeLayout rl3;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        // A new bundle is made on every click, so one row's id never carries over to another.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // The cases differ only in the "aId" value. A view id other than these three does
            // nothing.
            case R.id.rl_1:
                bundle.putString("aId", "24");
                startActivity(bundle,UserWebViewActivity.class);
                break;
            case R.id.rl_2:
                bundle.putString("aId", "22");
                startActivity(bundle,UserWebViewActivity.class);
                break;
            case R.id.rl_3:
                bundle.putString("aId", "23");
                startActivity(bundle,UserWebViewActivity.class);

                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_us;
    }

}
