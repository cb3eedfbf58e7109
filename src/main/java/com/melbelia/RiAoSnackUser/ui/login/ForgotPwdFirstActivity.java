/*
 * Runs the first step of a password reset. The user enters a phone number and requests an SMS code
 * with the code button, then submits the phone and code through the toolbar's right action.
 * msgCode asks the server to send the code and starts the button's countdown when it succeeds.
 * checkPhone verifies the phone and code pair and opens ForgotPwdSecondActivity with request code
 * 1001, passing the phone along. When that screen returns RESULT_OK, this one finishes too. Both
 * network calls show a loading indicator and dismiss it on either outcome.
 */
package com.melbelia.RiAoSnackUser.ui.login;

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

public class ForgotPwdFirstActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;
    /**
     * Created around btnCode in init. It is started only after a code has been sent successfully.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_pwd_first;
    }

    /**
     * No extras are read, so this screen needs no input to start.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        myCountDownTimer = new MyCountDownTimer(btnCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the btn_code click handler once the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Checks run in order: empty phone, phone format under +86, then empty code. The first
        // failure shows its message and returns, so checkPhone is called only when all three pass.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                checkPhone(etPhone.getText().toString(),etCode.getText().toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled second step leaves this screen open, so the user can try again.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1001 is the request code checkPhone uses to open the second step. Finishing here
            // drops this step once the second step reports success.
            case 1001:
                finish();
                break;
        }
    }

    /**
     * Only btn_code is bound to this handler. It repeats the phone checks of the toolbar action
     * but skips the code check, because no code has been sent yet.
     */
    @OnClick(R.id.btn_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                msgCode(etPhone.getText().toString(),"3");
                break;
        }
    }
    /**
     * Calls CommonApi.msgCode on the schedulers from applySchedulers. Success and fail both
     * dismiss the loader, but only success starts the countdown, so after a failed send the button
     * stays usable for another try.
     */
    private void msgCode(String phone, String type) {
        showLoading();
        Http.http.createApi(CommonApi.class)
                .msgCode(phone,type)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage("验证码发送成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // The countdown starts only once the server has accepted the send request.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }

                });
    }
    /**
     * Verifies the phone and code pair on the server. The second step opens only on success.
     * Otherwise the server's message is shown and the user stays here.
     */
    private void checkPhone(String phone,String code) {
        showLoading();
        Http.http.createApi(CommonApi.class)
                .checkPhone(phone,code)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        Bundle bundle=new Bundle();
                        // The phone is read from the field again when the response arrives, not
                        // taken from the phone argument that was sent.
                        bundle.putString("phone",etPhone.getText().toString());
                        // Request code 1001 links the result back to onActivityResult, which
                        // finishes this screen on RESULT_OK.
                        startForResult(bundle,1001,ForgotPwdSecondActivity.class);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }

                });
    }

}
