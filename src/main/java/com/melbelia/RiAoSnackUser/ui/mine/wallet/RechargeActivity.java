/*
 * Lets the user top up a wallet balance through WeChat Pay, Alipay or UnionPay. Entered text and
 * the agreement checkbox together control whether the confirm button is enabled, and a rebate rule
 * fetched on each resume drives the rebate hint. Confirming posts the amount and payType to the
 * server, and the response is handed to the chosen payment SDK. The result comes back on a
 * different route for each channel: Alipay through the Handler, UnionPay through onActivityResult,
 * WeChat through an EventBus String event. Success on any route shows a message and finishes the
 * screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.AwardDto;
import com.melbelia.RiAoSnackUser.dto.PayResult;
import com.melbelia.RiAoSnackUser.dto.WeChatInfo;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentFaidActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.google.gson.Gson;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.img_del)
    ImageView imgDel;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.img_agreement)
    ImageView imgAgreement;
    @Bind(R.id.txt_agreement)
    TextView txtAgreement;
    @Bind(R.id.txt_fandian)
    TextView txtFandian;
    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.img_wechat)
    ImageView imgWechat;
    @Bind(R.id.img_alipay)
    ImageView imgAlipay;
    @Bind(R.id.ll_alipay)
    LinearLayout llAlipay;
    /**
     * Tracks the agreement checkbox; the confirm button is enabled only while this is true and the
     * amount field is non-empty.
     */
    private boolean isAgreement = false;
    /**
     * Payment channel sent to the server and used to choose how its response is handled: "1"
     * WeChat, "2" Alipay, "3" UnionPay, per the balanceCharge doc; it starts as WeChat.
     */
    private String payType = "1";
    /**
     * Latest rebate rule from awardMoney; it stays null until the first successful response, and
     * while null the rebate hint is hidden.
     */
    private AwardDto awardDto = null;
    private String aliPayInfo = "";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Carries the Alipay result from the background pay thread back to the thread that created
     * this Handler, so showMessage, finish and startActivity do not run on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("Message", msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("SelectPaywayActivity", msg.obj.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("充值成功！");
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessage("支付结果确认中");
                            finish();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户中途取消
                            showMessage("支付取消");
                        } else {
                            // Any status other than the three checked above opens the
                            // payment-failed screen with no extras and leaves this screen open.
                            startActivity(null, PaymentFaidActivity.class);
                        }
                    }
                    break;
                }
            }
        }
    };

    private IWXAPI api;//微信

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(context, null);
        // The span from index 7 to 13 covers the last six characters, 《充值协议》, of this 13-character
        // string, so only the bracketed title is coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder("充值即代表同意《充值协议》");
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#E6222B"));
        builder.setSpan(red, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtAgreement.setText(builder);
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
                // Runs after every edit, including setText("") from the delete icon, so the delete
                // icon, rebate hint and button state always follow the current text.
                if (!StringUtil.isEmpty(etMoney.getText().toString())) {
                    imgDel.setVisibility(View.VISIBLE);
                    if (awardDto != null) {
                        txtFandian.setVisibility(View.VISIBLE);
                        // Example: type "2", condition "100", rebate "5" and an amount of 200
                        // gives 200 × (5 / 100.0) = 10 shown as "返点 10"; below the condition, or
                        // with another type, the hint stays visible but its text is not updated.
                        if (awardDto.getType().equals("2") && Double.parseDouble(etMoney.getText().toString()) >= Double.parseDouble(awardDto.getCondition())) {//达到返点条件
                            Double rebateAmount = Double.parseDouble(etMoney.getText().toString()) * (Double.parseDouble(awardDto.getRebate()) / 100.0);
                            txtFandian.setText("返点 " + ToolUtils.formatDecimal(rebateAmount));
                        }
                    } else {
                        txtFandian.setVisibility(View.GONE);
                    }

                } else {
                    imgDel.setVisibility(View.GONE);
                    txtFandian.setVisibility(View.GONE);
                }

                // Same enable check as in the agreement click handler, so both typing and toggling
                // the checkbox re-evaluate the button.
                if (!StringUtil.isEmpty(etMoney.getText().toString()) && isAgreement) {
                    btnOk.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setBackgroundResource(R.drawable.bg_round_btn);
                    btnOk.setEnabled(false);
                }


            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; every bound view must be present in the activity by
        // then, because the binder requires each id.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the rebate rule every time the screen returns to the foreground, including
        // after coming back from a payment app.
        awardMoney();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WeChat path registers context only once, so it is unregistered here only if that
        // registration happened.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; any returned Intent with extras is read as a
        // UnionPay result through its "pay_result" string, and an unrecognised value does nothing.
        if (null == data) {    //无数据
            return;
        }
        Bundle bundle = data.getExtras();
        String pay_result = bundle.getString("pay_result");//"success" "fail" "cancel"
        if (pay_result.equalsIgnoreCase("success")) {            //支付成功
            showMessage("充值成功！");
            finish();
        } else if (pay_result.equalsIgnoreCase("fail")) {            //支付失败
            startActivity(null, PaymentFaidActivity.class);
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            showMessage(" 你已取消了本次订单的支付！ ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        Log.e("code===", message);
        showMessage("充值成功！");
        finish();
    }

    @OnClick({R.id.btn_ok, R.id.img_agreement, R.id.img_del, R.id.ll_wechat, R.id.ll_bank, R.id.txt_agreement, R.id.ll_alipay})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_ok:
                // The amount is parsed from the field; a zero or negative value stops here with a
                // message and no request is sent.
                if (Double.parseDouble(etMoney.getText().toString()) <= 0) {
                    showMessage("充值金额不能小于0元");
                } else {
                    balanceCharge(etMoney.getText().toString(), payType);
                }
                break;
            case R.id.img_agreement:
                if (isAgreement) {
                    // Toggles the checkbox icon and the flag together so the picture always
                    // matches isAgreement.
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up);
                    isAgreement = false;
                } else {
                    imgAgreement.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    isAgreement = true;
                }

                if (!StringUtil.isEmpty(etMoney.getText().toString()) && isAgreement) {
                    btnOk.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setBackgroundResource(R.drawable.bg_round_btn);
                    btnOk.setEnabled(false);
                }
                break;
            case R.id.img_del:
                // Clearing the text also triggers afterTextChanged, which disables the confirm
                // button along with hiding the icon and hint.
                etMoney.setText("");
                imgDel.setVisibility(View.GONE);
                txtFandian.setVisibility(View.GONE);
                break;
            case R.id.ll_wechat:
                // Each channel row sets payType and marks only its own icon as selected, acting
                // like a radio group of three.
                payType = "1";

                imgWechat.setImageResource(R.mipmap.a_ic_pitch_up_s);
                imgAlipay.setImageResource(R.mipmap.a_ic_pitch_up);
                imgBank.setImageResource(R.mipmap.a_ic_pitch_up);
                break;
            case R.id.ll_alipay:
                payType = "2";

                imgWechat.setImageResource(R.mipmap.a_ic_pitch_up);
                imgAlipay.setImageResource(R.mipmap.a_ic_pitch_up_s);
                imgBank.setImageResource(R.mipmap.a_ic_pitch_up);
                break;
            case R.id.ll_bank:
                payType = "3";

                imgWechat.setImageResource(R.mipmap.a_ic_pitch_up);
                imgAlipay.setImageResource(R.mipmap.a_ic_pitch_up);
                imgBank.setImageResource(R.mipmap.a_ic_pitch_up_s);
                break;
            case R.id.txt_agreement:
                bundle.putString("aId", "25");
                startActivity(bundle, UserWebViewActivity.class);
                break;

        }
    }

    /**
     * 返点金额
     */
    private void awardMoney() {
        // Any failure is ignored, which keeps the previously fetched awardDto or null if none has
        // arrived yet.
        Http.http.createApi(CommonApi.class)
                .awardMoney()
                .compose(context.<AwardDto>applySchedulers())
                .subscribe(new RequestCallBack<AwardDto>() {
                    @Override
                    public void success(AwardDto response) {
                        awardDto = response;
                    }

                    @Override
                    public void fail(int status, String desc) {

                    }
                });
    }

    /**
     * @param amt     充值金额
     * @param payType 1：微信；2：支付宝；3：银联
     */
    private void balanceCharge(final String amt, final String payType) {
        // The loading indicator is dismissed in success and in fail; the disable and invalid
        // callbacks leave it to the base handlers.
        showLoading();
        Http.http.createApi(MineApi.class)
                .balanceCharge(amt,payType)
                .compose(context.<String>applySchedulers())

                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();

                        // This is the final parameter, not the field, so changing the channel
                        // while the request is in flight does not change how the response is
                        // handled.
                        if (payType.equals("2")) {//支付宝
                            aliPayInfo = response.toString();
                            // payV2 is a blocking call, so it runs on a new thread and reports
                            // back through handler with what set to SDK_PAY_FLAG.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(context);
                                    Map<String, String> result = alipay.payV2(aliPayInfo, true);
                                    Log.e("result", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }

                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (payType.equals("1")) {
                            PayReq req = new PayReq();
                            //解析json
                            Gson gson = new Gson();
                            // The response is parsed as JSON into WeChatInfo and its fields are
                            // copied one by one into the PayReq that the WeChat SDK sends.
                            WeChatInfo info = gson.fromJson(response, WeChatInfo.class);
                            req.appId = info.getAppid();
                            req.nonceStr = info.getNoncestr();
                            req.packageValue = info.getPackageX();
                            req.partnerId = info.getPartnerid();
                            req.prepayId = info.getPrepayid();
                            req.sign = info.getSign();
                            req.timeStamp = info.getTimestamp();
                            req.extData = "appdata";
                            api.registerApp(req.appId);//微信appid需要注册
                            api.sendReq(req);
                            // Registering after sendReq lets the WeChat result arrive later as a
                            // String event at onGetMessage; the isRegistered guard prevents a
                            // second registration on a repeated payment.
                            if (!EventBus.getDefault().isRegistered(context)) {
                                EventBus.getDefault().register(context);
                            }
                        } else if (payType.equals("3")) {
                            // The server response is passed unchanged as the UnionPay transaction
                            // data, and the SDK reports its outcome back through onActivityResult.
                            UPPayAssistEx.startPay(context, null, null, response, "01");

                        }
                    }

                    @Override
                    public void fail(int status, String desc) {
                        dismissLoading();
                        showMessage(desc);
                    }
                   // Account-state callbacks from the request layer are handed to the base
                   // activity's handlers without other handling here.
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
