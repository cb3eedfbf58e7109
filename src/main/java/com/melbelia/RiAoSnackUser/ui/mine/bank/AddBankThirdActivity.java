/*
 * Last step of adding a bank card: it sends an SMS verification code to the reserved phone, then
 * submits the full card record with the code the user typed. Values from the earlier steps arrive
 * through onGetBundle and stay in fields until addCard sends them. Both buttons go through
 * onViewClicked: the code button calls msgCode, and the submit button checks the code field and
 * calls addCard. The countdown timer created in init starts only after a code is sent and is
 * cancelled in onDestroy.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

public class AddBankThirdActivity extends BaseActivity {

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * All six values are filled by onGetBundle from the second step's bundle and are sent
     * unchanged to the server by addCard.
     */
    private String type = "2";
    private String name = "";
    private String idCard = "";
    private String cardNumber = "";
    private String bankName = "";
    private String phone = "";

    /**
     * The timer is built around btnCode in init and started after a successful code request.
     * onDestroy calls cancel on it, so init must have run before the activity is destroyed.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        myCountDownTimer = new MyCountDownTimer(btnCode);
    }

    @Override
    protected void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled as soon as the code field has any text; the code's length is
                // not checked.
                if (!StringUtil.isEmpty(etCode.getText().toString())) {
                    btnSubmit.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.bg_round_btn);
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type", "2");
        name = bundle.getString("name", "");
        idCard = bundle.getString("idCard", "");
        cardNumber = bundle.getString("cardNumber", "");
        bankName = bundle.getString("bankName", "");
        phone = bundle.getString("phone", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank_third;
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


    @OnClick({R.id.btn_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Sends the phone carried from the second step, not anything typed here, with the
                // literal "7" passed through as msgCode's type argument.
                msgCode(phone, "7");
                break;
            case R.id.btn_submit:
                // An empty code stops here with a prompt to enter the verification code, and no
                // request is sent.
                if (etCode.getText().toString().equals("")) {
                    showMessage("请输入验证码");
                    return;
                }
                // The argument order must match addCard's parameters: the typed code goes third,
                // and phone is sent as reservedMobile.
                addCard(bankName, cardNumber, etCode.getText().toString(), idCard, name, phone, type);
                break;
        }
    }

    private void msgCode(String phone, String type) {
        // The loading indicator is dismissed on both success and fail. The countdown starts only
        // on success, so a failed send does not start it.
        showLoading();
        Http.http.createApi(CommonApi.class)
                .msgCode(phone, type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // The message says the verification code was sent, shown with the OK icon
                        // on a dark translucent background in white text.
                        showMessage("验证码发送成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        myCountDownTimer.start();

                    }

                    @Override
                    public void fail(int state, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    private void addCard(String bankName, String cardNumber, String messageCode, String idCard, String name, String reservedMobile, String type) {
        showLoading();
        Http.http.createApi(MineApi.class)
                .addCard(bankName, cardNumber, messageCode, idCard, name, reservedMobile, type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage("添加成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // finishResult ends this screen. If it reports RESULT_OK, the second and
                        // then the first step close in turn through their request-1001 checks,
                        // ending the whole flow.
                        finishResult();

                    }

                    @Override
                    public void fail(int state, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }

                    // Only addCard overrides the disabled- and invalid-account outcomes, handing
                    // them to the base activity's accountDisable and accountInvalid; msgCode does
                    // not override them.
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
