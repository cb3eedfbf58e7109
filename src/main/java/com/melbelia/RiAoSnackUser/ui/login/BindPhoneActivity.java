/*
 * Binds a phone number, verified by an SMS code, through the socialBindPhone login call. The code
 * button checks the phone and asks the server to send a code, and starts myCountDownTimer on
 * btnCode once the send succeeds. The toolbar's right action checks the phone and the code and
 * then submits the binding. A successful binding stores the returned login fields in Hawk, sets
 * the HTTP session, registers a push alias for the user id and closes every activity except
 * MainActivity. For either request, error 10002 offers to open registration instead.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.LoginApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.LoginDto;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.MyCountDownTimer;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

public class BindPhoneActivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.et_code)
    EditText etCode;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The timer is only created here. It starts only after a code has been sent successfully.
        myCountDownTimer = new MyCountDownTimer(btnCode);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty phone, phone format under +86, then empty code.
                // Each one stops at the first failure with a message, so the request is sent only
                // when both fields are filled and the phone is valid.
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                } else if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }

                if (etCode.getText().toString().equals("")) {
                    showMessage("请输入验证码");
                    return;
                }

                socialBindPhone(etPhone.getText().toString(),etCode.getText().toString());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would keep ticking on btnCode after the screen is gone.
        myCountDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 1001 closes this screen. Other result and request
        // codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                finish();
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @OnClick(R.id.btn_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Only the phone is checked here, because the code is what this tap requests.
                if (etPhone.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                    return;
                } else if (!ToolUtils.checkPhone("+86", etPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                msgCode(etPhone.getText().toString(), "5");
                break;
        }
    }


    /**
     * 发送短信
     */
    private void msgCode(String mobile, String type) {
        showLoading();
        Http.http.createApi(CommonApi.class)
                .msgCode(mobile, type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String dto) {
                        dismissLoading();
                        showMessage("验证码发送成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        // The countdown starts only once the server confirms the send. A failed
                        // request never starts it.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoading();
                        // Error 10002 gets a dialog offering registration. Any other error shows
                        // the server's message.
                        if (errorCode == 10002) {
                            new CommomDialog(context, R.style.dialog, "该手机号未注册，是否立即注册？", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        // The session is reset before RegisterFirstActivity opens.
                                        Http.user_session = "";
                                        startActivity(null,RegisterFirstActivity.class);
                                    }
                                }
                            }).setPositiveButton("去注册").setNegativeButton("取消").show();
                        } else {
                            showMessage(error);
                        }
                    }
                });
    }

    private void socialBindPhone(String phone,String msgCode){
        showLoading();
        Http.http.createApi(LoginApi.class)
                .socialBindPhone(phone,msgCode)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto dto) {
                        dismissLoading();
                        // HAS_LOGIN is set and each returned LoginDto field is saved under its
                        // HawkContants.Login key, so the login is kept in storage after this
                        // screen closes.
                        Hawk.put(HawkContants.HAS_LOGIN,true);
                        Hawk.put(HawkContants.Login.AUTHENTICATION,dto.getAuthentication());
                        Hawk.put(HawkContants.Login.ID,dto.getId());
                        Hawk.put(HawkContants.Login.ACCOUNT,dto.getAccount());
                        Hawk.put(HawkContants.Login.NICKNAME,dto.getNickName());
                        Hawk.put(HawkContants.Login.AVATAR,dto.getAvatar());
                        Hawk.put(HawkContants.Login.IDTYPE,dto.getIdType());
                        Hawk.put(HawkContants.Login.TYPE,dto.getType());
                        Hawk.put(HawkContants.Login.VIPRANK, dto.getVipRank());
                        // Later Http requests carry the new authentication value as the session.
                        Http.user_session = dto.getAuthentication();
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        // set alias action
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                        // The shared sequence is bumped before use, so this alias request gets its
                        // own number, which handleAction receives with the bean.
                        TagAliasOperatorHelper.sequence++;
                        // The alias is the user's id, which links push delivery to this user.
                        tagAliasBean.alias = dto.getId();
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
                        // Closing everything except MainActivity removes this screen and any
                        // others still open in one step.
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);

                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoading();
                        // This handles error 10002 the same way as msgCode does.
                        if (errorCode == 10002) {
                            new CommomDialog(context, R.style.dialog, "该手机号未注册，是否立即注册？", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        Http.user_session = "";
                                        startActivity(null,RegisterFirstActivity.class);
                                    }
                                }
                            }).setPositiveButton("去注册").setNegativeButton("取消").show();
                        } else {
                            showMessage(error);
                        }
                    }
                });

    }

}
