/*
 * Result screen for payment-password changes. It reads pwdType from the incoming bundle, shows a
 * matching success message, and closes when the toolbar's right action is tapped.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class ManagerPayPwdSuccessActivity extends BaseActivity {

    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;

    /**
     * Defaults to "1", and a missing bundle key also yields "1".
     */
    private String pwdType = "1";

    @Override
    protected int getViewId() {
        return R.layout.activity_manager_pay_pwd_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

          // "1", "2" and "3" show the set, changed and reset messages, and any other value leaves
          // txtInfo's text as the layout defines it. Because init reads pwdType, the message
          // reflects the bundle only if onGetBundle has already run.
          switch (pwdType){
              case "1":
                  txtInfo.setText("已成功设置支付密码");
                  break;
              case "2":
                  txtInfo.setText("已成功修改支付密码");
                  break;
              case "3":
                  txtInfo.setText("已成功重置支付密码");
                  break;
          }
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle b) {

        pwdType = b.getString("pwdType","1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
