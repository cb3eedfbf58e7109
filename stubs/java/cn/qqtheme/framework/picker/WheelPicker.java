// Stand-in for WheelPicker / AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * What the pickers share: show() opens a plain AlertDialog (title, the picker's own content, a
 * submit and a cancel button); submit hands the current choice to the picker's listener. The
 * wheel look settings (text sizes and colours, lines, shadows, weights, cycling) are taken and not
 * used: there are no wheels here.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private CharSequence titleText;
    private CharSequence submitText = "确定";
    private CharSequence cancelText = "取消";
    private boolean canceledOnTouchOutside = true;
    private AlertDialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Puts the picker's own content (list or date view) into the dialog. */
    protected abstract void build(AlertDialog.Builder builder);

    /** Called by the submit button. */
    protected abstract void onSubmit();

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton(cancelText, null);
        build(builder);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (dialog != null) {
            dialog.setTitle(titleText);
        }
    }

    public void setSubmitText(CharSequence submitText) {
        this.submitText = submitText;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTitleTextColor(int color) {
    }

    public void setSubmitTextSize(int size) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTopLineColor(int color) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setTextSize(int size) {
    }

    public void setTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setShadowColor(int color) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void setUseWeight(boolean useWeight) {
    }
}
