/*
 * Second step of changing the account phone number, where the user enters a new number, requests
 * an SMS code and submits both. Tapping the code button validates the number and calls msgCode,
 * whose success starts a countdown on that button. The toolbar's right action validates both
 * fields and calls editPhone. A successful change stores the new number under the login account
 * key in Hawk, opens EditPhoneThreeActivity and ends this screen through finishResult. Each
 * request shows a loading indicator that is dismissed on both success and failure.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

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
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.MyCountDownTimer;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.orhanobut.hawk.Hawk;

public class EditPhoneSecondActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;

    /**
     * Created in init around btnCode, started only after a code is sent, and cancelled in
     * onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_phone_second;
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

                // Checks run in order and stop at the first failure, so an empty number shows the
                // enter-number prompt rather than the format error. The code field is checked only
                // after the number passes, and the +86 prefix is always what checkPhone receives.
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

                editPhone(etPhone.getText().toString(),etCode.getText().toString());
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through EditPhoneSecondActivity$$ViewBinder and attaches the code
        // button's click handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would keep ticking on btnCode after the screen is gone.
        myCountDownTimer.cancel();
    }

    @OnClick(R.id.btn_code)
    public void onViewClicked(View view) {

        // Runs the same number checks as the toolbar action, but the code field is not required
        // because the code is what is being requested. Message type "6" is sent with the request.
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

                msgCode(etPhone.getText().toString(),"6");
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
                        // The countdown starts only after the server confirms the send, so a
                        // failed request does not start it.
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
     * 修改手机号
     */
    private void editPhone(final String mobile, String code){

        showLoading();
        Http.http.createApi(MineApi.class)
                .editPhone(mobile,code)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();

                        // The stored account is replaced with the new number only after the server
                        // accepts the change.
                        Hawk.put(HawkContants.Login.ACCOUNT,mobile);

                        startActivity(null,EditPhoneThreeActivity.class);
                        finishResult();
                    }

                    @Override
                    public void fail(int erroCode, String message) {
                        dismissLoading();
                        showMessage(message);
                    }

                    // Account-disabled and account-invalid responses are passed to BaseActivity's
                    // accountDisable and accountInvalid. The msgCode callback does not override
                    // these two.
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
