/*
 * Second step of adding a bank card: it takes the holder name, ID and card number from the first
 * step, asks for the bank name and the bank's reserved phone number, and forwards everything to
 * AddBankThirdActivity. onGetBundle fills the carried fields. The two watchers keep the next
 * button enabled only while both inputs are non-empty, and type chooses the label in txtCardType.
 * When the third step returns RESULT_OK for request 1001, this screen ends through finishResult.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.library.utils.StringUtil;

public class AddBankSecondActivity extends BaseActivity {

    @Bind(R.id.et_card_name)
    EditText etCardName;
    @Bind(R.id.txt_card_type)
    TextView txtCardType;
    @Bind(R.id.et_card_phone)
    EditText etCardPhone;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Type defaults to "2", the personal-card case in the label switch below.
     */
    private String type = "2";
    /**
     * These three values from the first step are never shown or edited here, only passed on to the
     * third step.
     */
    private String name = "";
    private String idCard = "";
    private String cardNumber = "";


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        etCardName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the bank name and the phone must be non-empty. The same check appears in
                // both watchers, so change them together.
                if (!StringUtil.isEmpty(etCardName.getText().toString()) && !StringUtil.isEmpty(etCardPhone.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });

        etCardPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etCardName.getText().toString()) && !StringUtil.isEmpty(etCardPhone.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });

        // The label relies on type already holding the bundle value. "1" shows the corporate-card
        // label, "2" the personal-card label, and any other value leaves the layout's own text.
        switch (type) {
            case "1":
                txtCardType.setText("对公银行卡");
                break;
            case "2":
                txtCardType.setText("个人银行卡");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The defaults match the field initialisers, so a missing key gives the same value as no
        // bundle at all.
        type = bundle.getString("type", "2");
        name = bundle.getString("name", "");
        idCard = bundle.getString("idCard", "");
        cardNumber = bundle.getString("cardNumber", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code this screen used to start the third step; other codes or a
        // cancel keep this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            finishResult();
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_next) {
            // Bank name is checked before phone. Only emptiness is tested, with no phone-number
            // format check.
            if (etCardName.getText().toString().equals("")) {
                showMessage("请输入银行");
                return;
            }
            if (etCardPhone.getText().toString().equals("")) {
                showMessage("请输入银行预留手机号");
                return;
            }

            // The bundle holds the three first-step values plus bankName and phone. These are the
            // six keys AddBankThirdActivity.onGetBundle reads.
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("idCard", idCard);
            bundle.putString("cardNumber", cardNumber);
            bundle.putString("type", type);
            bundle.putString("bankName", etCardName.getText().toString());
            bundle.putString("phone", etCardPhone.getText().toString());
            startForResult(bundle, 1001, AddBankThirdActivity.class);
        }
    }
}
