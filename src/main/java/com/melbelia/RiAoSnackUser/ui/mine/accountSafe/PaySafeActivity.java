/*
 * Shows the payment-password options, choosing which rows to show from the server's isBind answer.
 * The screen asks again each time it resumes, so coming back from a setting flow refreshes the
 * rows: with a password set, the change and forgot rows appear; without one, only the set row
 * does. A tap opens the matching flow and passes "pwdType" 1, 2 or 3 so that flow knows which
 * action it serves.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.os.Bundle;
import android.view.View;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.IsBindDto;

/**
 * Payment safety: set the payment password when none is set, otherwise change it or reset it
 * through the phone.
 */
public class PaySafeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_safe;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.rl_set_pay_pwd).setOnClickListener(this);
        findViewById(R.id.rl_edit_pay_pwd).setOnClickListener(this);
        findViewById(R.id.rl_forgot_pay_pwd).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs in onResume rather than init, so the rows match the server after any flow
        // that changed the password.
        Http.http.createApi(MineApi.class).isBind()
                .compose(context.<IsBindDto>applySchedulers())
                .subscribe(new RequestCallBack<IsBindDto>() {
                    @Override
                    public void success(IsBindDto data) {
                        // Only the text "1" counts as set; null or any other value shows the set
                        // row.
                        boolean isSet = "1".equals(data.getIsSetPayPassword());
                        findViewById(R.id.rl_set_pay_pwd).setVisibility(isSet ? View.GONE : View.VISIBLE);
                        findViewById(R.id.rl_edit_pay_pwd).setVisibility(isSet ? View.VISIBLE : View.GONE);
                        findViewById(R.id.rl_forgot_pay_pwd).setVisibility(isSet ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the rows keep whatever visibility they already had.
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

    @Override
    public void onClick(View v) {
        // The three rows start different flows but all carry "pwdType"; SettingPayPwdFirstActivity
        // reads it to choose between editing and setting.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_set_pay_pwd:
                bundle.putString("pwdType", "1");
                startActivity(bundle, SettingPayPwdFirstActivity.class);
                break;
            case R.id.rl_edit_pay_pwd:
                bundle.putString("pwdType", "2");
                startActivity(bundle, EditPayPwdFirstActivity.class);
                break;
            case R.id.rl_forgot_pay_pwd:
                bundle.putString("pwdType", "3");
                startActivity(bundle, ForgotPayPwdFirstActivity.class);
                break;
        }
    }
}
