/*
 * Runs the second step of a password reset. It reads the phone passed from the first step, takes
 * the new password twice, and sends the reset from the toolbar's right action. init passes both
 * fields to ToolUtils.setEditTextInhibitInputSpace. Each field has an eye icon that appears only
 * while the field holds text, and clicking it switches that field between masked and plain
 * display. On a successful reset the screen closes through finishResult. On failure it shows the
 * server's message and stays open.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.LoginApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

public class ForgotPwdSecondActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.img_pwd)
    ImageView imgPwd;
    @Bind(R.id.et_pwd1)
    EditText etPwd1;
    @Bind(R.id.img_pwd1)
    ImageView imgPwd1;
    /**
     * True while etPwd shows plain text. It flips on each click of imgPwd. isVisible1 does the
     * same for etPwd1 and imgPwd1.
     */
    private boolean isVisible = false;
    private boolean isVisible1 = false;
    /**
     * The phone from the first step's bundle, sent unchanged to resetPassword.
     */
    private String  phone="";

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_pwd_second;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to an empty string, so a missing key leaves phone non-null.
        phone=bundle.getString("phone","");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolUtils.setEditTextInhibitInputSpace(etPwd);
        ToolUtils.setEditTextInhibitInputSpace(etPwd1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: first entry empty, second entry empty, mismatch, then
                // length. The first failure shows its message and returns.
                if (etPwd.getText().toString().equals("")) {
                    showMessage("请输入密码");
                    return;
                }
                if (etPwd1.getText().toString().equals("")) {
                    showMessage("请再次输入密码");
                    return;
                }
                // Equality is checked before length, so two different short inputs get the
                // mismatch message rather than the length message.
                if (!etPwd.getText().toString().equals(etPwd1.getText().toString())) {
                    showMessage("两次密码输入不一致");
                    return;
                }
                // Both fields are equal by this point, so the etPwd1 bounds give the same result
                // as the etPwd ones. For example, 5 characters fail, 6 and 16 pass, and 17 fail.
                if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 16 || etPwd1.getText().toString().length() < 6 || etPwd1.getText().toString().length() > 16) {
                    showMessage("请输入6-16位数字、英文或下划线的密码");
                    return;
                }
                // Both entries are sent, so the server receives the confirmation as well.
                resetPassword(phone,etPwd.getText().toString(),etPwd1.getText().toString());
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon hides once the field is cleared, so it never toggles an empty field.
                if (!StringUtil.isEmpty(etPwd.getText().toString())) {
                    imgPwd.setVisibility(View.VISIBLE);
                } else {
                    imgPwd.setVisibility(View.GONE);
                }
            }
        });
        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isEmpty(etPwd1.getText().toString())) {
                    imgPwd1.setVisibility(View.VISIBLE);
                } else {
                    imgPwd1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both eye icons share this handler. Each branch touches only its own field, icon and flag.
     */
    @OnClick({R.id.img_pwd, R.id.img_pwd1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pwd:
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them as plain text. a_ic_eys goes with the
                // masked state and a_ic_eys_1 with the plain state.
                if (isVisible) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys);
                    isVisible = false;
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys_1);
                    isVisible = true;
                }
                // Places the cursor at the end of the text again after the display method changes.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.img_pwd1:
                if (isVisible1) {
                    etPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwd1.setImageResource(R.mipmap.a_ic_eys);
                    isVisible1 = false;
                } else {
                    etPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwd1.setImageResource(R.mipmap.a_ic_eys_1);
                    isVisible1 = true;
                }
                etPwd1.setSelection(etPwd1.getText().toString().length());
                break;
        }
    }

    /**
     * Calls LoginApi.resetPassword on the schedulers from applySchedulers. The loader is dismissed
     * on both outcomes, and only success closes the screen.
     */
    private void resetPassword(String phone,String pass,String pass2) {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .resetPassword(phone,pass,pass2)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage("重置密码成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // The first step finishes itself when it gets RESULT_OK for request 1001.
                        finishResult();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }

                });
    }

}
