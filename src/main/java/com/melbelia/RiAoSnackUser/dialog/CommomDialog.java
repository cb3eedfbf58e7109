/*
 * Shows a message with two buttons, whose labels can be replaced through chained setters. onCreate
 * reads those labels only once, when the view is first built, so they must be set before the
 * dialog is shown. Both buttons route to the same onClick, which tells them apart by view id and
 * passes the choice to the listener. With no listener, either button just closes the dialog.
 */
package com.melbelia.RiAoSnackUser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;

/**
 * A message with a negative and a positive button. The listener gets confirm=true for the
 * positive button and false for the negative one, and dismisses the dialog itself.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    /** Told which button was clicked. */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String positiveName;
    private String negativeName;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * A null name keeps the label from the layout.
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView positive = (TextView) findViewById(R.id.dialog_positive);
        TextView negative = (TextView) findViewById(R.id.dialog_negative);
        if (positiveName != null) {
            positive.setText(positiveName);
        }
        if (negativeName != null) {
            negative.setText(negativeName);
        }
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any id other than the positive button, which here means the negative one, yields
            // false. With a listener set, the dialog stays open until the listener dismisses it.
            listener.onClick(this, v.getId() == R.id.dialog_positive);
        } else {
            dismiss();
        }
    }
}
