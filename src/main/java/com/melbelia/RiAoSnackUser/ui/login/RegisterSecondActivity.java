/*
 * Second registration step: takes a password twice, checks it and hands it to
 * RegisterThirdActivity, together with the phone, code and userInvite extras it received. Two text
 * watchers keep the Next button enabled only while both fields hold text. They also show each eye
 * icon only while its own field has text. Clicking an icon toggles masking of its field through
 * isVisible or isVisible1. Clicking Next runs the checks in order and stops at the first failure
 * with a message.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.library.utils.StringUtil;

public class RegisterSecondActivity extends BaseActivity {

    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.img_pwd)
    ImageView imgPwd;
    @Bind(R.id.et_pwd1)
    EditText etPwd1;
    @Bind(R.id.img_pwd1)
    ImageView imgPwd1;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * True while etPwd shows plain text. It starts false, so the first tap on imgPwd unmasks the
     * field. isVisible1 plays the same role for etPwd1 and imgPwd1.
     */
    private boolean isVisible = false;
    private boolean isVisible1 = false;

    /**
     * Filled from the incoming bundle and passed on unchanged to the next step by the Next
     * handler.
     */
    private String phone = "";
    private String code = "";
    private String userInvite = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_register_second;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 设置密码框不输入空格
        ToolUtils.setEditTextInhibitInputSpace(etPwd);
        ToolUtils.setEditTextInhibitInputSpace(etPwd1);

    }

    @Override
    protected void initListener() {
        // Each watcher reads both fields, not just its own, because Next depends on both. The
        // etPwd1 watcher repeats the same button logic, so editing either field updates it.
        // Example: etPwd "abc" with etPwd1 empty leaves the button disabled.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isEmpty(etPwd.getText().toString()) && !StringUtil.isEmpty(etPwd1.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }

                // The eye icon tracks only this field, and GONE takes it out of the layout while
                // the field is empty.
                if (!StringUtil.isEmpty(etPwd.getText().toString())) {
                    imgPwd.setVisibility(View.VISIBLE);
                } else {
                    imgPwd.setVisibility(View.GONE);
                }
            }
        });
        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isEmpty(etPwd.getText().toString()) && !StringUtil.isEmpty(etPwd1.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }

                if (!StringUtil.isEmpty(etPwd1.getText().toString())) {
                    imgPwd1.setVisibility(View.VISIBLE);
                } else {
                    imgPwd1.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString with a default gives the empty string when a key is missing, so these fields
        // stay non-null.
        phone = bundle.getString("phone", "");
        code = bundle.getString("code", "");
        userInvite = bundle.getString("userInvite", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_pwd, R.id.img_pwd1, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pwd:
                // Flips between masked (PasswordTransformationMethod) and plain
                // (HideReturnsTransformationMethod) text and swaps the icon to match. It then
                // inverts the flag so the next tap reverses it.
                if (isVisible) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys);
                    isVisible = false;
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys_1);
                    isVisible = true;
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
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
            case R.id.btn_next:
                // Checks run in a fixed order: first field empty, second field empty, mismatch,
                // then length. The first failure shows its message and returns. Example: "abc12"
                // typed twice passes the first three checks and fails the length check, since 5 is
                // below 6.
                if (etPwd.getText().toString().equals("")) {
                    showMessage("请输入密码");
                    return;
                }
                if (etPwd1.getText().toString().equals("")) {
                    showMessage("请再次输入密码");
                    return;
                }
                if (!etPwd.getText().toString().equals(etPwd1.getText().toString())) {
                    showMessage("两次密码输入不一致");
                    return;
                }
                // Accepts lengths from 6 to 16 inclusive: 16 characters pass, 17 fail. Only the
                // length is tested here.
                if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 16 || etPwd1.getText().toString().length() < 6 || etPwd1.getText().toString().length() > 16) {
                    showMessage("请输入6-16位数字、英文或下划线的密码");
                    return;
                }
                // Forwards the password and the three received extras to RegisterThirdActivity,
                // under the same keys this activity reads.
                Bundle bundle = new Bundle();
                bundle.putString("password", etPwd.getText().toString());
                bundle.putString("phone",phone);
                bundle.putString("code",code);
                bundle.putString("userInvite",userInvite);
                startActivity(bundle, RegisterThirdActivity.class);
                break;
        }
    }
}
