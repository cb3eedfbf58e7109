/*
 * Collects a six-digit password from a keypad window. init sizes the window to 400dp at the bottom
 * of the screen and wires ten digit keys and a delete key. Each key press edits pwd and redraws
 * the six boxes. When the sixth digit arrives, onPwdEntered receives the whole string. Further
 * digits are ignored until the subclass calls clearPwd or the delete key shortens the entry.
 */
package com.melbelia.RiAoSnackUser.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

/**
 * The six-digit keypad panel of the payment-password screens (layout activity_edit_pay_pwd).
 * Subclasses get the password once all six digits are in.
 */
public abstract class PayPwdKeypadActivity extends BaseActivity {

    /** Digit keys, in the order of their digits. */
    private static final int[] DIGIT_IDS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    /**
     * The number of boxes is the password length, used both as the input limit and as the trigger
     * for onPwdEntered.
     */
    private static final int[] BOX_IDS = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6};

    protected Toolbar toolbarTitle;
    private   String  pwd = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_pay_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ToolUtils.dip2px(context, 400.0F));
        getWindow().setGravity(Gravity.BOTTOM);
        toolbarTitle = (Toolbar) findViewById(R.id.toolbar_title);
        // The layout's tip asks for the old password, which only the change screen wants.
        findViewById(R.id.txt_tip).setVisibility(View.GONE);
        // The loop index is the digit, so DIGIT_IDS must stay ordered btn_0 to btn_9; the digit is
        // copied to a final local for the listener.
        for (int i = 0; i < DIGIT_IDS.length; i++) {
            final String digit = String.valueOf(i);
            findViewById(DIGIT_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pwd.length() < BOX_IDS.length) {
                        pwd = pwd + digit;
                        showBoxes();
                        // Fires each time the length reaches six: after typing 1 to 6, deleting
                        // one digit and typing another fires again with the new string.
                        if (pwd.length() == BOX_IDS.length) {
                            onPwdEntered(pwd);
                        }
                    }
                }
            });
        }
        findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd.length() > 0) {
                    pwd = pwd.substring(0, pwd.length() - 1);
                    showBoxes();
                }
            }
        });
    }

    /** Empties the boxes for a new entry. */
    protected void clearPwd() {
        pwd = "";
        showBoxes();
    }

    private void showBoxes() {
        for (int i = 0; i < BOX_IDS.length; i++) {
            ((TextView) findViewById(BOX_IDS[i])).setText(i < pwd.length() ? "·" : "");
        }
    }

    protected abstract void onPwdEntered(String pwd);
}
