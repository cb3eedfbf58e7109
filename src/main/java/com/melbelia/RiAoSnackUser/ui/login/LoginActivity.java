/*
 * Runs a login screen with two modes, chosen by the USER_TYPE value kept in Hawk: "1" shows the
 * rlUser group, and any other value shows the rlKefu group. init restores the mode and layout, and
 * initListener keeps the login button and password eye in step with the inputs. onViewClicked
 * handles every tap, either switching mode or starting one of three logins. userLogin and binLogin
 * post account and password to different APIs, while the WeChat row sends an auth request and
 * waits for an openId String on EventBus before socialLogin runs. Each successful login sets
 * Http.user_session; password logins and bound social logins also store the token in Hawk.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.LoginApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.bin_dto.BinLoginDto;
import com.melbelia.RiAoSnackUser.bin_ui.BinMainActivity;
import com.melbelia.RiAoSnackUser.dto.LoginDto;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.txt_kefu)
    TextView txtKefu;
    @Bind(R.id.txt_user)
    TextView txtUser;
    @Bind(R.id.txt_user1)
    TextView txtUser1;
    @Bind(R.id.txt_kefu1)
    TextView txtKefu1;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.img_pwd)
    ImageView imgPwd;
    @Bind(R.id.txt_forgot)
    TextView txtForgot;
    @Bind(R.id.txt_reg)
    TextView txtReg;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @Bind(R.id.rl_reg_forgot)
    RelativeLayout rlRegForgot;

    /**
     * Whether the password is shown as plain text; it starts false to match the masked input and
     * flips on each eye tap.
     */
    private boolean isVisible = false;

    /**
     * Created in init and used only when the WeChat row is tapped, so init must have run before
     * that click.
     */
    private IWXAPI api;
    /**
     * Login mode: 1 sends btn_login to userLogin, and 2 sends it to binLogin; init and the mode
     * taps keep it in step with USER_TYPE.
     */
    private int index = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing USER_TYPE defaults to "1", so a first launch shows mode 1 and writes "1" back;
        // any stored value other than "1" is rewritten as "2".
        if (Hawk.get(HawkContants.USER_TYPE, "1").equals("1")) {
            Hawk.put(HawkContants.USER_TYPE, "1");
            rlUser.setVisibility(View.VISIBLE);
            rlKefu.setVisibility(View.GONE);
            rlRegForgot.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            index = 1;
        } else {
            Hawk.put(HawkContants.USER_TYPE, "2");
            rlUser.setVisibility(View.GONE);
            rlKefu.setVisibility(View.VISIBLE);
            rlRegForgot.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
            index = 2;
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // This check runs after the mode branch and overrides its llBottom setting: with WeChat
        // installed the row shows in mode 2 as well, and without it the row stays hidden in mode
        // 1.
        if (api.isWXAppInstalled()) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Both watchers test both fields, because typing in either one can complete or break the
        // pair. For example, account "138" with an empty password leaves the button disabled on
        // bg_round_btn, and typing one password character enables it on bg_round_btn1.
        etAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(etAccount.getText().toString()) || StringUtil.isEmpty(etPwd.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.bg_round_btn);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnLogin.setEnabled(true);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(etAccount.getText().toString()) || StringUtil.isEmpty(etPwd.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.bg_round_btn);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_round_btn1);
                    btnLogin.setEnabled(true);
                }
                // The eye icon shows only while the password has text, so it can't be tapped on an
                // empty field.
                if (!StringUtil.isEmpty(etPwd.getText().toString())) {
                    imgPwd.setVisibility(View.VISIBLE);
                } else {
                    imgPwd.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required lookups inside bind find views only if the layout is already set by the
        // time super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_kefu, R.id.txt_user, R.id.txt_kefu1, R.id.txt_user1,
            R.id.img_close, R.id.img_pwd, R.id.txt_forgot, R.id.txt_reg, R.id.btn_login, R.id.ll_wechat})
    public void onViewClicked(View view) {
        // One handler serves all ten clickable views and branches on the view id.
        switch (view.getId()) {
            case R.id.ll_wechat:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                req.state = "none";
                // sendReq hands the request to the WeChat app, and the result comes back later
                // rather than from this call.
                api.sendReq(req);
                // the WeChat auth result is delivered through EventBus to onGetMessage
                if (!EventBus.getDefault().isRegistered(context)) {
                    // The isRegistered check keeps repeated taps from registering twice, which
                    // EventBus rejects with an exception.
                    EventBus.getDefault().register(context);
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_pwd:
                // The first tap (isVisible false) shows the text with the a_ic_eys_1 icon; the
                // next tap masks it again with a_ic_eys.
                if (isVisible) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys);
                    isVisible = false;
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwd.setImageResource(R.mipmap.a_ic_eys_1);
                    isVisible = true;
                }
                // Puts the cursor back at the end of the password after the transformation
                // changes, for example at index 6 for a six-character password.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.txt_forgot:
                startActivity(null, ForgotPwdFirstActivity.class);
                break;
            case R.id.txt_reg:
                startActivity(null, RegisterFirstActivity.class);
                break;
            case R.id.btn_login:
                // Guards against an empty field reaching a request even though the watchers
                // disable the button; each check shows a prompt and returns before any network
                // call.
                if (etAccount.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                }
                if (etPwd.getText().toString().equals("")) {
                    showMessage("请输入密码");
                    return;
                }
                // index, not the stored USER_TYPE, picks the API, so this uses the mode set by the
                // last init or mode tap.
                if (index == 1) {
                    userLogin(etAccount.getText().toString(), etPwd.getText().toString());
                } else {
                    binLogin(etAccount.getText().toString(), etPwd.getText().toString());
                }
                break;
            case R.id.txt_kefu:
            case R.id.txt_kefu1:
                // Mode 2 hides the register/forgot row with INVISIBLE, which keeps its space in
                // the layout, and hides the bottom row with GONE; unlike init, it does not recheck
                // WeChat.
                Hawk.put(HawkContants.USER_TYPE, "2");
                rlUser.setVisibility(View.GONE);
                rlKefu.setVisibility(View.VISIBLE);
                rlRegForgot.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.GONE);
                index = 2;
                break;
            case R.id.txt_user:
            case R.id.txt_user1:
                // Switching back to mode 1 shows llBottom unconditionally, without the
                // WeChat-installed check made in init.
                Hawk.put(HawkContants.USER_TYPE, "1");
                rlUser.setVisibility(View.VISIBLE);
                rlKefu.setVisibility(View.GONE);
                rlRegForgot.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                index = 1;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if a WeChat tap registered, which pairs with the check in
        // onViewClicked.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
    }

    /**
     * Receives on the main thread any String posted on the default EventBus while this is
     * registered, and treats it as the openId for socialLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String openId) {
        socialLogin(openId);
    }

    private void userLogin(String account, String password) {
        // showLoading is paired with dismissLoading in both the success and the fail callback.
        showLoading();
        Http.http.createApi(LoginApi.class)
                .login(account, password)
                .compose(context.<LoginDto>applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        dismissLoading();
                        Hawk.put(HawkContants.HAS_LOGIN, true);
                        Hawk.put(HawkContants.Login.AUTHENTICATION, response.getAuthentication());
                        Hawk.put(HawkContants.Login.ID, response.getId());
                        Hawk.put(HawkContants.Login.ACCOUNT, response.getAccount());
                        Hawk.put(HawkContants.Login.NICKNAME, response.getNickName());
                        Hawk.put(HawkContants.Login.AVATAR, response.getAvatar());
                        Hawk.put(HawkContants.Login.IDTYPE, response.getIdType());
                        Hawk.put(HawkContants.Login.TYPE, response.getType());
                        Hawk.put(HawkContants.Login.VIPRANK, response.getVipRank());
                        // The token goes to Hawk for later launches and to Http.user_session for
                        // requests made in this process.
                        Http.user_session = response.getAuthentication();

                        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
                        bean.action = TagAliasOperatorHelper.ACTION_SET;
                        // sequence is a shared static counter that is incremented before use, so
                        // each alias request gets a new number; for example, 5 becomes 6 and 6 is
                        // passed.
                        TagAliasOperatorHelper.sequence++;
                        // The account id from the response becomes the alias, set with ACTION_SET.
                        bean.alias = response.getId();
                        bean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, bean);

                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    private void socialLogin(String openId) {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .socialLogin(openId)
                .compose(context.<LoginDto>applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        dismissLoading();
                        // user_session is set before the bind check, so the token is available to
                        // later requests in this process even when the phone is unbound and
                        // nothing is written to Hawk.
                        Http.user_session = response.getAuthentication();
                        // Only the value "1" counts as a bound phone; any other value opens
                        // BindPhoneActivity instead of completing the login.
                        if (response.getIsBindPhone().equals("1")) {
                            Hawk.put(HawkContants.HAS_LOGIN, true);
                            Hawk.put(HawkContants.Login.AUTHENTICATION, response.getAuthentication());
                            Hawk.put(HawkContants.Login.ID, response.getId());
                            Hawk.put(HawkContants.Login.ACCOUNT, response.getAccount());
                            Hawk.put(HawkContants.Login.NICKNAME, response.getNickName());
                            Hawk.put(HawkContants.Login.AVATAR, response.getAvatar());
                            Hawk.put(HawkContants.Login.IDTYPE, response.getIdType());
                            Hawk.put(HawkContants.Login.TYPE, response.getType());
                            Hawk.put(HawkContants.Login.VIPRANK, response.getVipRank());

                            TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
                            bean.action = TagAliasOperatorHelper.ACTION_SET;
                            TagAliasOperatorHelper.sequence++;
                            bean.alias = response.getId();
                            bean.isAliasAction = true;
                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, bean);

                            AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        } else {
                            startActivity(null, BindPhoneActivity.class);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    private void binLogin(String account, String password) {
        showLoading();
        Http.http.createApi(BinApi.class)
                .binLogin(account, password)
                .compose(context.<BinLoginDto>applySchedulers())
                .subscribe(new RequestCallBack<BinLoginDto>() {
                    @Override
                    public void success(BinLoginDto response) {
                        dismissLoading();
                        // Only the login flag and the token are stored here; none of the profile
                        // keys that userLogin writes are set.
                        Hawk.put(HawkContants.HAS_LOGIN, true);
                        Hawk.put(HawkContants.Login.AUTHENTICATION, response.getAuthentication());
                        Http.user_session = response.getAuthentication();

                        // BinMainActivity is started first, and then AppManager finishes all
                        // activities.
                        startActivity(null, BinMainActivity.class);
                        AppManager.get().finishAllActivity();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }

                    // Unlike the other two logins, this callback also handles the disable and
                    // invalid outcomes by passing them to accountDisable and accountInvalid.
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
