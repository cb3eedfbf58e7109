/*
 * Lets a user withdraw wallet balance: pick a payout method, enter an amount, accept the
 * agreement, then confirm with a payment password. Clicks arrive in onViewClicked, and choosing
 * the method and entering the password each run as a separate screen whose result comes back
 * through onActivityResult under request codes 1001 and 1002. The fields account, accountName,
 * cardId and type are filled by the 1001 result and read again when the 1002 result triggers
 * drawBalance. The withdraw button is enabled only while the amount is non-empty and isAgreement
 * is true, a rule checked both in the TextWatcher and in the agreement toggle.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog2;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.ForgotPayPwdFirstActivity;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.SettingPayPwdFirstActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentPwdActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_select_type)
    TextView txtSelectType;
    @Bind(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @Bind(R.id.rl_select_type)
    RelativeLayout rlSelectType;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.img_del)
    ImageView imgDel;
    @Bind(R.id.txt_all)
    TextView txtAll;
    @Bind(R.id.btn_withdraw)
    Button btnWithdraw;
    @Bind(R.id.img_agreement)
    ImageView imgAgreement;
    @Bind(R.id.txt_agreement)
    TextView txtAgreement;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.txt_balance)
    TextView txtBalance;

    /**
     * Toggled only by img_agreement clicks and read by both button-state checks.
     */
    private boolean isAgreement = false;
    private String account = "";//账号
    private String accountName = "";//账号姓名
    private String cardId = "";//银行卡id
    private String type = "";//到账方式（1：微信 ，3: 银行卡）
    /**
     * Raw balance string from the launching bundle; shown formatted in txtBalance and copied
     * unformatted into the amount box by txt_all.
     */
    private String balance = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle bundle) {
        SpannableStringBuilder style = new SpannableStringBuilder("提现即代表同意《提现协议》");
        // Indices 7 to 13 cover the six characters 《提现协议》 at the end of the 13-character string,
        // so only the agreement title turns red; EXCLUSIVE_INCLUSIVE means text appended at the
        // end would take the colour too.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#E6222B")), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtAgreement.setText(style);//设置部分字体颜色

        // Uses whatever balance holds when init runs; it stays empty until onGetBundle reads the
        // bundle.
        txtBalance.setText("可提余额" + ToolUtils.formatDecimal(balance) + "元");
    }

    @Override
    protected void initListener() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon follows whether the box has any text, including changes made by
                // setText from txt_all and img_del.
                if (!StringUtil.isEmpty(etMoney.getText().toString())) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }

                // Same enable rule as the agreement toggle below; change both together, or the
                // button state will depend on which control was touched last.
                if (!StringUtil.isEmpty(etMoney.getText().toString()) && isAgreement) {
                    btnWithdraw.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnWithdraw.setEnabled(true);
                } else {
                    btnWithdraw.setBackgroundResource(R.drawable.bg_round_btn);
                    btnWithdraw.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key leaves balance empty, as it started.
        balance = bundle.getString("balance", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the @OnClick method through
        // WithdrawActivity$$ViewBinder after the superclass has set up the activity.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selector or password screens come back here with another result code, so the
        // chosen method and amount stay as they were and no request is sent.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 1001://选择方式
                // type is stored before the branch, and each branch sets only its own fields, so
                // account, accountName and cardId keep whatever an earlier choice of the other
                // method left.
                type = data.getStringExtra("type");
                if (type.equals("1")) {
                    account = data.getStringExtra("wechatAccount");
                    accountName = data.getStringExtra("wechatAccountName");
                    txtSelectType.setVisibility(View.GONE);
                    llBankInfo.setVisibility(View.VISIBLE);
                    txtName.setText("微信");
                    txtInfo.setText(accountName + "  " + account);
                } else if (type.equals("3")) {
                    cardId = data.getStringExtra("bankId");
                    String bankName = data.getStringExtra("bankName");
                    String bankNum = data.getStringExtra("bankNum");

                    txtSelectType.setVisibility(View.GONE);
                    llBankInfo.setVisibility(View.VISIBLE);
                    txtName.setText(bankName);
                    // Shows only the last four digits: a bankNum of "6222021234567890" gives
                    // "尾号7890".
                    txtInfo.setText("尾号" + bankNum.substring(bankNum.length() - 4, bankNum.length()));

                }
                break;

            case 1002://支付密码
                String pwd = data.getStringExtra("pwd");
                // Sends the amount currently in etMoney, together with the method fields stored by
                // the 1001 result and the password just returned.
                drawBalance(account, accountName, etMoney.getText().toString(), type, cardId, pwd);
                break;
        }
    }

    @OnClick({R.id.rl_select_type, R.id.img_del, R.id.txt_all, R.id.btn_withdraw, R.id.img_agreement, R.id.txt_agreement})
    public void onViewClicked(View view) {
        // Created on every click but only filled for txt_agreement.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_select_type:
                // No extras are sent; the choice comes back in onActivityResult under 1001.
                startForResult(null, 1001, WayOfArrivalActivity.class);
                break;
            case R.id.img_del:
                // Clearing the text already fires the TextWatcher, which also hides the icon and
                // disables the button.
                etMoney.setText("");
                imgDel.setVisibility(View.GONE);
                break;
            case R.id.txt_all:
                etMoney.setText(balance);
                break;
            case R.id.btn_withdraw:
                // A missing method is reported before a missing amount, and either one stops the
                // flow before the password screen opens.
                if (StringUtil.isEmpty(type)) {
                    showMessage("请选择到账方式");
                    return;
                }
                if (StringUtil.isEmpty(etMoney.getText().toString())) {
                    showMessage("请输入金额");
                    return;
                }

                // The withdrawal request is sent only after this screen returns OK with a "pwd"
                // extra.
                startForResult(null, 1002, PaymentPwdActivity.class);
                break;
            case R.id.img_agreement:
                // Flips the ticked image and the flag together so they never disagree.
                if (isAgreement) {
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up);
                    isAgreement = false;
                } else {
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    isAgreement = true;
                }

                // Re-evaluated here because ticking the box does not change the text and so never
                // reaches the TextWatcher.
                if (!StringUtil.isEmpty(etMoney.getText().toString()) && isAgreement) {
                    btnWithdraw.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnWithdraw.setEnabled(true);
                } else {
                    btnWithdraw.setBackgroundResource(R.drawable.bg_round_btn);
                    btnWithdraw.setEnabled(false);
                }
                break;
            case R.id.txt_agreement:
                // Opens UserWebViewActivity with aId set to "26"; the withdrawal form stays as it
                // is underneath.
                bundle.putString("aId", "26");
                startActivity(bundle, UserWebViewActivity.class);
                break;
        }
    }


    //提现申请
    private void drawBalance(String account, String accountName, String money, String type, String cardId, String payPwd) {
        // Both success and fail dismiss this loading indicator before showing anything else.
        showLoading();
        // Builds the MineApi client, runs the call through the activity's applySchedulers and
        // reports back through RequestCallBack; the response string is not read on success.
        Http.http.createApi(MineApi.class).drawBalance(account, accountName, money, type, cardId, payPwd)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String response) {
                        dismissLoading();
                        // Only the confirm button finishes the activity; the dialog is dismissed
                        // in either case.
                        new CommomDialog2(context, R.style.dialog, "申请成功，\n等待后台审核", new CommomDialog2.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    finish();
                                }
                            }
                        }).setPositiveButton("知道了").show();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoading();
                        // Error code 24017 comes with a wrong-password dialog: confirm opens the
                        // forgot-password flow with pwdType "3", and the other button asks for the
                        // password again.
                        if (errorCode == 24017) {
                            new CommomDialog(context, R.style.dialog, "支付密码不正确", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pwdType", "3");
                                        startActivity(bundle, ForgotPayPwdFirstActivity.class);
                                    } else {
                                        // Reopening under 1002 repeats the same request with the
                                        // amount and method still on screen.
                                        startForResult(null, 1002, PaymentPwdActivity.class);
                                    }
                                }
                            }).setPositiveButton("忘记密码").setNegativeButton("重新输入").show();
                        }
                        else if (errorCode==24019){
                            // Error code 24019 prompts the user to set a payment password; only
                            // confirm navigates, with pwdType "1", and nothing is retried
                            // afterwards.
                            new CommomDialog(context, R.style.dialog, "还未设置支付密码，前往设置", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Bundle bundle=new Bundle();
                                        bundle.putString("pwdType","1");
                                        startActivity(bundle,SettingPayPwdFirstActivity.class);
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        }
                        else {
                            // Any other code shows the server's error text as is.
                            showMessage(error);
                        }
                    }

                    @Override
                    public void disable() {
                        // These two account states bypass fail and go to the inherited handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }


}
