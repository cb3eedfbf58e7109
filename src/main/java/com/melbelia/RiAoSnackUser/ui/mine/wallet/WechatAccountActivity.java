/*
 * Collects a WeChat account holder's name and account and returns them to the caller. Nothing
 * happens until the toolbar's right button is tapped. Then the name and the account are checked in
 * that order, and only when both are non-empty is an Intent with wechatAccountName and
 * wechatAccount passed to finishResult.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.utils.StringUtil;

/**
 * 微信账户
 */
public class WechatAccountActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_accountName)
    EditText etAccountName;
    @Bind(R.id.et_account)
    EditText etAccount;

    @Override
    protected void init(Bundle b) {

    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, so if both fields are empty only the name prompt is
                // shown.
                if (StringUtil.isEmpty(etAccountName.getText().toString())) {
                    showMessage("请输入微信账户姓名");
                    return;
                }
                if (StringUtil.isEmpty(etAccount.getText().toString())) {
                    showMessage("请输入微信号");
                    return;
                }
                // Values are read from the fields at tap time and returned as typed, without
                // trimming.
                Intent intent = new Intent();
                intent.putExtra("wechatAccountName", etAccountName.getText().toString());
                intent.putExtra("wechatAccount", etAccount.getText().toString());
                finishResult(intent);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wechat_account;
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
