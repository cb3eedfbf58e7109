/*
 * Lets the user pay a submitted order from wallet balance or through WeChat, Alipay or UnionPay.
 * The order arrives in the bundle and the balance is fetched on every resume. The chosen channel
 * is kept as a string code in payType ("1" balance, "2" WeChat, "3" Alipay, "4" UnionPay), and the
 * confirm button dispatches on that code. Balance payment first checks that a payment password
 * exists, collects it from a password screen under request 1002, then charges. The other channels
 * ask the server for payment parameters and hand them to the matching SDK. Outcomes return through
 * onActivityResult, an EventBus message or a Handler message, and lead to the success screen, the
 * failure screen or a notice.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.api.PaymentApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.IsBindDto;
import com.melbelia.RiAoSnackUser.dto.MyWalletDto;
import com.melbelia.RiAoSnackUser.dto.PayResult;
import com.melbelia.RiAoSnackUser.dto.PayWay;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.dto.WeChatInfo;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.ForgotPayPwdFirstActivity;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.SettingPayPwdFirstActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPaywayActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.img_balance)
    ImageView imgBalance;
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    @Bind(R.id.rcy_payway)
    RecyclerView rcyPayway;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.txt_orderMoney)
    TextView txtOrderMoney;
    @Bind(R.id.txt_balance)
    TextView txtBalance;
    /**
     * Renders list; each row's isChoose flag drives its check image, so selection changes are made
     * on the PayWay objects and then redrawn.
     */
    private BaseQuickAdapter adapter;
    /**
     * Holds the two third-party rows; index i maps to payType code i + 2, so WeChat at index 0 is
     * "2" and Alipay at index 1 is "3".
     */
    private List<PayWay> list;
    /**
     * Empty means nothing is selected; the confirm button refuses to go on until this holds a
     * code.
     */
    private String payType = "";
    /**
     * Replaced in onGetBundle by the order passed under key "submitOrderDto"; its id and amount
     * feed every payment call and every balance comparison.
     */
    private SubmitOrderDto submitOrderDto = new SubmitOrderDto();
    /**
     * Stays an empty DTO until myBalance succeeds; the balance row checks its balance before it
     * will select balance payment.
     */
    private MyWalletDto myWalletDto = new MyWalletDto();
    /**
     * WeChat SDK handle, created without an app id; orderPay registers the id returned by the
     * server just before each WeChat request.
     */
    private IWXAPI api;


    @Override
    protected int getViewId() {
        return R.layout.activity_select_payway;
    }

    @Override
    protected void init(Bundle savedInstanceSate) {
        api = WXAPIFactory.createWXAPI(this.context, null);
        list = new ArrayList<>();
        list.add(new PayWay(R.mipmap.c_ic_watch, "微信", false));
        list.add(new PayWay(R.mipmap.c_ic_play_1, "支付宝", false));
        // Each row shows the icon and name and picks the selected or unselected check drawable
        // from isChoose.
        adapter = new BaseQuickAdapter<PayWay, BaseViewHolder>(R.layout.item_pay_way, list) {
            @Override
            protected void convert(BaseViewHolder helper, PayWay item) {
                Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.item_pay_way_image));
                helper.setText(R.id.item_pay_way_name, item.getName());
                if (item.isChoose()) {
                    helper.setImageResource(R.id.item_pay_way_chick, R.mipmap.a_ic_pitch_up_s);
                } else {
                    helper.setImageResource(R.id.item_pay_way_chick, R.mipmap.a_ic_pitch_up);
                }
            }
        };
        rcyPayway.setLayoutManager(new LinearLayoutManager(context));
        rcyPayway.setAdapter(adapter);
        // Shows the order amount with a currency sign, formatted through ToolUtils.formatDecimal.
        txtOrderMoney.setText("￥" + ToolUtils.formatDecimal(submitOrderDto.getOrderMoney()));
    }

    @Override
    protected void initListener() {
        // Marks only the tapped row as chosen, resets the balance check image, and derives payType
        // from the position: tapping Alipay at position 1 gives 1 + 2 = "3".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                imgBalance.setImageResource(R.mipmap.a_ic_pitch_up);
                // A full refresh is used because two rows can change at once: the newly chosen one
                // and the one it replaces.
                adapter.notifyDataSetChanged();
                payType = (position + 2) + "";
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Casts the serializable extra and replaces the placeholder DTO.
        submitOrderDto = (SubmitOrderDto) bundle.getSerializable("submitOrderDto");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the click handler through the generated
        // SelectPaywayActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume re-checks the balance whenever the user comes back, for
        // example from setting up a payment password.
        myBalance();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results go further, so the UnionPay branch below also runs only in that
        // case.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1002 carries the password typed on PaymentPwdActivity under "pwd"; it is sent with
            // the order id to charge the balance.
            case 1002:
                String payPwd = data.getStringExtra("pwd");
                orderPayByBalance(submitOrderDto.getOrderId(), payPwd);
                break;
            // 1001 returns from the failure screen opened after a balance payment error, and
            // closes this screen as well.
            case 1001:
                finish();
                break;

        }
        // Runs after the switch whatever the requestCode, so it applies whenever UnionPay is the
        // selected channel.
        if (payType.equals( "4")) {
            if (data == null) {
                return;
            }
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",submitOrderDto.getOrderId());
                startActivity(bundle,PaymentSuccessActivity.class);
                finish();
            } else if (str.equalsIgnoreCase("fail")) {
                // A failure opens the failure screen without finishing this one, unlike the
                // success path.
                startActivity(null,PaymentFaidActivity.class);
            } else if (str.equalsIgnoreCase("cancel")) {
                showMessage(" 你已取消了本次订单的支付！ ");
            }
        }
    }

    @OnClick({R.id.rl_balance, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Maps the screen's codes to the server's channel codes: "2" WeChat becomes "1", "3"
            // Alipay becomes "2", and "4" UnionPay becomes "3". Balance ("1") goes through the
            // password check instead.
            case R.id.btn_ok:
                if (StringUtil.isEmpty(payType)) {
                    showMessage("请选择支付方式");
                    return;
                }
                if (payType.equals("1")) {
                    isBind();
                } else if (payType.equals("2")) {
                    orderPay(submitOrderDto.getOrderId(), "1");//微信
                } else if (payType.equals("3")) {
                    orderPay(submitOrderDto.getOrderId(), "2");//支付宝
                } else if (payType.equals("4")) {
                    orderPay(submitOrderDto.getOrderId(), "3");//银联
                }
                break;
            case R.id.rl_balance:
                // The balance is unknown until myBalance has answered: the row then selects nothing.
                if (!StringUtil.isEmpty(myWalletDto.getAllBalance())
                        && Double.parseDouble(submitOrderDto.getOrderMoney()) <= Double.parseDouble(myWalletDto.getAllBalance())) {
                    // Example: with an order of "30.00" and a balance of "40", the balance is
                    // selected, its check turns on and every list row is cleared.
                    payType = "1";
                    imgBalance.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens only after a WeChat request in orderPay, so the guard avoids
        // unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
    }

    /**
     * Receives the String posted on the EventBus after a WeChat payment. The code is only logged,
     * and every delivered string leads to the success screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String code) {
        Log.e("code===",code);
        Bundle bundle=new Bundle();
        bundle.putString("orderId",submitOrderDto.getOrderId());
        startActivity(bundle,PaymentSuccessActivity.class);
        finish();
    }

    //判断是否设置支付密码
    private void isBind() {
        // Asks the server whether a payment password is set. "1" opens the password screen under
        // request 1002; any other value offers to open setup with pwdType "1".
        Http.http.createApi(MineApi.class)
                .isBind()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<IsBindDto>() {
                    @Override
                    public void success(IsBindDto response) {
                        if (response.getIsSetPayPassword().equals("1")) {
                            startForResult(null, 1002, PaymentPwdActivity.class);
                        } else {
                            new CommomDialog(context, R.style.dialog, "还未设置支付密码，前往设置", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pwdType", "1");
                                        startActivity(bundle, SettingPayPwdFirstActivity.class);
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }

                    // disable and invalid hand account-state responses to the BaseActivity
                    // handlers, as all four requests in this class do.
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

    //余额支付
    private void orderPayByBalance(String orderId, String payPwd) {
        // The success and fail callbacks both dismiss this loading indicator.
        showLoading();
        Http.http.createApi(PaymentApi.class)
                .orderPayByBalance(orderId, payPwd)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", submitOrderDto.getOrderId());
                        startActivity(bundle, PaymentSuccessActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // 24017 is treated as a wrong password. Confirming opens password reset
                        // with pwdType "3"; cancelling reopens password entry under 1002 for
                        // another try.
                        if (code == 24017) {
                            new CommomDialog(context, R.style.dialog, "支付密码不正确", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pwdType", "3");//忘记支付密码
                                        startActivity(bundle, ForgotPayPwdFirstActivity.class);
                                    } else {
                                        startForResult(null, 1002, PaymentPwdActivity.class);
                                    }
                                }
                            }).setPositiveButton("忘记密码").setNegativeButton("重新输入").show();
                        } else if (code == 24019) {
                            new CommomDialog(context, R.style.dialog, "还未设置支付密码，前往设置", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pwdType", "1");
                                        startActivity(bundle, SettingPayPwdFirstActivity.class);
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        } else {
                            // Any other error opens the failure screen under 1001, so a RESULT_OK
                            // return from it finishes this screen too.
                            startForResult(null, 1001, PaymentFaidActivity.class);

                        }
                    }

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

    //微信、支付宝或银联支付
    private void orderPay(String orderId, String payType) {
        // The payType parameter shadows the field and carries the server channel code. The
        // branches below therefore test "1" WeChat, "2" Alipay and "3" UnionPay, not the screen's
        // codes.
        showLoading();
        Http.http.createApi(PaymentApi.class)
                .orderPay(orderId, payType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();
                        if (payType.equals("2")) {
                            // The order string is stored in a field so the worker thread's
                            // Runnable can read it.
                            aliPayInfo = response.toString();
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                            // Its result map reaches the UI thread as a SDK_PAY_FLAG message to
                            // handler.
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
                            // The response is JSON whose fields are copied one to one into the
                            // PayReq; extData is a fixed tag.
                            WeChatInfo weChatInfo = new Gson().fromJson(response, WeChatInfo.class);
                            req.appId = weChatInfo.getAppid();
                            req.nonceStr = weChatInfo.getNoncestr();
                            req.packageValue = weChatInfo.getPackageX();
                            req.partnerId = weChatInfo.getPartnerid();
                            req.prepayId = weChatInfo.getPrepayid();
                            req.sign = weChatInfo.getSign();
                            req.timeStamp = weChatInfo.getTimestamp();
                            req.extData = "appdata";
                            // The app id from the server must be registered before sendReq hands
                            // the request to WeChat.
                            api.registerApp(req.appId);
                            api.sendReq(req);

                            // Subscribes this screen for the message onGetMessage handles. The
                            // guard keeps a second WeChat attempt from registering again, which
                            // EventBus would reject with an exception.
                            if (!EventBus.getDefault().isRegistered(context)) {
                                EventBus.getDefault().register(context);
                            }
                        } else if (payType.equals("3")) {
                            // The server response is passed as the UnionPay transaction data. The
                            // outcome comes back through onActivityResult as the "pay_result"
                            // extra.
                            UPPayAssistEx.startPay(context, null, null, response, "01");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }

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

    private String aliPayInfo = "";

    /**
     * Marks messages whose obj is the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so the Handler is bound to the main thread and
     * its callbacks may update the UI and start activities.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("Message", msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map to read its resultStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Log.e("SelectPaywayActivity", msg.obj.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Bundle bundle=new Bundle();
                        bundle.putString("orderId",submitOrderDto.getOrderId());
                        startActivity(bundle,PaymentSuccessActivity.class);
                        finish();
                    }else if(TextUtils.equals(resultInfo, "8000")){
                        showMessage("支付结果确认中");
                        finish();
                    }else if(TextUtils.equals(resultInfo, "6001")){
                        showMessage("支付取消");
                    }else {
                        startActivity(null, PaymentFaidActivity.class);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //查询钱包余额
    private void myBalance() {
        // Fetches the wallet, shows the balance, and decides whether balance payment can be
        // offered by comparing it with the order amount.
        Http.http.createApi(MineApi.class)
                .myBalance()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyWalletDto>() {
                    @Override
                    public void success(MyWalletDto response) {
                        myWalletDto = response;
                        txtBalance.setText("￥" + ToolUtils.formatDecimal(response.getAllBalance()));
                        // Example: an order of "30" against a balance of "25.5" gives 30 > 25.5,
                        // so the balance option is hidden.
                        if (Double.parseDouble(submitOrderDto.getOrderMoney()) > Double.parseDouble(response.getAllBalance())) {
                            // Too little balance drops a balance choice; a chosen WeChat ("2") or
                            // Alipay ("3") stays chosen.
                            if (payType.equals("1")) {
                                payType = "";
                            }
                            imgBalance.setVisibility(View.GONE);
                            for (int i = 0; i < list.size(); i++) {
                                // Re-derives each row's flag from payType, so with payType "3"
                                // only index 1 (1 + 2 = 3) stays chosen, and with an emptied
                                // payType no row is.
                                list.get(i).setChoose(payType.equals((i + 2) + ""));
                            }
                            adapter.notifyDataSetChanged();
                        } else if (payType.equals("")) {
                            payType = "1";
                            imgBalance.setVisibility(View.VISIBLE);
                            imgBalance.setImageResource(R.mipmap.a_ic_pitch_up_s);
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure myWalletDto keeps its earlier value, so if no balance was
                        // ever loaded the balance row selects nothing.
                        showMessage(msg);
                    }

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
