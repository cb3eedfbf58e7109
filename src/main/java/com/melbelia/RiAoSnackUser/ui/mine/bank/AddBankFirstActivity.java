/*
 * First step of adding a bank card: it collects the cardholder name, ID number and card number and
 * passes them on. Each of the three text watchers re-checks all three fields after any edit, so
 * the next button reflects the whole form rather than just the field that changed. onViewClicked
 * validates again, packs the values with type into a Bundle and opens AddBankSecondActivity under
 * request code 1001. onActivityResult closes this screen when that step comes back with RESULT_OK.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.library.utils.StringUtil;

public class AddBankFirstActivity extends BaseActivity {


    @Bind(R.id.et_card_holder)
    EditText etCardHolder;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.et_ID_card)
    EditText etIDCard;

    /**
     * Card type forwarded unchanged to the next step; onGetBundle replaces it with the bundle's
     * "type" value, or "2" when the key is absent.
     */
    private String type = "";


    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        // The same enable rule is copied into all three watchers, so changing when btnNext turns
        // on means editing all three.
        etCardHolder.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields must be non-empty. For example, holder and number filled but ID
                // empty gives bg_round_btn and a disabled button. bg_round_btn1 is always paired
                // with the enabled state.
                if (!StringUtil.isEmpty(etCardHolder.getText().toString()) && !StringUtil.isEmpty(etCardNum.getText().toString()) && !StringUtil.isEmpty(etIDCard.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etCardHolder.getText().toString()) && !StringUtil.isEmpty(etCardNum.getText().toString()) && !StringUtil.isEmpty(etIDCard.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });

        etIDCard.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etCardHolder.getText().toString()) && !StringUtil.isEmpty(etCardNum.getText().toString()) && !StringUtil.isEmpty(etIDCard.getText().toString())) {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_round_btn);
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // "2" is used when the caller sent no type; the second step maps "1" and "2" to its
        // card-type label.
        type = bundle.getString("type", "2");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank_first;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onViewClicked, so only a successful return from the
        // second step closes this screen. A cancelled return leaves the form open for editing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            finish();
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_next) {
            // Checks run in the order holder, ID, number and stop at the first failure, so only
            // one message shows. The messages ask for the cardholder, the ID number and the card
            // number.
            if (etCardHolder.getText().toString().equals("")) {
                showMessage("请输入持卡人");
                return;
            }
            if (etIDCard.getText().toString().equals("")) {
                showMessage("请输入身份证号");
                return;
            }
            if (etCardNum.getText().toString().equals("")) {
                showMessage("请输入卡号");
                return;
            }
            // The only format rule is a minimum length of 16 characters: a 15-character entry
            // shows the invalid-card-number message, while 16 or 19 passes.
            if(etCardNum.getText().toString().length() <16){
                showMessage("银行卡卡号输入有误");
                return;
            }

            // The keys name, idCard, cardNumber and type are the ones
            // AddBankSecondActivity.onGetBundle reads, so renaming one breaks the hand-off.
            Bundle bundle = new Bundle();
            bundle.putString("name", etCardHolder.getText().toString());
            bundle.putString("idCard", etIDCard.getText().toString());
            bundle.putString("cardNumber", etCardNum.getText().toString());
            bundle.putString("type", type);
            startForResult(bundle, 1001, AddBankSecondActivity.class);
        }
    }
}
