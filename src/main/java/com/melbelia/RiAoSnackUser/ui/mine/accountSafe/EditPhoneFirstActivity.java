/*
 * Runs the first step of changing the account's phone number. The user enters a phone number,
 * requests a code with the code button, then confirms through the toolbar's right action. The code
 * button validates the number and calls msgCode, whose success starts a countdown on that button.
 * The toolbar action validates both fields and calls verifyPhone, whose success opens
 * EditPhoneSecondActivity with request code 1001. A RESULT_OK return from that screen finishes
 * this one.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.MyCountDownTimer;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class EditPhoneFirstActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_phone_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The timer is tied to btnCode here and is shared by msgCode, which starts it, and
        // onDestroy, which cancels it.
        myCountDownTimer = new MyCountDownTimer(btnCode);
    }

    @Override
    protected void initListener() {
        // Checks run in order and stop at the first failure, each showing its own message: an
        // empty phone, a phone failing ToolUtils.checkPhone with the "+86" prefix, then an empty
        // code.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                if (etCode.getText().toString().equals("")) {
                    showMessage("请输入验证码");
                    return;
                }
                verifyPhone(etPhone.getText().toString(), etCode.getText().toString());
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would keep ticking on btnCode after the screen is gone.
        myCountDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1001 is the request code used in verifyPhone, so a successful second step closes this
        // screen as well.
        switch (requestCode) {
            case 1001:
                finish();
                break;
        }
    }

    private MyCountDownTimer myCountDownTimer;

    @OnClick(R.id.btn_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Uses the same phone checks as the toolbar action, but the code field is not checked
            // because no code has been requested yet.
            case R.id.btn_code:
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                msgCode(etPhone.getText().toString(), "4");
                break;
        }
    }

    private void msgCode(String mobile, String type) {
        showLoading();
        Http.http.createApi(CommonApi.class).msgCode(mobile, type)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showMessage("验证码发送成功", R.drawable.pop_icon_ok,
                                R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // Starting here ties the countdown to a send the server accepted; a failed
                        // send never starts it.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        showMessage(errorMsg);
                    }
                });
    }

    private void verifyPhone(String phone, String code) {
        showLoading();
        Http.http.createApi(MineApi.class).verifyPhone(phone, code)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        // No bundle is passed. Request code 1001 is matched in onActivityResult to
                        // close this screen once the second step returns RESULT_OK.
                        startForResult(null, 1001, EditPhoneSecondActivity.class);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        showMessage(errorMsg);
                    }

                    // Account-state outcomes go to the BaseActivity handlers. The msgCode callback
                    // above does not override these two methods.
                    @Override
                    public void disable() {
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }
}
