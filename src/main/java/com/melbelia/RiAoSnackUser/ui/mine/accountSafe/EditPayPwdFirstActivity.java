/*
 * Runs the first step of changing the pay password: a panel anchored to the bottom with six masked
 * boxes and a ten-key pad. Each key press appends a digit to the pwd string or trims one from it,
 * then calls assignmentTxt, which redraws the boxes from the length alone. At six digits it
 * disables the digit keys and sends the string to the server through checkPayPassword. On success
 * it opens SettingPayPwdFirstActivity with request code 1001 and passes on pwdType from the start
 * bundle. When that screen returns RESULT_OK, this one finishes too.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class EditPayPwdFirstActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_1)
    TextView txt1;
    @Bind(R.id.txt_2)
    TextView txt2;
    @Bind(R.id.txt_3)
    TextView txt3;
    @Bind(R.id.txt_4)
    TextView txt4;
    @Bind(R.id.txt_5)
    TextView txt5;
    @Bind(R.id.txt_6)
    TextView txt6;
    @Bind(R.id.ll_pwd_top)
    LinearLayout llPwdTop;
    @Bind(R.id.btn_1)
    Button btn1;
    @Bind(R.id.btn_2)
    Button btn2;
    @Bind(R.id.btn_3)
    Button btn3;
    @Bind(R.id.btn_4)
    Button btn4;
    @Bind(R.id.btn_5)
    Button btn5;
    @Bind(R.id.btn_6)
    Button btn6;
    @Bind(R.id.btn_7)
    Button btn7;
    @Bind(R.id.btn_8)
    Button btn8;
    @Bind(R.id.btn_9)
    Button btn9;
    @Bind(R.id.btn_0)
    Button btn0;
    @Bind(R.id.ll_del)
    LinearLayout llDel;
    /**
     * Holds the digits typed so far, in order. It stays between 0 and 6 characters because the
     * digit keys are disabled once it reaches six.
     */
    private String pwd = "";
    /**
     * Boxes in display order, so index i shows whether digit i+1 has been entered.
     */
    private List<TextView> textViewList;
    /**
     * Holds only the ten digit keys. The delete area is not in this list, so it stays clickable
     * after the keypad is locked.
     */
    private List<Button> btnList;

    /**
     * Handed on unchanged to SettingPayPwdFirstActivity. It keeps "2" when the start bundle does
     * not override it.
     */
    private String pwdType = "2";

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_pay_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Shown as a keypad panel anchored to the bottom of the screen
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ToolUtils.dip2px(context, 400.0F));
        getWindow().setGravity(Gravity.BOTTOM);

        // Building the lists once lets assignmentTxt work by index instead of naming each view.
        textViewList = new ArrayList<>();
        textViewList.add(txt1);
        textViewList.add(txt2);
        textViewList.add(txt3);
        textViewList.add(txt4);
        textViewList.add(txt5);
        textViewList.add(txt6);

        btnList = new ArrayList<>();
        btnList.add(btn1);
        btnList.add(btn2);
        btnList.add(btn3);
        btnList.add(btn4);
        btnList.add(btn5);
        btnList.add(btn6);
        btnList.add(btn7);
        btnList.add(btn8);
        btnList.add(btn9);
        btnList.add(btn0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The two-argument getString returns the default both when the key is absent and when it
        // maps to null, so pwdType is never null after this.
        pwdType = bundle.getString("pwdType", "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches onViewClicked through
        // EditPayPwdFirstActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from the next step leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1001 is the request code used in checkPayPassword, so a successful next step closes
            // this step as well.
            case 1001:
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.ll_del})
    public void onViewClicked(View view) {
        // Each digit branch appends one character and redraws. For example, pwd "123" plus btn_4
        // becomes "1234", and four boxes show a dot.
        switch (view.getId()) {
            case R.id.btn_1:
                pwd = pwd + "1";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_2:
                pwd = pwd + "2";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_3:
                pwd = pwd + "3";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_4:
                pwd = pwd + "4";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_5:
                pwd = pwd + "5";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_6:
                pwd = pwd + "6";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_7:
                pwd = pwd + "7";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_8:
                pwd = pwd + "8";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_9:
                pwd = pwd + "9";
                assignmentTxt(pwd.length(), textViewList);
                break;
            case R.id.btn_0:
                pwd = pwd + "0";
                assignmentTxt(pwd.length(), textViewList);
                break;
            // Delete drops the last digit; with one or zero digits it resets to the empty string,
            // so substring is never called on an empty pwd. Example: "12" becomes "1", while "1"
            // and "" both become "". Redrawing with a count below six re-enables the digit keys.
            case R.id.ll_del:
                if (pwd.length() > 1) {
                    pwd = pwd.substring(0, pwd.length() - 1);
                    assignmentTxt(pwd.length(), textViewList);
                } else {
                    pwd = "";
                    assignmentTxt(pwd.length(), textViewList);
                }
                break;
            default:
                break;
        }
    }

    // Masks the entered digits; once six are entered, locks the keypad and verifies the password
    private void assignmentTxt(int count, List<TextView> textViews) {
        // All six boxes are cleared first, so after a delete the removed digit's dot disappears.
        // Then boxes 0 to count-1 get the dot; count 3 marks txt1 to txt3.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setText("");
        }
        for (int i = 0; i < count; i++) {
            textViews.get(i).setText("·");
        }
        // Locking the keys at six keeps pwd from growing past the six boxes while the server check
        // runs. If the check fails, the keys stay locked until delete brings the count back below
        // six.
        if (count == 6) {
            for (int i = 0; i < btnList.size(); i++) {
                btnList.get(i).setEnabled(false);
            }
            checkPayPassword(pwd);
        } else {
            for (int i = 0; i < btnList.size(); i++) {
                btnList.get(i).setEnabled(true);
            }
        }
    }

    private void checkPayPassword(String password) {
        showLoading();
        Http.http.createApi(MineApi.class).checkPayPassword(password)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("pwdType", pwdType);
                        // Request code 1001 ties back to onActivityResult, which finishes this
                        // screen when SettingPayPwdFirstActivity reports RESULT_OK.
                        startForResult(bundle, 1001, SettingPayPwdFirstActivity.class);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        // Only the server's message is shown; pwd and the boxes keep their six
                        // digits.
                        showMessage(errorMsg);
                    }

                    // Account-state outcomes are passed to the BaseActivity handlers instead of
                    // showing a message here.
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
