/*
 * First registration step: the user enters a phone number, an SMS code and an optional invite
 * code. The server is asked to send the code and then to verify it, and on success
 * RegisterSecondActivity opens with all three values. All four click targets go through
 * onViewClicked. The enabled state of btnNext follows one rule, applied by the two text watchers
 * and by the agreement toggle: phone not empty, code not empty and agreement ticked. init creates
 * the countdown timer on btnCode, msgCode starts it after a successful send, and onDestroy cancels
 * it, so onDestroy depends on init having run.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;
import com.melbelia.RiAoSnackUser.utils.MyCountDownTimer;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

public class RegisterFirstActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_invCode)
    EditText etInvCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.img_agreement)
    ImageView imgAgreement;
    @Bind(R.id.txt_agreement)
    TextView txtAgreement;
    /**
     * Starts false, so btnNext can only be enabled after at least one tap on imgAgreement.
     */
    private boolean isAgreement = false;
    /**
     * Tied to btnCode in init and started only after the server confirms that a code was sent.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; every view field is null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would keep ticking on btnCode after the screen is gone.
        myCountDownTimer.cancel();
    }

    @OnClick({R.id.btn_code, R.id.btn_next, R.id.img_agreement, R.id.txt_agreement})
    public void onViewClicked(View view) {
        // Only the txt_agreement branch puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_code:
                // The empty check comes first, so an empty field gets its own message instead of
                // the format error.
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                // The number is checked with the "+86" country code before any request is sent.
                if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                msgCode(etPhone.getText().toString(), "1");
                break;
            // The phone checks are repeated because the number can be edited after a code was
            // sent. The invite code is optional and is never checked. The agreement is not
            // rechecked here; it is only enforced through btnNext's enabled state.
            case R.id.btn_next:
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
                checkPhone(etPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.img_agreement:
                // The icon and the flag change together, so the image always shows the current
                // agreement state.
                if (isAgreement) {
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up);
                    isAgreement = false;
                } else {
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    isAgreement = true;
                }
                // Same rule as the text watchers, repeated here because ticking changes no text
                // and so fires no watcher. For example, with phone "13800000000" and code "1234",
                // ticking enables btnNext, and unticking disables it again.
                if (!StringUtil.isEmpty(etPhone.getText().toString()) && !StringUtil.isEmpty(etCode.getText().toString()) && isAgreement) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
                break;
            case R.id.txt_agreement:
                bundle.putString("aId", "20");
                startActivity(bundle, UserWebViewActivity.class);
                break;
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register_first;
    }

    /**
     * This screen reads nothing from the incoming bundle.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be created before any code send can succeed, because msgCode's success callback
        // starts it.
        myCountDownTimer = new MyCountDownTimer(btnCode);
        SpannableStringBuilder builder = new SpannableStringBuilder("注册即代表同意《示例商城服务协议》");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E6222B"));
        // The string has 17 characters and index 7 is "《", so [7, 17) colours "《示例商城服务协议》" through
        // to the end. INCLUSIVE at the end means any text appended later would take the same
        // colour.
        builder.setSpan(redSpan, 7, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtAgreement.setText(builder);
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the phone field, so clearing the field disables btnNext
                // at once.
                if (!StringUtil.isEmpty(etPhone.getText().toString()) && !StringUtil.isEmpty(etCode.getText().toString()) && isAgreement) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher, so an edit to either field re-evaluates the full
                // three-part rule.
                if (!StringUtil.isEmpty(etPhone.getText().toString()) && !StringUtil.isEmpty(etCode.getText().toString()) && isAgreement) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    private void msgCode(String phone, String type) {
        // Both callbacks dismiss the loading indicator before doing anything else.
        showLoading();
        Http.http.createApi(CommonApi.class)
                .msgCode(phone, type)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage("验证码发送成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // The countdown starts only on success; after a failure the timer is left
                        // alone and only the server's message is shown.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * The parameters are final because the success callback captures them and forwards exactly the
     * values that were verified.
     */
    private void checkPhone(final String phone, final String code) {
        showLoading();
        Http.http.createApi(CommonApi.class)
                .checkPhone(phone, code)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // The phone and code passed on are the ones the server checked. The invite
                        // code is read from its field when the response arrives, and is passed
                        // even when it is an empty string.
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putString("code", code);
                        bundle.putString("userInvite", etInvCode.getText().toString());
                        startActivity(bundle, RegisterSecondActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
