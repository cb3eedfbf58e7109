/*
 * Collects the payment password twice on the keypad inherited from PayPwdKeypadActivity and calls
 * the server only when both entries match. An empty firstPwd marks the first round; a mismatch or
 * a server failure empties it and the keypad, sending the user back to round one. pwdType picks
 * the request and is passed on to the success page.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.os.Bundle;

import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.PayPwdKeypadActivity;

import rx.Observable;

/**
 * Sets a new payment password: entered twice, then sent as a change ("pwdType" 2) or as a first
 * setting or a reset (1 and 3). Success opens the matching success page and ends the caller's
 * flow through RESULT_OK.
 */
public class SettingPayPwdFirstActivity extends PayPwdKeypadActivity {

    /**
     * Defaults to "1", so a missing extra means the set request is used.
     */
    private String pwdType = "1";
    /** The first entry, "" until it is made. */
    private String firstPwd = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        pwdType = bundle.getString("pwdType", "1");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbarTitle.setTitle("请设置支付密码");
    }

    @Override
    protected void onPwdEntered(String pwd) {
        // Trace: entering 123456 stores it and clears the keypad; entering 123456 again saves,
        // while entering 654321 shows the mismatch message and restarts.
        if (firstPwd.isEmpty()) {
            firstPwd = pwd;
            clearPwd();
            toolbarTitle.setTitle("请再次输入支付密码");
        } else if (!firstPwd.equals(pwd)) {
            showMessage("两次密码输入不一致");
            firstPwd = "";
            clearPwd();
            toolbarTitle.setTitle("请设置支付密码");
        } else {
            savePayPassword(pwd);
        }
    }

    private void savePayPassword(String pwd) {
        showLoading();
        MineApi api = Http.http.createApi(MineApi.class);
        // Only "2" calls editPayPassword; "1", "3" or anything else calls setPayPassword.
        Observable<JsonResult<String>> request = pwdType.equals("2") ? api.editPayPassword(pwd) : api.setPayPassword(pwd);
        request.compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("pwdType", pwdType);
                        startActivity(bundle, ManagerPayPwdSuccessActivity.class);
                        // The success page is started before this screen finishes, so the user
                        // lands on it rather than on the caller.
                        finishResult();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                        // Clearing firstPwd as well as the keypad makes the user enter both rounds
                        // again, not just the second.
                        firstPwd = "";
                        clearPwd();
                        toolbarTitle.setTitle("请设置支付密码");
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
