// Stand-in for the UnionPay payment SDK (com.unionpay): only the members this app calls.
// Billing cannot be had here: every payment comes back not paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

    /** The request code UnionPay's answer arrives with in onActivityResult. */
    private static final int REQUEST_CODE = 10;

    /**
     * Set only by tests, e.g. "success"; null, as it always is in the app, gives "cancel" (not
     * paid).
     */
    public static volatile String testPayResult;

    /**
     * Answers at once, on the main thread: the activity's onActivityResult gets RESULT_OK with the
     * extra "pay_result". Returns 0 (started); -1 if the context is no activity.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        data.putExtra("pay_result", testPayResult != null ? testPayResult : "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    Method onResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
