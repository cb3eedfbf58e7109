package com.melbelia.RiAoSnackUser.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;

/**
 * The screens' title bar: a back control, a centred title and a text action on the right. The
 * title and right text come from app:tb_title and app:tb_right_text. The back control acts as
 * the back key of the host activity (which finishes it unless the activity handles back itself).
 */
public class Toolbar extends RelativeLayout {

    private final TextView titleView;
    private final TextView rightView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true);
        titleView = (TextView) findViewById(R.id.toolbar_title_text);
        rightView = (TextView) findViewById(R.id.toolbar_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
        titleView.setText(a.getString(R.styleable.Toolbar_tb_title));
        rightView.setText(a.getString(R.styleable.Toolbar_tb_right_text));
        a.recycle();

        findViewById(R.id.toolbar_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    /** Sets the click listener of the right text. */
    public void setRightListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
