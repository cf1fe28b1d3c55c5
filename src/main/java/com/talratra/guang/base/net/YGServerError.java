package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** A response the server answered with an error code and message. */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
