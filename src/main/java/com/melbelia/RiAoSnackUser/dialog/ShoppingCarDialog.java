/*
 * Edits a quantity in a text field with minus and plus buttons, then reports it through a
 * listener. The title and button labels are set by chained setters before showing and are applied
 * once in onCreate. A single onClick handles all four buttons by view id, and readNum turns the
 * field into an int or -1. Only the positive path validates the entry; the negative path passes
 * the field text on as it stands.
 */
package com.melbelia.RiAoSnackUser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melbelia.RiAoSnackUser.R;

/**
 * Edits a quantity, starting from the current one. Minus stops at 1. The positive button hands
 * the listener the quantity as an integer string and refuses an empty or zero entry.
 */
public class ShoppingCarDialog extends Dialog implements View.OnClickListener {

    /** Told which button was clicked and the quantity entered. */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String num);
    }

    private final String currentNum;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private EditText etNum;

    public ShoppingCarDialog(Context context, int themeResId, String currentNum, OnCloseListener listener) {
        super(context, themeResId);
        this.currentNum = currentNum;
        this.listener = listener;
    }

    public ShoppingCarDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShoppingCarDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public ShoppingCarDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shopping_car);
        if (title != null) {
            ((TextView) findViewById(R.id.dialog_title)).setText(title);
        }
        TextView positive = (TextView) findViewById(R.id.dialog_positive);
        TextView negative = (TextView) findViewById(R.id.dialog_negative);
        if (positiveName != null) {
            positive.setText(positiveName);
        }
        if (negativeName != null) {
            negative.setText(negativeName);
        }
        etNum = (EditText) findViewById(R.id.dialog_num);
        // A null starting quantity shows an empty field; the cursor is then moved to the end of
        // the text.
        etNum.setText(currentNum == null ? "" : currentNum);
        etNum.setSelection(etNum.getText().length());
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
        findViewById(R.id.dialog_minus).setOnClickListener(this);
        findViewById(R.id.dialog_plus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_minus || id == R.id.dialog_plus) {
            int num = readNum();
            // Unreadable text counts as -1, so plus gives max(-1,0)+1 = 1 and minus gives
            // max(-2,1) = 1. From 5, plus gives 6 and minus gives 4, and minus never goes below 1.
            num = id == R.id.dialog_plus ? Math.max(num, 0) + 1 : Math.max(num - 1, 1);
            etNum.setText(String.valueOf(num));
            etNum.setSelection(etNum.getText().length());
        } else if (id == R.id.dialog_positive) {
            int num = readNum();
            // Catches empty, non-numeric, zero and negative entries alike; it shows a short toast
            // and keeps the dialog open.
            if (num < 1) {
                Toast.makeText(getContext(), "请输入数量", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // Sends the parsed value, so an entry like " 07" arrives as "7"; the listener is
                // responsible for dismissing the dialog.
                listener.onClick(this, true, String.valueOf(num));
            } else {
                dismiss();
            }
        } else if (listener != null) {
            // Negative button: confirm is false, and the raw, unchecked field text is passed on.
            listener.onClick(this, false, etNum.getText().toString());
        } else {
            dismiss();
        }
    }

    /** The entered quantity, or -1 when the field is empty or not a number. */
    private int readNum() {
        try {
            return Integer.parseInt(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
