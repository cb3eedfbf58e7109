/*
 * Shows the account's phone number and WeChat binding state, and lets the user change the phone,
 * open pay-safety settings, or bind and unbind WeChat. Each onResume calls isBind, which fetches
 * the status, stores it in isBindDto and updates both labels. A tap on the WeChat row reads
 * isBindDto: when bound, it asks for confirmation and calls unbindWeichat. Otherwise it sends a
 * WeChat authorisation request and registers with EventBus so onGetMessage can pass the returned
 * code to bindWeichat. Bind and unbind both refresh the status through isBind on success, and
 * onDestroy unregisters from EventBus.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.IsBindDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帐号安全
 */
public class AccountSafeActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.txt_isbindwechat)
    TextView txtIsbindwechat;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.rl_paySafe)
    RelativeLayout rlPaySafe;

    /**
     * Latest status from isBind; it starts empty until the first response arrives, and the WeChat
     * row reads it to choose between unbinding and authorising.
     */
    private IsBindDto isBindDto = new IsBindDto();
    /**
     * IWXAPI 是第三方app和微信通信的openApi接口
     */
    private IWXAPI api;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // api is used only for the WeChat authorisation request in onViewClicked.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in init refreshes the labels whenever the screen returns, for
        // instance after the phone number was changed on another screen.
        isBind();

    }

    @OnClick({R.id.rl_paySafe, R.id.rl_phone, R.id.rl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_paySafe:
                startActivity(null, PaySafeActivity.class);
                break;
            case R.id.rl_phone:
                startActivity(null, EditPhoneFirstActivity.class);

                break;
            case R.id.rl_wechat:
                // "1" means bound, the same test isBind uses for the label.
                if (isBindDto.getIsBindWeChat().equals("1")) {
                    // The prompt warns that after unbinding the account can no longer be logged
                    // into this way and asks to confirm; either button dismisses the dialog, and
                    // only confirm calls unbindWeichat.
                    new CommomDialog(context, R.style.dialog, "解绑后将无法再用此账号登录，仍然解绑？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                unbindWeichat();
                            }
                        }
                    }).setNegativeButton("取消").setPositiveButton("确定").show();

                } else {
                    // The scope lists the WeChat permissions requested; this activity only sends
                    // the request and expects the resulting code as a String event handled by
                    // onGetMessage.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    req.state = "none";
                    api.sendReq(req);
                    // The check keeps repeat taps from registering twice, which EventBus rejects
                    // with an exception; context is the same object onDestroy unregisters.
                    if (!EventBus.getDefault().isRegistered(context)) {
                        EventBus.getDefault().register(context);
                    }
                }

                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration only happens after a WeChat authorisation tap, hence the guard before
        // unregistering.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
    }

    /**
     * Receives any String posted on the default bus while registered and treats it as the auth
     * code; MAIN delivery keeps the loading and UI calls on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String authCode) {

        bindWeichat(authCode);

    }


    /**
     * On failure nothing changes, so the labels keep their previous text; disable and invalid hand
     * off to the base activity's account handlers.
     */
    private void isBind() {
        Http.http.createApi(MineApi.class)
                .isBind(

                )
                .compose(context.<IsBindDto>applySchedulers())
                .subscribe(new RequestCallBack<IsBindDto>() {
                    @Override
                    public void success(IsBindDto response) {
                        isBindDto = response;
                        if (isBindDto.getIsBindWeChat().equals("1")) {
                            // The labels read "bound" and "not bound".
                            txtIsbindwechat.setText("已绑定");
                        } else {
                            txtIsbindwechat.setText("未绑定");
                        }
                        txtPhone.setText(response.getPhone());
                    }

                    @Override
                    public void fail(int code, String msg) {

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


    private void unbindWeichat() {

        // The loading indicator is dismissed on success and on fail.
        showLoading();
        Http.http.createApi(MineApi.class)
                .unbindWeichat(

                )
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();
                        // Shows an unbind-success message with an ok icon on a dark shade with
                        // white text, then re-queries so the label and isBindDto switch to
                        // unbound.
                        showMessage("解绑成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        isBind();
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

    /**
     * Sends the WeChat auth code to the server to link the account; success and failure are
     * handled as in unbindWeichat.
     */
    private void bindWeichat(String authCode) {

        showLoading();
        Http.http.createApi(MineApi.class)

                .bindWeichat(
                        authCode

                )
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();

                        showMessage("绑定成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        isBind();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // Shows the server's error text unchanged.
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
