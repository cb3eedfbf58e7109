/*
 * First step of resetting the payment password, where the user proves ownership of a phone number
 * with an SMS code. The code button validates the number and calls msgCode with type "3", starting
 * a countdown on success. The toolbar's right action validates the number and code and calls
 * checkPhone. When the server accepts the code, SettingPayPwdFirstActivity is opened for a result
 * with request code 1001 and the pwdType received in the bundle. An OK result for that request
 * closes this screen too.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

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
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.MyCountDownTimer;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class ForgotPayPwdFirstActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;

    private MyCountDownTimer myCountDownTimer;
    /**
     * Defaults to "3" and is replaced from the incoming bundle in onGetBundle. It is only
     * forwarded to SettingPayPwdFirstActivity and is not read anywhere else here.
     */
    private String pwdType = "3";

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_pay_pwd_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        myCountDownTimer = new MyCountDownTimer(btnCode);
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation stops at the first failing check, so the user sees one message at a
                // time, and the number is checked before the code.
                if (etPhone.getText().toString().equals("")){
                    showMessage("请输入手机号");
                    return;
                }

                if (!ToolUtils.checkPhone("+86",etPhone.getText().toString())){
                    showMessage("手机号格式错误");
                    return;
                }
                if (etCode.getText().toString().equals("")){
                    showMessage("请输入验证码");
                    return;
                }

                checkPhone(etPhone.getText().toString(),etCode.getText().toString());
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle b) {

        // A missing key falls back to "3", the same value as the field's default.
        pwdType = b.getString("pwdType","3");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode){
            // 1001 is the request code used when SettingPayPwdFirstActivity is opened after a
            // successful check. An OK result from it closes this step as well, so pressing back
            // does not return here.
            case 1001:
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_code)
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.btn_code:
                if (etPhone.getText().toString().equals("")){
                    showMessage("请输入手机号");
                    return;
                }
                if (!ToolUtils.checkPhone("+86",etPhone.getText().toString())){
                    showMessage("手机号格式错误");
                    return;
                }

                // The message type is fixed at "3" here rather than taken from pwdType.
                msgCode(etPhone.getText().toString(),"3");
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void msgCode(String mobile,String messageType){

        showLoading();
        Http.http.createApi(CommonApi.class)
                .msgCode(mobile,messageType)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();

                        showMessage("验证码发送成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // The countdown runs only after the server confirms the send.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int erroCode, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 验证手机号
     */
    private void checkPhone(String mobile,String code){

        showLoading();
        Http.http.createApi(CommonApi.class)
                .checkPhone(mobile,code)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();

                        // Unlike EditPhoneSecondActivity, this screen stays open after a
                        // successful check. It finishes only when the next screen returns
                        // RESULT_OK.
                        Bundle bundle = new Bundle();
                        bundle.putString("pwdType", pwdType);
                        startForResult(bundle, 1001, SettingPayPwdFirstActivity.class);
                    }

                    @Override
                    public void fail(int erroCode, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

}
