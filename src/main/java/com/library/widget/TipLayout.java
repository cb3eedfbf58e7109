package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melbelia.RiAoSnackUser.R;

/**
 * Shows an empty view or a network error view in place of a screen's list. The screen shows and
 * hides its list itself; this layout only swaps its own two views. With neither shown it stays
 * visible but holds nothing clickable, so touches reach whatever lies beneath it.
 */
public class TipLayout extends FrameLayout {

    /** Called when the reload control of the network error view is clicked. */
    public interface OnReloadClick {
        void onReload();
    }

    /** Called when the action of the empty view is clicked. */
    public interface OnEmptyOpClick {
        void onEmptyOpClick();
    }

    private final View emptyView;
    private final View netErrorView;
    private OnReloadClick onReloadClick;
    private OnEmptyOpClick onEmptyOpClick;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_tip_layout, this, true);
        emptyView = findViewById(R.id.tip_empty);
        netErrorView = findViewById(R.id.tip_net_error);
        findViewById(R.id.tip_empty_op).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmptyOpClick != null) {
                    onEmptyOpClick.onEmptyOpClick();
                }
            }
        });
        findViewById(R.id.tip_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadClick != null) {
                    onReloadClick.onReload();
                }
            }
        });
    }

    /**
     * Children declared in XML are added after the constructor; the tip views are kept above them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(emptyView);
        bringChildToFront(netErrorView);
    }

    /** Hides both tip views. */
    public void showContent() {
        emptyView.setVisibility(GONE);
        netErrorView.setVisibility(GONE);
    }

    /** Shows the empty view with its action. */
    public void showEmpty() {
        setVisibility(VISIBLE);
        netErrorView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /** Shows the network error view with its reload control. */
    public void showNetError() {
        setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        netErrorView.setVisibility(VISIBLE);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    public void setOnEmptyOpClick(OnEmptyOpClick onEmptyOpClick) {
        this.onEmptyOpClick = onEmptyOpClick;
    }
}
