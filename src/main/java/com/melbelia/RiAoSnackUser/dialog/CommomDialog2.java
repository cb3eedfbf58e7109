/*
 * Shows a one-button notice whose label can be replaced through a chained setter that onCreate
 * reads once. The constructor switches cancelling off, so only the button closes the dialog. On a
 * click the listener receives true and must dismiss the dialog itself; without a listener the
 * click dismisses it directly.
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
 * A notice with a single button (confirm=true). Back and outside touches do not close it, so
 * the notices that lead to a logout cannot be skipped.
 */
public class CommomDialog2 extends Dialog {

    /** Told that the button was clicked. */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String positiveName;

    public CommomDialog2(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        // Both calls are needed: setCancelable covers the back key, and setCanceledOnTouchOutside
        // covers taps outside the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public CommomDialog2 setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commom2);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView positive = (TextView) findViewById(R.id.dialog_positive);
        // Null keeps the layout's own label.
        if (positiveName != null) {
            positive.setText(positiveName);
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog is not dismissed here; if the listener does not call dismiss, the
                    // notice stays on screen with no other way to close it.
                    listener.onClick(CommomDialog2.this, true);
                } else {
                    dismiss();
                }
            }
        });
    }
}
