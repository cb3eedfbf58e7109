package com.library.http;

import rx.Subscriber;

/**
 * Unwraps a JsonResult: success hands on the payload, a disabled account or an invalid session
 * go to disable / invalid, every other code and any network failure to fail.
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {

    /** The code fail receives when the request never got an answer. */
    public static final int NET_ERROR = -1;

    private int    code;
    private String msg;

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    /**
     * Callbacks that do not handle a disabled account treat it as a plain failure.
     */
    public void disable() {
        fail(code, msg);
    }

    /**
     * Callbacks that do not handle an invalid session treat it as a plain failure.
     */
    public void invalid() {
        fail(code, msg);
    }

    @Override
    public void onNext(JsonResult<T> result) {
        code = result.getCode();
        msg = result.getMsg();
        switch (code) {
            case JsonResult.SUCCESS:
                success(result.getData());
                break;
            case JsonResult.DISABLE:
                disable();
                break;
            case JsonResult.INVALID:
                invalid();
                break;
            default:
                fail(code, msg);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fail(NET_ERROR, "网络连接失败，请稍后重试");
    }

    @Override
    public void onCompleted() {
    }
}
