package com.library.http;

import java.io.Serializable;

/**
 * The server's answer envelope: a status code, a readable message and the payload.
 */
public class JsonResult<T> implements Serializable {

    /** The request did what it was asked. */
    public static final int SUCCESS = 200;
    /** The session is unknown or has expired. */
    public static final int INVALID = 401;
    /** The account has been disabled. */
    public static final int DISABLE = 403;

    private int    code;
    private String msg;
    private T      data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
